/*
 * Builds the SQLite side of AppDatabase: an open helper that creates, drops, opens and checks the
 * single pending_coupon table, an invalidation tracker watching that table, and the DAO. Room
 * calls createOpenHelper and createInvalidationTracker while building the database. The delegate's
 * callbacks then run on each open, with onValidateSchema comparing the stored table against the
 * expected shape. clearAllTables and pendingCouponDao serve callers once the database exists.
 */
package com.taltelin.mobile.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao;
import com.taltelin.mobile.coupon.reformation.db.PendingCouponDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase, in the form Room's processor gives it, with its one table,
 * pending_coupon, and its lazily built DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Volatile so that the unlocked read in pendingCouponDao sees a fully built DAO published by
    // another thread.
    private volatile PendingCouponDao _pendingCouponDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version, 1, matches AppDatabase.VERSION. The two hash strings passed at
        // the end are what the helper checks against the identity row in room_master_table on
        // open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is TEXT NOT NULL and the primary key, so one coupon id can appear only once;
                // the master table row records the schema's identity hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `pending_coupon` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c10cdf7b7f334e78ccc5e01b598e5f10')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `pending_coupon`");
                // Runs when the helper drops tables for a destructive migration; registered
                // callbacks learn that their data is gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before user callbacks
                // run, so a callback that queries already finds both in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape: a single non-null TEXT column id at primary key position 1, with
                // no foreign keys and no indices.
                final HashMap<String, TableInfo.Column> _columnsPendingCoupon = new HashMap<String, TableInfo.Column>(1);
                _columnsPendingCoupon.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPendingCoupon = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPendingCoupon = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPendingCoupon = new TableInfo("pending_coupon", _columnsPendingCoupon, _foreignKeysPendingCoupon, _indicesPendingCoupon);
                final TableInfo _existingPendingCoupon = TableInfo.read(_db, "pending_coupon");
                // Any difference returns an invalid result whose message prints the expected and
                // found table info, and the open does not succeed.
                if (! _infoPendingCoupon.equals(_existingPendingCoupon)) {
                    return new RoomOpenHelper.ValidationResult(false, "pending_coupon(com.taltelin.mobile.coupon.reformation.db.PendingCoupon).\n"
                            + " Expected:\n" + _infoPendingCoupon + "\n"
                            + " Found:\n" + _existingPendingCoupon);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c10cdf7b7f334e78ccc5e01b598e5f10", "28fd2ae6a95e1e866d6218b7ee867ecb");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only pending_coupon is tracked, with no shadow tables or views, so only writes to that
        // table raise invalidations.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pending_coupon");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete, checkpoint and VACUUM below can be slow.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `pending_coupon`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction even if the delete failed, then flushes the
            // write-ahead log. VACUUM runs only outside any enclosing transaction, since SQLite
            // rejects it inside one.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public PendingCouponDao pendingCouponDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock keeps two racing threads from each building one.
        if (_pendingCouponDao != null) {
            return _pendingCouponDao;
        } else {
            synchronized(this) {
                if(_pendingCouponDao == null) {
                    _pendingCouponDao = new PendingCouponDao_Impl(this);
                }
                return _pendingCouponDao;
            }
        }
    }
}
