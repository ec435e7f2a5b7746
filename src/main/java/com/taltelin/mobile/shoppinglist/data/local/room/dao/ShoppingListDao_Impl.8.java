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

/**
 * Room implementation of ShoppingListDao. Looks up one shopping list item by list,
 * reference and category identifiers, then maps its row with the weekly ad projection and the
 * related product detail.
 */
public final class ShoppingListDao_Impl extends ShoppingListDao {
    private final RoomDatabase __db;

    /**
     * One converter instance per DAO serves every row this method maps.
     */
    private final RoomDateConverter __roomDateConverter = new RoomDateConverter();

    private final RoomStringToListOfStringConverter __roomStringToListOfStringConverter =
            new RoomStringToListOfStringConverter();

    /**
     * Looks up the item whose list id, ref id and category id all equal the arguments. Returns
     * null when no row matches; otherwise it pairs the row's item entity with the product detail
     * found under its refId.
     */
    @Override
    public ShoppingListItemDetail findItemInShoppingListByReferenceId(long shoppingListId, String
            refId, long categoryId) {
        final String query = "SELECT * FROM shopping_list_item_table WHERE "
                + "shopping_list_item_list_id = ? AND shopping_list_item_ref_id = "
                + "? AND shopping_list_item_category_id = ?";

        // The argument count of 3 must equal the number of "?" placeholders in the query. The
        // pooled statement is released in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 3);
        // Bind indices are 1-based and must follow the order of the placeholders: list id, then
        // ref id, then category id.
        int paramIndex = 1;
        statement.bindLong(paramIndex++, shoppingListId);
        // A null refId is bound as SQL NULL. In SQL, "= NULL" never matches, so a null refId finds
        // no row and the method returns null.
        if (refId == null) {
            statement.bindNull(paramIndex++);
        } else {
            statement.bindString(paramIndex++, refId);
        }
        statement.bindLong(paramIndex++, categoryId);

        // Room rejects this blocking query when it is called inside a suspending transaction, so
        // the check comes before the query runs.
        __db.assertNotSuspendingTransaction();

        final Cursor cursor = DBUtil.query(__db, statement, true, null);

        try {
            // Each lookup throws if the column is absent, so renaming a column in the table breaks
            // this method at this point rather than returning wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int listItemIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_list_item_id");
            int listIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_list_id");
            int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_quantity");
            int specialInstructionsIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_special_instructions");
            int refIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_ref_id");
            int isCheckedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_is_checked");
            int syncActionIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_sync_action");
            int itemTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_item_type");
            int categoryNameIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_category_name");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_category_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_name");
            int shoppingListItemWeeklyAdIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_weekly_ad_weeklyAdId");
            int shoppingListItemWeeklyAdCircularItemIdIndex = CursorUtil.getColumnIndexOrThrow
                    (cursor, "shopping_list_item_weekly_ad_circularItemId");
            int shoppingListItemWeeklyAdCategoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_weekly_ad_categoryId");
            int shoppingListItemWeeklyAdCategoryNameIndex = CursorUtil.getColumnIndexOrThrow
                    (cursor, "shopping_list_item_weekly_ad_categoryName");
            int shoppingListItemWeeklyAdDescriptionIndex = CursorUtil.getColumnIndexOrThrow
                    (cursor, "shopping_list_item_weekly_ad_description");
            int shoppingListItemWeeklyAdEndDateIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_weekly_ad_endDate");
            int shoppingListItemWeeklyAdStartDateIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_weekly_ad_startDate");
            int shoppingListItemWeeklyAdImageFileIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_weekly_ad_imageFile");
            int shoppingListItemWeeklyAdThumbnailFileIndex = CursorUtil.getColumnIndexOrThrow
                    (cursor, "shopping_list_item_weekly_ad_thumbnailFile");
            int shoppingListItemWeeklyAdTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_weekly_ad_title");
            int shoppingListItemWeeklyAdPriceStringIndex = CursorUtil.getColumnIndexOrThrow
                    (cursor, "shopping_list_item_weekly_ad_priceString");
            int shoppingListItemWeeklyAdUpcsIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_weekly_ad_upcs");
            int shoppingListItemWeeklyAdRelevanceScoreIndex = CursorUtil.getColumnIndexOrThrow
                    (cursor, "shopping_list_item_weekly_ad_relevanceScore");
            int shoppingListItemWeeklyAdCanBeAddedIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_weekly_ad_canBeAddedToList");
            int shoppingListItemWeeklyAdDivisionNumberIndex = CursorUtil.getColumnIndexOrThrow
                    (cursor, "shopping_list_item_weekly_ad_divisionNumber");
            int shoppingListItemWeeklyAdStoreNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_weekly_ad_storeNumber");
            int shoppingListItemWeeklyAdCircularIdIndex = CursorUtil.getColumnIndexOrThrow(cursor,
                    "shopping_list_item_weekly_ad_circularId");
            // Keyed by refId, this map is the sole source of the product detail that ends up in
            // the result.
            final ArrayMap<String, ProductDetail> _collectionProductDetail = new ArrayMap<String,
                    ProductDetail>();
            // First pass over the cursor collects each row's refId as a key with a null
            // placeholder. The ArrayMap keeps one entry per distinct refId, so duplicate rows add
            // no extra keys.
            while (cursor.moveToNext()) {
                final String _key;
                _key = cursor.getString(refIdIndex);
                _collectionProductDetail.put(_key, null);
            }
            // Rewinds the cursor after the key pass so that later reads start from the first row
            // again.
            cursor.moveToPosition(-1);
            // Fills the map with related product details. The product attached to the result is
            // read back from this map by refId, and a key still mapped to null gives a null
            // product.
            __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail
                    (_collectionProductDetail);

            final ShoppingListItemDetail _result;
            // Only the first matching row is mapped and any further rows are ignored. With no rows
            // the method returns null instead of a detail object.
            if (cursor.moveToFirst()) {
                final ShoppingListItemEntity _tmpShoppingListItem;
                // The entity is null only when every column of the row is null. A row with any
                // single non-null column, even just "id", still builds an entity.
                if (!(cursor.isNull(idIndex) && cursor.isNull(listItemIdIndex) && cursor.isNull
                        (listIdIndex) && cursor.isNull(quantityIndex) && cursor.isNull
                        (specialInstructionsIndex) && cursor.isNull(refIdIndex) && cursor.isNull
                        (isCheckedIndex) && cursor.isNull(syncActionIndex) && cursor.isNull
                        (itemTypeIndex) && cursor.isNull(categoryNameIndex) && cursor.isNull
                        (categoryIdIndex) && cursor.isNull(nameIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdIdIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdCircularItemIdIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdCategoryIdIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdCategoryNameIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdDescriptionIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdEndDateIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdStartDateIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdImageFileIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdThumbnailFileIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdTitleIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdPriceStringIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdUpcsIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdRelevanceScoreIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdCanBeAddedIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdDivisionNumberIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdStoreNumberIndex) && cursor.isNull
                        (shoppingListItemWeeklyAdCircularIdIndex))) {
                    final int _tmpId;
                    _tmpId = cursor.getInt(idIndex);
                    final String _tmpListItemId;
                    _tmpListItemId = cursor.getString(listItemIdIndex);
                    final long _tmpListId;
                    _tmpListId = cursor.getLong(listIdIndex);
                    final int _tmpQuantity;
                    _tmpQuantity = cursor.getInt(quantityIndex);
                    final String _tmpSpecialInstructions;
                    _tmpSpecialInstructions = cursor.getString(specialInstructionsIndex);
                    final String _tmpRefId;
                    _tmpRefId = cursor.getString(refIdIndex);
                    final boolean _tmpIsChecked;
                    final int _tmp;
                    _tmp = cursor.getInt(isCheckedIndex);
                    // Any non-zero stored value reads as true, not just 1. For example, 0 gives
                    // false, while 1 and 2 both give true.
                    _tmpIsChecked = _tmp != 0;
                    final int _tmpSyncAction;
                    _tmpSyncAction = cursor.getInt(syncActionIndex);
                    final String _tmpItemType;
                    _tmpItemType = cursor.getString(itemTypeIndex);
                    final String _tmpCategoryName;
                    _tmpCategoryName = cursor.getString(categoryNameIndex);
                    final String _tmpCategoryId;
                    _tmpCategoryId = cursor.getString(categoryIdIndex);
                    final String _tmpName;
                    _tmpName = cursor.getString(nameIndex);
                    final ShoppingListWeeklyAdProjection
                            _tmpWeeklyAd;
                    // The weekly ad projection is null only when all seventeen weekly ad columns
                    // are null. If any one holds a value, the projection is built and the other
                    // columns are read as they are.
                    if (cursor.isNull(shoppingListItemWeeklyAdIdIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdCircularItemIdIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdCategoryIdIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdCategoryNameIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdDescriptionIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdEndDateIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdStartDateIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdImageFileIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdThumbnailFileIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdTitleIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdPriceStringIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdUpcsIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdRelevanceScoreIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdCanBeAddedIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdDivisionNumberIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdStoreNumberIndex) && cursor.isNull
                            (shoppingListItemWeeklyAdCircularIdIndex)) {
                        _tmpWeeklyAd = null;
                    } else {
                        final long _tmpCircularItemId;
                        _tmpCircularItemId = cursor.getLong(shoppingListItemWeeklyAdCircularItemIdIndex);
                        final long _tmpCategoryId_1;
                        _tmpCategoryId_1 = cursor.getLong(shoppingListItemWeeklyAdCategoryIdIndex);
                        final String _tmpCategoryName_1;
                        _tmpCategoryName_1 = cursor.getString(shoppingListItemWeeklyAdCategoryNameIndex);
                        final String _tmpDescription;
                        _tmpDescription = cursor.getString(shoppingListItemWeeklyAdDescriptionIndex);
                        final long _tmpEndDate;
                        _tmpEndDate = cursor.getLong(shoppingListItemWeeklyAdEndDateIndex);
                        final Date _tmpEndDate_1;
                        // The stored end date is a long timestamp that the converter turns into a
                        // Date. The converter always receives a primitive long from this code,
                        // never null.
                        _tmpEndDate_1 = __roomDateConverter.convertFromTimestamp(_tmpEndDate);
                        final long _tmpStartDate;
                        _tmpStartDate = cursor.getLong(shoppingListItemWeeklyAdStartDateIndex);
                        final Date _tmpStartDate_1;
                        _tmpStartDate_1 = __roomDateConverter.convertFromTimestamp(_tmpStartDate);
                        final String _tmpImageFile;
                        _tmpImageFile = cursor.getString(shoppingListItemWeeklyAdImageFileIndex);
                        final String _tmpThumbnailFile;
                        _tmpThumbnailFile = cursor.getString(shoppingListItemWeeklyAdThumbnailFileIndex);
                        final String _tmpTitle;
                        _tmpTitle = cursor.getString(shoppingListItemWeeklyAdTitleIndex);
                        final String _tmpPriceString;
                        _tmpPriceString = cursor.getString(shoppingListItemWeeklyAdPriceStringIndex);
                        final List<String> _tmpUpcs;
                        final String _tmp_1;
                        _tmp_1 = cursor.getString(shoppingListItemWeeklyAdUpcsIndex);
                        // The UPC list is stored as a single string column and is split into a
                        // list by the converter.
                        _tmpUpcs = __roomStringToListOfStringConverter.covertToListOfString(_tmp_1);
                        final String _tmpRelevanceScore;
                        _tmpRelevanceScore = cursor.getString(shoppingListItemWeeklyAdRelevanceScoreIndex);
                        final boolean _tmpCanBeAddedToList;
                        final int _tmp_2;
                        _tmp_2 = cursor.getInt(shoppingListItemWeeklyAdCanBeAddedIndex);
                        // Same mapping as for the checked flag: zero is false and any other value
                        // is true.
                        _tmpCanBeAddedToList = _tmp_2 != 0;
                        final String _tmpDivisionNumber;
                        _tmpDivisionNumber = cursor.getString(shoppingListItemWeeklyAdDivisionNumberIndex);
                        final String _tmpStoreNumber;
                        _tmpStoreNumber = cursor.getString(shoppingListItemWeeklyAdStoreNumberIndex);
                        final long _tmpCircularId;
                        _tmpCircularId = cursor.getLong(shoppingListItemWeeklyAdCircularIdIndex);
                        _tmpWeeklyAd = new ShoppingListWeeklyAdProjection(_tmpCircularItemId,
                                _tmpCategoryId_1, _tmpCategoryName_1, _tmpDescription,
                                _tmpEndDate_1, _tmpStartDate_1, _tmpImageFile, _tmpThumbnailFile,
                                _tmpTitle, _tmpPriceString, _tmpUpcs, _tmpRelevanceScore,
                                _tmpCanBeAddedToList, _tmpDivisionNumber, _tmpStoreNumber,
                                _tmpCircularId);
                        // The weekly ad id is not a constructor argument, so it is applied through
                        // the setter after the projection is created.
                        final String _tmpWeeklyAdId;
                        _tmpWeeklyAdId = cursor.getString(shoppingListItemWeeklyAdIdIndex);
                        _tmpWeeklyAd.setWeeklyAdId(_tmpWeeklyAdId);
                    }
                    // The item is built with the weekly ad projection, which is null when the ad
                    // columns are all empty.
                    _tmpShoppingListItem = new ShoppingListItemEntity(_tmpId, _tmpListItemId,
                            _tmpListId, _tmpQuantity, _tmpSpecialInstructions, _tmpRefId,
                            _tmpIsChecked, _tmpSyncAction, _tmpItemType, _tmpCategoryName,
                            _tmpCategoryId, _tmpName, _tmpWeeklyAd);
                } else {
                    _tmpShoppingListItem = null;
                }
                final ProductDetail _tmpCxProduct;
                final String _tmpKey;
                // The product lookup uses the row's own refId. It runs even when the entity is
                // null, so a detail can carry a product without an item.
                _tmpKey = cursor.getString(refIdIndex);
                _tmpCxProduct = _collectionProductDetail.get(_tmpKey);
                // Whenever a row exists the result is non-null, but either of its parts may be
                // null.
                _result = new ShoppingListItemDetail(_tmpShoppingListItem, _tmpCxProduct);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, and neither may be
            // used after this point.
            cursor.close();
            statement.release();
        }
    }
}
