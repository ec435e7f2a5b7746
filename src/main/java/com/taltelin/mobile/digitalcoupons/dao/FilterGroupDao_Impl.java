/*
 * Stores filter groups, their sub-groups and the links between coupons and sub-groups in Room
 * tables, and reads the groups back as a three-level tree. Each single-table insert or delete runs
 * in its own transaction. bulkInsert and deleteAndInsert wrap the superclass logic in one outer
 * transaction, so all of its steps commit together or roll back together. getFilterGroups returns
 * LiveData that runs its query again whenever any of the three tables changes. Each run loads
 * sub-groups per group, and then coupons per sub-group, through batched IN queries keyed by id.
 */
package com.taltelin.mobile.digitalcoupons.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.digitalcoupons.domain.CouponSubGroupMapper;
import com.taltelin.mobile.digitalcoupons.domain.FilterGroup;
import com.taltelin.mobile.digitalcoupons.domain.FilterSubGroup;
import com.taltelin.mobile.digitalcoupons.domain.wrapper.CouponData;
import com.taltelin.mobile.digitalcoupons.domain.wrapper.FilterGroupWrapper;
import com.taltelin.mobile.digitalcoupons.domain.wrapper.FilterSubGroupWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class FilterGroupDao_Impl extends FilterGroupDao {
  /**
   * Shared database. Every adapter, shared statement and transaction in this class runs against
   * it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FilterSubGroup> __insertionAdapterOfFilterSubGroup;

  private final EntityInsertionAdapter<FilterGroup> __insertionAdapterOfFilterGroup;

  private final EntityInsertionAdapter<CouponSubGroupMapper> __insertionAdapterOfCouponSubGroupMapper;

  /**
   * Compiled once and handed out through acquire/release. Each acquire must be matched by a
   * release, or the cached statement cannot be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFilterGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCouponSubGroupMappers;

  public FilterGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilterSubGroup = new EntityInsertionAdapter<FilterSubGroup>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes with an existing key or unique
        // constraint instead of failing, so inserting a sub-group again updates it in place.
        return "INSERT OR REPLACE INTO `filter_sub_group` (`id`,`name`,`color`,`clicklist_only`,`filter_group_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FilterSubGroup value) {
        // A missing string is bound as SQL NULL instead of being passed to bindString. The same
        // pattern is used for every nullable string column below.
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
        if (value.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name);
        }
        if (value.getColor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getColor());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. Readers in this class treat
        // any non-zero value as true.
        _tmp = value.getClicklistOnly() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.filterGroupId == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.filterGroupId);
        }
      }
    };
    this.__insertionAdapterOfFilterGroup = new EntityInsertionAdapter<FilterGroup>(__db) {
      @Override
      public String createQuery() {
        // The same replace-on-conflict rule as the sub-group insert applies to group rows.
        return "INSERT OR REPLACE INTO `filter_group` (`id`,`name`,`allowSelectAll`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FilterGroup value) {
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
        if (value.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name);
        }
        final int _tmp;
        _tmp = value.getAllowSelectAll() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfCouponSubGroupMapper = new EntityInsertionAdapter<CouponSubGroupMapper>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in id when the mapper's id is 0, which lets the table supply an
        // id if the column assigns one. Any other id is kept: an id of 0 becomes NULL, while an id
        // of 42 stays 42 and replaces the existing row 42.
        return "INSERT OR REPLACE INTO `coupon_filter_sub_group` (`id`,`coupon_id`,`sub_group_id`,`addedToCard`,`couponType`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CouponSubGroupMapper value) {
        // The id is always bound as a long, even when it is 0; the zero case is turned into NULL
        // by the query itself.
        statement.bindLong(1, value.getId());
        if (value.getCouponId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCouponId());
        }
        if (value.getSubgroupId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSubgroupId());
        }
        final int _tmp;
        _tmp = value.getAddedToCard() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getCouponType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCouponType());
        }
      }
    };
    this.__preparedStmtOfDeleteAllFilterGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row of filter_group in one statement. No other table is touched by it.
        final String _query = "DELETE FROM filter_group";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCouponSubGroupMappers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every coupon-to-sub-group link regardless of which coupon or group it belongs to.
        return "DELETE FROM coupon_filter_sub_group";
      }
    };
  }

  @Override
  public void insertAll(final List<FilterSubGroup> list) {
    // Throws if called inside a suspending Room transaction, where the blocking transaction below
    // must not start.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction. If any element fails, endTransaction
      // runs without the success mark, and every row from this call is rolled back.
      __insertionAdapterOfFilterSubGroup.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert$coupon_provider_release(final FilterGroup value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilterGroup.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCouponSubGroupMapper(final List<CouponSubGroupMapper> mapperList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The mapper list follows the same all-or-nothing rule as the other list inserts.
      __insertionAdapterOfCouponSubGroupMapper.insert(mapperList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void bulkInsert(final List<FilterGroup> filterGroups) {
    // The superclass method makes several DAO calls. This outer transaction makes their own
    // transactions nest inside it, so either all of the inserts commit or none do.
    __db.beginTransaction();
    try {
      super.bulkInsert(filterGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAndInsert(final List<FilterGroup> list,
      final List<CouponSubGroupMapper> subGroupMapperList) {
    // Runs the superclass's delete-then-insert steps in one transaction. Observers never see the
    // tables half-cleared, and an exception at any step keeps the previous contents.
    __db.beginTransaction();
    try {
      super.deleteAndInsert(list,subGroupMapperList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFilterGroup() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts. It is released in finally after the
    // transaction ends, so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFilterGroup.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFilterGroup.release(_stmt);
    }
  }

  @Override
  public void deleteAllCouponSubGroupMappers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCouponSubGroupMappers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCouponSubGroupMappers.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FilterGroupWrapper>> getFilterGroups() {
    // The query has no parameters, so it is acquired with zero arguments. The same statement
    // object serves every LiveData refresh.
    final String _sql = "SELECT * FROM filter_group";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The observed tables include both child tables. A change to sub-groups or coupon links
    // therefore refreshes this LiveData even though the SQL reads only filter_group. The true flag
    // marks the query as running in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"coupon_filter_sub_group","filter_sub_group","filter_group"}, true, new Callable<List<FilterGroupWrapper>>() {
      @Override
      public List<FilterGroupWrapper> call() throws Exception {
        // The group query and all nested relation queries share this transaction, so the tree is
        // built from one consistent state of the three tables.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAllowSelectAll = CursorUtil.getColumnIndexOrThrow(_cursor, "allowSelectAll");
            // First pass: each group id becomes a key with an empty list. Repeated ids share one
            // list, and a null id is kept as a key too.
            final ArrayMap<String, ArrayList<FilterSubGroupWrapper>> _collectionSubGroups = new ArrayMap<String, ArrayList<FilterSubGroupWrapper>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              ArrayList<FilterSubGroupWrapper> _tmpRelation = _collectionSubGroups.get(_tmpKey);
              if (_tmpRelation == null) {
                _tmpRelation = new ArrayList<FilterSubGroupWrapper>();
                _collectionSubGroups.put(_tmpKey, _tmpRelation);
              }
            }
            // Rewinds to before the first row so the second pass can walk every group again after
            // the children are loaded.
            _cursor.moveToPosition(-1);
            // Fills the lists already stored in the map in place. The second pass picks up those
            // same lists as each group's children.
            __fetchRelationshipfilterSubGroupAscomTaltelinMobileDigitalcouponsDomainWrapperFilterSubGroupWrapper(_collectionSubGroups);
            final List<FilterGroupWrapper> _result = new ArrayList<FilterGroupWrapper>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final FilterGroupWrapper _item;
              final FilterGroup _tmpParent;
              // Only a row whose id, name and allowSelectAll are all NULL gets a null parent. Any
              // other row builds a FilterGroup, even if some of its columns are null.
              if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfAllowSelectAll))) {
                _tmpParent = new FilterGroup();
                _tmpParent.id = _cursor.getString(_cursorIndexOfId);
                _tmpParent.name = _cursor.getString(_cursorIndexOfName);
                final boolean _tmpAllowSelectAll;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfAllowSelectAll);
                // A stored 1 gives true and 0 gives false; any other non-zero value also reads as
                // true.
                _tmpAllowSelectAll = _tmp != 0;
                _tmpParent.setAllowSelectAll(_tmpAllowSelectAll);
              }  else  {
                _tmpParent = null;
              }
              ArrayList<FilterSubGroupWrapper> _tmpSubGroupsCollection = null;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpSubGroupsCollection = _collectionSubGroups.get(_tmpKey_1);
              // An empty list replaces a missing entry, so setGroups always receives a list, never
              // null.
              if (_tmpSubGroupsCollection == null) {
                _tmpSubGroupsCollection = new ArrayList<FilterSubGroupWrapper>();
              }
              _item = new FilterGroupWrapper();
              _item.parent = _tmpParent;
              _item.setGroups(_tmpSubGroupsCollection);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only at finalization, because every refresh reuses it. It returns
        // to Room's pool once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Fills coupon lists keyed by sub-group id. It reads coupon_filter_sub_group with an IN query on
   * sub_group_id and appends a CouponData for each matching row to the list stored under that id.
   */
  private void __fetchRelationshipcouponFilterSubGroupAscomTaltelinMobileDigitalcouponsDomainWrapperCouponData(
      final ArrayMap<String, ArrayList<CouponData>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite's default limit on bound parameters is 999, so larger key sets are split into chunks
    // of 999 that are fetched recursively. For 2,500 keys that means calls with 999, 999 and 502
    // keys. The inner map holds the caller's own lists, so results land in the caller's lists.
    if (_map.size() > 999) {
      final ArrayMap<String, ArrayList<CouponData>> _tmpInnerMap = new ArrayMap<String, ArrayList<CouponData>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipcouponFilterSubGroupAscomTaltelinMobileDigitalcouponsDomainWrapperCouponData(_tmpInnerMap);
          // Clearing the chunk map removes only its entries; the lists it pointed to are still in
          // the outer map.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk. This is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipcouponFilterSubGroupAscomTaltelinMobileDigitalcouponsDomainWrapperCouponData(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `coupon_id`,`addedToCard`,`couponType`,`sub_group_id` FROM `coupon_filter_sub_group` WHERE `sub_group_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated ? per key; for example, three keys give (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL. Because IN never matches NULL, such a key's list stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sub_group_id");
      // Without the key column no row can be matched, so the method returns and leaves every list
      // empty. The finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndex(_cursor, "coupon_id");
      final int _cursorIndexOfAddedToCard = CursorUtil.getColumnIndex(_cursor, "addedToCard");
      final int _cursorIndexOfCouponType = CursorUtil.getColumnIndex(_cursor, "couponType");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<CouponData> _tmpRelation = _map.get(_tmpKey);
        // Rows whose sub_group_id was not among the requested keys are skipped.
        if (_tmpRelation != null) {
          final CouponData _item_1;
          final String _tmpCouponId;
          // A missing optional column falls back to null or false instead of throwing.
          if (_cursorIndexOfCouponId == -1) {
            _tmpCouponId = null;
          } else {
            _tmpCouponId = _cursor.getString(_cursorIndexOfCouponId);
          }
          final boolean _tmpAddedToCard;
          if (_cursorIndexOfAddedToCard == -1) {
            _tmpAddedToCard = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAddedToCard);
            _tmpAddedToCard = _tmp != 0;
          }
          final String _tmpCouponType;
          if (_cursorIndexOfCouponType == -1) {
            _tmpCouponType = null;
          } else {
            _tmpCouponType = _cursor.getString(_cursorIndexOfCouponType);
          }
          _item_1 = new CouponData(_tmpCouponId,_tmpAddedToCard,_tmpCouponType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills sub-group lists keyed by filter_group_id, using the same empty check, 999-key chunking
   * and IN query as the coupon fetch. Before building each sub-group it also loads that
   * sub-group's coupons, one level deeper.
   */
  private void __fetchRelationshipfilterSubGroupAscomTaltelinMobileDigitalcouponsDomainWrapperFilterSubGroupWrapper(
      final ArrayMap<String, ArrayList<FilterSubGroupWrapper>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      final ArrayMap<String, ArrayList<FilterSubGroupWrapper>> _tmpInnerMap = new ArrayMap<String, ArrayList<FilterSubGroupWrapper>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipfilterSubGroupAscomTaltelinMobileDigitalcouponsDomainWrapperFilterSubGroupWrapper(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipfilterSubGroupAscomTaltelinMobileDigitalcouponsDomainWrapperFilterSubGroupWrapper(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`color`,`filter_group_id`,`clicklist_only` FROM `filter_sub_group` WHERE `filter_group_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "filter_group_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
      final int _cursorIndexOfFilterGroupId = CursorUtil.getColumnIndex(_cursor, "filter_group_id");
      final int _cursorIndexOfClicklistOnly = CursorUtil.getColumnIndex(_cursor, "clicklist_only");
      // The sub-group ids collected here become the keys for the coupon lookup. Coupons for every
      // sub-group in this chunk are read together, in as few queries as the 999 limit allows.
      final ArrayMap<String, ArrayList<CouponData>> _collectionCoupons = new ArrayMap<String, ArrayList<CouponData>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfId);
        ArrayList<CouponData> _tmpRelation = _collectionCoupons.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<CouponData>();
          _collectionCoupons.put(_tmpKey, _tmpRelation);
        }
      }
      // Rewinds so that the sub-groups can be built in a second pass, after their coupon lists
      // have been filled.
      _cursor.moveToPosition(-1);
      __fetchRelationshipcouponFilterSubGroupAscomTaltelinMobileDigitalcouponsDomainWrapperCouponData(_collectionCoupons);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        final ArrayList<FilterSubGroupWrapper> _tmpRelation_1 = _map.get(_tmpKey_1);
        if (_tmpRelation_1 != null) {
          final FilterSubGroupWrapper _item_1;
          ArrayList<CouponData> _tmpCouponsCollection;
          // Coupons are matched by the sub-group's own id, while the sub-group is attached to its
          // parent group through filter_group_id.
          final String _tmpKey_2 = _cursor.getString(_cursorIndexOfId);
          _tmpCouponsCollection = _collectionCoupons.get(_tmpKey_2);
          // An empty list stands in for a sub-group with no links, so coupons is never set to
          // null.
          if (_tmpCouponsCollection == null) {
            _tmpCouponsCollection = new ArrayList<CouponData>();
          }
          _item_1 = new FilterSubGroupWrapper();
          // A field whose column is absent keeps the wrapper's default value instead of causing an
          // error.
          if (_cursorIndexOfId != -1) {
            _item_1.id = _cursor.getString(_cursorIndexOfId);
          }
          if (_cursorIndexOfName != -1) {
            _item_1.name = _cursor.getString(_cursorIndexOfName);
          }
          if (_cursorIndexOfColor != -1) {
            _item_1.color = _cursor.getString(_cursorIndexOfColor);
          }
          if (_cursorIndexOfFilterGroupId != -1) {
            _item_1.filterGroupId = _cursor.getString(_cursorIndexOfFilterGroupId);
          }
          if (_cursorIndexOfClicklistOnly != -1) {
            final boolean _tmpClicklistOnly;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfClicklistOnly);
            _tmpClicklistOnly = _tmp != 0;
            _item_1.setClicklistOnly(_tmpClicklistOnly);
          }
          _item_1.coupons = _tmpCouponsCollection;
          _tmpRelation_1.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * No type converters are declared, because every column here is bound as a string, a long or a
   * 0/1 flag.
   */
  public static List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
