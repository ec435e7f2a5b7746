package com.taltelin.mobile.shoppinglist.data.local.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ShoppingListDao_Impl extends ShoppingListDao {
  private final RoomDatabase __db;

  private final RoomDateConverter __roomDateConverter = new RoomDateConverter();

  private final RoomStringToListOfStringConverter __roomStringToListOfStringConverter = new RoomStringToListOfStringConverter();

  // Reads the checked (or unchecked) items of a list, together with their weekly ad and product details.
  @Override
    public List<ShoppingListItemDetail> getCheckedShoppingItems(long listId,
        boolean isChecked) {
        final String _sql = "SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = ? AND shopping_list_item_is_checked = ?";
        // The 2 is the number of ? placeholders in the query. Binding indices are 1-based, so
        // listId goes to index 1 and isChecked to index 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, listId);
        _argIndex = 2;
        // SQLite has no boolean type, so true is bound as 1 and false as 0. The read-back below
        // treats any nonzero value as true.
        _statement.bindLong(_argIndex, isChecked ? 1L : 0L);
        // This read blocks the calling thread. Room checks here that it is not being run inside a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // Columns are looked up by name, not by position, because the query uses SELECT *. A
            // missing column throws here, before any row is read, and the finally block still
            // closes the cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfListItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_list_item_id");
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_list_id");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_quantity");
            final int _cursorIndexOfSpecialInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_special_instructions");
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_ref_id");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_is_checked");
            final int _cursorIndexOfSyncAction = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_sync_action");
            final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_item_type");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_category_name");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_category_id");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_name");
            final int _cursorIndexOfWeeklyAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_weeklyAdId");
            final int _cursorIndexOfCircularItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_circularItemId");
            final int _cursorIndexOfCategoryId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_categoryId");
            final int _cursorIndexOfCategoryName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_categoryName");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_description");
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_endDate");
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_startDate");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_imageFile");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_thumbnailFile");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_title");
            final int _cursorIndexOfDisplayPriceTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_priceString");
            final int _cursorIndexOfItemCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_upcs");
            final int _cursorIndexOfRelevanceScoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_relevanceScore");
            final int _cursorIndexOfCanAddToList = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_canBeAddedToList");
            final int _cursorIndexOfDivisionNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_divisionNumber");
            final int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_storeNumber");
            final int _cursorIndexOfCircularId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_item_weekly_ad_circularId");
            final ArrayMap<String, ProductDetail> _collectionProducts = new ArrayMap<String, ProductDetail>();
            // The first pass only collects the item ref ids as map keys, each with a null value.
            // Repeated ids collapse to one key, so the fetch below sees each id once, however many
            // rows share it.
            while (_cursor.moveToNext()) {
                _collectionProducts.put(_cursor.getString(_cursorIndexOfItemId), null);
            }
            // The first pass left the cursor after the last row. Rewinding to -1 makes the next
            // moveToNext land on row 0. Without it, the second loop would add nothing and the
            // result would be empty.
            _cursor.moveToPosition(-1);
            // The map is filled in place before any row is built, so the lookup in the second pass
            // can read from it. A key left with its null value gives that row a null product.
            __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_collectionProducts);
            // The list is sized to the row count. Every row adds exactly one detail, even when
            // both its entity and its product are null.
            final List<ShoppingListItemDetail> _result = new ArrayList<ShoppingListItemDetail>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShoppingListItemEntity _tmpShoppingListItem;
                // The entity is null only when all 29 selected columns are NULL. If even one
                // column has a value, the entity is built, and the int and long fields cannot hold
                // null.
                if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfListItemId) && _cursor.isNull(_cursorIndexOfListId) && _cursor.isNull(_cursorIndexOfQuantity) && _cursor.isNull(_cursorIndexOfSpecialInstructions) && _cursor.isNull(_cursorIndexOfItemId) && _cursor.isNull(_cursorIndexOfIsChecked) && _cursor.isNull(_cursorIndexOfSyncAction) && _cursor.isNull(_cursorIndexOfItemType) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfWeeklyAdId) && _cursor.isNull(_cursorIndexOfCircularItemId) && _cursor.isNull(_cursorIndexOfCategoryId_1) && _cursor.isNull(_cursorIndexOfCategoryName_1) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDisplayPriceTitle) && _cursor.isNull(_cursorIndexOfItemCodes) && _cursor.isNull(_cursorIndexOfRelevanceScoreId) && _cursor.isNull(_cursorIndexOfCanAddToList) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfCircularId))) {
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpListItemId;
                    _tmpListItemId = _cursor.getString(_cursorIndexOfListItemId);
                    final long _tmpListId;
                    _tmpListId = _cursor.getLong(_cursorIndexOfListId);
                    final int _tmpQuantity;
                    _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                    final String _tmpSpecialInstructions;
                    _tmpSpecialInstructions = _cursor.getString(_cursorIndexOfSpecialInstructions);
                    final String _tmpItemId;
                    _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
                    final boolean _tmpIsChecked;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                    _tmpIsChecked = _tmp != 0;
                    final int _tmpSyncAction;
                    _tmpSyncAction = _cursor.getInt(_cursorIndexOfSyncAction);
                    final String _tmpItemType;
                    _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
                    final String _tmpCategoryName;
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                    final String _tmpCategoryId;
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                    final String _tmpDescription;
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    final ShoppingListWeeklyAdProjection _tmpWeeklyAd;
                    // The weekly ad is null only when all 17 weekly ad columns are NULL. If even
                    // one is set, the whole projection is built from the row.
                    if (_cursor.isNull(_cursorIndexOfWeeklyAdId) && _cursor.isNull(_cursorIndexOfCircularItemId) && _cursor.isNull(_cursorIndexOfCategoryId_1) && _cursor.isNull(_cursorIndexOfCategoryName_1) && _cursor.isNull(_cursorIndexOfContent) && _cursor.isNull(_cursorIndexOfEndDate) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfImageUrl) && _cursor.isNull(_cursorIndexOfThumbnailUrl) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDisplayPriceTitle) && _cursor.isNull(_cursorIndexOfItemCodes) && _cursor.isNull(_cursorIndexOfRelevanceScoreId) && _cursor.isNull(_cursorIndexOfCanAddToList) && _cursor.isNull(_cursorIndexOfDivisionNumber) && _cursor.isNull(_cursorIndexOfStoreId) && _cursor.isNull(_cursorIndexOfCircularId)) {
                        _tmpWeeklyAd = null;
                    } else {
                        final long _tmpCircularItemId;
                        _tmpCircularItemId = _cursor.getLong(_cursorIndexOfCircularItemId);
                        final long _tmpCategoryId_1;
                        _tmpCategoryId_1 = _cursor.getLong(_cursorIndexOfCategoryId_1);
                        final String _tmpCategoryName_1;
                        _tmpCategoryName_1 = _cursor.getString(_cursorIndexOfCategoryName_1);
                        final String _tmpDescription_1;
                        _tmpDescription_1 = _cursor.getString(_cursorIndexOfContent);
                        final long _tmp_1;
                        // The end date feeds the dateTo argument and the start date feeds
                        // dateFrom. The constructor takes dateTo first, so swapping these reads
                        // would swap the range.
                        _tmp_1 = _cursor.getLong(_cursorIndexOfEndDate);
                        final Date _tmpDateTo;
                        _tmpDateTo = __roomDateConverter.convertFromTimestamp(_tmp_1);
                        final long _tmp_2;
                        _tmp_2 = _cursor.getLong(_cursorIndexOfStartDate);
                        final Date _tmpDateFrom;
                        _tmpDateFrom = __roomDateConverter.convertFromTimestamp(_tmp_2);
                        final String _tmpImageUrl;
                        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        final String _tmpThumbnailUrl;
                        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpDisplayPriceTitle;
                        _tmpDisplayPriceTitle = _cursor.getString(_cursorIndexOfDisplayPriceTitle);
                        final List<String> _tmpItemCodes;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfItemCodes);
                        // The stored string is turned into the list of item codes by the shared
                        // converter held in this DAO.
                        _tmpItemCodes = __roomStringToListOfStringConverter.covertToListOfString(_tmp_3);
                        final String _tmpRelevanceScoreId;
                        _tmpRelevanceScoreId = _cursor.getString(_cursorIndexOfRelevanceScoreId);
                        final boolean _tmpCanAddToList;
                        final int _tmp_4;
                        _tmp_4 = _cursor.getInt(_cursorIndexOfCanAddToList);
                        _tmpCanAddToList = _tmp_4 != 0;
                        final String _tmpDivisionNumber;
                        _tmpDivisionNumber = _cursor.getString(_cursorIndexOfDivisionNumber);
                        final String _tmpStoreId;
                        _tmpStoreId = _cursor.getString(_cursorIndexOfStoreId);
                        final long _tmpCircularId;
                        _tmpCircularId = _cursor.getLong(_cursorIndexOfCircularId);
                        _tmpWeeklyAd = new ShoppingListWeeklyAdProjection(_tmpCircularItemId,_tmpCategoryId_1,_tmpCategoryName_1,_tmpDescription_1,_tmpDateTo,_tmpDateFrom,_tmpImageUrl,_tmpThumbnailUrl,_tmpTitle,_tmpDisplayPriceTitle,_tmpItemCodes,_tmpRelevanceScoreId,_tmpCanAddToList,_tmpDivisionNumber,_tmpStoreId,_tmpCircularId);
                        // The weekly ad id is not a constructor argument. It is set after
                        // construction, so it must stay after the projection is created.
                        final String _tmpWeeklyAdId;
                        _tmpWeeklyAdId = _cursor.getString(_cursorIndexOfWeeklyAdId);
                        _tmpWeeklyAd.setWeeklyAdId(_tmpWeeklyAdId);
                    }
                    _tmpShoppingListItem = new ShoppingListItemEntity(_tmpId,_tmpListItemId,_tmpListId,_tmpQuantity,_tmpSpecialInstructions,_tmpItemId,_tmpIsChecked,_tmpSyncAction,_tmpItemType,_tmpCategoryName,_tmpCategoryId,_tmpDescription,_tmpWeeklyAd);
                } else {
                    _tmpShoppingListItem = null;
                }
                final ProductDetail _tmpProduct;
                // The product is looked up by the row's ref id even when the entity is null. The
                // key was already added in the first pass, so the result is either the fetched
                // product or null.
                _tmpProduct = _collectionProducts.get(_cursor.getString(_cursorIndexOfItemId));
                final ShoppingListItemDetail _item = new ShoppingListItemDetail(_tmpShoppingListItem,_tmpProduct);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
