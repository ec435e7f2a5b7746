package com.taltelin.mobile.shoppinglist.data.local.room.dao;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListEntity;
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListItemEntity;
import com.taltelin.mobile.shoppinglist.domain.ShoppingList;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Every write here runs in its own transaction, committed only when no exception escapes. Blocking
 * methods and their suspending counterparts share the same adapters and shared statements.
 */
public final class ShoppingListDao_Impl extends ShoppingListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppingListEntity> __insertionAdapterOfShoppingListEntity;

  private final EntityInsertionAdapter<ShoppingListItemEntity> __insertionAdapterOfShoppingListItemEntity;

  private final EntityDeletionOrUpdateAdapter<ShoppingListEntity> __deletionAdapterOfShoppingListEntity;

  private final EntityDeletionOrUpdateAdapter<ShoppingListItemEntity> __deletionAdapterOfShoppingListItemEntity;

  private final EntityDeletionOrUpdateAdapter<ShoppingListEntity> __updateAdapterOfShoppingListEntity;

  private final EntityDeletionOrUpdateAdapter<ShoppingListItemEntity> __updateAdapterOfShoppingListItemEntity;

  /**
   * These shared statements are reused across calls instead of being compiled each time. A caller
   * holds one only between acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveListFlags;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRegulars;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShoppingListItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCheckedItems;

  @Override
  public void insertShoppingList(final ShoppingListEntity shoppingList) {
    // This throws if the calling thread is inside a coroutine transaction. A blocking write there
    // could conflict with the suspending transaction's connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingListEntity.insert(shoppingList);
      // Marking success must come last inside the try. If the insert throws, endTransaction rolls
      // the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final ShoppingListEntity shoppingList,
      Continuation<? super Unit> $completion) {
    // Passing true makes Room run the callable within a transaction context, off the caller's
    // thread. Inside, an explicit transaction still wraps the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShoppingListEntity.insert(shoppingList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void insertShoppingListItem(final ShoppingListItemEntity shoppingListItemTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingListItemEntity.insert(shoppingListItemTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItem(final ShoppingListItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShoppingListItemEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItems(final List<ShoppingListItemEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so either every item is stored or none is.
      // An empty list commits with no rows changed.
      __insertionAdapterOfShoppingListItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteShoppingList(final ShoppingListEntity shoppingList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is located by the entity's primary key, so fields other than the key play no part
      // in which row is deleted.
      __deletionAdapterOfShoppingListEntity.handle(shoppingList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeShoppingListItem(final ShoppingListItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfShoppingListItemEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateShoppingList(final ShoppingListEntity shoppingList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update is matched by primary key. An entity with no matching row changes nothing and
      // does not throw.
      __updateAdapterOfShoppingListEntity.handle(shoppingList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final ShoppingListEntity shoppingList,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfShoppingListEntity.handle(shoppingList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void updateShoppingListItem(final ShoppingListItemEntity updateShoppingListItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfShoppingListItemEntity.handle(updateShoppingListItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateActiveList() {
    // This runs the inherited multi-step logic inside one transaction, so its steps commit or roll
    // back together. Unlike the single-statement writes, it does not assert the absence of a
    // suspending transaction.
    __db.beginTransaction();
    try {
      ShoppingListDao_Impl.super.updateActiveList();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object updateActiveShoppingList(Continuation<? super Unit> $completion) {
    // The suspending variant uses withTransaction so the inherited suspending steps share one
    // transaction across suspension points.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return ShoppingListDao_Impl.super.updateActiveShoppingList(__cont);
      }
    }, $completion);
  }

  @Override
  public Object addActiveShoppingList(final ShoppingList entity,
      Continuation<? super Unit> $completion) {
    // The inherited body and all its steps run inside one coroutine transaction; a failure in any
    // step rolls back the rest.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return ShoppingListDao_Impl.super.addActiveShoppingList(entity, __cont);
      }
    }, $completion);
  }

  @Override
  public void addActiveList(final ShoppingList shoppingList) {
    // The inherited addActiveList runs in a single transaction, so a partial change cannot be
    // observed or left behind on failure.
    __db.beginTransaction();
    try {
      ShoppingListDao_Impl.super.addActiveList(shoppingList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setActiveList(final String shoppingListId) {
    // Setting the active list may touch several rows. Wrapping the inherited call keeps those
    // changes atomic.
    __db.beginTransaction();
    try {
      ShoppingListDao_Impl.super.setActiveList(shoppingListId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object setActiveShoppingList(final String shoppingListId,
      Continuation<? super Unit> $completion) {
    // The suspending variant wraps the inherited call in withTransaction for the same atomicity as
    // setActiveList.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return ShoppingListDao_Impl.super.setActiveShoppingList(shoppingListId, __cont);
      }
    }, $completion);
  }

  @Override
  public void updateActiveListFlags(final boolean isShoppingListActive) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released in the finally
    // after it ends. That way it is returned even when execution throws. Every acquire needs
    // exactly one release, or later callers cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveListFlags.acquire();
    int _argIndex = 1;
    // The flag is stored as 1 or 0; reads treat any nonzero value as true.
    final int _tmp = isShoppingListActive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateActiveListFlags.release(_stmt);
    }
  }

  @Override
  public Object updateActiveShoppingListFlags(final boolean isShoppingListActive,
      Continuation<? super Unit> $completion) {
    // Like the blocking variant, but the statement is acquired inside the callable, so it is held
    // only on the thread that executes it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveListFlags.acquire();
        int _argIndex = 1;
        final int _tmp = isShoppingListActive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateActiveListFlags.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void updateName(final String shoppingListId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    int _argIndex = 1;
    // The name goes to placeholder 1 and the list id to placeholder 2. This order must match the
    // statement's placeholders, or the name would be used to match rows. A null name or id is
    // bound as SQL NULL rather than rejected.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (shoppingListId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shoppingListId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  @Override
  public Object updateShoppingListName(final String shoppingListId, final String name,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        int _argIndex = 1;
        // Same binding order as the blocking variant: name at 1, list id at 2.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (shoppingListId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, shoppingListId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public void deleteRegulars() {
    __db.assertNotSuspendingTransaction();
    // This statement takes no arguments, so it is executed as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRegulars.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRegulars.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllShoppingListItems(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShoppingListItems.acquire();
    int _argIndex = 1;
    // The list key is bound as a long here, though reads take the entity id with getInt.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllShoppingListItems.release(_stmt);
    }
  }

  @Override
  public void deleteAllCheckedItems(final long id, final boolean isChecked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCheckedItems.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    // The checked flag is bound as 1 or 0 at placeholder 2, after the list id at placeholder 1.
    final int _tmp = isChecked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCheckedItems.release(_stmt);
    }
  }

  @Override
  public List<ShoppingListEntity> getAllShoppingList() {
    final String _sql = "SELECT * FROM shopping_list_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query is run without copying the cursor and without a cancellation signal. Rows are read
    // directly while the cursor stays open.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name and throws if the column is absent. A schema rename
      // therefore fails here rather than reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_name");
      final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_last_sync");
      final int _cursorIndexOfDefaultList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_default_list");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_count");
      final int _cursorIndexOfBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_banner_name");
      final int _cursorIndexOfVersionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_version_key");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_by");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfImageSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_sync_in_progress");
      final int _cursorIndexOfIsActiveShoppingList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_active_list");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_time_zone");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_value");
      final int _cursorIndexOfTimeZone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_time_zone");
      final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_value");
      // The list is sized from the cursor count, so a table of 0 rows gives an empty list, never
      // null.
      final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShoppingListEntity _item;
        final int _tmpId;
        // The id is read as an int while row_id is read as a long. A stored id beyond the int
        // range would not survive this read.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpShoppingListId;
        if (_cursor.isNull(_cursorIndexOfShoppingListId)) {
          _tmpShoppingListId = null;
        } else {
          _tmpShoppingListId = _cursor.getString(_cursorIndexOfShoppingListId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpLastSync;
        // Primitive columns are read without a null check, so these columns are expected to hold
        // values.
        _tmpLastSync = _cursor.getLong(_cursorIndexOfLastSync);
        final boolean _tmpIsDefaultList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultList);
        // Booleans are stored as integers; only 0 reads as false.
        _tmpIsDefaultList = _tmp != 0;
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        final String _tmpBannerName;
        if (_cursor.isNull(_cursorIndexOfBannerName)) {
          _tmpBannerName = null;
        } else {
          _tmpBannerName = _cursor.getString(_cursorIndexOfBannerName);
        }
        final String _tmpVersionKey;
        if (_cursor.isNull(_cursorIndexOfVersionKey)) {
          _tmpVersionKey = null;
        } else {
          _tmpVersionKey = _cursor.getString(_cursorIndexOfVersionKey);
        }
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        final boolean _tmpImageSyncInProgress;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImageSyncInProgress);
        _tmpImageSyncInProgress = _tmp_1 != 0;
        final boolean _tmpIsActiveShoppingList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActiveShoppingList);
        _tmpIsActiveShoppingList = _tmp_2 != 0;
        final ShoppingListTime _tmpCreatedTimestamp;
        // The created timestamp is null only when both of its columns are NULL. If either column
        // holds a value, a ShoppingListTime is built with the other part possibly null. So a
        // ShoppingListTime whose zone and value are both null reads back as null rather than as an
        // empty object.
        if (((_cursor.isNull(_cursorIndexOfTimeZone)) && (_cursor.isNull(_cursorIndexOfValue)))) {
          _tmpCreatedTimestamp = null;
        } else {
          final String _tmpTimeZone;
          if (_cursor.isNull(_cursorIndexOfTimeZone)) {
            _tmpTimeZone = null;
          } else {
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _tmpCreatedTimestamp = new ShoppingListTime(_tmpTimeZone,_tmpValue);
        }
        final ShoppingListTime _tmpModifiedTimestamp;
        // Same rule as the created timestamp: null only when both modified columns are NULL.
        if (((_cursor.isNull(_cursorIndexOfTimeZone_1)) && (_cursor.isNull(_cursorIndexOfValue_1)))) {
          _tmpModifiedTimestamp = null;
        } else {
          final String _tmpTimeZone_1;
          if (_cursor.isNull(_cursorIndexOfTimeZone_1)) {
            _tmpTimeZone_1 = null;
          } else {
            _tmpTimeZone_1 = _cursor.getString(_cursorIndexOfTimeZone_1);
          }
          final String _tmpValue_1;
          if (_cursor.isNull(_cursorIndexOfValue_1)) {
            _tmpValue_1 = null;
          } else {
            _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
          }
          _tmpModifiedTimestamp = new ShoppingListTime(_tmpTimeZone_1,_tmpValue_1);
        }
        // The constructor order differs from the column order: both timestamps come before the
        // version key, modified-by and row id. Keep this order in step with the entity constructor
        // when columns are added.
        _item = new ShoppingListEntity(_tmpId,_tmpShoppingListId,_tmpName,_tmpLastSync,_tmpIsDefaultList,_tmpItemCount,_tmpBannerName,_tmpCreatedTimestamp,_tmpModifiedTimestamp,_tmpVersionKey,_tmpModifiedBy,_tmpRowId,_tmpImageSyncInProgress,_tmpIsActiveShoppingList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws. Otherwise the pooled
      // query object would not be returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShoppingListEntity getFirstShoppingList() {
    // LIMIT 1 keeps the read to at most one row, whatever the table size.
    final String _sql = "SELECT * FROM shopping_list_table LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_name");
      final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_last_sync");
      final int _cursorIndexOfDefaultList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_default_list");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_count");
      final int _cursorIndexOfBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_banner_name");
      final int _cursorIndexOfVersionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_version_key");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_by");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfImageSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_sync_in_progress");
      final int _cursorIndexOfIsActiveShoppingList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_active_list");
      final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_time_zone");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_value");
      final int _cursorIndexOfTimeZone_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_time_zone");
      final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_value");
      final ShoppingListEntity _result;
      // An empty table gives null, not an exception. The query has no ORDER BY, so the row
      // returned is whichever one SQLite yields first.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpShoppingListId;
        if (_cursor.isNull(_cursorIndexOfShoppingListId)) {
          _tmpShoppingListId = null;
        } else {
          _tmpShoppingListId = _cursor.getString(_cursorIndexOfShoppingListId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpLastSync;
        _tmpLastSync = _cursor.getLong(_cursorIndexOfLastSync);
        final boolean _tmpIsDefaultList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDefaultList);
        _tmpIsDefaultList = _tmp != 0;
        final int _tmpItemCount;
        _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
        final String _tmpBannerName;
        if (_cursor.isNull(_cursorIndexOfBannerName)) {
          _tmpBannerName = null;
        } else {
          _tmpBannerName = _cursor.getString(_cursorIndexOfBannerName);
        }
        final String _tmpVersionKey;
        if (_cursor.isNull(_cursorIndexOfVersionKey)) {
          _tmpVersionKey = null;
        } else {
          _tmpVersionKey = _cursor.getString(_cursorIndexOfVersionKey);
        }
        final String _tmpModifiedBy;
        if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
          _tmpModifiedBy = null;
        } else {
          _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        }
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        final boolean _tmpImageSyncInProgress;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfImageSyncInProgress);
        _tmpImageSyncInProgress = _tmp_1 != 0;
        final boolean _tmpIsActiveShoppingList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActiveShoppingList);
        _tmpIsActiveShoppingList = _tmp_2 != 0;
        final ShoppingListTime _tmpCreatedTimestamp;
        if (((_cursor.isNull(_cursorIndexOfTimeZone)) && (_cursor.isNull(_cursorIndexOfValue)))) {
          _tmpCreatedTimestamp = null;
        } else {
          final String _tmpTimeZone;
          if (_cursor.isNull(_cursorIndexOfTimeZone)) {
            _tmpTimeZone = null;
          } else {
            _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
          }
          final String _tmpValue;
          if (_cursor.isNull(_cursorIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
          }
          _tmpCreatedTimestamp = new ShoppingListTime(_tmpTimeZone,_tmpValue);
        }
        final ShoppingListTime _tmpModifiedTimestamp;
        if (((_cursor.isNull(_cursorIndexOfTimeZone_1)) && (_cursor.isNull(_cursorIndexOfValue_1)))) {
          _tmpModifiedTimestamp = null;
        } else {
          final String _tmpTimeZone_1;
          if (_cursor.isNull(_cursorIndexOfTimeZone_1)) {
            _tmpTimeZone_1 = null;
          } else {
            _tmpTimeZone_1 = _cursor.getString(_cursorIndexOfTimeZone_1);
          }
          final String _tmpValue_1;
          if (_cursor.isNull(_cursorIndexOfValue_1)) {
            _tmpValue_1 = null;
          } else {
            _tmpValue_1 = _cursor.getString(_cursorIndexOfValue_1);
          }
          _tmpModifiedTimestamp = new ShoppingListTime(_tmpTimeZone_1,_tmpValue_1);
        }
        _result = new ShoppingListEntity(_tmpId,_tmpShoppingListId,_tmpName,_tmpLastSync,_tmpIsDefaultList,_tmpItemCount,_tmpBannerName,_tmpCreatedTimestamp,_tmpModifiedTimestamp,_tmpVersionKey,_tmpModifiedBy,_tmpRowId,_tmpImageSyncInProgress,_tmpIsActiveShoppingList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cleanup matches getAllShoppingList: the cursor is closed and the query released on
      // every path, including the empty result.
      _cursor.close();
      _statement.release();
    }
  }
}
