/*
 * Stores and reads pending coupon ids in the pending_coupon table through Room. Each write
 * (insert-or-replace, delete by id, clear all) runs in its own transaction on the caller's thread.
 * Reads come in three forms: LiveData and a coroutine Flow that rerun their query whenever Room's
 * invalidation tracker sees pending_coupon change, and a blocking list read. Every read turns the
 * id column of each row back into a PendingCoupon. The three write statements are built once in
 * the constructor and reused for the life of the object.
 */
package com.taltelin.mobile.coupon.reformation.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingCouponDao_Impl implements PendingCouponDao {
  // Database handle shared by every method for transactions, cursors and invalidation tracking.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so a conflicting insert overwrites the existing row instead of
  // throwing.
  private final EntityInsertionAdapter<PendingCoupon> __insertionAdapterOfPendingCoupon;

  private final EntityDeletionOrUpdateAdapter<PendingCoupon> __deletionAdapterOfPendingCoupon;

  // Clear statement compiled once and borrowed per call through acquire and release, rather than
  // rebuilt on each clear.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PendingCouponDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingCoupon = new EntityInsertionAdapter<PendingCoupon>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pending_coupon` (`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingCoupon value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfPendingCoupon = new EntityDeletionOrUpdateAdapter<PendingCoupon>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pending_coupon` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingCoupon value) {
        // A null id binds SQL NULL, and `id = NULL` is never true, so deleting a coupon with a
        // null id removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM pending_coupon";
        return _query;
      }
    };
  }

  @Override
  public void addPendingCoupon(final PendingCoupon... pendingCoupon) {
    // Guards against mixing this blocking write with a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole vararg is inserted inside one transaction, so a failure on any element skips
      // setTransactionSuccessful and endTransaction rolls back all of them. An empty array commits
      // with no change.
      __insertionAdapterOfPendingCoupon.insert(pendingCoupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removePendingCoupon(final PendingCoupon... pendingCoupon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes each coupon in turn under the same all-or-nothing transaction; a coupon whose id
      // has no row simply matches nothing.
      __deletionAdapterOfPendingCoupon.handleMultiple(pendingCoupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens. It is released in finally only after
    // endTransaction, so it returns to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<PendingCoupon> getPendingCoupon(final String id) {
    final String _sql = "SELECT * FROM pending_coupon where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the LiveData then emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The callable reruns while the LiveData has active observers and again whenever
    // pending_coupon is invalidated. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"pending_coupon"}, false, new Callable<PendingCoupon>() {
      @Override
      public PendingCoupon call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final PendingCoupon _result;
          // Only the first row is read. With no matching row the result is null rather than an
          // exception.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result = new PendingCoupon(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is reused on every rerun, so it goes back to Room's pool only when this
      // callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<PendingCoupon>> getPendingCouponsFlow() {
    final String _sql = "SELECT * FROM pending_coupon";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits a fresh list each time pending_coupon changes, running the same callable as the
    // LiveData variant below.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"pending_coupon"}, new Callable<List<PendingCoupon>>() {
      @Override
      public List<PendingCoupon> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is presized to the row count, so three rows give capacity 3 and no growth
          // while adding.
          final List<PendingCoupon> _result = new ArrayList<PendingCoupon>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PendingCoupon _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item = new PendingCoupon(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<PendingCoupon>> getPendingCoupons() {
    final String _sql = "SELECT * FROM pending_coupon";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"pending_coupon"}, false, new Callable<List<PendingCoupon>>() {
      @Override
      public List<PendingCoupon> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<PendingCoupon> _result = new ArrayList<PendingCoupon>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PendingCoupon _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item = new PendingCoupon(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<PendingCoupon> getPendingCouponsSync() {
    final String _sql = "SELECT * FROM pending_coupon";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<PendingCoupon> _result = new ArrayList<PendingCoupon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingCoupon _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item = new PendingCoupon(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single read, unlike the observable variants that keep their query
      // for repeated runs.
      _statement.release();
    }
  }
}
