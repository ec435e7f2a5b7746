/*
 * Defines the Room database for analytics: one table of events and one of request failures, each
 * failure tied to an event by a cascading foreign key. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, opens and validates both tables, passing a schema version and two
 * hashes that Room checks against the stored identity row. Opening a connection turns on foreign
 * keys and starts the invalidation tracker for both tables. clearAllTables empties both tables in
 * one transaction, and getAnalyticsDao lazily builds one DAO shared by all callers.
 */
package com.taltelin.analytics.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  /**
   * Volatile so that the unsynchronized null check in getAnalyticsDao sees a fully built DAO once
   * another thread has published it.
   */
  private volatile AnalyticsDao _analyticsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate receives the schema version; when the version stored in the file differs, Room
    // runs migrations or, where the configuration allows it, dropAllTables followed by
    // createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2020102701) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_events` (`id` TEXT NOT NULL, `timestampMillis` INTEGER NOT NULL, `qualifier` TEXT NOT NULL, `eventJson` TEXT NOT NULL, `requestId` TEXT, PRIMARY KEY(`id`))");
        // Deleting or re-keying an event also deletes or re-keys its failure rows, but only on
        // connections where foreign keys are enabled, which onOpen does.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_request_failures` (`id` TEXT NOT NULL, `analyticsEventId` TEXT NOT NULL, `timestampMillis` INTEGER NOT NULL, `wasBatchRequest` INTEGER NOT NULL, `type` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`analyticsEventId`) REFERENCES `analytics_events`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_analytics_request_failures_analyticsEventId` ON `analytics_request_failures` (`analyticsEventId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash at Room's fixed row id; it must equal the first hash passed to
        // RoomOpenHelper below, or opening reports a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c890647da867a963dc50fc18d97589b8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `analytics_events`");
        _db.execSQL("DROP TABLE IF EXISTS `analytics_request_failures`");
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
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection, so without this the
        // cascade rules on analytics_request_failures would not run.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations alter tables; this schema
        // declares no such tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. Column arguments are name, type, not-null flag, primary key position (1 for
        // id, 0 for columns outside the key) and default value.
        final HashMap<String, TableInfo.Column> _columnsAnalyticsEvents = new HashMap<String, TableInfo.Column>(5);
        _columnsAnalyticsEvents.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsEvents.put("timestampMillis", new TableInfo.Column("timestampMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsEvents.put("qualifier", new TableInfo.Column("qualifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsEvents.put("eventJson", new TableInfo.Column("eventJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsEvents.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyticsEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnalyticsEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnalyticsEvents = new TableInfo("analytics_events", _columnsAnalyticsEvents, _foreignKeysAnalyticsEvents, _indicesAnalyticsEvents);
        final TableInfo _existingAnalyticsEvents = TableInfo.read(_db, "analytics_events");
        // Any difference, such as a missing column or changed nullability, returns a failed result
        // whose text lists the expected and found shapes, and the open helper refuses the
        // database.
        if (! _infoAnalyticsEvents.equals(_existingAnalyticsEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "analytics_events(com.taltelin.analytics.db.AnalyticsEvent).\n"
                  + " Expected:\n" + _infoAnalyticsEvents + "\n"
                  + " Found:\n" + _existingAnalyticsEvents);
        }
        final HashMap<String, TableInfo.Column> _columnsAnalyticsRequestFailures = new HashMap<String, TableInfo.Column>(6);
        _columnsAnalyticsRequestFailures.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsRequestFailures.put("analyticsEventId", new TableInfo.Column("analyticsEventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsRequestFailures.put("timestampMillis", new TableInfo.Column("timestampMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsRequestFailures.put("wasBatchRequest", new TableInfo.Column("wasBatchRequest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsRequestFailures.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnalyticsRequestFailures.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnalyticsRequestFailures = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are referenced table, delete action, update action, local columns and
        // referenced columns; both actions must stay CASCADE to match the CREATE statement.
        _foreignKeysAnalyticsRequestFailures.add(new TableInfo.ForeignKey("analytics_events", "CASCADE", "CASCADE", Arrays.asList("analyticsEventId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAnalyticsRequestFailures = new HashSet<TableInfo.Index>(1);
        _indicesAnalyticsRequestFailures.add(new TableInfo.Index("index_analytics_request_failures_analyticsEventId", false, Arrays.asList("analyticsEventId")));
        final TableInfo _infoAnalyticsRequestFailures = new TableInfo("analytics_request_failures", _columnsAnalyticsRequestFailures, _foreignKeysAnalyticsRequestFailures, _indicesAnalyticsRequestFailures);
        final TableInfo _existingAnalyticsRequestFailures = TableInfo.read(_db, "analytics_request_failures");
        if (! _infoAnalyticsRequestFailures.equals(_existingAnalyticsRequestFailures)) {
          return new RoomOpenHelper.ValidationResult(false, "analytics_request_failures(com.taltelin.analytics.db.AnalyticsRequestFailure).\n"
                  + " Expected:\n" + _infoAnalyticsRequestFailures + "\n"
                  + " Found:\n" + _existingAnalyticsRequestFailures);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c890647da867a963dc50fc18d97589b8", "a6ae8be9f3355f477fbe9e1a54bde084");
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
    // No shadow tables or views are mapped; only the two listed tables are tracked for change
    // notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "analytics_events","analytics_request_failures");
  }

  @Override
  public void clearAllTables() {
    // Must run off the main thread, since the deletes, checkpoint and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With enforcement on, the cascade already removes failure rows tied to each deleted event;
      // with it off on older platforms, the second DELETE clears them.
      _db.execSQL("DELETE FROM `analytics_events`");
      _db.execSQL("DELETE FROM `analytics_request_failures`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws, so the transaction is ended and enforcement restored
      // before the exception leaves the method.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Checkpoints the write-ahead log fully, then compacts the file; VACUUM is skipped while an
      // outer transaction is still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AnalyticsDao getAnalyticsDao() {
    // Double-checked locking: the fast path avoids the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each building one.
    if (_analyticsDao != null) {
      return _analyticsDao;
    } else {
      synchronized(this) {
        if(_analyticsDao == null) {
          _analyticsDao = new AnalyticsDao_Impl(this);
        }
        return _analyticsDao;
      }
    }
  }
}
