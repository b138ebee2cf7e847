package com.garrolor.funny.prank.sounds.data.local

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import dao.CallModelDao

abstract class AppDatabase : RoomDatabase() {

    /**
     * Room supplies the concrete class; this DAO is the only one declared.
     */
    abstract fun callModelDao(): CallModelDao

    /**
     * What Room's open delegate does with the database's protected state. common.AppDatabaseOpenDelegate
     * is no inner class of the database, so it reaches that state through these.
     */
    fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    fun onCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    fun onDestructiveMigration(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }
}
