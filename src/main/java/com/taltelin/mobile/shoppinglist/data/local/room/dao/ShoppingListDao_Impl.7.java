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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingListDao_Impl extends ShoppingListDao {
  private final RoomDatabase __db;

  private final RoomDateConverter __roomDateConverter = new RoomDateConverter();

  private final RoomStringToListOfStringConverter __roomStringToListOfStringConverter = new RoomStringToListOfStringConverter();

  // Looks up one list item by list id, name and category id. It returns the item with its related
  // product detail, matched by ref id, or null when nothing matches.
  @Override
  public ShoppingListItemDetail findItemInShoppingList(final long listId, final String itemName,
      final long categoryId) {
    final String _sql = "SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = ? AND shopping_list_item_name = ? AND shopping_list_item_category_id = ?";
    // The statement comes from Room's pool sized for three bind arguments. It is returned in the
    // finally block and must not be used after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    // A null name binds SQL NULL, and "= NULL" never matches in SQLite, so a null itemName always
    // yields a null result rather than rows with a null name.
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, categoryId);
    // This blocking query must not run inside a suspending transaction. Room throws here instead
    // of letting the call block that transaction's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // getColumnIndexOrThrow fails fast if the table no longer has a column that the entity
      // expects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_list_item_id");
      final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_list_id");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_quantity");
      final int _cursorIndexOfSpecialNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_special_instructions");
      final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_ref_id");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_is_checked");
      final int _cursorIndexOfSyncAction = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_sync_action");
      final int _cursorIndexOfListItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_item_type");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_category_name");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_category_id");
      final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_name");
      final int _cursorIndexOfWeeklyAdWeeklyAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_weeklyAdId");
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
      final int _cursorIndexOfWeeklyAdUPCs = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_upcs");
      final int _cursorIndexOfWeeklyAdRelevanceScore = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_relevanceScore");
      final int _cursorIndexOfWeeklyAdCanBeAddedToList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_canBeAddedToList");
      final int _cursorIndexOfWeeklyAdDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_divisionNumber");
      final int _cursorIndexOfWeeklyAdStoreNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_storeNumber");
      final int _cursorIndexOfWeeklyAdCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_circularId");
      // Collect ref ids first so the related product details can be loaded in one pass.
      final ArrayMap<String, ProductDetail> _collectionProductDetail = new ArrayMap<String, ProductDetail>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfRefId);
        // Only the keys matter here. Each value starts as null and is read back after the fetch
        // below, so repeated ref ids collapse into a single entry.
        _collectionProductDetail.put(_tmpKey, null);
      }
      // Rewinds to before the first row so the cursor is back at its start after the key pass.
      _cursor.moveToPosition(-1);
      __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_collectionProductDetail);
      final ShoppingListItemDetail _result;
      // Only the first matching row is mapped and any further matches are ignored, yet the key
      // pass above walked every row, so product details are fetched for rows that are then
      // dropped. No matching row returns null, not an empty detail.
      if (_cursor.moveToFirst()) {
        final ShoppingListItemEntity _tmpShoppingListItemEntity;
        final boolean _tmp;
        _tmp = !_cursor.isNull(_cursorIndexOfId);
        // A row whose columns are all null maps to a null entity.
        if (_tmp || !_cursor.isNull(_cursorIndexOfItemId) || !_cursor.isNull(_cursorIndexOfListId) || !_cursor.isNull(_cursorIndexOfQuantity) || !_cursor.isNull(_cursorIndexOfSpecialNotes) || !_cursor.isNull(_cursorIndexOfRefId) || !_cursor.isNull(_cursorIndexOfIsChecked) || !_cursor.isNull(_cursorIndexOfSyncAction) || !_cursor.isNull(_cursorIndexOfListItemType) || !_cursor.isNull(_cursorIndexOfCategoryName) || !_cursor.isNull(_cursorIndexOfCategoryId) || !_cursor.isNull(_cursorIndexOfItemName) || !_cursor.isNull(_cursorIndexOfWeeklyAdWeeklyAdId) || !_cursor.isNull(_cursorIndexOfWeeklyAdCircularItemId) || !_cursor.isNull(_cursorIndexOfWeeklyAdCategoryId) || !_cursor.isNull(_cursorIndexOfWeeklyAdCategoryName) || !_cursor.isNull(_cursorIndexOfWeeklyAdDescription) || !_cursor.isNull(_cursorIndexOfWeeklyAdEndDate) || !_cursor.isNull(_cursorIndexOfWeeklyAdStartDate) || !_cursor.isNull(_cursorIndexOfWeeklyAdImageFile) || !_cursor.isNull(_cursorIndexOfWeeklyAdThumbnailFile) || !_cursor.isNull(_cursorIndexOfWeeklyAdTitle) || !_cursor.isNull(_cursorIndexOfWeeklyAdPriceString) || !_cursor.isNull(_cursorIndexOfWeeklyAdUPCs) || !_cursor.isNull(_cursorIndexOfWeeklyAdRelevanceScore) || !_cursor.isNull(_cursorIndexOfWeeklyAdCanBeAddedToList) || !_cursor.isNull(_cursorIndexOfWeeklyAdDivisionNumber) || !_cursor.isNull(_cursorIndexOfWeeklyAdStoreNumber) || !_cursor.isNull(_cursorIndexOfWeeklyAdCircularId)) {
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpItemId;
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
          final long _tmpListId;
          _tmpListId = _cursor.getLong(_cursorIndexOfListId);
          final int _tmpQuantity;
          _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
          final String _tmpSpecialNotes;
          _tmpSpecialNotes = _cursor.getString(_cursorIndexOfSpecialNotes);
          final String _tmpRefId;
          _tmpRefId = _cursor.getString(_cursorIndexOfRefId);
          final boolean _tmpIsChecked;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsChecked);
          // Any non-zero stored value reads as checked.
          _tmpIsChecked = _tmp_1 != 0;
          final int _tmpSyncAction;
          _tmpSyncAction = _cursor.getInt(_cursorIndexOfSyncAction);
          final String _tmpListItemType;
          _tmpListItemType = _cursor.getString(_cursorIndexOfListItemType);
          final String _tmpCategoryName;
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
          final String _tmpCategoryId;
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
          final String _tmpItemName;
          _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
          final ShoppingListWeeklyAdProjection _tmpWeeklyAd;
          final boolean _tmp_2;
          // The weekly ad projection is dropped only when every one of its columns is null. A
          // single non-null column builds the whole projection, and the other columns are read as
          // they are.
          _tmp_2 = _cursor.isNull(_cursorIndexOfWeeklyAdWeeklyAdId) && _cursor.isNull(_cursorIndexOfWeeklyAdCircularItemId) && _cursor.isNull(_cursorIndexOfWeeklyAdCategoryId) && _cursor.isNull(_cursorIndexOfWeeklyAdCategoryName) && _cursor.isNull(_cursorIndexOfWeeklyAdDescription) && _cursor.isNull(_cursorIndexOfWeeklyAdEndDate) && _cursor.isNull(_cursorIndexOfWeeklyAdStartDate) && _cursor.isNull(_cursorIndexOfWeeklyAdImageFile) && _cursor.isNull(_cursorIndexOfWeeklyAdThumbnailFile) && _cursor.isNull(_cursorIndexOfWeeklyAdTitle) && _cursor.isNull(_cursorIndexOfWeeklyAdPriceString) && _cursor.isNull(_cursorIndexOfWeeklyAdUPCs) && _cursor.isNull(_cursorIndexOfWeeklyAdRelevanceScore) && _cursor.isNull(_cursorIndexOfWeeklyAdCanBeAddedToList) && _cursor.isNull(_cursorIndexOfWeeklyAdDivisionNumber) && _cursor.isNull(_cursorIndexOfWeeklyAdStoreNumber) && _cursor.isNull(_cursorIndexOfWeeklyAdCircularId);
          if (_tmp_2) {
            _tmpWeeklyAd = null;
          } else {
            final long _tmpCircularItemId;
            _tmpCircularItemId = _cursor.getLong(_cursorIndexOfWeeklyAdCircularItemId);
            final long _tmpCategoryId_1;
            _tmpCategoryId_1 = _cursor.getLong(_cursorIndexOfWeeklyAdCategoryId);
            final String _tmpCategoryName_1;
            _tmpCategoryName_1 = _cursor.getString(_cursorIndexOfWeeklyAdCategoryName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfWeeklyAdDescription);
            final Date _tmpEndDate;
            final long _tmp_3;
            // The converter receives a primitive long, so a null date column cannot reach it as
            // null within a projection that has other values.
            _tmp_3 = _cursor.getLong(_cursorIndexOfWeeklyAdEndDate);
            _tmpEndDate = __roomDateConverter.convertFromTimestamp(_tmp_3);
            final Date _tmpStartDate;
            final long _tmp_4;
            _tmp_4 = _cursor.getLong(_cursorIndexOfWeeklyAdStartDate);
            _tmpStartDate = __roomDateConverter.convertFromTimestamp(_tmp_4);
            final String _tmpImageFile;
            _tmpImageFile = _cursor.getString(_cursorIndexOfWeeklyAdImageFile);
            final String _tmpThumbnailFile;
            _tmpThumbnailFile = _cursor.getString(_cursorIndexOfWeeklyAdThumbnailFile);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfWeeklyAdTitle);
            final String _tmpPriceString;
            _tmpPriceString = _cursor.getString(_cursorIndexOfWeeklyAdPriceString);
            final List<String> _tmpUpcList;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfWeeklyAdUPCs);
            _tmpUpcList = __roomStringToListOfStringConverter.covertToListOfString(_tmp_5);
            final String _tmpRelevanceScore;
            _tmpRelevanceScore = _cursor.getString(_cursorIndexOfWeeklyAdRelevanceScore);
            final boolean _tmpCanBeAddedToList;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfWeeklyAdCanBeAddedToList);
            // Any non-zero stored value means the ad can be added to the list.
            _tmpCanBeAddedToList = _tmp_6 != 0;
            final String _tmpDivisionNumber;
            _tmpDivisionNumber = _cursor.getString(_cursorIndexOfWeeklyAdDivisionNumber);
            final String _tmpStoreNumber;
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfWeeklyAdStoreNumber);
            final long _tmpCircularId;
            _tmpCircularId = _cursor.getLong(_cursorIndexOfWeeklyAdCircularId);
            _tmpWeeklyAd = new ShoppingListWeeklyAdProjection(_tmpCircularItemId,_tmpCategoryId_1,_tmpCategoryName_1,_tmpDescription,_tmpEndDate,_tmpStartDate,_tmpImageFile,_tmpThumbnailFile,_tmpTitle,_tmpPriceString,_tmpUpcList,_tmpRelevanceScore,_tmpCanBeAddedToList,_tmpDivisionNumber,_tmpStoreNumber,_tmpCircularId);
            // weeklyAdId is not a constructor argument and must be set after construction, or the
            // projection keeps whatever default the class gives it.
            _tmpWeeklyAd.setWeeklyAdId(_cursor.getString(_cursorIndexOfWeeklyAdWeeklyAdId));
          }
          _tmpShoppingListItemEntity = new ShoppingListItemEntity(_tmpId,_tmpItemId,_tmpListId,_tmpQuantity,_tmpSpecialNotes,_tmpRefId,_tmpIsChecked,_tmpSyncAction,_tmpListItemType,_tmpCategoryName,_tmpCategoryId,_tmpItemName,_tmpWeeklyAd);
        } else  {
          _tmpShoppingListItemEntity = null;
        }
        final ProductDetail _tmpProductDetailRel;
        // The key is read again from the current row. This also happens when the entity itself is
        // null, so a product detail can pair with a null entity.
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfRefId);
        // A ref id the helper left unfilled, or a null ref id, gives a null product detail, and
        // the entity is still returned. Duplicate ref ids share one map entry, so they resolve to
        // the same ProductDetail.
        _tmpProductDetailRel = _collectionProductDetail.get(_tmpKey_1);
        _result = new ShoppingListItemDetail(_tmpShoppingListItemEntity,_tmpProductDetailRel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen on every exit path,
      // including exceptions from the column lookups.
      _cursor.close();
      _statement.release();
    }
  }

}
