/*
 * Implements OptUPScoreDao on Room for the optup_score table, and identifies rows by loyalty_id
 * together with start_date when deleting and updating. The constructor prepares four statement
 * holders against the shared RoomDatabase: an insert-or-replace, a delete and an update keyed on
 * those two columns, and an unconditional delete of every row. Each suspending write method hands
 * a Callable to CoroutinesRoom.execute and wraps its statement in an explicit transaction.
 * getAllOptUPScoreEntities instead returns a Flow that reruns its query whenever Room reports a
 * change to optup_score. Dates cross into and out of the table as Long values through one
 * RoomConverters instance.
 */
package com.taltelin.mobile.optup.domain.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.customer.profile.util.RoomConverters;
import com.taltelin.mobile.optup.domain.room.entities.OptUPScoreEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OptUPScoreDao_Impl extends OptUPScoreDao {
  // Shared database behind every adapter and query; transactions and the change tracking that
  // drives the Flow both go through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OptUPScoreEntity> __insertionAdapterOfOptUPScoreEntity;

  private final EntityDeletionOrUpdateAdapter<OptUPScoreEntity> __deletionAdapterOfOptUPScoreEntity;

  // Deletion and update share the adapter type, but each binds only the slots its own query
  // declares: two for delete, sixteen for update.
  private final EntityDeletionOrUpdateAdapter<OptUPScoreEntity> __updateAdapterOfOptUPScoreEntity;

  // Reusable compiled DELETE statement; each acquire must be paired with a release so the
  // statement is handed back for the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final RoomConverters __roomConverters = new RoomConverters();

  // No SQL runs in the constructor; each holder supplies its query text through createQuery and
  // binds values only when a write method uses it.
  public OptUPScoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOptUPScoreEntity = new EntityInsertionAdapter<OptUPScoreEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes a row that clashes on a uniqueness constraint and writes the
        // new one, so insert also serves as an upsert. Placeholders 1 to 14 follow this column
        // list and must stay in step with bind below.
        return "INSERT OR REPLACE INTO `optup_score` (`loyalty_id`,`date_range_type`,`goal_score`,`average_score`,`recent_change`,`last_receipt_date`,`overall_score`,`overall_maintain_percentage`,`overall_moderate_percentage`,`overall_minimize_percentage`,`receipt_count`,`product_count`,`start_date`,`end_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptUPScoreEntity value) {
        // Nullable getters bind NULL instead of a value because bindString and bindLong take no
        // null; each slot number is the column's position in the INSERT list.
        if (value.getLoyaltyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoyaltyId());
        }
        if (value.getDateRangeType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateRangeType());
        }
        if (value.getGoalScore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGoalScore());
        }
        if (value.getAverageScore() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAverageScore());
        }
        if (value.getRecentChange() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRecentChange());
        }
        final Long _tmp;
        // Dates are stored as Long through RoomConverters; when the converter yields null the slot
        // is bound to NULL.
        _tmp = __roomConverters.dateToTimestamp(value.getLastReceiptDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        // overall_score here and receipt_count in slot 11 are bound without a null check, which
        // matches the plain int they are read back into by the query.
        stmt.bindLong(7, value.getOverallScore());
        if (value.getOverallMaintainPercent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOverallMaintainPercent());
        }
        if (value.getOverallModeratePercent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOverallModeratePercent());
        }
        if (value.getOverallMinimizePercent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOverallMinimizePercent());
        }
        stmt.bindLong(11, value.getReceiptCount());
        if (value.getProductCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getProductCount());
        }
        final Long _tmp_1;
        _tmp_1 = __roomConverters.dateToTimestamp(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __roomConverters.dateToTimestamp(value.getEndDate());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfOptUPScoreEntity = new EntityDeletionOrUpdateAdapter<OptUPScoreEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the two identifying columns are bound, so delete removes the row matching
        // loyalty_id and start_date whatever the entity's other fields hold. If either value binds
        // NULL, nothing is deleted, because NULL = ? is never true in SQL.
        return "DELETE FROM `optup_score` WHERE `loyalty_id` = ? AND `start_date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptUPScoreEntity value) {
        if (value.getLoyaltyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoyaltyId());
        }
        final Long _tmp;
        _tmp = __roomConverters.dateToTimestamp(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfOptUPScoreEntity = new EntityDeletionOrUpdateAdapter<OptUPScoreEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT fails the statement on a constraint clash instead of replacing. Slots 1
        // to 14 carry the new values and slots 15 and 16 locate the row; both pairs come from the
        // same entity, so update cannot change a row's key, and an entity whose key matches no row
        // changes nothing.
        return "UPDATE OR ABORT `optup_score` SET `loyalty_id` = ?,`date_range_type` = ?,`goal_score` = ?,`average_score` = ?,`recent_change` = ?,`last_receipt_date` = ?,`overall_score` = ?,`overall_maintain_percentage` = ?,`overall_moderate_percentage` = ?,`overall_minimize_percentage` = ?,`receipt_count` = ?,`product_count` = ?,`start_date` = ?,`end_date` = ? WHERE `loyalty_id` = ? AND `start_date` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OptUPScoreEntity value) {
        if (value.getLoyaltyId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoyaltyId());
        }
        if (value.getDateRangeType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDateRangeType());
        }
        if (value.getGoalScore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGoalScore());
        }
        if (value.getAverageScore() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAverageScore());
        }
        if (value.getRecentChange() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRecentChange());
        }
        final Long _tmp;
        _tmp = __roomConverters.dateToTimestamp(value.getLastReceiptDate());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        stmt.bindLong(7, value.getOverallScore());
        if (value.getOverallMaintainPercent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getOverallMaintainPercent());
        }
        if (value.getOverallModeratePercent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOverallModeratePercent());
        }
        if (value.getOverallMinimizePercent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getOverallMinimizePercent());
        }
        stmt.bindLong(11, value.getReceiptCount());
        if (value.getProductCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getProductCount());
        }
        final Long _tmp_1;
        _tmp_1 = __roomConverters.dateToTimestamp(value.getStartDate());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __roomConverters.dateToTimestamp(value.getEndDate());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_2);
        }
        // The WHERE slots re-read loyalty id and start date from the entity and convert the date
        // again rather than reusing slots 1 and 13.
        if (value.getLoyaltyId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLoyaltyId());
        }
        final Long _tmp_3;
        _tmp_3 = __roomConverters.dateToTimestamp(value.getStartDate());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_3);
        }
      }
    };
    // With no WHERE clause this statement empties the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM optup_score";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final OptUPScoreEntity optUPScoreEntity,
      Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom to run the Callable in a transaction context; the Callable
    // still opens its own transaction around the write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfOptUPScoreEntity.insert(optUPScoreEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<OptUPScoreEntity> optupScoreEntities,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written inside one transaction, so either every row commits or none
          // does; an empty list commits nothing.
          __insertionAdapterOfOptUPScoreEntity.insert(optupScoreEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final OptUPScoreEntity optUPScoreEntity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the DELETE and returns the number of rows affected, which this method
          // discards, so a caller cannot tell whether any row matched.
          __deletionAdapterOfOptUPScoreEntity.handle(optUPScoreEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final OptUPScoreEntity optUPScoreEntity,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, the affected-row count from handle is dropped, so an update that
          // matched no row finishes the same way as one that did.
          __updateAdapterOfOptUPScoreEntity.handle(optUPScoreEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // the finally, so it is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<OptUPScoreEntity>> getAllOptUPScoreEntities() {
    // Rows come newest start_date first; any rows with a NULL start_date sort last, since SQLite
    // treats NULL as smaller than every value.
    final String _sql = "SELECT * FROM optup_score ORDER BY start_date DESC";
    // The query has zero bind arguments; it is acquired once per Flow and reused on every re-run
    // of the Callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false leaves the read outside a transaction; the table-name array tells Room which changes
    // should rerun the Callable and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"optup_score"}, new Callable<List<OptUPScoreEntity>>() {
      @Override
      public List<OptUPScoreEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, before the loop; a missing column
          // throws instead of silently reading the wrong field.
          final int _cursorIndexOfLoyaltyId = CursorUtil.getColumnIndexOrThrow(_cursor, "loyalty_id");
          final int _cursorIndexOfDateRangeType = CursorUtil.getColumnIndexOrThrow(_cursor, "date_range_type");
          final int _cursorIndexOfGoalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "goal_score");
          final int _cursorIndexOfAverageScore = CursorUtil.getColumnIndexOrThrow(_cursor, "average_score");
          final int _cursorIndexOfRecentChange = CursorUtil.getColumnIndexOrThrow(_cursor, "recent_change");
          final int _cursorIndexOfLastReceiptDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_receipt_date");
          final int _cursorIndexOfOverallScore = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_score");
          final int _cursorIndexOfOverallMaintainPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_maintain_percentage");
          final int _cursorIndexOfOverallModeratePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_moderate_percentage");
          final int _cursorIndexOfOverallMinimizePercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "overall_minimize_percentage");
          final int _cursorIndexOfReceiptCount = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_count");
          final int _cursorIndexOfProductCount = CursorUtil.getColumnIndexOrThrow(_cursor, "product_count");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          // The capacity is sized to the row count; an empty table yields an empty list, not null.
          final List<OptUPScoreEntity> _result = new ArrayList<OptUPScoreEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OptUPScoreEntity _item;
            final String _tmpLoyaltyId;
            _tmpLoyaltyId = _cursor.getString(_cursorIndexOfLoyaltyId);
            final String _tmpDateRangeType;
            _tmpDateRangeType = _cursor.getString(_cursorIndexOfDateRangeType);
            final Integer _tmpGoalScore;
            // Nullable Integer columns are checked with isNull first, since getInt can only return
            // a primitive and cannot report NULL.
            if (_cursor.isNull(_cursorIndexOfGoalScore)) {
              _tmpGoalScore = null;
            } else {
              _tmpGoalScore = _cursor.getInt(_cursorIndexOfGoalScore);
            }
            final Integer _tmpAverageScore;
            if (_cursor.isNull(_cursorIndexOfAverageScore)) {
              _tmpAverageScore = null;
            } else {
              _tmpAverageScore = _cursor.getInt(_cursorIndexOfAverageScore);
            }
            final Integer _tmpRecentChange;
            if (_cursor.isNull(_cursorIndexOfRecentChange)) {
              _tmpRecentChange = null;
            } else {
              _tmpRecentChange = _cursor.getInt(_cursorIndexOfRecentChange);
            }
            final Date _tmpLastReceiptDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfLastReceiptDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLastReceiptDate);
            }
            // The raw Long, or null, is turned back into a Date by the same converter that writes
            // dates.
            _tmpLastReceiptDate = __roomConverters.fromTimestamp(_tmp);
            final int _tmpOverallScore;
            // overall_score is read with no isNull check, in line with its unconditional binding
            // on insert and update.
            _tmpOverallScore = _cursor.getInt(_cursorIndexOfOverallScore);
            final Integer _tmpOverallMaintainPercent;
            if (_cursor.isNull(_cursorIndexOfOverallMaintainPercentage)) {
              _tmpOverallMaintainPercent = null;
            } else {
              _tmpOverallMaintainPercent = _cursor.getInt(_cursorIndexOfOverallMaintainPercentage);
            }
            final Integer _tmpOverallModeratePercent;
            if (_cursor.isNull(_cursorIndexOfOverallModeratePercentage)) {
              _tmpOverallModeratePercent = null;
            } else {
              _tmpOverallModeratePercent = _cursor.getInt(_cursorIndexOfOverallModeratePercentage);
            }
            final Integer _tmpOverallMinimizePercent;
            if (_cursor.isNull(_cursorIndexOfOverallMinimizePercentage)) {
              _tmpOverallMinimizePercent = null;
            } else {
              _tmpOverallMinimizePercent = _cursor.getInt(_cursorIndexOfOverallMinimizePercentage);
            }
            final int _tmpReceiptCount;
            _tmpReceiptCount = _cursor.getInt(_cursorIndexOfReceiptCount);
            final Integer _tmpProductCount;
            if (_cursor.isNull(_cursorIndexOfProductCount)) {
              _tmpProductCount = null;
            } else {
              _tmpProductCount = _cursor.getInt(_cursorIndexOfProductCount);
            }
            final Date _tmpStartDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfStartDate);
            }
            _tmpStartDate = __roomConverters.fromTimestamp(_tmp_1);
            final Date _tmpEndDate;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            _tmpEndDate = __roomConverters.fromTimestamp(_tmp_2);
            // The argument order follows the table's column order; reordering the entity's
            // constructor parameters needs a matching change here.
            _item = new OptUPScoreEntity(_tmpLoyaltyId,_tmpDateRangeType,_tmpGoalScore,_tmpAverageScore,_tmpRecentChange,_tmpLastReceiptDate,_tmpOverallScore,_tmpOverallMaintainPercent,_tmpOverallModeratePercent,_tmpOverallMinimizePercent,_tmpReceiptCount,_tmpProductCount,_tmpStartDate,_tmpEndDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when a column lookup or conversion
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this Callable is finalized, because the Flow may
        // rerun it any number of times until then.
        _statement.release();
      }
    });
  }
}
