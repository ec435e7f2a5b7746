package com.taltelin.mobile.shoppinglist.data.local.room.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListEntity;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListTime;

/**
 * Room DAO implementation that reads rows of shopping_list_table into ShoppingListEntity. Every
 * query here is blocking and returns at most one entity, or null when nothing matches.
 */
public final class ShoppingListDao_Impl extends ShoppingListDao {
  /**
   * Database that every query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Returns the first row whose name matches the regulars pattern, or null if no row matches.
   */
  @Override
  public ShoppingListEntity getRegulars() {
    // In SQL LIKE an underscore matches any single character, and SQLite compares ASCII letters
    // without regard to case. So 'my regulars list' and 'MyXRegularsXList' also match this
    // pattern. With no ORDER BY, if several rows match, which one LIMIT 1 keeps is not defined.
    final String _sql = "SELECT * FROM shopping_list_table WHERE shopping_list_name like 'My_Regulars_List' LIMIT 1";
    // The second argument is the number of '?' placeholders. This query has none, so nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if this blocking call is made inside a suspending transaction on the wrong
    // thread, instead of letting it deadlock or run outside that transaction.
    __db.assertNotSuspendingTransaction();
    // Passing false and null means the cursor is not copied into memory and the query cannot be
    // cancelled. The cursor must be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name, so column order in the table does not matter. A
      // renamed or dropped column throws here before any row is read, rather than filling the
      // entity from the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
      final int _cursorIndexOfShoppingListName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_name");
      final int _cursorIndexOfShoppingListLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_last_sync");
      final int _cursorIndexOfShoppingListDefaultList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_default_list");
      final int _cursorIndexOfShoppingListItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_count");
      final int _cursorIndexOfShoppingListBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_banner_name");
      final int _cursorIndexOfShoppingListVersionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_version_key");
      final int _cursorIndexOfShoppingListModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_by");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfShoppingListSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_sync_in_progress");
      final int _cursorIndexOfShoppingListActiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_active_list");
      final int _cursorIndexOfShoppingListCreatedTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_time_zone");
      final int _cursorIndexOfShoppingListCreatedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_value");
      final int _cursorIndexOfShoppingListModifiedTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_time_zone");
      final int _cursorIndexOfShoppingListModifiedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_value");
      final ShoppingListEntity _result;
      // An empty result leaves moveToFirst false, and the method then returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpShoppingListId;
        _tmpShoppingListId = _cursor.getString(_cursorIndexOfShoppingListId);
        final String _tmpShoppingListName;
        _tmpShoppingListName = _cursor.getString(_cursorIndexOfShoppingListName);
        final long _tmpShoppingListLastSync;
        _tmpShoppingListLastSync = _cursor.getLong(_cursorIndexOfShoppingListLastSync);
        final boolean _tmpShoppingListDefaultList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShoppingListDefaultList);
        // Flags are stored as integers. Any nonzero value reads as true, so 1 and 2 both mean true
        // and only 0 means false.
        _tmpShoppingListDefaultList = _tmp != 0;
        final int _tmpShoppingListItemCount;
        _tmpShoppingListItemCount = _cursor.getInt(_cursorIndexOfShoppingListItemCount);
        final String _tmpShoppingListBannerName;
        _tmpShoppingListBannerName = _cursor.getString(_cursorIndexOfShoppingListBannerName);
        final String _tmpShoppingListVersionKey;
        _tmpShoppingListVersionKey = _cursor.getString(_cursorIndexOfShoppingListVersionKey);
        final String _tmpShoppingListModifiedBy;
        _tmpShoppingListModifiedBy = _cursor.getString(_cursorIndexOfShoppingListModifiedBy);
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        final boolean _tmpShoppingListSyncInProgress;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShoppingListSyncInProgress);
        _tmpShoppingListSyncInProgress = _tmp_1 != 0;
        final boolean _tmpShoppingListActiveList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShoppingListActiveList);
        _tmpShoppingListActiveList = _tmp_2 != 0;
        final ShoppingListTime _tmpShoppingListCreated;
        // The created time is null only when both of its columns are NULL. If just one is NULL, a
        // ShoppingListTime is still built, and the missing part is passed as null.
        if (_cursor.isNull(_cursorIndexOfShoppingListCreatedTimeZone) && _cursor.isNull(_cursorIndexOfShoppingListCreatedValue)) {
          _tmpShoppingListCreated = null;
        } else {
          final String _tmpTimeZone;
          _tmpTimeZone = _cursor.getString(_cursorIndexOfShoppingListCreatedTimeZone);
          final String _tmpValue;
          _tmpValue = _cursor.getString(_cursorIndexOfShoppingListCreatedValue);
          _tmpShoppingListCreated = new ShoppingListTime(_tmpTimeZone,_tmpValue);
        }
        final ShoppingListTime _tmpShoppingListModified;
        if (_cursor.isNull(_cursorIndexOfShoppingListModifiedTimeZone) && _cursor.isNull(_cursorIndexOfShoppingListModifiedValue)) {
          _tmpShoppingListModified = null;
        } else {
          final String _tmpTimeZone_1;
          _tmpTimeZone_1 = _cursor.getString(_cursorIndexOfShoppingListModifiedTimeZone);
          final String _tmpValue_1;
          _tmpValue_1 = _cursor.getString(_cursorIndexOfShoppingListModifiedValue);
          _tmpShoppingListModified = new ShoppingListTime(_tmpTimeZone_1,_tmpValue_1);
        }
        // The argument order is not the column read order. The created and modified times go
        // between banner name and version key, and row id comes after modified-by. Check each
        // position against the entity constructor when adding or moving a column.
        _result = new ShoppingListEntity(_tmpId,_tmpShoppingListId,_tmpShoppingListName,_tmpShoppingListLastSync,_tmpShoppingListDefaultList,_tmpShoppingListItemCount,_tmpShoppingListBannerName,_tmpShoppingListCreated,_tmpShoppingListModified,_tmpShoppingListVersionKey,_tmpShoppingListModifiedBy,_tmpRowId,_tmpShoppingListSyncInProgress,_tmpShoppingListActiveList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to Room's pool on every path, including
      // when the column lookup throws. Neither may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a list by its shopping_list_id string. Returns null if there is no match.
   */
  @Override
  public ShoppingListEntity getShoppingList(String shoppingListId) {
    // Without ORDER BY, if several rows share a shopping_list_id, which row is returned is not
    // defined.
    final String _sql = "SELECT * FROM shopping_list_table WHERE shopping_list_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because '= NULL' is never true in SQL, a null argument
    // always yields no row and the method returns null. It never matches rows whose id is NULL.
    if (shoppingListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shoppingListId);
    }
    // Same transaction check as in getRegulars.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The mapping below matches getRegulars line for line. Keep these copies in step when the
    // entity changes.
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
      final int _cursorIndexOfShoppingListName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_name");
      final int _cursorIndexOfShoppingListLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_last_sync");
      final int _cursorIndexOfShoppingListDefaultList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_default_list");
      final int _cursorIndexOfShoppingListItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_count");
      final int _cursorIndexOfShoppingListBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_banner_name");
      final int _cursorIndexOfShoppingListVersionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_version_key");
      final int _cursorIndexOfShoppingListModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_by");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfShoppingListSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_sync_in_progress");
      final int _cursorIndexOfShoppingListActiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_active_list");
      final int _cursorIndexOfShoppingListCreatedTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_time_zone");
      final int _cursorIndexOfShoppingListCreatedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_value");
      final int _cursorIndexOfShoppingListModifiedTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_time_zone");
      final int _cursorIndexOfShoppingListModifiedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_value");
      final ShoppingListEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpShoppingListId;
        _tmpShoppingListId = _cursor.getString(_cursorIndexOfShoppingListId);
        final String _tmpShoppingListName;
        _tmpShoppingListName = _cursor.getString(_cursorIndexOfShoppingListName);
        final long _tmpShoppingListLastSync;
        _tmpShoppingListLastSync = _cursor.getLong(_cursorIndexOfShoppingListLastSync);
        final boolean _tmpShoppingListDefaultList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShoppingListDefaultList);
        _tmpShoppingListDefaultList = _tmp != 0;
        final int _tmpShoppingListItemCount;
        _tmpShoppingListItemCount = _cursor.getInt(_cursorIndexOfShoppingListItemCount);
        final String _tmpShoppingListBannerName;
        _tmpShoppingListBannerName = _cursor.getString(_cursorIndexOfShoppingListBannerName);
        final String _tmpShoppingListVersionKey;
        _tmpShoppingListVersionKey = _cursor.getString(_cursorIndexOfShoppingListVersionKey);
        final String _tmpShoppingListModifiedBy;
        _tmpShoppingListModifiedBy = _cursor.getString(_cursorIndexOfShoppingListModifiedBy);
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        final boolean _tmpShoppingListSyncInProgress;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShoppingListSyncInProgress);
        _tmpShoppingListSyncInProgress = _tmp_1 != 0;
        final boolean _tmpShoppingListActiveList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShoppingListActiveList);
        _tmpShoppingListActiveList = _tmp_2 != 0;
        final ShoppingListTime _tmpShoppingListCreated;
        // The rule is the same as for the regulars query: the time is null only when both columns
        // are NULL.
        if (_cursor.isNull(_cursorIndexOfShoppingListCreatedTimeZone) && _cursor.isNull(_cursorIndexOfShoppingListCreatedValue)) {
          _tmpShoppingListCreated = null;
        } else {
          final String _tmpTimeZone;
          _tmpTimeZone = _cursor.getString(_cursorIndexOfShoppingListCreatedTimeZone);
          final String _tmpValue;
          _tmpValue = _cursor.getString(_cursorIndexOfShoppingListCreatedValue);
          _tmpShoppingListCreated = new ShoppingListTime(_tmpTimeZone,_tmpValue);
        }
        final ShoppingListTime _tmpShoppingListModified;
        if (_cursor.isNull(_cursorIndexOfShoppingListModifiedTimeZone) && _cursor.isNull(_cursorIndexOfShoppingListModifiedValue)) {
          _tmpShoppingListModified = null;
        } else {
          final String _tmpTimeZone_1;
          _tmpTimeZone_1 = _cursor.getString(_cursorIndexOfShoppingListModifiedTimeZone);
          final String _tmpValue_1;
          _tmpValue_1 = _cursor.getString(_cursorIndexOfShoppingListModifiedValue);
          _tmpShoppingListModified = new ShoppingListTime(_tmpTimeZone_1,_tmpValue_1);
        }
        _result = new ShoppingListEntity(_tmpId,_tmpShoppingListId,_tmpShoppingListName,_tmpShoppingListLastSync,_tmpShoppingListDefaultList,_tmpShoppingListItemCount,_tmpShoppingListBannerName,_tmpShoppingListCreated,_tmpShoppingListModified,_tmpShoppingListVersionKey,_tmpShoppingListModifiedBy,_tmpRowId,_tmpShoppingListSyncInProgress,_tmpShoppingListActiveList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are released on every path, including on exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a list by its row_id. Returns null if there is no match.
   */
  @Override
  public ShoppingListEntity getShoppingList(long rowId) {
    // Same query as getShoppingListByID, so both return the same row for a given rowId. Change
    // them together.
    final String _sql = "SELECT * FROM shopping_list_table WHERE row_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A primitive long can't be null, so there is no null branch. Any value is bound as given, and
    // an unused rowId such as 0 or -1 just returns null.
    _statement.bindLong(_argIndex, rowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The mapping is identical to the other lookups. A change to the entity or its columns has to
    // be made in every copy.
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
      final int _cursorIndexOfShoppingListName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_name");
      final int _cursorIndexOfShoppingListLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_last_sync");
      final int _cursorIndexOfShoppingListDefaultList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_default_list");
      final int _cursorIndexOfShoppingListItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_count");
      final int _cursorIndexOfShoppingListBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_banner_name");
      final int _cursorIndexOfShoppingListVersionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_version_key");
      final int _cursorIndexOfShoppingListModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_by");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfShoppingListSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_sync_in_progress");
      final int _cursorIndexOfShoppingListActiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_active_list");
      final int _cursorIndexOfShoppingListCreatedTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_time_zone");
      final int _cursorIndexOfShoppingListCreatedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_value");
      final int _cursorIndexOfShoppingListModifiedTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_time_zone");
      final int _cursorIndexOfShoppingListModifiedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_value");
      final ShoppingListEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpShoppingListId;
        _tmpShoppingListId = _cursor.getString(_cursorIndexOfShoppingListId);
        final String _tmpShoppingListName;
        _tmpShoppingListName = _cursor.getString(_cursorIndexOfShoppingListName);
        final long _tmpShoppingListLastSync;
        _tmpShoppingListLastSync = _cursor.getLong(_cursorIndexOfShoppingListLastSync);
        final boolean _tmpShoppingListDefaultList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShoppingListDefaultList);
        _tmpShoppingListDefaultList = _tmp != 0;
        final int _tmpShoppingListItemCount;
        _tmpShoppingListItemCount = _cursor.getInt(_cursorIndexOfShoppingListItemCount);
        final String _tmpShoppingListBannerName;
        _tmpShoppingListBannerName = _cursor.getString(_cursorIndexOfShoppingListBannerName);
        final String _tmpShoppingListVersionKey;
        _tmpShoppingListVersionKey = _cursor.getString(_cursorIndexOfShoppingListVersionKey);
        final String _tmpShoppingListModifiedBy;
        _tmpShoppingListModifiedBy = _cursor.getString(_cursorIndexOfShoppingListModifiedBy);
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        final boolean _tmpShoppingListSyncInProgress;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShoppingListSyncInProgress);
        _tmpShoppingListSyncInProgress = _tmp_1 != 0;
        final boolean _tmpShoppingListActiveList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShoppingListActiveList);
        _tmpShoppingListActiveList = _tmp_2 != 0;
        final ShoppingListTime _tmpShoppingListCreated;
        // The time is null only when both its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfShoppingListCreatedTimeZone) && _cursor.isNull(_cursorIndexOfShoppingListCreatedValue)) {
          _tmpShoppingListCreated = null;
        } else {
          final String _tmpTimeZone;
          _tmpTimeZone = _cursor.getString(_cursorIndexOfShoppingListCreatedTimeZone);
          final String _tmpValue;
          _tmpValue = _cursor.getString(_cursorIndexOfShoppingListCreatedValue);
          _tmpShoppingListCreated = new ShoppingListTime(_tmpTimeZone,_tmpValue);
        }
        final ShoppingListTime _tmpShoppingListModified;
        if (_cursor.isNull(_cursorIndexOfShoppingListModifiedTimeZone) && _cursor.isNull(_cursorIndexOfShoppingListModifiedValue)) {
          _tmpShoppingListModified = null;
        } else {
          final String _tmpTimeZone_1;
          _tmpTimeZone_1 = _cursor.getString(_cursorIndexOfShoppingListModifiedTimeZone);
          final String _tmpValue_1;
          _tmpValue_1 = _cursor.getString(_cursorIndexOfShoppingListModifiedValue);
          _tmpShoppingListModified = new ShoppingListTime(_tmpTimeZone_1,_tmpValue_1);
        }
        _result = new ShoppingListEntity(_tmpId,_tmpShoppingListId,_tmpShoppingListName,_tmpShoppingListLastSync,_tmpShoppingListDefaultList,_tmpShoppingListItemCount,_tmpShoppingListBannerName,_tmpShoppingListCreated,_tmpShoppingListModified,_tmpShoppingListVersionKey,_tmpShoppingListModifiedBy,_tmpRowId,_tmpShoppingListSyncInProgress,_tmpShoppingListActiveList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs on every path, as above.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same SQL, binding and mapping as getShoppingList(long). Returns the row with this row_id, or
   * null.
   */
  @Override
  public ShoppingListEntity getShoppingListByID(long rowId) {
    final String _sql = "SELECT * FROM shopping_list_table WHERE row_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The column lookup throws on schema mismatch before any row is read, as in the other queries.
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
      final int _cursorIndexOfShoppingListName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_name");
      final int _cursorIndexOfShoppingListLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_last_sync");
      final int _cursorIndexOfShoppingListDefaultList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_default_list");
      final int _cursorIndexOfShoppingListItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_count");
      final int _cursorIndexOfShoppingListBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_banner_name");
      final int _cursorIndexOfShoppingListVersionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_version_key");
      final int _cursorIndexOfShoppingListModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_by");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfShoppingListSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_sync_in_progress");
      final int _cursorIndexOfShoppingListActiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_active_list");
      final int _cursorIndexOfShoppingListCreatedTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_time_zone");
      final int _cursorIndexOfShoppingListCreatedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_value");
      final int _cursorIndexOfShoppingListModifiedTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_time_zone");
      final int _cursorIndexOfShoppingListModifiedValue = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_value");
      final ShoppingListEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpShoppingListId;
        _tmpShoppingListId = _cursor.getString(_cursorIndexOfShoppingListId);
        final String _tmpShoppingListName;
        _tmpShoppingListName = _cursor.getString(_cursorIndexOfShoppingListName);
        final long _tmpShoppingListLastSync;
        _tmpShoppingListLastSync = _cursor.getLong(_cursorIndexOfShoppingListLastSync);
        final boolean _tmpShoppingListDefaultList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShoppingListDefaultList);
        _tmpShoppingListDefaultList = _tmp != 0;
        final int _tmpShoppingListItemCount;
        _tmpShoppingListItemCount = _cursor.getInt(_cursorIndexOfShoppingListItemCount);
        final String _tmpShoppingListBannerName;
        _tmpShoppingListBannerName = _cursor.getString(_cursorIndexOfShoppingListBannerName);
        final String _tmpShoppingListVersionKey;
        _tmpShoppingListVersionKey = _cursor.getString(_cursorIndexOfShoppingListVersionKey);
        final String _tmpShoppingListModifiedBy;
        _tmpShoppingListModifiedBy = _cursor.getString(_cursorIndexOfShoppingListModifiedBy);
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        final boolean _tmpShoppingListSyncInProgress;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShoppingListSyncInProgress);
        _tmpShoppingListSyncInProgress = _tmp_1 != 0;
        final boolean _tmpShoppingListActiveList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfShoppingListActiveList);
        _tmpShoppingListActiveList = _tmp_2 != 0;
        final ShoppingListTime _tmpShoppingListCreated;
        // The time is null only when both its columns are NULL.
        if (_cursor.isNull(_cursorIndexOfShoppingListCreatedTimeZone) && _cursor.isNull(_cursorIndexOfShoppingListCreatedValue)) {
          _tmpShoppingListCreated = null;
        } else {
          final String _tmpTimeZone;
          _tmpTimeZone = _cursor.getString(_cursorIndexOfShoppingListCreatedTimeZone);
          final String _tmpValue;
          _tmpValue = _cursor.getString(_cursorIndexOfShoppingListCreatedValue);
          _tmpShoppingListCreated = new ShoppingListTime(_tmpTimeZone,_tmpValue);
        }
        final ShoppingListTime _tmpShoppingListModified;
        if (_cursor.isNull(_cursorIndexOfShoppingListModifiedTimeZone) && _cursor.isNull(_cursorIndexOfShoppingListModifiedValue)) {
          _tmpShoppingListModified = null;
        } else {
          final String _tmpTimeZone_1;
          _tmpTimeZone_1 = _cursor.getString(_cursorIndexOfShoppingListModifiedTimeZone);
          final String _tmpValue_1;
          _tmpValue_1 = _cursor.getString(_cursorIndexOfShoppingListModifiedValue);
          _tmpShoppingListModified = new ShoppingListTime(_tmpTimeZone_1,_tmpValue_1);
        }
        _result = new ShoppingListEntity(_tmpId,_tmpShoppingListId,_tmpShoppingListName,_tmpShoppingListLastSync,_tmpShoppingListDefaultList,_tmpShoppingListItemCount,_tmpShoppingListBannerName,_tmpShoppingListCreated,_tmpShoppingListModified,_tmpShoppingListVersionKey,_tmpShoppingListModifiedBy,_tmpRowId,_tmpShoppingListSyncInProgress,_tmpShoppingListActiveList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path.
      _cursor.close();
      _statement.release();
    }
  }
}
