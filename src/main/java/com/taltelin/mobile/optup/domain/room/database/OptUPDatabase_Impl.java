/*
 * Backs the OptUP database with a single optup_score table. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens that table, then hands the
 * callback to the configured SQLite helper factory. onOpen stores the open handle in mDatabase and
 * starts the invalidation tracker, which watches only optup_score so observers re-query after
 * writes to it. clearAllTables empties the table and reclaims file space, and optUPScoreDao lazily
 * builds one DAO that every caller then shares.
 */
package com.taltelin.mobile.optup.domain.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taltelin.mobile.optup.domain.room.dao.OptUPScoreDao;
import com.taltelin.mobile.optup.domain.room.dao.OptUPScoreDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class OptUPDatabase_Impl extends OptUPDatabase {
  /**
   * Cached DAO; volatile so the unlocked null check in optUPScoreDao sees an instance fully
   * published by another thread.
   */
  private volatile OptUPScoreDao _optUPScoreDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper uses the delegate's version together with the two hash strings passed after
    // it to decide whether the file on disk matches this schema, needs migration, or must be
    // created.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2021012101) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Composite primary key (loyalty_id, start_date): a second row with the same loyalty id
        // and start date conflicts instead of adding a row; loyalty_id, overall_score,
        // receipt_count and start_date are NOT NULL and the rest accept nulls.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `optup_score` (`loyalty_id` TEXT NOT NULL, `date_range_type` TEXT, `goal_score` INTEGER, `average_score` INTEGER, `recent_change` INTEGER, `last_receipt_date` INTEGER, `overall_score` INTEGER NOT NULL, `overall_maintain_percentage` INTEGER, `overall_moderate_percentage` INTEGER, `overall_minimize_percentage` INTEGER, `receipt_count` INTEGER NOT NULL, `product_count` INTEGER, `start_date` INTEGER NOT NULL, `end_date` INTEGER, PRIMARY KEY(`loyalty_id`, `start_date`))");
        // Records the schema identity hash in row 42 of the master table; INSERT OR REPLACE keeps
        // it a single row if this runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee43a27418be50b63db401437922f7f5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the one data table, then tells each registered callback that a destructive
        // migration took place.
        _db.execSQL("DROP TABLE IF EXISTS `optup_score`");
        // mCallbacks can be null when none were registered, so this loop and the ones below are
        // guarded.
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
        // The handle is stored before the tracker starts and callbacks run, so both see the
        // database already set on this instance.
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
        // Removes FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: nothing runs after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Rebuilds the expected shape of optup_score; in each Column the third argument is NOT
        // NULL and the fourth is the position in the primary key (loyalty_id 1, start_date 2, all
        // others 0).
        final HashMap<String, TableInfo.Column> _columnsOptupScore = new HashMap<String, TableInfo.Column>(14);
        _columnsOptupScore.put("loyalty_id", new TableInfo.Column("loyalty_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("date_range_type", new TableInfo.Column("date_range_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("goal_score", new TableInfo.Column("goal_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("average_score", new TableInfo.Column("average_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("recent_change", new TableInfo.Column("recent_change", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("last_receipt_date", new TableInfo.Column("last_receipt_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("overall_score", new TableInfo.Column("overall_score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("overall_maintain_percentage", new TableInfo.Column("overall_maintain_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("overall_moderate_percentage", new TableInfo.Column("overall_moderate_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("overall_minimize_percentage", new TableInfo.Column("overall_minimize_percentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("receipt_count", new TableInfo.Column("receipt_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("product_count", new TableInfo.Column("product_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("start_date", new TableInfo.Column("start_date", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOptupScore.put("end_date", new TableInfo.Column("end_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOptupScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOptupScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOptupScore = new TableInfo("optup_score", _columnsOptupScore, _foreignKeysOptupScore, _indicesOptupScore);
        final TableInfo _existingOptupScore = TableInfo.read(_db, "optup_score");
        // The live table is read and compared on columns, types, nullability, key positions,
        // foreign keys and indices; any difference fails validation with both descriptions in the
        // message.
        if (! _infoOptupScore.equals(_existingOptupScore)) {
          return new RoomOpenHelper.ValidationResult(false, "optup_score(com.taltelin.mobile.optup.domain.room.entities.OptUPScoreEntity).\n"
                  + " Expected:\n" + _infoOptupScore + "\n"
                  + " Found:\n" + _existingOptupScore);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee43a27418be50b63db401437922f7f5", "07b5a34783f155274361b1c61687661b");
    // Builds the helper configuration from the context and database name, attaching the callback
    // so the factory's helper drives create, upgrade and open through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views are mapped here, so both maps are empty and only
    // optup_score is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "optup_score");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread before opening a writable database for this blocking work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deleting inside a transaction makes the clear all-or-nothing.
      _db.execSQL("DELETE FROM `optup_score`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction whether or not the delete succeeded: a full WAL checkpoint moves
      // logged pages into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public OptUPScoreDao optUPScoreDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from each creating one.
    if (_optUPScoreDao != null) {
      return _optUPScoreDao;
    } else {
      synchronized(this) {
        if(_optUPScoreDao == null) {
          _optUPScoreDao = new OptUPScoreDao_Impl(this);
        }
        return _optUPScoreDao;
      }
    }
  }
}
