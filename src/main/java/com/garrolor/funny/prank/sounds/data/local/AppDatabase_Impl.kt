/*
 * Implements the Room database for the single callModel table. createOpenHelper wraps
 * AppDatabaseOpenDelegate in a RoomOpenHelper and hands that callback to the configured SQLite
 * helper factory. The invalidation tracker watches callModel so that Room observers of that table
 * hear about writes. The DAO implementation is built on first request. No type converters or
 * auto-migrations are declared.
 */
package com.garrolor.funny.prank.sounds.data.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import common.AppDatabaseOpenDelegate
import dao.CallModelDao
import dao.CallModelDao_Impl
import java.util.Arrays
import java.util.Collections

public class AppDatabase_Impl : AppDatabase() {
    /**
     * Built once, on the first callModelDao() call, and reused after that; Kotlin's default lazy
     * is synchronized, so concurrent first calls still share one instance.
     */
    private val _callModelDao: Lazy<CallModelDao_Impl> = lazy {
        CallModelDao_Impl(this)
    }

    public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The two strings are the schema identity hashes that RoomOpenHelper compares with those
        // stored in the database when it opens.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(configuration,
                AppDatabaseOpenDelegate(this, 1, 1), "033370e372915f1fe856d7cadd47bb5f",
                "3195a96f2414160de09c4999f5d64bff")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(
                configuration.context, configuration.name, _openCallback, false, false)
        val _helper: SupportSQLiteOpenHelper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * The two empty maps mean no shadow tables and no views; only callModel is tracked by name.
     */
    public override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap(0),
            HashMap(0), "callModel")

    public override fun clearAllTables() {
        // Room's check throws when this runs on the main thread, because the delete and VACUUM
        // below block.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `callModel`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally, so the WAL is checkpointed even if the delete failed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    public override fun getRequiredTypeConverters(): Map<Class<out Any?>, List<Class<out Any?>>> {
        val _typeConvertersMap: MutableMap<Class<out Any?>, List<Class<out Any?>>> = HashMap()
        // The DAO needs no type converters, so its list is empty.
        _typeConvertersMap.put(CallModelDao::class.java, Collections.emptyList<Class<out Any?>>())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            List<Migration> {
        // An empty list: the schema has no auto-migrations.
        val _autoMigrations: List<Migration> = Arrays.asList<Migration>()
        return _autoMigrations
    }

    public override fun callModelDao(): CallModelDao = _callModelDao.value
}
