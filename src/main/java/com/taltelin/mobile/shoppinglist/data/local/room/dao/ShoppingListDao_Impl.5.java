package com.taltelin.mobile.shoppinglist.data.local.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.taltelin.mobile.commons.data.model.ProductDetail;
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListItemEntity;
import com.taltelin.mobile.shoppinglist.data.local.room.model.ShoppingListItemDetail;
import com.taltelin.mobile.shoppinglist.data.local.room.util.RoomDateConverter;
import com.taltelin.mobile.shoppinglist.data.local.room.util.RoomStringToListOfStringConverter;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ShoppingListDao_Impl extends ShoppingListDao {
  private final RoomDatabase __db;

  // One converter instance per DAO, reused for every row this DAO maps.
  private final RoomDateConverter __roomDateConverter = new RoomDateConverter();

  private final RoomStringToListOfStringConverter __roomStringToListOfStringConverter = new RoomStringToListOfStringConverter();

  // Looks up one item by list id, name and category id, together with its related product detail.
  // Returns null when no row matches.
  @Override
  public ShoppingListItemDetail getItemInActiveList(long listId, String name, long categoryId) {
    // LIMIT 1 returns at most one row, even when several items share the same list, name and
    // category id. With no ORDER BY, which of those duplicates comes back is not fixed.
    final String _sql = "SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = ? AND shopping_list_item_name = ? AND shopping_list_item_category_id = ? LIMIT 1";
    // The argument count passed to acquire must equal the number of ? placeholders in the query,
    // here 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    // A null name binds SQL NULL, and "= NULL" is never true in SQL. So a null name matches no
    // row, and the method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, categoryId);
    // This is a blocking read, so Room rejects it when it is called inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Each lookup throws if the column is missing from the result. A renamed or dropped column
      // therefore fails here rather than giving wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShoppingListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_list_item_id");
      final int _cursorIndexOfShoppingListItemListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_list_id");
      final int _cursorIndexOfShoppingListItemQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_quantity");
      final int _cursorIndexOfShoppingListItemSpecialInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_special_instructions");
      final int _cursorIndexOfShoppingListItemRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_ref_id");
      final int _cursorIndexOfShoppingListItemIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_is_checked");
      final int _cursorIndexOfShoppingListItemSyncAction = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_sync_action");
      final int _cursorIndexOfShoppingListItemItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_item_type");
      final int _cursorIndexOfShoppingListItemCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_category_name");
      final int _cursorIndexOfShoppingListItemCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_category_id");
      final int _cursorIndexOfShoppingListItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_name");
      final int _cursorIndexOfShoppingListItemWeeklyAdWeeklyAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_weeklyAdId");
      final int _cursorIndexOfShoppingListItemWeeklyAdCircularItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_circularItemId");
      final int _cursorIndexOfShoppingListItemWeeklyAdCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_categoryId");
      final int _cursorIndexOfShoppingListItemWeeklyAdCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_categoryName");
      final int _cursorIndexOfShoppingListItemWeeklyAdDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_description");
      final int _cursorIndexOfShoppingListItemWeeklyAdEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_endDate");
      final int _cursorIndexOfShoppingListItemWeeklyAdStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_startDate");
      final int _cursorIndexOfShoppingListItemWeeklyAdImageFile = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_imageFile");
      final int _cursorIndexOfShoppingListItemWeeklyAdThumbnailFile = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_thumbnailFile");
      final int _cursorIndexOfShoppingListItemWeeklyAdTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_title");
      final int _cursorIndexOfShoppingListItemWeeklyAdPriceString = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_priceString");
      final int _cursorIndexOfShoppingListItemWeeklyAdUpcs = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_upcs");
      final int _cursorIndexOfShoppingListItemWeeklyAdRelevanceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_relevanceScore");
      final int _cursorIndexOfShoppingListItemWeeklyAdCanBeAddedToList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_canBeAddedToList");
      final int _cursorIndexOfShoppingListItemWeeklyAdDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_divisionNumber");
      final int _cursorIndexOfShoppingListItemWeeklyAdStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_storeNumber");
      final int _cursorIndexOfShoppingListItemWeeklyAdCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_circularId");
      // ArrayMap keyed by the ref id of each row. Each key starts out mapped to null, and the
      // relationship fetch below fills the values in one batch rather than once per row.
      final ArrayMap<String, ProductDetail> _collectionProductDetail = new ArrayMap<String, ProductDetail>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfShoppingListItemRefId);
        _collectionProductDetail.put(_tmpKey, null);
      }
      // Rewinds the cursor after the key-collecting pass. The row is then read again from the
      // start with moveToFirst.
      _cursor.moveToPosition(-1);
      // This must run after the key pass and before the row is mapped. The lookup further down
      // reads whatever this call left in the map, so a ref id it did not fill gives a null
      // ProductDetail.
      __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_collectionProductDetail);
      final ShoppingListItemDetail _result;
      if (_cursor.moveToFirst()) {
        final ShoppingListItemEntity _tmpItem;
        // The entity is null only when every column of the row is null. Any single non-null
        // column, weekly-ad ones included, is enough to build a ShoppingListItemEntity from the
        // row.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShoppingListItemId) && _cursor.isNull(_cursorIndexOfShoppingListItemListId) && _cursor.isNull(_cursorIndexOfShoppingListItemQuantity) && _cursor.isNull(_cursorIndexOfShoppingListItemSpecialInstructions) && _cursor.isNull(_cursorIndexOfShoppingListItemRefId) && _cursor.isNull(_cursorIndexOfShoppingListItemIsChecked) && _cursor.isNull(_cursorIndexOfShoppingListItemSyncAction) && _cursor.isNull(_cursorIndexOfShoppingListItemItemType) && _cursor.isNull(_cursorIndexOfShoppingListItemCategoryName) && _cursor.isNull(_cursorIndexOfShoppingListItemCategoryId) && _cursor.isNull(_cursorIndexOfShoppingListItemName) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdWeeklyAdId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCircularItemId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCategoryId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCategoryName) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdDescription) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdEndDate) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdStartDate) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdImageFile) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdThumbnailFile) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdTitle) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdPriceString) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdUpcs) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdRelevanceScore) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCanBeAddedToList) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdDivisionNumber) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdStoreNumber) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCircularId))) {
          final ShoppingListWeeklyAdProjection _tmpShoppingListWeeklyAdProjection;
          // The weekly-ad projection is null only when all of its prefixed columns are null. If
          // even one is set, the projection is built and every other weekly-ad column is read as
          // it stands.
          if (_cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdWeeklyAdId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCircularItemId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCategoryId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCategoryName) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdDescription) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdEndDate) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdStartDate) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdImageFile) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdThumbnailFile) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdTitle) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdPriceString) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdUpcs) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdRelevanceScore) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCanBeAddedToList) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdDivisionNumber) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdStoreNumber) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCircularId)) {
            _tmpShoppingListWeeklyAdProjection = null;
          } else {
            final long _tmpCircularItemId;
            _tmpCircularItemId = _cursor.getLong(_cursorIndexOfShoppingListItemWeeklyAdCircularItemId);
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfShoppingListItemWeeklyAdCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdCategoryName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdDescription);
            final Date _tmpEndDate;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfShoppingListItemWeeklyAdEndDate);
            // Dates are stored as long timestamps and turned back into Date through the converter.
            // Any change to the storage format must go through the converter on both the write and
            // read sides.
            _tmpEndDate = __roomDateConverter.convertFromTimestamp(_tmp);
            final Date _tmpStartDate;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfShoppingListItemWeeklyAdStartDate);
            _tmpStartDate = __roomDateConverter.convertFromTimestamp(_tmp_1);
            final String _tmpImageFile;
            _tmpImageFile = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdImageFile);
            final String _tmpThumbnailFile;
            _tmpThumbnailFile = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdThumbnailFile);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdTitle);
            final String _tmpPriceString;
            _tmpPriceString = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdPriceString);
            final List<String> _tmpUpcs;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdUpcs);
            // The UPC list is stored as a single string column and split back into a List by the
            // converter.
            _tmpUpcs = __roomStringToListOfStringConverter.covertToListOfString(_tmp_2);
            final String _tmpRelevanceScore;
            _tmpRelevanceScore = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdRelevanceScore);
            final boolean _tmpCanBeAddedToList;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShoppingListItemWeeklyAdCanBeAddedToList);
            // Booleans are stored as integers, and any non-zero value reads as true.
            _tmpCanBeAddedToList = _tmp_3 != 0;
            final String _tmpDivisionNumber;
            _tmpDivisionNumber = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdDivisionNumber);
            final String _tmpStoreNumber;
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdStoreNumber);
            final long _tmpCircularId;
            _tmpCircularId = _cursor.getLong(_cursorIndexOfShoppingListItemWeeklyAdCircularId);
            _tmpShoppingListWeeklyAdProjection = new ShoppingListWeeklyAdProjection(_tmpCircularItemId,_tmpCategoryId,_tmpCategoryName,_tmpDescription,_tmpEndDate,_tmpStartDate,_tmpImageFile,_tmpThumbnailFile,_tmpTitle,_tmpPriceString,_tmpUpcs,_tmpRelevanceScore,_tmpCanBeAddedToList,_tmpDivisionNumber,_tmpStoreNumber,_tmpCircularId);
            final String _tmpWeeklyAdId;
            _tmpWeeklyAdId = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdWeeklyAdId);
            // weeklyAdId is not a constructor argument. It has to be set after the projection is
            // built, or the projection keeps no weekly-ad id.
            _tmpShoppingListWeeklyAdProjection.setWeeklyAdId(_tmpWeeklyAdId);
          }
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpShoppingListItemId;
          _tmpShoppingListItemId = _cursor.getString(_cursorIndexOfShoppingListItemId);
          final long _tmpShoppingListItemListId;
          _tmpShoppingListItemListId = _cursor.getLong(_cursorIndexOfShoppingListItemListId);
          final int _tmpQuantity;
          _tmpQuantity = _cursor.getInt(_cursorIndexOfShoppingListItemQuantity);
          final String _tmpSpecialInstructions;
          _tmpSpecialInstructions = _cursor.getString(_cursorIndexOfShoppingListItemSpecialInstructions);
          final String _tmpRefId;
          _tmpRefId = _cursor.getString(_cursorIndexOfShoppingListItemRefId);
          final boolean _tmpIsChecked;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfShoppingListItemIsChecked);
          _tmpIsChecked = _tmp_4 != 0;
          final int _tmpSyncAction;
          _tmpSyncAction = _cursor.getInt(_cursorIndexOfShoppingListItemSyncAction);
          final String _tmpItemType;
          _tmpItemType = _cursor.getString(_cursorIndexOfShoppingListItemItemType);
          final String _tmpCategoryName_1;
          _tmpCategoryName_1 = _cursor.getString(_cursorIndexOfShoppingListItemCategoryName);
          final String _tmpCategoryId_1;
          _tmpCategoryId_1 = _cursor.getString(_cursorIndexOfShoppingListItemCategoryId);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfShoppingListItemName);
          _tmpItem = new ShoppingListItemEntity(_tmpId,_tmpShoppingListItemId,_tmpShoppingListItemListId,_tmpQuantity,_tmpSpecialInstructions,_tmpRefId,_tmpIsChecked,_tmpSyncAction,_tmpItemType,_tmpCategoryName_1,_tmpCategoryId_1,_tmpName,_tmpShoppingListWeeklyAdProjection);
        } else {
          _tmpItem = null;
        }
        final ProductDetail _tmpProductDetail;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfShoppingListItemRefId);
        // The product detail is matched by the row's ref id, not by the entity. It is looked up
        // even when the entity itself came out null.
        _tmpProductDetail = _collectionProductDetail.get(_tmpKey_1);
        _result = new ShoppingListItemDetail(_tmpItem,_tmpProductDetail);
      } else {
        // If no row matches, the result is null rather than a ShoppingListItemDetail wrapping a
        // null item.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen in finally. That way both are
      // freed even when a lookup or a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

}
