package com.garrolor.funny.prank.sounds.data.local

import androidx.room.RoomDatabase
import dao.CallModelDao

abstract class AppDatabase : RoomDatabase() {

    /**
     * Room supplies the concrete class; this DAO is the only one declared.
     */
    abstract fun callModelDao(): CallModelDao
}
