package com.taltelin.mobile.shoppinglist.data.local.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.taltelin.mobile.commons.data.model.ProductDetail;
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListEntity;
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListItemEntity;
import com.taltelin.mobile.shoppinglist.data.local.room.model.ShoppingListItemDetail;
import com.taltelin.mobile.shoppinglist.data.local.room.util.RoomDateConverter;
import com.taltelin.mobile.shoppinglist.data.local.room.util.RoomStringToListOfStringConverter;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListTime;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room DAO implementation that reads shopping lists and their items through raw cursors. Every
 * query acquires a pooled statement and releases it, with the cursor, in a finally block, so
 * neither may be used after the method returns.
 */
public final class ShoppingListDao_Impl extends ShoppingListDao {
  private final RoomDateConverter __roomDateConverter = new RoomDateConverter();

  private final RoomStringToListOfStringConverter __roomStringToListOfStringConverter = new RoomStringToListOfStringConverter();

  private final RoomDatabase __db;

  /**
   * Returns the first row whose default flag equals the argument, or null when no row matches.
   * Passing false therefore returns some non-default list, not "no default".
   */
  @Override
  public ShoppingListEntity getDefaultList(final boolean isDefaultList) {
    // LIMIT 1 with no ORDER BY: if several rows share the flag, which one comes back is up to
    // SQLite and can differ between calls.
    final String _sql = "SELECT * FROM shopping_list_table WHERE shopping_list_default_list = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Booleans are stored as integers, so true binds as 1 and false as 0. The read side treats any
    // nonzero value as true.
    _statement.bindLong(_argIndex, isDefaultList ? 1 : 0);
    // This method must not be called from inside a suspending transaction; Room fails fast here
    // rather than risk a deadlock or reading on the wrong connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, not position, so column order in the table does not matter.
      // A renamed or dropped column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_name");
      final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_last_sync");
      final int _cursorIndexOfIsDefaultList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_default_list");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_count");
      final int _cursorIndexOfBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_banner_name");
      final int _cursorIndexOfVersionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_version_key");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_by");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfShoppingListSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_sync_in_progress");
      final int _cursorIndexOfIsActiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_active_list");
      final int _cursorIndexOfCreated_tmz = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_time_zone");
      final int _cursorIndexOfCreated_value = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_value");
      final int _cursorIndexOfModified_tmz = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_time_zone");
      final int _cursorIndexOfModified_value = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_value");
      final ShoppingListEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpShoppingListId;
        _tmpShoppingListId = _cursor.getString(_cursorIndexOfShoppingListId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpLastSync;
        _tmpLastSync = _cursor.getLong(_cursorIndexOfLastSync);
        final boolean _tmpIsDefaultList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefaultList);
        _tmpIsDefaultList = _tmp != 0;
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final String _tmpBannerName;
        _tmpBannerName = _cursor.getString(_cursorIndexOfBannerName);
        final String _tmpVersionKey;
        _tmpVersionKey = _cursor.getString(_cursorIndexOfVersionKey);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        final boolean _tmpSyncInProgress;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShoppingListSyncInProgress);
        _tmpSyncInProgress = _tmp_1 != 0;
        final boolean _tmpIsActiveList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActiveList);
        _tmpIsActiveList = _tmp_2 != 0;
        final ShoppingListTime _tmpCreated;
        // The created time is an embedded pair of columns. It becomes null only when both the time
        // zone and the value are null. If just one is null, the object is still built, with that
        // field null.
        if (! (_cursor.isNull(_cursorIndexOfCreated_tmz) && _cursor.isNull(_cursorIndexOfCreated_value))) {
          final String _tmp_tmz;
          _tmp_tmz = _cursor.getString(_cursorIndexOfCreated_tmz);
          final String _tmp_value;
          _tmp_value = _cursor.getString(_cursorIndexOfCreated_value);
          _tmpCreated = new ShoppingListTime(_tmp_tmz,_tmp_value);
        }  else  {
          _tmpCreated = null;
        }
        final ShoppingListTime _tmpModified;
        // Same rule as for the created time: null only when both modified columns are null.
        if (! (_cursor.isNull(_cursorIndexOfModified_tmz) && _cursor.isNull(_cursorIndexOfModified_value))) {
          final String _tmp_tmz_1;
          _tmp_tmz_1 = _cursor.getString(_cursorIndexOfModified_tmz);
          final String _tmp_value_1;
          _tmp_value_1 = _cursor.getString(_cursorIndexOfModified_value);
          _tmpModified = new ShoppingListTime(_tmp_tmz_1,_tmp_value_1);
        }  else  {
          _tmpModified = null;
        }
        _result = new ShoppingListEntity(_tmpId,_tmpShoppingListId,_tmpName,_tmpLastSync,_tmpIsDefaultList,_tmpCount,_tmpBannerName,_tmpCreated,_tmpModified,_tmpVersionKey,_tmpModifiedBy,_tmpRowId,_tmpSyncInProgress,_tmpIsActiveList);
      } else {
        // An empty result gives null rather than throwing, so callers must handle a missing list.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mirror of getDefaultList, keyed on the active flag instead. It has the same null result on no
   * match and the same arbitrary pick when several rows carry the flag.
   */
  @Override
  public ShoppingListEntity getActiveList(final boolean isActiveList) {
    final String _sql = "SELECT * FROM shopping_list_table WHERE shopping_list_active_list = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isActiveList ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_name");
      final int _cursorIndexOfLastSync = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_last_sync");
      final int _cursorIndexOfIsDefaultList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_default_list");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_count");
      final int _cursorIndexOfBannerName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_banner_name");
      final int _cursorIndexOfVersionKey = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_version_key");
      final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_by");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
      final int _cursorIndexOfShoppingListSyncInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_sync_in_progress");
      final int _cursorIndexOfIsActiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_active_list");
      final int _cursorIndexOfCreated_tmz = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_time_zone");
      final int _cursorIndexOfCreated_value = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_created_value_value");
      final int _cursorIndexOfModified_tmz = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_time_zone");
      final int _cursorIndexOfModified_value = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_modified_value_value");
      final ShoppingListEntity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpShoppingListId;
        _tmpShoppingListId = _cursor.getString(_cursorIndexOfShoppingListId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpLastSync;
        _tmpLastSync = _cursor.getLong(_cursorIndexOfLastSync);
        final boolean _tmpIsDefaultList;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefaultList);
        _tmpIsDefaultList = _tmp != 0;
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final String _tmpBannerName;
        _tmpBannerName = _cursor.getString(_cursorIndexOfBannerName);
        final String _tmpVersionKey;
        _tmpVersionKey = _cursor.getString(_cursorIndexOfVersionKey);
        final String _tmpModifiedBy;
        _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        final boolean _tmpSyncInProgress;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShoppingListSyncInProgress);
        _tmpSyncInProgress = _tmp_1 != 0;
        final boolean _tmpIsActiveList;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsActiveList);
        _tmpIsActiveList = _tmp_2 != 0;
        final ShoppingListTime _tmpCreated;
        if (! (_cursor.isNull(_cursorIndexOfCreated_tmz) && _cursor.isNull(_cursorIndexOfCreated_value))) {
          final String _tmp_tmz;
          _tmp_tmz = _cursor.getString(_cursorIndexOfCreated_tmz);
          final String _tmp_value;
          _tmp_value = _cursor.getString(_cursorIndexOfCreated_value);
          _tmpCreated = new ShoppingListTime(_tmp_tmz,_tmp_value);
        }  else  {
          _tmpCreated = null;
        }
        final ShoppingListTime _tmpModified;
        if (! (_cursor.isNull(_cursorIndexOfModified_tmz) && _cursor.isNull(_cursorIndexOfModified_value))) {
          final String _tmp_tmz_1;
          _tmp_tmz_1 = _cursor.getString(_cursorIndexOfModified_tmz);
          final String _tmp_value_1;
          _tmp_value_1 = _cursor.getString(_cursorIndexOfModified_value);
          _tmpModified = new ShoppingListTime(_tmp_tmz_1,_tmp_value_1);
        }  else  {
          _tmpModified = null;
        }
        _result = new ShoppingListEntity(_tmpId,_tmpShoppingListId,_tmpName,_tmpLastSync,_tmpIsDefaultList,_tmpCount,_tmpBannerName,_tmpCreated,_tmpModified,_tmpVersionKey,_tmpModifiedBy,_tmpRowId,_tmpSyncInProgress,_tmpIsActiveList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads only the stored item count of the active list, without counting item rows. When no row
   * matches, this returns 0, which looks the same as a matching list whose count is 0.
   */
  @Override
  public int getActiveShoppingListItemCount(final boolean isActive) {
    final String _sql = "SELECT shopping_list_item_count FROM shopping_list_table WHERE shopping_list_active_list = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isActive ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The query selects a single column, so index 0 is that count.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every item of one list, each paired with the ProductDetail whose key equals the item's
   * ref id. Only the list id filters the rows, so an unknown id gives an empty list, not null.
   */
  @Override
  public List<ShoppingListItemDetail> getAllItems(final long listId) {
    final String _sql = "SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_list_item_id");
      final int _cursorIndexOfItemListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_list_id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_quantity");
      final int _cursorIndexOfSpecialInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_special_instructions");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_ref_id");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_is_checked");
      final int _cursorIndexOfSyncAction = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_sync_action");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_item_type");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_category_name");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_category_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_name");
      final int _cursorIndexOfWeeklyAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_weeklyAdId");
      final int _cursorIndexOfWeeklyAdCircularItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_circularItemId");
      final int _cursorIndexOfWeeklyAdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_categoryId");
      final int _cursorIndexOfWeeklyAdCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_categoryName");
      final int _cursorIndexOfWeeklyAdDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_description");
      final int _cursorIndexOfWeeklyAdEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_endDate");
      final int _cursorIndexOfWeeklyAdStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_startDate");
      final int _cursorIndexOfWeeklyAdImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_imageFile");
      final int _cursorIndexOfWeeklyAdThumbnailFile = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_thumbnailFile");
      final int _cursorIndexOfWeeklyAdTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_title");
      final int _cursorIndexOfWeeklyAdPriceString = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_priceString");
      final int _cursorIndexOfWeeklyAdUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_upcs");
      final int _cursorIndexOfWeeklyAdRelevanceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_relevanceScore");
      final int _cursorIndexOfWeeklyAdCanBeAddedToCart = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_canBeAddedToList");
      final int _cursorIndexOfWeeklyAdDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_divisionNumber");
      final int _cursorIndexOfWeeklyAdStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_storeNumber");
      final int _cursorIndexOfWeeklyAdCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_circularId");
      // Keys are the distinct ref ids of the result rows, each first mapped to null. Collecting
      // them first lets products be fetched in one batch instead of one query per item.
      final ArrayMap<String, ProductDetail> _collectionProduct = new ArrayMap<String, ProductDetail>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = (String) _cursor.getString(_cursorIndexOfRefId);
        // Items sharing a ref id add the key only once, so a product is fetched once and shared by
        // all of them.
        if (!_collectionProduct.containsKey(_tmpKey)) {
          _collectionProduct.put(_tmpKey, null);
        }
      }
      // The first pass left the cursor after the last row. Rewinding to -1 makes the next
      // moveToNext land on row 0; without it, the second loop would build an empty list.
      _cursor.moveToPosition(-1);
      // Fills the map's values in place. Any key it leaves unfilled stays mapped to null, and
      // those items get a null product below.
      __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_collectionProduct);
      // Presized to the row count, since every row adds exactly one entry.
      final List<ShoppingListItemDetail> _result = new ArrayList<ShoppingListItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingListItemEntity _tmpShoppingListItemEntity;
        // The item entity is null only when every one of its columns is null. Any single non-null
        // column, even just the ref id, makes a full entity, with the other columns read as the
        // cursor returns them.
        if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfItemListId) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfSpecialInstructions) && _cursor.isNull(_cursorIndexOfRefId) && _cursor.isNull(_cursorIndexOfIsChecked) && _cursor.isNull(_cursorIndexOfSyncAction) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfWeeklyAdId) && _cursor.isNull(_cursorIndexOfWeeklyAdCircularItemId) && _cursor.isNull(_cursorIndexOfWeeklyAdCategoryId) && _cursor.isNull(_cursorIndexOfWeeklyAdCategoryName) && _cursor.isNull(_cursorIndexOfWeeklyAdDescription) && _cursor.isNull(_cursorIndexOfWeeklyAdEndDate) && _cursor.isNull(_cursorIndexOfWeeklyAdStartDate) && _cursor.isNull(_cursorIndexOfWeeklyAdImageFile) && _cursor.isNull(_cursorIndexOfWeeklyAdThumbnailFile) && _cursor.isNull(_cursorIndexOfWeeklyAdTitle) && _cursor.isNull(_cursorIndexOfWeeklyAdPriceString) && _cursor.isNull(_cursorIndexOfWeeklyAdUpcs) && _cursor.isNull(_cursorIndexOfWeeklyAdRelevanceScore) && _cursor.isNull(_cursorIndexOfWeeklyAdCanBeAddedToCart) && _cursor.isNull(_cursorIndexOfWeeklyAdDivisionNumber) && _cursor.isNull(_cursorIndexOfWeeklyAdStoreNumber) && _cursor.isNull(_cursorIndexOfWeeklyAdCircularId))) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpItemId;
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
          final long _tmpItemListId;
          _tmpItemListId = _cursor.getLong(_cursorIndexOfItemListId);
          final int _tmpQuantity;
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          final String _tmpSpecialInstructions;
          _tmpSpecialInstructions = _cursor.getString(_cursorIndexOfSpecialInstructions);
          final String _tmpRefId;
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
          final boolean _tmpIsChecked;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
          _tmpIsChecked = _tmp != 0;
          final int _tmpSyncAction;
          _tmpSyncAction = _cursor.getInt(_cursorIndexOfSyncAction);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          final String _tmpCategoryName;
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
          final String _tmpCategoryId;
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final ShoppingListWeeklyAdProjection _tmpWeeklyAd;
          // The weekly ad projection is null only when all of its columns are null. One non-null
          // column is enough to build it, so callers can get a projection with partly default
          // fields.
          if (! (_cursor.isNull(_cursorIndexOfWeeklyAdId) && _cursor.isNull(_cursorIndexOfWeeklyAdCircularItemId) && _cursor.isNull(_cursorIndexOfWeeklyAdCategoryId) && _cursor.isNull(_cursorIndexOfWeeklyAdCategoryName) && _cursor.isNull(_cursorIndexOfWeeklyAdDescription) && _cursor.isNull(_cursorIndexOfWeeklyAdEndDate) && _cursor.isNull(_cursorIndexOfWeeklyAdStartDate) && _cursor.isNull(_cursorIndexOfWeeklyAdImageFile) && _cursor.isNull(_cursorIndexOfWeeklyAdThumbnailFile) && _cursor.isNull(_cursorIndexOfWeeklyAdTitle) && _cursor.isNull(_cursorIndexOfWeeklyAdPriceString) && _cursor.isNull(_cursorIndexOfWeeklyAdUpcs) && _cursor.isNull(_cursorIndexOfWeeklyAdRelevanceScore) && _cursor.isNull(_cursorIndexOfWeeklyAdCanBeAddedToCart) && _cursor.isNull(_cursorIndexOfWeeklyAdDivisionNumber) && _cursor.isNull(_cursorIndexOfWeeklyAdStoreNumber) && _cursor.isNull(_cursorIndexOfWeeklyAdCircularId))) {
            final long _tmpCircularItemId;
            _tmpCircularItemId = _cursor.getLong(_cursorIndexOfWeeklyAdCircularItemId);
            final long _tmpCategoryId_1;
            _tmpCategoryId_1 = _cursor.getLong(_cursorIndexOfWeeklyAdCategoryId);
            final String _tmpCategoryname;
            _tmpCategoryname = _cursor.getString(_cursorIndexOfWeeklyAdCategoryName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfWeeklyAdDescription);
            final Date _tmpEndDate;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfWeeklyAdEndDate);
            // The stored value is a long timestamp. The date converter turns it into a Date, and
            // the start date below uses the same converter.
            _tmpEndDate = __roomDateConverter.convertFromTimestamp(_tmp_1);
            final Date _tmpStartDate;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfWeeklyAdStartDate);
            _tmpStartDate = __roomDateConverter.convertFromTimestamp(_tmp_2);
            final String _tmpImageFile;
            _tmpImageFile = _cursor.getString(_cursorIndexOfWeeklyAdImageFile);
            final String _tmpThumbnailFile;
            _tmpThumbnailFile = _cursor.getString(_cursorIndexOfWeeklyAdThumbnailFile);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfWeeklyAdTitle);
            final String _tmpPriceString;
            _tmpPriceString = _cursor.getString(_cursorIndexOfWeeklyAdPriceString);
            final List<String> _tmpUpcs;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfWeeklyAdUpcs);
            // The UPC list is stored as one string column and split back into a list by the
            // converter.
            _tmpUpcs = __roomStringToListOfStringConverter.covertToListOfString(_tmp_3);
            final String _tmpRelevancescore;
            _tmpRelevancescore = _cursor.getString(_cursorIndexOfWeeklyAdRelevanceScore);
            final boolean _tmpCanbeaddedtocart;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfWeeklyAdCanBeAddedToCart);
            _tmpCanbeaddedtocart = _tmp_4 != 0;
            final String _tmpDivisionnumber;
            _tmpDivisionnumber = _cursor.getString(_cursorIndexOfWeeklyAdDivisionNumber);
            final String _tmpStorenumber;
            _tmpStorenumber = _cursor.getString(_cursorIndexOfWeeklyAdStoreNumber);
            final long _tmpCircularId;
            _tmpCircularId = _cursor.getLong(_cursorIndexOfWeeklyAdCircularId);
            _tmpWeeklyAd = new ShoppingListWeeklyAdProjection(_tmpCircularItemId,_tmpCategoryId_1,_tmpCategoryname,_tmpDescription,_tmpEndDate,_tmpStartDate,_tmpImageFile,_tmpThumbnailFile,_tmpTitle,_tmpPriceString,_tmpUpcs,_tmpRelevancescore,_tmpCanbeaddedtocart,_tmpDivisionnumber,_tmpStorenumber,_tmpCircularId);
            // The weekly ad id is set after construction, since the constructor does not take it.
            // Skipping this leaves the id unset even when the column holds a value.
            _tmpWeeklyAd.setWeeklyAdId(_cursor.getString(_cursorIndexOfWeeklyAdId));
          }  else  {
            _tmpWeeklyAd = null;
          }
          _tmpShoppingListItemEntity = new ShoppingListItemEntity(_tmpId,_tmpItemId,_tmpItemListId,_tmpQuantity,_tmpSpecialInstructions,_tmpRefId,_tmpIsChecked,_tmpSyncAction,_tmpType,_tmpCategoryName,_tmpCategoryId,_tmpName,_tmpWeeklyAd);
        }  else  {
          _tmpShoppingListItemEntity = null;
        }
        // The product is looked up by this row's ref id, the same key used in the first pass. An
        // item whose entity is null still gets an entry, pairing a null entity with whatever
        // product that key maps to.
        final ProductDetail _tmpProductDetail;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfRefId);
        _tmpProductDetail = _collectionProduct.get(_tmpKey_1);
        final ShoppingListItemDetail _item;
        // One result per cursor row. The output keeps cursor order and keeps rows that share a ref
        // id.
        _item = new ShoppingListItemDetail(_tmpShoppingListItemEntity,_tmpProductDetail);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
