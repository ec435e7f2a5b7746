package com.taltelin.mobile.shoppinglist.data.local.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.taltelin.mobile.commons.data.entity.ProductCouponEntity;
import com.taltelin.mobile.commons.data.entity.ProductImageEntity;
import com.taltelin.mobile.commons.data.model.ProductDetail;
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListItemEntity;
import com.taltelin.mobile.shoppinglist.data.local.room.model.ShoppingListItemDetail;
import com.taltelin.mobile.shoppinglist.data.local.room.util.RoomDateConverter;
import com.taltelin.mobile.shoppinglist.data.local.room.util.RoomStringToListOfStringConverter;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads shopping list items with their related product details, and loads product images and
 * coupons for sets of UPC keys in bounded batches.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingListDao_Impl extends ShoppingListDao {
  private final RoomDatabase __db;

  private final RoomDateConverter __roomDateConverter = new RoomDateConverter();

  private final RoomStringToListOfStringConverter __roomStringToListOfStringConverter = new RoomStringToListOfStringConverter();

  @Override
  public List<ShoppingListItemDetail> fetchShoppingItemsToSync(final long listId,
      final boolean action) {
    final String _sql = "SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = ? AND shopping_list_item_sync_action != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    // The boolean is bound as 1 or 0 because SQLite stores booleans as integers. The query keeps
    // rows whose sync action differs from that value.
    final int _tmp = action ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // This is a blocking query, so it must not run inside a suspending transaction; the call
    // checks for that.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // The main query looks columns up with the throwing variant, so a missing column fails with
      // IllegalArgumentException. The relationship loaders instead tolerate missing columns and
      // use defaults.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShoppingListItemListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_list_item_id");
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
      // Keys are the items' ref ids; duplicates collapse to one entry, so each product is fetched
      // once however many items share it. Values start as null and stay null unless the
      // relationship fetch fills them in.
      final ArrayMap<String, ProductDetail> _collectionProductDiv = new ArrayMap<String, ProductDetail>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfShoppingListItemRefId);
        _collectionProductDiv.put(_tmpKey, null);
      }
      // Rewind to before the first row so the second pass sees every row again. Without it, the
      // second loop would start past the end and return an empty list.
      _cursor.moveToPosition(-1);
      __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_collectionProductDiv);
      // Capacity matches the row count, since every row adds exactly one element.
      final List<ShoppingListItemDetail> _result = new ArrayList<ShoppingListItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShoppingListItemEntity _item;
        // A row whose every column is NULL yields a null entity, while the ProductDetail lookup
        // below still runs for it.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShoppingListItemListItemId) && _cursor.isNull(_cursorIndexOfShoppingListItemListId) && _cursor.isNull(_cursorIndexOfShoppingListItemQuantity) && _cursor.isNull(_cursorIndexOfShoppingListItemSpecialInstructions) && _cursor.isNull(_cursorIndexOfShoppingListItemRefId) && _cursor.isNull(_cursorIndexOfShoppingListItemIsChecked) && _cursor.isNull(_cursorIndexOfShoppingListItemSyncAction) && _cursor.isNull(_cursorIndexOfShoppingListItemItemType) && _cursor.isNull(_cursorIndexOfShoppingListItemCategoryName) && _cursor.isNull(_cursorIndexOfShoppingListItemCategoryId) && _cursor.isNull(_cursorIndexOfShoppingListItemName) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdWeeklyAdId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCircularItemId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCategoryId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCategoryName) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdDescription) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdEndDate) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdStartDate) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdImageFile) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdThumbnailFile) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdTitle) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdPriceString) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdUpcs) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdRelevanceScore) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCanBeAddedToList) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdDivisionNumber) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdStoreNumber) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCircularId)) {
          _item = null;
        } else {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpShoppingListItemListItemId;
          _tmpShoppingListItemListItemId = _cursor.getString(_cursorIndexOfShoppingListItemListItemId);
          final long _tmpShoppingListItemListId;
          _tmpShoppingListItemListId = _cursor.getLong(_cursorIndexOfShoppingListItemListId);
          final int _tmpShoppingListItemQuantity;
          _tmpShoppingListItemQuantity = _cursor.getInt(_cursorIndexOfShoppingListItemQuantity);
          final String _tmpShoppingListItemSpecialInstructions;
          _tmpShoppingListItemSpecialInstructions = _cursor.getString(_cursorIndexOfShoppingListItemSpecialInstructions);
          final String _tmpShoppingListItemRefId;
          _tmpShoppingListItemRefId = _cursor.getString(_cursorIndexOfShoppingListItemRefId);
          final boolean _tmpShoppingListItemIsChecked;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfShoppingListItemIsChecked);
          // Any nonzero stored value reads as true, not just 1.
          _tmpShoppingListItemIsChecked = _tmp_1 != 0;
          final int _tmpShoppingListItemSyncAction;
          _tmpShoppingListItemSyncAction = _cursor.getInt(_cursorIndexOfShoppingListItemSyncAction);
          final String _tmpShoppingListItemItemType;
          _tmpShoppingListItemItemType = _cursor.getString(_cursorIndexOfShoppingListItemItemType);
          final String _tmpShoppingListItemCategoryName;
          _tmpShoppingListItemCategoryName = _cursor.getString(_cursorIndexOfShoppingListItemCategoryName);
          final String _tmpShoppingListItemCategoryId;
          _tmpShoppingListItemCategoryId = _cursor.getString(_cursorIndexOfShoppingListItemCategoryId);
          final String _tmpShoppingListItemName;
          _tmpShoppingListItemName = _cursor.getString(_cursorIndexOfShoppingListItemName);
          final ShoppingListWeeklyAdProjection _tmpShoppingListItemWeeklyAd;
          // The embedded weekly ad is null only when all of its columns are NULL. One non-null
          // column is enough to build a projection, with the other fields read from NULL columns.
          if (_cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdWeeklyAdId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCircularItemId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCategoryId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCategoryName) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdDescription) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdEndDate) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdStartDate) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdImageFile) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdThumbnailFile) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdTitle) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdPriceString) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdUpcs) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdRelevanceScore) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCanBeAddedToList) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdDivisionNumber) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdStoreNumber) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCircularId)) {
            _tmpShoppingListItemWeeklyAd = null;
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
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfShoppingListItemWeeklyAdEndDate);
            // Dates are stored as long timestamps and turned back into Date by the converter.
            _tmpEndDate = __roomDateConverter.convertFromTimestamp(_tmp_2);
            final Date _tmpStartDate;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfShoppingListItemWeeklyAdStartDate);
            _tmpStartDate = __roomDateConverter.convertFromTimestamp(_tmp_3);
            final String _tmpImageFile;
            _tmpImageFile = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdImageFile);
            final String _tmpThumbnailFile;
            _tmpThumbnailFile = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdThumbnailFile);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdTitle);
            final String _tmpPriceString;
            _tmpPriceString = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdPriceString);
            final List<String> _tmpUpcs;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdUpcs);
            // The stored UPC list is a single string column, expanded into a list by the
            // converter.
            _tmpUpcs = __roomStringToListOfStringConverter.covertToListOfString(_tmp_4);
            final String _tmpRelevanceScore;
            _tmpRelevanceScore = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdRelevanceScore);
            final boolean _tmpCanBeAddedToList;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShoppingListItemWeeklyAdCanBeAddedToList);
            // Stored as an integer; any nonzero value means true.
            _tmpCanBeAddedToList = _tmp_5 != 0;
            final String _tmpDivisionNumber;
            _tmpDivisionNumber = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdDivisionNumber);
            final String _tmpStoreNumber;
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdStoreNumber);
            final long _tmpCircularId;
            _tmpCircularId = _cursor.getLong(_cursorIndexOfShoppingListItemWeeklyAdCircularId);
            _tmpShoppingListItemWeeklyAd = new ShoppingListWeeklyAdProjection(_tmpCircularItemId,_tmpCategoryId,_tmpCategoryName,_tmpDescription,_tmpEndDate,_tmpStartDate,_tmpImageFile,_tmpThumbnailFile,_tmpTitle,_tmpPriceString,_tmpUpcs,_tmpRelevanceScore,_tmpCanBeAddedToList,_tmpDivisionNumber,_tmpStoreNumber,_tmpCircularId);
            // The weekly ad id is not a constructor argument, so it is applied through the setter
            // after construction.
            final String _tmpWeeklyAdId;
            _tmpWeeklyAdId = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdWeeklyAdId);
            _tmpShoppingListItemWeeklyAd.setWeeklyAdId(_tmpWeeklyAdId);
          }
          _item = new ShoppingListItemEntity(_tmpId,_tmpShoppingListItemListItemId,_tmpShoppingListItemListId,_tmpShoppingListItemQuantity,_tmpShoppingListItemSpecialInstructions,_tmpShoppingListItemRefId,_tmpShoppingListItemIsChecked,_tmpShoppingListItemSyncAction,_tmpShoppingListItemItemType,_tmpShoppingListItemCategoryName,_tmpShoppingListItemCategoryId,_tmpShoppingListItemName,_tmpShoppingListItemWeeklyAd);
        }
        final ProductDetail _tmpProductDetail;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfShoppingListItemRefId);
        // Rows whose ref id found no product get a null ProductDetail rather than being dropped,
        // so the result has exactly one entry per cursor row.
        _tmpProductDetail = _collectionProductDiv.get(_tmpKey_1);
        _result.add(new ShoppingListItemDetail(_item,_tmpProductDetail));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Fills each UPC's image list in place from product_image. The caller must supply a non-null
  // list per key; rows whose key maps to null are skipped.
  private void __fetchRelationshipproductImageAscomTaltelinMobileCommonsDataEntityProductImageEntity(
      final ArrayMap<String, ArrayList<ProductImageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, and an empty IN list would be invalid SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // large key sets are queried in batches of 999 keys
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ProductImageEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductImageEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      // Example: 2,500 keys run as batches of 999, 999 and 502, the last flushed after the loop.
      // Keeping each IN list at 999 or fewer placeholders stays within SQLite's classic limit on
      // bound parameters.
      while (_mapIndex < _limit) {
        // The same ArrayList instances go into the batch map, so the recursive call appends
        // straight into the caller's lists and nothing needs copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductImageAscomTaltelinMobileCommonsDataEntityProductImageEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductImageEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductImageAscomTaltelinMobileCommonsDataEntityProductImageEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`product_upc`,`image_url`,`thumbnail_url` FROM `product_image` WHERE `product_upc` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, which SQL's IN never matches, so that entry keeps its initial
      // value.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      // Without the key column, rows cannot be matched to keys, so the map is left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndex(_cursor, "thumbnail_url");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ProductImageEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductImageEntity _item_1;
          final int _tmpId;
          // A missing column falls back to 0 for numbers and null for strings instead of throwing.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductUpc;
          if (_cursorIndexOfProductUpc == -1) {
            _tmpProductUpc = null;
          } else {
            _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
          }
          final String _tmpImageUrl;
          if (_cursorIndexOfImageUrl == -1) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpThumbnailUrl;
          if (_cursorIndexOfThumbnailUrl == -1) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
          }
          _item_1 = new ProductImageEntity(_tmpId,_tmpProductUpc,_tmpImageUrl,_tmpThumbnailUrl);
          // Every matching image row is appended, so a UPC with several images gets all of them,
          // in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Replaces each UPC key's value with its coupon from product_coupon. Keys with no coupon row
  // keep whatever value they had, typically null.
  private void __fetchRelationshipproductCouponAscomTaltelinMobileCommonsDataEntityProductCouponEntity(
      final ArrayMap<String, ProductCouponEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // large key sets are queried in batches of 999 keys
    if (_map.size() > 999) {
      ArrayMap<String, ProductCouponEntity> _tmpInnerMap = new ArrayMap<String, ProductCouponEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductCouponAscomTaltelinMobileCommonsDataEntityProductCouponEntity(_tmpInnerMap);
          // Coupon values are replaced rather than mutated, so the batch map starts with null
          // values and its results must be copied back into the caller's map after each batch.
          _map.putAll((Map<String, ProductCouponEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ProductCouponEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductCouponAscomTaltelinMobileCommonsDataEntityProductCouponEntity(_tmpInnerMap);
        _map.putAll((Map<String, ProductCouponEntity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `coupon_id`,`product_upc`,`description`,`is_special_coupon`,`filter_tag_description`,`title`,`requirement_description`,`expiration_date`,`coupons_count`,`is_clicklist_coupon`,`image_url`,`brand_name`,`category`,`saving`,`requirement_quantity`,`redemption_allowed` FROM `product_coupon` WHERE `product_upc` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      // Without the key column, no row can be assigned, so every value stays as supplied.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndex(_cursor, "coupon_id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfIsSpecialCoupon = CursorUtil.getColumnIndex(_cursor, "is_special_coupon");
      final int _cursorIndexOfFilterTagDescription = CursorUtil.getColumnIndex(_cursor, "filter_tag_description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfRequirementDescription = CursorUtil.getColumnIndex(_cursor, "requirement_description");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "expiration_date");
      final int _cursorIndexOfCouponCount = CursorUtil.getColumnIndex(_cursor, "coupons_count");
      final int _cursorIndexOfIsClicklistCoupon = CursorUtil.getColumnIndex(_cursor, "is_clicklist_coupon");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndex(_cursor, "brand_name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
      final int _cursorIndexOfSaving = CursorUtil.getColumnIndex(_cursor, "saving");
      final int _cursorIndexOfRequirementQuantity = CursorUtil.getColumnIndex(_cursor, "requirement_quantity");
      final int _cursorIndexOfRedemptionAllowed = CursorUtil.getColumnIndex(_cursor, "redemption_allowed");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Lookup uses containsKey because values start as null, so a null-value check could not
        // tell present keys from absent ones.
        if (_map.containsKey(_tmpKey)) {
          final ProductCouponEntity _item_1;
          final String _tmpCouponId;
          if (_cursorIndexOfCouponId == -1) {
            _tmpCouponId = null;
          } else {
            _tmpCouponId = _cursor.getString(_cursorIndexOfCouponId);
          }
          final String _tmpProductUpc;
          if (_cursorIndexOfProductUpc == -1) {
            _tmpProductUpc = null;
          } else {
            _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
          }
          final String _tmpDescription;
          if (_cursorIndexOfDescription == -1) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final boolean _tmpIsSpecialCoupon;
          final int _tmp;
          if (_cursorIndexOfIsSpecialCoupon == -1) {
            // A missing flag column reads as false.
            _tmp = 0;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfIsSpecialCoupon);
          }
          _tmpIsSpecialCoupon = _tmp != 0;
          final String _tmpFilterTagDescription;
          if (_cursorIndexOfFilterTagDescription == -1) {
            _tmpFilterTagDescription = null;
          } else {
            _tmpFilterTagDescription = _cursor.getString(_cursorIndexOfFilterTagDescription);
          }
          final String _tmpTitle;
          if (_cursorIndexOfTitle == -1) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpRequirementDescription;
          if (_cursorIndexOfRequirementDescription == -1) {
            _tmpRequirementDescription = null;
          } else {
            _tmpRequirementDescription = _cursor.getString(_cursorIndexOfRequirementDescription);
          }
          final String _tmpExpirationDate;
          if (_cursorIndexOfExpirationDate == -1) {
            _tmpExpirationDate = null;
          } else {
            _tmpExpirationDate = _cursor.getString(_cursorIndexOfExpirationDate);
          }
          final int _tmpCouponCount;
          if (_cursorIndexOfCouponCount == -1) {
            // A missing count column reads as 0.
            _tmpCouponCount = 0;
          } else {
            _tmpCouponCount = _cursor.getInt(_cursorIndexOfCouponCount);
          }
          final boolean _tmpIsClicklistCoupon;
          final int _tmp_1;
          if (_cursorIndexOfIsClicklistCoupon == -1) {
            _tmp_1 = 0;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsClicklistCoupon);
          }
          _tmpIsClicklistCoupon = _tmp_1 != 0;
          final String _tmpImageUrl;
          if (_cursorIndexOfImageUrl == -1) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpBrandName;
          if (_cursorIndexOfBrandName == -1) {
            _tmpBrandName = null;
          } else {
            _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
          }
          final String _tmpCategory;
          if (_cursorIndexOfCategory == -1) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final Double _tmpSaving;
          if (_cursorIndexOfSaving == -1) {
            _tmpSaving = null;
          } else {
            // Saving and requirement quantity are boxed types, so a NULL column stays null instead
            // of becoming 0.
            if (_cursor.isNull(_cursorIndexOfSaving)) {
              _tmpSaving = null;
            } else {
              _tmpSaving = _cursor.getDouble(_cursorIndexOfSaving);
            }
          }
          final Integer _tmpRequirementQuantity;
          if (_cursorIndexOfRequirementQuantity == -1) {
            _tmpRequirementQuantity = null;
          } else {
            if (_cursor.isNull(_cursorIndexOfRequirementQuantity)) {
              _tmpRequirementQuantity = null;
            } else {
              _tmpRequirementQuantity = _cursor.getInt(_cursorIndexOfRequirementQuantity);
            }
          }
          final String _tmpRedemptionAllowed;
          if (_cursorIndexOfRedemptionAllowed == -1) {
            _tmpRedemptionAllowed = null;
          } else {
            _tmpRedemptionAllowed = _cursor.getString(_cursorIndexOfRedemptionAllowed);
          }
          _item_1 = new ProductCouponEntity(_tmpCouponId,_tmpProductUpc,_tmpDescription,_tmpIsSpecialCoupon,_tmpFilterTagDescription,_tmpTitle,_tmpRequirementDescription,_tmpExpirationDate,_tmpCouponCount,_tmpIsClicklistCoupon,_tmpImageUrl,_tmpBrandName,_tmpCategory,_tmpSaving,_tmpRequirementQuantity,_tmpRedemptionAllowed);
          // If several coupon rows share a UPC, each one overwrites the previous, so the last row
          // read wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
