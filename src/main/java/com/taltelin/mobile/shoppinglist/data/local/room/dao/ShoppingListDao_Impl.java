/*
 * Stores shopping lists and their items in SQLite through Room, and reads them back joined with
 * locally cached product data. Writes go through adapters and shared statements bound to one
 * RoomDatabase. Reads map cursor columns by name into ShoppingListEntity, ShoppingListItemEntity
 * and ShoppingListWeeklyAdProjection objects. Every item read follows the same path: collect each
 * row's ref id, match those ids against product_divstore.product_upc, fan out to the product
 * tables keyed by UPC or by product_divstore_id, then rewind the cursor and pair each item with
 * its ProductDetail. The two converter fields are instance state shared by every write and read
 * that touches weekly ad dates or UPC lists.
 */
package com.taltelin.mobile.shoppinglist.data.local.room.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.taltelin.mobile.commons.data.entity.FamilyTreeCommodityEntity;
import com.taltelin.mobile.commons.data.entity.FamilyTreeDepartmentEntity;
import com.taltelin.mobile.commons.data.entity.FamilyTreePrimaryDepartmentEntity;
import com.taltelin.mobile.commons.data.entity.FamilyTreeRecapDepartmentEntity;
import com.taltelin.mobile.commons.data.entity.FamilyTreeSubCommodityEntity;
import com.taltelin.mobile.commons.data.entity.OnePPCAttributes;
import com.taltelin.mobile.commons.data.entity.ProductAvailabilityMessageEntity;
import com.taltelin.mobile.commons.data.entity.ProductBasicDetailEntity;
import com.taltelin.mobile.commons.data.entity.ProductCommodityEntity;
import com.taltelin.mobile.commons.data.entity.ProductCouponEntity;
import com.taltelin.mobile.commons.data.entity.ProductDepartmentEntity;
import com.taltelin.mobile.commons.data.entity.ProductDivStoreEntity;
import com.taltelin.mobile.commons.data.entity.ProductFamilyTreeEntity;
import com.taltelin.mobile.commons.data.entity.ProductFulfillmentOptionEntity;
import com.taltelin.mobile.commons.data.entity.ProductFulfilmentDetailsEntity;
import com.taltelin.mobile.commons.data.entity.ProductImageEntity;
import com.taltelin.mobile.commons.data.entity.ProductLocationEntity;
import com.taltelin.mobile.commons.data.entity.ProductMonetizationDetailEntity;
import com.taltelin.mobile.commons.data.entity.ProductStoreAttributesEntity;
import com.taltelin.mobile.commons.data.entity.ProductSubCommodityEntity;
import com.taltelin.mobile.commons.data.entity.ProductTaxonomyEntity;
import com.taltelin.mobile.commons.data.model.DisplayTagInformation;
import com.taltelin.mobile.commons.data.model.ProductDetail;
import com.taltelin.mobile.commons.data.model.ProductInfo;
import com.taltelin.mobile.commons.data.model.ProductPrice;
import com.taltelin.mobile.commons.data.model.SellerInformation;
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListEntity;
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListItemEntity;
import com.taltelin.mobile.shoppinglist.data.local.room.model.ShoppingListItemDetail;
import com.taltelin.mobile.shoppinglist.data.local.room.util.RoomDateConverter;
import com.taltelin.mobile.shoppinglist.data.local.room.util.RoomStringToListOfStringConverter;
import com.taltelin.mobile.shoppinglist.domain.ShoppingList;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListTime;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Room-generated data access code for shopping lists. The constructor sets up the insert,
 * delete and update adapters and the prepared statements used for the shopping list tables.
 *
 * <p>Every write runs in its own transaction, committed only when no exception escapes. Blocking
 * methods and their suspending counterparts share the same adapters and shared statements.
 *
 * <p>Every query acquires a pooled statement and releases it, with the cursor, in a finally
 * block, so neither may be used after the method returns. The single-list queries read a row of
 * shopping_list_table into a ShoppingListEntity, or null when nothing matches; the item queries
 * map each row with the weekly ad projection and the related product detail.
 *
 * <p>The private helpers at the end fill relation maps keyed by product UPC or by
 * product_divstore_id. Callers put the keys in first, and each helper fills in the values from
 * one table per call, in bounded batches.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingListDao_Impl extends ShoppingListDao {
  // Converts the weekly ad start and end dates to the long values stored in the two weekly_ad date
  // columns, and back again. The item insert and update binders use convertToTimestamp, and all
  // four item queries use convertFromTimestamp, so any change to the stored format must keep both
  // directions in step.
  private final RoomDateConverter __roomDateConverter = new RoomDateConverter();

  // Packs the weekly ad UPC list into the single shopping_list_item_weekly_ad_upcs text column on
  // write, through convertFromListOfString. It unpacks the column on read through
  // covertToListOfString. When the converter returns null on write, the column is bound as NULL.
  private final RoomStringToListOfStringConverter __roomStringToListOfStringConverter = new RoomStringToListOfStringConverter();

  // The database that owns every adapter and shared statement below. It also supplies the
  // transaction calls and the query entry point that each method uses. The constructor hands it to
  // every helper object, so all of them work on the same connection pool and transaction state.
  private final RoomDatabase __db;

  // Inserts or replaces one or more rows of shopping_list_table. It is shared by the blocking
  // insertShoppingList and the suspending insert, so both store exactly the same 16 columns in the
  // same order.
  private final EntityInsertionAdapter<ShoppingListEntity> __insertionAdapterOfShoppingListEntity;

  // Inserts or replaces rows of shopping_list_item_table, including the flattened weekly ad
  // columns. It backs insertShoppingListItem, insertItem and insertItems alike.
  private final EntityInsertionAdapter<ShoppingListItemEntity> __insertionAdapterOfShoppingListItemEntity;

  // Deletes a shopping_list_table row that matches the entity's id. Every other field of the
  // entity is ignored.
  private final EntityDeletionOrUpdateAdapter<ShoppingListEntity> __deletionAdapterOfShoppingListEntity;

  // Deletes a shopping_list_item_table row that matches the entity's id. Every other field of the
  // entity is ignored.
  private final EntityDeletionOrUpdateAdapter<ShoppingListItemEntity> __deletionAdapterOfShoppingListItemEntity;

  // Rewrites all 16 columns of the shopping_list_table row whose id equals the entity's id. It is
  // used by both updateShoppingList and the suspending update.
  private final EntityDeletionOrUpdateAdapter<ShoppingListEntity> __updateAdapterOfShoppingListEntity;

  // Rewrites all 29 columns of the shopping_list_item_table row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<ShoppingListItemEntity> __updateAdapterOfShoppingListItemEntity;

  // Writes one active flag value into every shopping list row. It is shared by
  // updateActiveListFlags and updateActiveShoppingListFlags.
  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveListFlags;

  // Renames the list or lists whose server-side shopping_list_id matches. It is shared by the
  // blocking updateName and the suspending updateShoppingListName.
  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  // Deletes the shopping lists whose name matches the fixed LIKE pattern that getRegulars also
  // uses, so the two stay consistent.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRegulars;

  // Clears shopping_list_table completely. This statement does not touch shopping_list_item_table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes every item row that belongs to one list, matched by the numeric
  // shopping_list_item_list_id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShoppingListItems;

  // Deletes the items of one list whose checked flag equals the bound value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCheckedItems;

  // Assigns every field from the given database, so each adapter and statement below writes
  // through the same RoomDatabase. Each anonymous subclass supplies only its SQL text and, for the
  // adapters, a bind method that maps entity fields to positional parameters.
  public ShoppingListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingListEntity = new EntityInsertionAdapter<ShoppingListEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists the 16 columns in the exact order that bind fills parameters 1 to 16. The
        // nullif(?, 0) on id turns an id of 0 into NULL, so the database can choose the key when
        // id is the table's integer primary key. OR REPLACE means that a row with a clashing
        // unique key is removed before the new row is written, rather than the insert failing.
        return "INSERT OR REPLACE INTO `shopping_list_table` (`id`,`shopping_list_id`,`shopping_list_name`,`shopping_list_last_sync`,`shopping_list_default_list`,`shopping_list_item_count`,`shopping_list_banner_name`,`shopping_list_version_key`,`shopping_list_modified_by`,`row_id`,`shopping_list_sync_in_progress`,`shopping_list_active_list`,`shopping_list_created_value_time_zone`,`shopping_list_created_value_value`,`shopping_list_modified_value_time_zone`,`shopping_list_modified_value_value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListEntity value) {
        // The id goes to parameter 1 as a plain long. A value of 0 then reaches the nullif in the
        // SQL and is stored as NULL.
        stmt.bindLong(1, value.getId());
        // Nullable strings are bound explicitly as NULL, because binding a Java null through
        // bindString is not accepted. The same check repeats for every nullable text column in
        // this binder.
        if (value.getShoppingListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShoppingListId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getLastSync());
        final int _tmp;
        // Booleans are stored as 1 or 0. The read paths treat any nonzero value as true, so the
        // two sides round-trip.
        _tmp = value.getDefaultList() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getItemCount());
        if (value.getBannerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBannerName());
        }
        if (value.getVersionKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVersionKey());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModifiedBy());
        }
        // row_id is stored separately from id. The getShoppingList(long) and getShoppingListByID
        // queries look rows up by this column.
        stmt.bindLong(10, value.getRowId());
        final int _tmp_1;
        _tmp_1 = value.getSyncInProgress() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getActiveList() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        // The created ShoppingListTime is flattened into two columns, time zone and value. A null
        // object binds both columns as NULL, which the read paths turn back into a null
        // ShoppingListTime.
        final ShoppingListTime _tmpCreated = value.getCreated();
        if (_tmpCreated != null) {
          if (_tmpCreated.getTimezone() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpCreated.getTimezone());
          }
          if (_tmpCreated.getValue() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpCreated.getValue());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // The modified time uses the same two-column flattening as created, on parameters 15 and
        // 16.
        final ShoppingListTime _tmpModified = value.getModified();
        if (_tmpModified != null) {
          if (_tmpModified.getTimezone() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpModified.getTimezone());
          }
          if (_tmpModified.getValue() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpModified.getValue());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
      }
    };
    this.__insertionAdapterOfShoppingListItemEntity = new EntityInsertionAdapter<ShoppingListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Lists the 29 item columns in parameter order. Positions 13 to 29 hold the flattened
        // weekly ad projection, and nullif(?, 0) again lets an id of 0 be stored as NULL so that
        // the database can assign the key.
        return "INSERT OR REPLACE INTO `shopping_list_item_table` (`id`,`shopping_list_item_list_item_id`,`shopping_list_item_list_id`,`shopping_list_item_quantity`,`shopping_list_item_special_instructions`,`shopping_list_item_ref_id`,`shopping_list_item_is_checked`,`shopping_list_item_sync_action`,`shopping_list_item_item_type`,`shopping_list_item_category_name`,`shopping_list_item_category_id`,`shopping_list_item_name`,`shopping_list_item_weekly_ad_weeklyAdId`,`shopping_list_item_weekly_ad_circularItemId`,`shopping_list_item_weekly_ad_categoryId`,`shopping_list_item_weekly_ad_categoryName`,`shopping_list_item_weekly_ad_description`,`shopping_list_item_weekly_ad_endDate`,`shopping_list_item_weekly_ad_startDate`,`shopping_list_item_weekly_ad_imageFile`,`shopping_list_item_weekly_ad_thumbnailFile`,`shopping_list_item_weekly_ad_title`,`shopping_list_item_weekly_ad_priceString`,`shopping_list_item_weekly_ad_upcs`,`shopping_list_item_weekly_ad_relevanceScore`,`shopping_list_item_weekly_ad_canBeAddedToList`,`shopping_list_item_weekly_ad_divisionNumber`,`shopping_list_item_weekly_ad_storeNumber`,`shopping_list_item_weekly_ad_circularId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListItemEntity value) {
        // Positions 1 to 12 carry the item's own fields. Positions 13 onward come from the
        // optional weekly ad projection.
        stmt.bindLong(1, value.getId());
        if (value.getListItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListItemId());
        }
        // The owning list is referenced by a numeric id. This is the value that getAllItems,
        // deleteAllShoppingListItems and the other list-scoped queries filter on.
        stmt.bindLong(3, value.getListId());
        stmt.bindLong(4, value.getQuantity());
        if (value.getSpecialInstructions() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpecialInstructions());
        }
        if (value.getItemReferenceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemReferenceId());
        }
        final int _tmp;
        // The checked state is stored as 1 or 0. deleteAllCheckedItems and getCheckedShoppingItems
        // bind the same encoding when they filter on it.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // The sync action is stored as a plain int. fetchShoppingItemsToSync filters on it by
        // comparing it with a bound 0 or 1.
        stmt.bindLong(8, value.getSyncAction());
        if (value.getShoppingListItemType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShoppingListItemType());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryName());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        // A weekly ad projection, when present, spreads across 17 columns. The read paths rebuild
        // it only when at least one of those columns is non-null, so this split must stay in step
        // with the null checks there.
        final ShoppingListWeeklyAdProjection _tmpWeeklyAdItem = value.getWeeklyAdItem();
        if (_tmpWeeklyAdItem != null) {
          if (_tmpWeeklyAdItem.getWeeklyAdId() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpWeeklyAdItem.getWeeklyAdId());
          }
          // The circular item id, the category id and the later long fields are bound with
          // bindLong and are never NULL for a present projection. Because of this, a stored
          // projection always reads back as non-null.
          stmt.bindLong(14, _tmpWeeklyAdItem.getCircularItemId());
          stmt.bindLong(15, _tmpWeeklyAdItem.getCategoryId());
          if (_tmpWeeklyAdItem.getCategoryName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpWeeklyAdItem.getCategoryName());
          }
          if (_tmpWeeklyAdItem.getDescription() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpWeeklyAdItem.getDescription());
          }
          // Both dates pass through the date converter and are stored as long values in parameters
          // 18 and 19.
          stmt.bindLong(18, __roomDateConverter.convertToTimestamp(_tmpWeeklyAdItem.getEndDate()));
          stmt.bindLong(19, __roomDateConverter.convertToTimestamp(_tmpWeeklyAdItem.getStartDate()));
          if (_tmpWeeklyAdItem.getImageFile() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpWeeklyAdItem.getImageFile());
          }
          if (_tmpWeeklyAdItem.getThumbnailFile() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpWeeklyAdItem.getThumbnailFile());
          }
          if (_tmpWeeklyAdItem.getTitle() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpWeeklyAdItem.getTitle());
          }
          if (_tmpWeeklyAdItem.getPriceString() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpWeeklyAdItem.getPriceString());
          }
          // The UPC list is serialized into a single string column. When the converter yields
          // null, the column is bound as NULL.
          final String _tmp_1 = __roomStringToListOfStringConverter.convertFromListOfString(_tmpWeeklyAdItem.getUpcs());
          if (_tmp_1 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmp_1);
          }
          if (_tmpWeeklyAdItem.getRelevanceScore() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpWeeklyAdItem.getRelevanceScore());
          }
          final int _tmp_2;
          // canBeAddedToList is stored as 1 or 0 in parameter 26.
          _tmp_2 = _tmpWeeklyAdItem.getCanBeAddedToList() ? 1 : 0;
          stmt.bindLong(26, _tmp_2);
          if (_tmpWeeklyAdItem.getDivisionNumber() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpWeeklyAdItem.getDivisionNumber());
          }
          if (_tmpWeeklyAdItem.getStoreNumber() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpWeeklyAdItem.getStoreNumber());
          }
          stmt.bindLong(29, _tmpWeeklyAdItem.getCircularId());
        } else {
          // With no projection, all 17 weekly ad columns are set to NULL. This is exactly the
          // all-null case that the queries map back to a null projection.
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
      }
    };
    this.__deletionAdapterOfShoppingListEntity = new EntityDeletionOrUpdateAdapter<ShoppingListEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete. If no row has that id, the delete changes
        // nothing and raises no error.
        return "DELETE FROM `shopping_list_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListEntity value) {
        // Binds only the id; the rest of the entity plays no part in the delete.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfShoppingListItemEntity = new EntityDeletionOrUpdateAdapter<ShoppingListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Item deletion is likewise keyed only on id, so a detached entity that carries just the
        // right id is enough.
        return "DELETE FROM `shopping_list_item_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListItemEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfShoppingListEntity = new EntityDeletionOrUpdateAdapter<ShoppingListEntity>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, then filters on the old id in the 17th parameter. OR ABORT means that
        // a constraint violation rolls back only this statement and raises an error; rows that
        // match no id are left as they are.
        return "UPDATE OR ABORT `shopping_list_table` SET `id` = ?,`shopping_list_id` = ?,`shopping_list_name` = ?,`shopping_list_last_sync` = ?,`shopping_list_default_list` = ?,`shopping_list_item_count` = ?,`shopping_list_banner_name` = ?,`shopping_list_version_key` = ?,`shopping_list_modified_by` = ?,`row_id` = ?,`shopping_list_sync_in_progress` = ?,`shopping_list_active_list` = ?,`shopping_list_created_value_time_zone` = ?,`shopping_list_created_value_value` = ?,`shopping_list_modified_value_time_zone` = ?,`shopping_list_modified_value_value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListEntity value) {
        // Parameters 1 to 16 mirror the insert binder exactly. Any column change must be made in
        // both binders.
        stmt.bindLong(1, value.getId());
        if (value.getShoppingListId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShoppingListId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getLastSync());
        final int _tmp;
        _tmp = value.getDefaultList() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getItemCount());
        if (value.getBannerName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBannerName());
        }
        if (value.getVersionKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVersionKey());
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModifiedBy());
        }
        stmt.bindLong(10, value.getRowId());
        final int _tmp_1;
        _tmp_1 = value.getSyncInProgress() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getActiveList() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final ShoppingListTime _tmpCreated = value.getCreated();
        if (_tmpCreated != null) {
          if (_tmpCreated.getTimezone() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpCreated.getTimezone());
          }
          if (_tmpCreated.getValue() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpCreated.getValue());
          }
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        final ShoppingListTime _tmpModified = value.getModified();
        if (_tmpModified != null) {
          if (_tmpModified.getTimezone() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpModified.getTimezone());
          }
          if (_tmpModified.getValue() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpModified.getValue());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // The WHERE parameter uses the same getId() as parameter 1, so this update can never move
        // a row to a different id.
        stmt.bindLong(17, value.getId());
      }
    };
    this.__updateAdapterOfShoppingListItemEntity = new EntityDeletionOrUpdateAdapter<ShoppingListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // The item update writes all 29 columns and filters on id through a 30th parameter.
        return "UPDATE OR ABORT `shopping_list_item_table` SET `id` = ?,`shopping_list_item_list_item_id` = ?,`shopping_list_item_list_id` = ?,`shopping_list_item_quantity` = ?,`shopping_list_item_special_instructions` = ?,`shopping_list_item_ref_id` = ?,`shopping_list_item_is_checked` = ?,`shopping_list_item_sync_action` = ?,`shopping_list_item_item_type` = ?,`shopping_list_item_category_name` = ?,`shopping_list_item_category_id` = ?,`shopping_list_item_name` = ?,`shopping_list_item_weekly_ad_weeklyAdId` = ?,`shopping_list_item_weekly_ad_circularItemId` = ?,`shopping_list_item_weekly_ad_categoryId` = ?,`shopping_list_item_weekly_ad_categoryName` = ?,`shopping_list_item_weekly_ad_description` = ?,`shopping_list_item_weekly_ad_endDate` = ?,`shopping_list_item_weekly_ad_startDate` = ?,`shopping_list_item_weekly_ad_imageFile` = ?,`shopping_list_item_weekly_ad_thumbnailFile` = ?,`shopping_list_item_weekly_ad_title` = ?,`shopping_list_item_weekly_ad_priceString` = ?,`shopping_list_item_weekly_ad_upcs` = ?,`shopping_list_item_weekly_ad_relevanceScore` = ?,`shopping_list_item_weekly_ad_canBeAddedToList` = ?,`shopping_list_item_weekly_ad_divisionNumber` = ?,`shopping_list_item_weekly_ad_storeNumber` = ?,`shopping_list_item_weekly_ad_circularId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListItemEntity value) {
        // Parameters 1 to 29 repeat the item insert binder, including the NULL-filling of the
        // weekly ad columns when there is no projection.
        stmt.bindLong(1, value.getId());
        if (value.getListItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListItemId());
        }
        stmt.bindLong(3, value.getListId());
        stmt.bindLong(4, value.getQuantity());
        if (value.getSpecialInstructions() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSpecialInstructions());
        }
        if (value.getItemReferenceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemReferenceId());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getSyncAction());
        if (value.getShoppingListItemType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShoppingListItemType());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryName());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        final ShoppingListWeeklyAdProjection _tmpWeeklyAdItem = value.getWeeklyAdItem();
        if (_tmpWeeklyAdItem != null) {
          if (_tmpWeeklyAdItem.getWeeklyAdId() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpWeeklyAdItem.getWeeklyAdId());
          }
          stmt.bindLong(14, _tmpWeeklyAdItem.getCircularItemId());
          stmt.bindLong(15, _tmpWeeklyAdItem.getCategoryId());
          if (_tmpWeeklyAdItem.getCategoryName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpWeeklyAdItem.getCategoryName());
          }
          if (_tmpWeeklyAdItem.getDescription() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpWeeklyAdItem.getDescription());
          }
          stmt.bindLong(18, __roomDateConverter.convertToTimestamp(_tmpWeeklyAdItem.getEndDate()));
          stmt.bindLong(19, __roomDateConverter.convertToTimestamp(_tmpWeeklyAdItem.getStartDate()));
          if (_tmpWeeklyAdItem.getImageFile() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpWeeklyAdItem.getImageFile());
          }
          if (_tmpWeeklyAdItem.getThumbnailFile() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpWeeklyAdItem.getThumbnailFile());
          }
          if (_tmpWeeklyAdItem.getTitle() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpWeeklyAdItem.getTitle());
          }
          if (_tmpWeeklyAdItem.getPriceString() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpWeeklyAdItem.getPriceString());
          }
          final String _tmp_1 = __roomStringToListOfStringConverter.convertFromListOfString(_tmpWeeklyAdItem.getUpcs());
          if (_tmp_1 == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmp_1);
          }
          if (_tmpWeeklyAdItem.getRelevanceScore() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpWeeklyAdItem.getRelevanceScore());
          }
          final int _tmp_2;
          _tmp_2 = _tmpWeeklyAdItem.getCanBeAddedToList() ? 1 : 0;
          stmt.bindLong(26, _tmp_2);
          if (_tmpWeeklyAdItem.getDivisionNumber() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpWeeklyAdItem.getDivisionNumber());
          }
          if (_tmpWeeklyAdItem.getStoreNumber() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpWeeklyAdItem.getStoreNumber());
          }
          stmt.bindLong(29, _tmpWeeklyAdItem.getCircularId());
        } else {
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // The WHERE id takes the same value as parameter 1, so the row keeps its key.
        stmt.bindLong(30, value.getId());
      }
    };
    this.__preparedStmtOfUpdateActiveListFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so one call sets the flag on every list. Passing false clears
        // the active flag on all lists at once.
        final String _query = "UPDATE shopping_list_table SET shopping_list_active_list = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The name is parameter 1 and the list id is parameter 2, which is why updateName binds
        // them in that order even though its arguments come the other way round.
        final String _query = "UPDATE shopping_list_table SET shopping_list_name = ? WHERE shopping_list_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRegulars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is a LIKE pattern without %, so it must match the whole name. In SQLite LIKE each
        // underscore matches any one character, and ASCII letters compare without regard to case.
        final String _query = "DELETE from shopping_list_table WHERE shopping_list_name like 'My_Regulars_List'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every shopping list row. Items are cleared separately through
        // deleteAllShoppingListItems.
        final String _query = "DELETE from shopping_list_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllShoppingListItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Scoped to one list's numeric id. Items of other lists stay in place.
        final String _query = "DELETE FROM shopping_list_item_table WHERE shopping_list_item_list_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCheckedItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Combining list id with the checked flag lets a caller clear either the checked or the
        // unchecked items of one list.
        final String _query = "DELETE FROM shopping_list_item_table WHERE shopping_list_item_list_id = ? AND shopping_list_item_is_checked = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertShoppingList(final ShoppingListEntity shoppingList) {
    // Fails fast when this blocking call is made from inside a coroutine transaction opened with
    // withTransaction, where blocking on the same connection could stall.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, and end in finally: if the insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, binds the entity, executes, and releases the
      // statement. Because of OR REPLACE, a row with the same key is overwritten rather than
      // rejected.
      __insertionAdapterOfShoppingListEntity.insert(shoppingList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insert(final ShoppingListEntity shoppingList,
      Continuation<? super Unit> $completion) {
    // Passing true runs the callable inside Room's transaction context, on its coroutine
    // dispatcher. The blocking assert is therefore not needed here. The result is Unit, and the
    // continuation resumes once the commit or rollback is done.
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
      // All items are written inside one transaction. A failure on any item rolls back the whole
      // batch, and an empty list commits with no change.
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
      // The adapter deletes by id; the number of affected rows it reports is discarded.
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
      // Removes one item by id. Other items of the same list are untouched.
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
      // Updates the row whose id matches. A missing id updates zero rows without raising an error.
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
          // The suspending counterpart of updateShoppingList: it runs the same update adapter in
          // Room's transaction context.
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
      // Writes every item column over the row with the same id.
      __updateAdapterOfShoppingListItemEntity.handle(updateShoppingListItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateActiveList() {
    // Wraps the superclass implementation in one transaction, so every write it makes commits
    // together or rolls back together.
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
    // withTransaction opens a coroutine-aware transaction and runs the superclass's suspending
    // body inside it, passing on the continuation Room supplies.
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
    // The superclass logic runs inside a coroutine transaction with the given ShoppingList, so a
    // failure part way through leaves no partial change.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return ShoppingListDao_Impl.super.addActiveShoppingList(entity, __cont);
      }
    }, $completion);
  }

  @Override
  public void addActiveList(final ShoppingList shoppingList) {
    // The blocking version: the superclass method runs between begin and end, and commits only if
    // it returns normally.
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
    // Runs the superclass's setActiveList in one transaction, so the change of active list is
    // applied as a whole or not at all.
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
    // The coroutine counterpart of setActiveList. The id is captured in the anonymous function and
    // passed to the superclass along with the continuation.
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
    // acquire returns the cached compiled statement when it is free, otherwise a new one. Binding
    // happens before the transaction because binding does not touch the database.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveListFlags.acquire();
    int _argIndex = 1;
    // The boolean becomes 1 or 0 to match how the active flag column is stored.
    final int _tmp = isShoppingListActive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, in finally, so the cached statement returns for reuse even
      // when the update throws.
      __preparedStmtOfUpdateActiveListFlags.release(_stmt);
    }
  }

  @Override
  public Object updateActiveShoppingListFlags(final boolean isShoppingListActive,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Identical steps to updateActiveListFlags, but executed on Room's transaction dispatcher
        // because the call suspends.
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
    // A null name is bound as NULL and clears the stored name of the matched list.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // A null list id is bound as NULL. Since NULL never equals anything in SQL, no row is updated.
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
        // Suspending version: the statement is acquired, bound and executed inside the callable,
        // and released in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
        int _argIndex = 1;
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
    // This statement has no parameters, so it is executed directly inside the transaction.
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
    // Deletes every list row in one statement; the statement is released in finally.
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
    // Binds the list's numeric id as the only parameter.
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
    // The checked filter is bound as 1 or 0, the same encoding the item binders store.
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
    // SELECT * relies on the column-name lookups below rather than on column positions.
    final String _sql = "SELECT * FROM shopping_list_table";
    // A pooled query with zero arguments, returned to the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false because this query makes a single forward pass over the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once when a column is missing, rather than reading a wrong
      // index.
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
      // Presized to the row count so the list does not grow during the loop.
      final List<ShoppingListEntity> _result = new ArrayList<ShoppingListEntity>(_cursor.getCount());
      // Every row becomes one entity. An empty table returns an empty list, never null.
      while (_cursor.moveToNext()) {
        final ShoppingListEntity _item;
        final int _tmpId;
        // The id is read as an int while row_id below is read as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpShoppingListId;
        // Text columns are checked with isNull first, so a stored NULL becomes a Java null
        // explicitly.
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
        // Any nonzero value counts as true, matching the 1 or 0 the binders write.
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
        // A ShoppingListTime is rebuilt whenever at least one of its two columns is set. For
        // example, a time zone of NULL and a value present yields ShoppingListTime(null, value),
        // and only both NULL yields null.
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
        // The modified time follows the same rule, applied to its own two columns.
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
        // The constructor expects created and modified right after the banner name, before the
        // version key, which is not the order the columns are read in.
        _item = new ShoppingListEntity(_tmpId,_tmpShoppingListId,_tmpName,_tmpLastSync,_tmpIsDefaultList,_tmpItemCount,_tmpBannerName,_tmpCreatedTimestamp,_tmpModifiedTimestamp,_tmpVersionKey,_tmpModifiedBy,_tmpRowId,_tmpImageSyncInProgress,_tmpIsActiveShoppingList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, on both normal and
      // exceptional exits.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShoppingListEntity getFirstShoppingList() {
    // LIMIT 1 without ORDER BY: which row counts as first is not fixed by the query.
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
      // moveToFirst is false on an empty result, and the method then returns null.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShoppingListEntity getRegulars() {
    // Uses the same LIKE pattern as deleteRegulars and returns at most one matching list.
    final String _sql = "SELECT * FROM shopping_list_table WHERE shopping_list_name like 'My_Regulars_List' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
        // Here the text columns are read with getString directly, without a separate isNull test.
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
        // The created time is null only when both of its columns are NULL. Otherwise it is built
        // from whatever the two columns hold.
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
        // The argument order matches the constructor used by the other single-list readers.
        _result = new ShoppingListEntity(_tmpId,_tmpShoppingListId,_tmpShoppingListName,_tmpShoppingListLastSync,_tmpShoppingListDefaultList,_tmpShoppingListItemCount,_tmpShoppingListBannerName,_tmpShoppingListCreated,_tmpShoppingListModified,_tmpShoppingListVersionKey,_tmpShoppingListModifiedBy,_tmpRowId,_tmpShoppingListSyncInProgress,_tmpShoppingListActiveList);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShoppingListEntity getShoppingList(String shoppingListId) {
    // Looks a list up by its server-side id string. A null id binds as NULL and matches nothing,
    // so the method returns null.
    final String _sql = "SELECT * FROM shopping_list_table WHERE shopping_list_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (shoppingListId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shoppingListId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // At most one row is read. When there is no match, the result is null.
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShoppingListEntity getShoppingList(long rowId) {
    // Selects by row_id, a long column, rather than by the id primary key or by shopping_list_id.
    final String _sql = "SELECT * FROM shopping_list_table WHERE row_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShoppingListEntity getShoppingListByID(long rowId) {
    // Runs the same row_id query and mapping as getShoppingList(long); the two return the same row
    // for the same argument.
    final String _sql = "SELECT * FROM shopping_list_table WHERE row_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, rowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShoppingListEntity getDefaultList(final boolean isDefaultList) {
    // Binds the flag as 1 or 0. Passing false returns some list that is not marked as the default.
    final String _sql = "SELECT * FROM shopping_list_table WHERE shopping_list_default_list = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isDefaultList ? 1 : 0);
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
        // The negated all-null test is equivalent to the else branches above: a time is built
        // unless both of its columns are NULL.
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

  @Override
  public ShoppingListEntity getActiveList(final boolean isActiveList) {
    // Returns one list whose active flag equals the argument, or null when none does.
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

  @Override
  public int getActiveShoppingListItemCount(final boolean isActive) {
    // Selects a single column, so the value is read at index 0 without a name lookup.
    final String _sql = "SELECT shopping_list_item_count FROM shopping_list_table WHERE shopping_list_active_list = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isActive ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Reads the item count of the first matching list.
        _result = _cursor.getInt(0);
      } else {
        // With no matching list the result is 0, which cannot be told apart from a list that holds
        // 0 items.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ShoppingListItemDetail> getAllItems(final long listId) {
    // Returns every item of one list, each paired with its product detail.
    final String _sql = "SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    __db.assertNotSuspendingTransaction();
    // maybeCopy is true because the cursor is walked twice: once for keys and once for the rows.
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
      // Keys are item ref ids; each value starts as null and is filled in by the product detail
      // fetch.
      final ArrayMap<String, ProductDetail> _collectionProduct = new ArrayMap<String, ProductDetail>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // The ref id is the join key: the product helper matches it against
        // product_divstore.product_upc.
        _tmpKey = (String) _cursor.getString(_cursorIndexOfRefId);
        // Duplicate ref ids collapse into one key, so each product is fetched once however many
        // items share it.
        if (!_collectionProduct.containsKey(_tmpKey)) {
          _collectionProduct.put(_tmpKey, null);
        }
      }
      // Rewinds to before the first row so the next moveToNext loop starts again from row one.
      _cursor.moveToPosition(-1);
      // Fills the map values in place. A ref id with no product_divstore row keeps its null value.
      __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_collectionProduct);
      // One ShoppingListItemDetail is created per row, even when its entity or product turns out
      // null.
      final List<ShoppingListItemDetail> _result = new ArrayList<ShoppingListItemDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShoppingListItemEntity _tmpShoppingListItemEntity;
        // The entity is null only when all 29 columns of the row are NULL.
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
          // The projection is built when any of its 17 columns is non-null. Otherwise the item
          // carries no weekly ad.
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
            // The stored long is turned back into a Date by the same converter that wrote it.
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
            // The packed UPC string is split back into a list. The converter method's name is
            // spelled covertToListOfString.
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
            // The weekly ad id is not a constructor argument, so it is set after the projection is
            // built.
            _tmpWeeklyAd.setWeeklyAdId(_cursor.getString(_cursorIndexOfWeeklyAdId));
          }  else  {
            _tmpWeeklyAd = null;
          }
          // The item's own columns and the optional projection are combined into one entity.
          _tmpShoppingListItemEntity = new ShoppingListItemEntity(_tmpId,_tmpItemId,_tmpItemListId,_tmpQuantity,_tmpSpecialInstructions,_tmpRefId,_tmpIsChecked,_tmpSyncAction,_tmpType,_tmpCategoryName,_tmpCategoryId,_tmpName,_tmpWeeklyAd);
        }  else  {
          _tmpShoppingListItemEntity = null;
        }
        final ProductDetail _tmpProductDetail;
        final String _tmpKey_1;
        // The ref id is read again to find this row's product. The lookup yields null when nothing
        // was found for that id.
        _tmpKey_1 = _cursor.getString(_cursorIndexOfRefId);
        _tmpProductDetail = _collectionProduct.get(_tmpKey_1);
        final ShoppingListItemDetail _item;
        // Pairs the entity with its product detail. Either part may be null.
        _item = new ShoppingListItemDetail(_tmpShoppingListItemEntity,_tmpProductDetail);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShoppingListItemDetail getItemInActiveList(long listId, String name, long categoryId) {
    // Matches on list id, item name and category id, and returns at most one row.
    final String _sql = "SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = ? AND shopping_list_item_name = ? AND shopping_list_item_category_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    // A null name binds as NULL and matches no row, so the method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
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
      final ArrayMap<String, ProductDetail> _collectionProductDetail = new ArrayMap<String, ProductDetail>();
      while (_cursor.moveToNext()) {
        // Every ref id in the result, at most one because of LIMIT 1, is queued for the product
        // lookup.
        final String _tmpKey = _cursor.getString(_cursorIndexOfShoppingListItemRefId);
        _collectionProductDetail.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_collectionProductDetail);
      final ShoppingListItemDetail _result;
      // Only the first row is mapped. With no row the result is null.
      if (_cursor.moveToFirst()) {
        final ShoppingListItemEntity _tmpItem;
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfShoppingListItemId) && _cursor.isNull(_cursorIndexOfShoppingListItemListId) && _cursor.isNull(_cursorIndexOfShoppingListItemQuantity) && _cursor.isNull(_cursorIndexOfShoppingListItemSpecialInstructions) && _cursor.isNull(_cursorIndexOfShoppingListItemRefId) && _cursor.isNull(_cursorIndexOfShoppingListItemIsChecked) && _cursor.isNull(_cursorIndexOfShoppingListItemSyncAction) && _cursor.isNull(_cursorIndexOfShoppingListItemItemType) && _cursor.isNull(_cursorIndexOfShoppingListItemCategoryName) && _cursor.isNull(_cursorIndexOfShoppingListItemCategoryId) && _cursor.isNull(_cursorIndexOfShoppingListItemName) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdWeeklyAdId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCircularItemId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCategoryId) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCategoryName) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdDescription) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdEndDate) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdStartDate) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdImageFile) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdThumbnailFile) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdTitle) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdPriceString) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdUpcs) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdRelevanceScore) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCanBeAddedToList) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdDivisionNumber) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdStoreNumber) && _cursor.isNull(_cursorIndexOfShoppingListItemWeeklyAdCircularId))) {
          final ShoppingListWeeklyAdProjection _tmpShoppingListWeeklyAdProjection;
          // All 17 weekly ad columns NULL means no projection; any single non-null column forces
          // one to be built.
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
            _tmpUpcs = __roomStringToListOfStringConverter.covertToListOfString(_tmp_2);
            final String _tmpRelevanceScore;
            _tmpRelevanceScore = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdRelevanceScore);
            final boolean _tmpCanBeAddedToList;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfShoppingListItemWeeklyAdCanBeAddedToList);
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
            // The weekly ad id is applied through the setter once the projection exists.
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
        _tmpProductDetail = _collectionProductDetail.get(_tmpKey_1);
        // Combines the item entity and the product found under its ref id.
        _result = new ShoppingListItemDetail(_tmpItem,_tmpProductDetail);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the checked (or unchecked) items of a list, together with their weekly ad and product details.
  @Override
  public List<ShoppingListItemDetail> getCheckedShoppingItems(long listId,
      boolean isChecked) {
    // Filters on list id and the checked flag, binding false as 0 and true as 1.
    final String _sql = "SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = ? AND shopping_list_item_is_checked = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    // Binds 1L or 0L, the same values the item binders store for the checked flag.
    _statement.bindLong(_argIndex, isChecked ? 1L : 0L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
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
      while (_cursor.moveToNext()) {
        // Ref ids are collected for the product lookup. Repeated puts of the same key with null
        // leave one entry.
        _collectionProducts.put(_cursor.getString(_cursorIndexOfItemId), null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_collectionProducts);
      final List<ShoppingListItemDetail> _result = new ArrayList<ShoppingListItemDetail>(_cursor.getCount());
      // The second pass builds one detail per row in cursor order.
      while (_cursor.moveToNext()) {
        final ShoppingListItemEntity _tmpShoppingListItem;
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
          // Here the test is written as all-null, so its true branch yields no projection.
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
            final String _tmpWeeklyAdId;
            _tmpWeeklyAdId = _cursor.getString(_cursorIndexOfWeeklyAdId);
            _tmpWeeklyAd.setWeeklyAdId(_tmpWeeklyAdId);
          }
          // Note the constructor order: the ref id read from the column named _cursorIndexOfItemId
          // sits in the sixth position, as in the other readers.
          _tmpShoppingListItem = new ShoppingListItemEntity(_tmpId,_tmpListItemId,_tmpListId,_tmpQuantity,_tmpSpecialInstructions,_tmpItemId,_tmpIsChecked,_tmpSyncAction,_tmpItemType,_tmpCategoryName,_tmpCategoryId,_tmpDescription,_tmpWeeklyAd);
        } else {
          _tmpShoppingListItem = null;
        }
        final ProductDetail _tmpProduct;
        // The product is looked up by the same ref id column that supplied the keys.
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

  @Override
  public ShoppingListItemDetail findItemInShoppingList(final long listId, final String itemName,
      final long categoryId) {
    // There is no LIMIT here, so every matching row contributes its ref id to the product lookup.
    final String _sql = "SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = ? AND shopping_list_item_name = ? AND shopping_list_item_category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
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
        _collectionProductDetail.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_collectionProductDetail);
      final ShoppingListItemDetail _result;
      // Only the first matching row is mapped into the result. Further matches are read only for
      // their keys.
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
          // The flag is true only when every weekly ad column is NULL, and the projection is then
          // left null.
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
            _tmpCanBeAddedToList = _tmp_6 != 0;
            final String _tmpDivisionNumber;
            _tmpDivisionNumber = _cursor.getString(_cursorIndexOfWeeklyAdDivisionNumber);
            final String _tmpStoreNumber;
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfWeeklyAdStoreNumber);
            final long _tmpCircularId;
            _tmpCircularId = _cursor.getLong(_cursorIndexOfWeeklyAdCircularId);
            _tmpWeeklyAd = new ShoppingListWeeklyAdProjection(_tmpCircularItemId,_tmpCategoryId_1,_tmpCategoryName_1,_tmpDescription,_tmpEndDate,_tmpStartDate,_tmpImageFile,_tmpThumbnailFile,_tmpTitle,_tmpPriceString,_tmpUpcList,_tmpRelevanceScore,_tmpCanBeAddedToList,_tmpDivisionNumber,_tmpStoreNumber,_tmpCircularId);
            // The weekly ad id is read and applied in one step after construction.
            _tmpWeeklyAd.setWeeklyAdId(_cursor.getString(_cursorIndexOfWeeklyAdWeeklyAdId));
          }
          _tmpShoppingListItemEntity = new ShoppingListItemEntity(_tmpId,_tmpItemId,_tmpListId,_tmpQuantity,_tmpSpecialNotes,_tmpRefId,_tmpIsChecked,_tmpSyncAction,_tmpListItemType,_tmpCategoryName,_tmpCategoryId,_tmpItemName,_tmpWeeklyAd);
        } else  {
          _tmpShoppingListItemEntity = null;
        }
        final ProductDetail _tmpProductDetailRel;
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfRefId);
        // Looks up the product by this row's ref id, which was one of the keys fetched above.
        _tmpProductDetailRel = _collectionProductDetail.get(_tmpKey_1);
        _result = new ShoppingListItemDetail(_tmpShoppingListItemEntity,_tmpProductDetailRel);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ShoppingListItemDetail findItemInShoppingListByReferenceId(long shoppingListId, String
      refId, long categoryId) {
    // Matches on the ref id instead of the item name, together with list id and category id.
    final String query = "SELECT * FROM shopping_list_item_table WHERE "
        + "shopping_list_item_list_id = ? AND shopping_list_item_ref_id = "
        + "? AND shopping_list_item_category_id = ?";

    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(query, 3);
    int paramIndex = 1;
    // paramIndex++ binds at the current index and then advances it, filling parameters 1, 2 and 3
    // in order.
    statement.bindLong(paramIndex++, shoppingListId);
    if (refId == null) {
      statement.bindNull(paramIndex++);
    } else {
      statement.bindString(paramIndex++, refId);
    }
    statement.bindLong(paramIndex++, categoryId);

    __db.assertNotSuspendingTransaction();

    // maybeCopy is true because the cursor is read once for keys and again for the result.
    final Cursor cursor = DBUtil.query(__db, statement, true, null);

    try {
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
      final ArrayMap<String, ProductDetail> _collectionProductDetail = new ArrayMap<String,
          ProductDetail>();
      while (cursor.moveToNext()) {
        final String _key;
        // The ref id of each matching row is queued for the product detail fetch.
        _key = cursor.getString(refIdIndex);
        _collectionProductDetail.put(_key, null);
      }
      cursor.moveToPosition(-1);
      __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail
          (_collectionProductDetail);

      final ShoppingListItemDetail _result;
      // Only the first row is turned into the returned detail; with no row the result is null.
      if (cursor.moveToFirst()) {
        final ShoppingListItemEntity _tmpShoppingListItem;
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
          // When no weekly ad column holds a value, the item is mapped with a null projection.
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
            _tmpUpcs = __roomStringToListOfStringConverter.covertToListOfString(_tmp_1);
            final String _tmpRelevanceScore;
            _tmpRelevanceScore = cursor.getString(shoppingListItemWeeklyAdRelevanceScoreIndex);
            final boolean _tmpCanBeAddedToList;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(shoppingListItemWeeklyAdCanBeAddedIndex);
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
            final String _tmpWeeklyAdId;
            _tmpWeeklyAdId = cursor.getString(shoppingListItemWeeklyAdIdIndex);
            _tmpWeeklyAd.setWeeklyAdId(_tmpWeeklyAdId);
          }
          _tmpShoppingListItem = new ShoppingListItemEntity(_tmpId, _tmpListItemId,
              _tmpListId, _tmpQuantity, _tmpSpecialInstructions, _tmpRefId,
              _tmpIsChecked, _tmpSyncAction, _tmpItemType, _tmpCategoryName,
              _tmpCategoryId, _tmpName, _tmpWeeklyAd);
        } else {
          _tmpShoppingListItem = null;
        }
        final ProductDetail _tmpCxProduct;
        final String _tmpKey;
        _tmpKey = cursor.getString(refIdIndex);
        // The product comes from the map that the fetch filled, keyed by this row's ref id.
        _tmpCxProduct = _collectionProductDetail.get(_tmpKey);
        _result = new ShoppingListItemDetail(_tmpShoppingListItem, _tmpCxProduct);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public List<ShoppingListItemDetail> fetchShoppingItemsToSync(final long listId,
      final boolean action) {
    // Selects the items of one list whose sync action differs from the bound value.
    final String _sql = "SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = ? AND shopping_list_item_sync_action != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, listId);
    _argIndex = 2;
    // The boolean is bound as 1 or 0, so true selects rows whose sync action is not 1, and false
    // selects rows whose sync action is not 0.
    final int _tmp = action ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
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
      final ArrayMap<String, ProductDetail> _collectionProductDiv = new ArrayMap<String, ProductDetail>();
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfShoppingListItemRefId);
        _collectionProductDiv.put(_tmpKey, null);
      }
      _cursor.moveToPosition(-1);
      __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_collectionProductDiv);
      final List<ShoppingListItemDetail> _result = new ArrayList<ShoppingListItemDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ShoppingListItemEntity _item;
        // The condition is the all-null case: a row with every column NULL yields a null entity.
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
            _tmpUpcs = __roomStringToListOfStringConverter.covertToListOfString(_tmp_4);
            final String _tmpRelevanceScore;
            _tmpRelevanceScore = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdRelevanceScore);
            final boolean _tmpCanBeAddedToList;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfShoppingListItemWeeklyAdCanBeAddedToList);
            _tmpCanBeAddedToList = _tmp_5 != 0;
            final String _tmpDivisionNumber;
            _tmpDivisionNumber = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdDivisionNumber);
            final String _tmpStoreNumber;
            _tmpStoreNumber = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdStoreNumber);
            final long _tmpCircularId;
            _tmpCircularId = _cursor.getLong(_cursorIndexOfShoppingListItemWeeklyAdCircularId);
            _tmpShoppingListItemWeeklyAd = new ShoppingListWeeklyAdProjection(_tmpCircularItemId,_tmpCategoryId,_tmpCategoryName,_tmpDescription,_tmpEndDate,_tmpStartDate,_tmpImageFile,_tmpThumbnailFile,_tmpTitle,_tmpPriceString,_tmpUpcs,_tmpRelevanceScore,_tmpCanBeAddedToList,_tmpDivisionNumber,_tmpStoreNumber,_tmpCircularId);
            final String _tmpWeeklyAdId;
            _tmpWeeklyAdId = _cursor.getString(_cursorIndexOfShoppingListItemWeeklyAdWeeklyAdId);
            _tmpShoppingListItemWeeklyAd.setWeeklyAdId(_tmpWeeklyAdId);
          }
          _item = new ShoppingListItemEntity(_tmpId,_tmpShoppingListItemListItemId,_tmpShoppingListItemListId,_tmpShoppingListItemQuantity,_tmpShoppingListItemSpecialInstructions,_tmpShoppingListItemRefId,_tmpShoppingListItemIsChecked,_tmpShoppingListItemSyncAction,_tmpShoppingListItemItemType,_tmpShoppingListItemCategoryName,_tmpShoppingListItemCategoryId,_tmpShoppingListItemName,_tmpShoppingListItemWeeklyAd);
        }
        final ProductDetail _tmpProductDetail;
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfShoppingListItemRefId);
        _tmpProductDetail = _collectionProductDiv.get(_tmpKey_1);
        // Each row adds a detail, even when its entity or product detail is null.
        _result.add(new ShoppingListItemDetail(_item,_tmpProductDetail));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Attaches product_image rows to pre-created lists keyed by product UPC. Callers must put a
  // non-null list for each key; rows whose key has no list are skipped.
  private void __fetchRelationshipproductImageAscomTaltelinMobileCommonsDataEntityProductImageEntity(
      final ArrayMap<String, ArrayList<ProductImageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, and the method returns without touching the
    // database.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // large key sets are queried in batches of 999 keys
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ProductImageEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductImageEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as the outer map, so the recursive call adds
        // images straight into the caller's lists and nothing needs copying back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Each full batch of 999 keys is fetched, and a fresh inner map is started. For 2500 keys
        // the batches hold 999, 999 and 502 keys.
        if (_tmpIndex == 999) {
          __fetchRelationshipproductImageAscomTaltelinMobileCommonsDataEntityProductImageEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductImageEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // The remaining partial batch is fetched after the loop, so no key is left out.
      if (_tmpIndex > 0) {
        __fetchRelationshipproductImageAscomTaltelinMobileCommonsDataEntityProductImageEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is completed below with exactly one placeholder for each key.
    _stringBuilder.append("SELECT `id`,`product_upc`,`image_url`,`thumbnail_url` FROM `product_image` WHERE `product_upc` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one ? per key, separated by commas, so the parameter count matches the keys bound
    // next.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
    int _argIndex = 1;
    // Parameters are bound in key-set iteration order, starting at 1.
    for (String _item : __mapKeySet) {
      // A null key binds as NULL. Since IN never matches NULL, such a key gets no rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A single-pass query, so no cursor copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      // If the result lacks the key column, the method returns and leaves every list empty.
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
        // Rows whose UPC has no list in the map are ignored.
        final ArrayList<ProductImageEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductImageEntity _item_1;
          final int _tmpId;
          // A column missing from the result gives 0 for numbers and null for text, instead of
          // failing.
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
          // Appends to the shared list, so the caller sees every image for that UPC.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Finds one coupon per UPC and stores it as the map value. When several coupon rows share a UPC,
  // each put replaces the last, so the map keeps the last row read.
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
        // The inner map holds only keys, with null values, because each value here is a single
        // entity rather than a shared list.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductCouponAscomTaltelinMobileCommonsDataEntityProductCouponEntity(_tmpInnerMap);
          // Copies the fetched coupons back into the caller's map. Without this the batch results
          // would be lost, since nothing else links the two maps.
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
    // Reads all 16 coupon columns for the UPCs in this batch.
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
        // Only UPCs the caller asked for are filled. All other rows are skipped.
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
          // saving and requirement_quantity are boxed types, so NULL stays null instead of
          // becoming 0.
          final Double _tmpSaving;
          if (_cursorIndexOfSaving == -1) {
            _tmpSaving = null;
          } else {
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
          // Overwrites the null placeholder, or an earlier coupon for the same UPC.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Finds one monetization detail per UPC. Its batching copies results back through putAll, as the
  // coupon helper does.
  private void __fetchRelationshipproductMonetizationAscomTaltelinMobileCommonsDataEntityProductMonetizationDetailEntity(
      @NonNull final ArrayMap<String, ProductMonetizationDetailEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ProductMonetizationDetailEntity> _tmpInnerMap = new ArrayMap<String, ProductMonetizationDetailEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductMonetizationAscomTaltelinMobileCommonsDataEntityProductMonetizationDetailEntity(_tmpInnerMap);
          // The inner map's values are written back over the outer map's null placeholders for
          // this batch.
          _map.putAll((Map<? extends String, ? extends ProductMonetizationDetailEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ProductMonetizationDetailEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipproductMonetizationAscomTaltelinMobileCommonsDataEntityProductMonetizationDetailEntity(_tmpInnerMap);
        _map.putAll((Map<? extends String, ? extends ProductMonetizationDetailEntity>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The five monetization columns, filtered by product UPC.
    _stringBuilder.append("SELECT `id`,`product_upc`,`monetization_payload`,`feature`,`impression_id` FROM `product_monetization` WHERE `product_upc` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfMonetizationPayload = CursorUtil.getColumnIndex(_cursor, "monetization_payload");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndex(_cursor, "feature");
      final int _cursorIndexOfImpressionId = CursorUtil.getColumnIndex(_cursor, "impression_id");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final ProductMonetizationDetailEntity _item_1;
          final int _tmpId;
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
          final String _tmpMonetizationPayload;
          if (_cursorIndexOfMonetizationPayload == -1) {
            _tmpMonetizationPayload = null;
          } else {
            _tmpMonetizationPayload = _cursor.getString(_cursorIndexOfMonetizationPayload);
          }
          final String _tmpFeature;
          if (_cursorIndexOfFeature == -1) {
            _tmpFeature = null;
          } else {
            _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
          }
          final String _tmpImpressionId;
          if (_cursorIndexOfImpressionId == -1) {
            _tmpImpressionId = null;
          } else {
            _tmpImpressionId = _cursor.getString(_cursorIndexOfImpressionId);
          }
          _item_1 = new ProductMonetizationDetailEntity(_tmpId,_tmpProductUpc,_tmpMonetizationPayload,_tmpFeature,_tmpImpressionId);
          // Replaces the placeholder for this UPC. A later row with the same UPC would replace it
          // again.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends product_taxonomy rows to the lists prepared for each UPC. Batches share the caller's
  // lists, so no results are copied back.
  private void __fetchRelationshipproductTaxonomyAscomTaltelinMobileCommonsDataEntityProductTaxonomyEntity(
      @NonNull final ArrayMap<String, ArrayList<ProductTaxonomyEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ProductTaxonomyEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductTaxonomyEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Key and list are passed together, so results land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductTaxonomyAscomTaltelinMobileCommonsDataEntityProductTaxonomyEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductTaxonomyEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipproductTaxonomyAscomTaltelinMobileCommonsDataEntityProductTaxonomyEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Eight taxonomy columns: the id, the UPC and three code-and-name pairs.
    _stringBuilder.append("SELECT `id`,`product_upc`,`commodity_code`,`commodity_name`,`department_code`,`department_name`,`sub_commodity_code`,`sub_commodity_name` FROM `product_taxonomy` WHERE `product_upc` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfCommodityCode = CursorUtil.getColumnIndex(_cursor, "commodity_code");
      final int _cursorIndexOfCommodityName = CursorUtil.getColumnIndex(_cursor, "commodity_name");
      final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndex(_cursor, "department_code");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndex(_cursor, "department_name");
      final int _cursorIndexOfSubCommodityCode = CursorUtil.getColumnIndex(_cursor, "sub_commodity_code");
      final int _cursorIndexOfSubCommodityName = CursorUtil.getColumnIndex(_cursor, "sub_commodity_name");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for UPCs without a prepared list are skipped.
        final ArrayList<ProductTaxonomyEntity> _collection = _map.get(_tmpKey);
        if (_collection != null) {
          final ProductTaxonomyEntity _item_1;
          final int _tmpId;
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
          final ProductCommodityEntity _tmpCommodity;
          // Each code-and-name pair becomes an object unless both halves are NULL or missing. For
          // example, a null commodity code with a name present gives ProductCommodityEntity(null,
          // name).
          if ((_cursorIndexOfCommodityCode == -1 || _cursor.isNull(_cursorIndexOfCommodityCode)) && (_cursorIndexOfCommodityName == -1 || _cursor.isNull(_cursorIndexOfCommodityName))) {
            _tmpCommodity = null;
          } else {
            final String _tmpCode;
            if (_cursorIndexOfCommodityCode == -1) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCommodityCode);
            }
            final String _tmpName;
            if (_cursorIndexOfCommodityName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfCommodityName);
            }
            // Built from whichever halves are present; a missing column contributes null.
            _tmpCommodity = new ProductCommodityEntity(_tmpCode,_tmpName);
          }
          final ProductDepartmentEntity _tmpDepartment;
          if ((_cursorIndexOfDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfDepartmentCode)) && (_cursorIndexOfDepartmentName == -1 || _cursor.isNull(_cursorIndexOfDepartmentName))) {
            _tmpDepartment = null;
          } else {
            final String _tmpCode_1;
            if (_cursorIndexOfDepartmentCode == -1) {
              _tmpCode_1 = null;
            } else {
              _tmpCode_1 = _cursor.getString(_cursorIndexOfDepartmentCode);
            }
            final String _tmpName_1;
            if (_cursorIndexOfDepartmentName == -1) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfDepartmentName);
            }
            _tmpDepartment = new ProductDepartmentEntity(_tmpCode_1,_tmpName_1);
          }
          final ProductSubCommodityEntity _tmpSubCommodity;
          if ((_cursorIndexOfSubCommodityCode == -1 || _cursor.isNull(_cursorIndexOfSubCommodityCode)) && (_cursorIndexOfSubCommodityName == -1 || _cursor.isNull(_cursorIndexOfSubCommodityName))) {
            _tmpSubCommodity = null;
          } else {
            final String _tmpCode_2;
            if (_cursorIndexOfSubCommodityCode == -1) {
              _tmpCode_2 = null;
            } else {
              _tmpCode_2 = _cursor.getString(_cursorIndexOfSubCommodityCode);
            }
            final String _tmpName_2;
            if (_cursorIndexOfSubCommodityName == -1) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfSubCommodityName);
            }
            _tmpSubCommodity = new ProductSubCommodityEntity(_tmpCode_2,_tmpName_2);
          }
          // The three sub-objects may each be null independently of the others.
          _item_1 = new ProductTaxonomyEntity(_tmpId,_tmpProductUpc,_tmpCommodity,_tmpDepartment,_tmpSubCommodity);
          _collection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends product_family_tree rows to per-UPC lists, turning the flat department columns into
  // nested objects.
  private void __fetchRelationshipproductFamilyTreeAscomTaltelinMobileCommonsDataEntityProductFamilyTreeEntity(
      @NonNull final ArrayMap<String, ArrayList<ProductFamilyTreeEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ProductFamilyTreeEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductFamilyTreeEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductFamilyTreeAscomTaltelinMobileCommonsDataEntityProductFamilyTreeEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductFamilyTreeEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipproductFamilyTreeAscomTaltelinMobileCommonsDataEntityProductFamilyTreeEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`product_upc`,`primary_department_name`,`primary_department_code`,`recap_department_name`,`recap_department_code`,`department_name`,`department_code`,`commodity_department_name`,`commodity_department_code`,`sub_commodity_department_name`,`sub_commodity_department_code` FROM `product_family_tree` WHERE `product_upc` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfPrimaryDepartmentName = CursorUtil.getColumnIndex(_cursor, "primary_department_name");
      final int _cursorIndexOfPrimaryDepartmentCode = CursorUtil.getColumnIndex(_cursor, "primary_department_code");
      final int _cursorIndexOfRecapDepartmentName = CursorUtil.getColumnIndex(_cursor, "recap_department_name");
      final int _cursorIndexOfRecapDepartmentCode = CursorUtil.getColumnIndex(_cursor, "recap_department_code");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndex(_cursor, "department_name");
      final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndex(_cursor, "department_code");
      final int _cursorIndexOfCommodityDepartmentName = CursorUtil.getColumnIndex(_cursor, "commodity_department_name");
      final int _cursorIndexOfCommodityDepartmentCode = CursorUtil.getColumnIndex(_cursor, "commodity_department_code");
      final int _cursorIndexOfSubCommodityDepartmentName = CursorUtil.getColumnIndex(_cursor, "sub_commodity_department_name");
      final int _cursorIndexOfSubCommodityDepartmentCode = CursorUtil.getColumnIndex(_cursor, "sub_commodity_department_code");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ProductFamilyTreeEntity> _collection = _map.get(_tmpKey);
        if (_collection != null) {
          final ProductFamilyTreeEntity _item_1;
          final int _tmpId;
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
          final FamilyTreePrimaryDepartmentEntity _tmpPrimaryDepartment;
          // The primary department is null only when all six of its own, recap and department
          // columns are NULL or missing. A value in any of them, even the innermost department,
          // forces the outer objects to exist.
          if ((_cursorIndexOfPrimaryDepartmentName == -1 || _cursor.isNull(_cursorIndexOfPrimaryDepartmentName)) && (_cursorIndexOfPrimaryDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfPrimaryDepartmentCode)) && (_cursorIndexOfRecapDepartmentName == -1 || _cursor.isNull(_cursorIndexOfRecapDepartmentName)) && (_cursorIndexOfRecapDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfRecapDepartmentCode)) && (_cursorIndexOfDepartmentName == -1 || _cursor.isNull(_cursorIndexOfDepartmentName)) && (_cursorIndexOfDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfDepartmentCode))) {
            _tmpPrimaryDepartment = null;
          } else {
            final String _tmpName;
            if (_cursorIndexOfPrimaryDepartmentName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfPrimaryDepartmentName);
            }
            final String _tmpCode;
            if (_cursorIndexOfPrimaryDepartmentCode == -1) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfPrimaryDepartmentCode);
            }
            final FamilyTreeRecapDepartmentEntity _tmpRecapDepartment;
            // The recap level checks its own pair plus the department pair. For example, only
            // department_name present yields a recap with null name and code that wraps that
            // department.
            if ((_cursorIndexOfRecapDepartmentName == -1 || _cursor.isNull(_cursorIndexOfRecapDepartmentName)) && (_cursorIndexOfRecapDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfRecapDepartmentCode)) && (_cursorIndexOfDepartmentName == -1 || _cursor.isNull(_cursorIndexOfDepartmentName)) && (_cursorIndexOfDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfDepartmentCode))) {
              _tmpRecapDepartment = null;
            } else {
              final String _tmpName_1;
              if (_cursorIndexOfRecapDepartmentName == -1) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfRecapDepartmentName);
              }
              final String _tmpCode_1;
              if (_cursorIndexOfRecapDepartmentCode == -1) {
                _tmpCode_1 = null;
              } else {
                _tmpCode_1 = _cursor.getString(_cursorIndexOfRecapDepartmentCode);
              }
              final FamilyTreeDepartmentEntity _tmpDepartment;
              // The innermost department needs just one of its two columns to be present.
              if ((_cursorIndexOfDepartmentName == -1 || _cursor.isNull(_cursorIndexOfDepartmentName)) && (_cursorIndexOfDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfDepartmentCode))) {
                _tmpDepartment = null;
              } else {
                final String _tmpName_2;
                if (_cursorIndexOfDepartmentName == -1) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfDepartmentName);
                }
                final String _tmpCode_2;
                if (_cursorIndexOfDepartmentCode == -1) {
                  _tmpCode_2 = null;
                } else {
                  _tmpCode_2 = _cursor.getString(_cursorIndexOfDepartmentCode);
                }
                _tmpDepartment = new FamilyTreeDepartmentEntity(_tmpName_2,_tmpCode_2);
              }
              // The recap department owns the department object built above.
              _tmpRecapDepartment = new FamilyTreeRecapDepartmentEntity(_tmpName_1,_tmpCode_1,_tmpDepartment);
            }
            _tmpPrimaryDepartment = new FamilyTreePrimaryDepartmentEntity(_tmpName,_tmpCode,_tmpRecapDepartment);
          }
          // The commodity and sub-commodity pairs are independent of the department nesting, and
          // each is null when both of its columns are empty.
          final FamilyTreeCommodityEntity _tmpCommodityDepartment;
          if ((_cursorIndexOfCommodityDepartmentName == -1 || _cursor.isNull(_cursorIndexOfCommodityDepartmentName)) && (_cursorIndexOfCommodityDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfCommodityDepartmentCode))) {
            _tmpCommodityDepartment = null;
          } else {
            final String _tmpName_3;
            if (_cursorIndexOfCommodityDepartmentName == -1) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(_cursorIndexOfCommodityDepartmentName);
            }
            final String _tmpCode_3;
            if (_cursorIndexOfCommodityDepartmentCode == -1) {
              _tmpCode_3 = null;
            } else {
              _tmpCode_3 = _cursor.getString(_cursorIndexOfCommodityDepartmentCode);
            }
            _tmpCommodityDepartment = new FamilyTreeCommodityEntity(_tmpName_3,_tmpCode_3);
          }
          final FamilyTreeSubCommodityEntity _tmpSubCommodityDepartment;
          if ((_cursorIndexOfSubCommodityDepartmentName == -1 || _cursor.isNull(_cursorIndexOfSubCommodityDepartmentName)) && (_cursorIndexOfSubCommodityDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfSubCommodityDepartmentCode))) {
            _tmpSubCommodityDepartment = null;
          } else {
            final String _tmpName_4;
            if (_cursorIndexOfSubCommodityDepartmentName == -1) {
              _tmpName_4 = null;
            } else {
              _tmpName_4 = _cursor.getString(_cursorIndexOfSubCommodityDepartmentName);
            }
            final String _tmpCode_4;
            if (_cursorIndexOfSubCommodityDepartmentCode == -1) {
              _tmpCode_4 = null;
            } else {
              _tmpCode_4 = _cursor.getString(_cursorIndexOfSubCommodityDepartmentCode);
            }
            _tmpSubCommodityDepartment = new FamilyTreeSubCommodityEntity(_tmpName_4,_tmpCode_4);
          }
          // Combines the nested primary department with the two independent commodity levels.
          _item_1 = new ProductFamilyTreeEntity(_tmpId,_tmpProductUpc,_tmpPrimaryDepartment,_tmpCommodityDepartment,_tmpSubCommodityDepartment);
          _collection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds a ProductInfo for each UPC key from basic_product_detail and five child tables. Results
  // are stored as map values, so its batching copies them back through putAll.
  private void __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(
      final ArrayMap<String, ProductInfo> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in batches to stay within SQLite's bind parameter limit
      ArrayMap<String, ProductInfo> _tmpInnerMap = new ArrayMap<String, ProductInfo>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The inner map holds keys only; the recursive call replaces the nulls, and putAll carries
        // the results back.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(_tmpInnerMap);
          // Merges this batch's ProductInfo values into the caller's map.
          _map.putAll((Map<String, ProductInfo>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ProductInfo>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(_tmpInnerMap);
        _map.putAll((Map<String, ProductInfo>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects 24 basic detail columns for the requested UPCs, keyed by the upc column.
    _stringBuilder.append("SELECT `upc`,`title`,`sell_on_clickList`,`country_of_origin`,`sold_by`,`requires_unit_sizing`,`below_min_adv_price`,`age_restricted`,`alcohol_flag`,`ebt_flag`,`prop65`,`tax_group_code`,`category_name`,`category_id`,`size_unit`,`size_display`,`thumbnail_url`,`image_url`,`average_weight_per_unit`,`hazardous`,`heat_sensitive`,`package_height`,`package_width`,`package_length` FROM `basic_product_detail` WHERE `upc` IN (");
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
      _argIndex++;
    }
    // maybeCopy is true because this cursor is read once to gather child keys and once to build
    // results.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // The upc column is the key for this table and for all five child lookups.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "upc");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndex(_cursor, "upc");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSellOnClickList = CursorUtil.getColumnIndex(_cursor, "sell_on_clickList");
      final int _cursorIndexOfCountryOfOrigin = CursorUtil.getColumnIndex(_cursor, "country_of_origin");
      final int _cursorIndexOfSoldBy = CursorUtil.getColumnIndex(_cursor, "sold_by");
      final int _cursorIndexOfRequiresUnitSizing = CursorUtil.getColumnIndex(_cursor, "requires_unit_sizing");
      final int _cursorIndexOfIsBelowMinAdvPrice = CursorUtil.getColumnIndex(_cursor, "below_min_adv_price");
      final int _cursorIndexOfIsAgeRestricted = CursorUtil.getColumnIndex(_cursor, "age_restricted");
      final int _cursorIndexOfAlcoholFlag = CursorUtil.getColumnIndex(_cursor, "alcohol_flag");
      final int _cursorIndexOfEbtFlag = CursorUtil.getColumnIndex(_cursor, "ebt_flag");
      final int _cursorIndexOfProp65Flag = CursorUtil.getColumnIndex(_cursor, "prop65");
      final int _cursorIndexOfTaxGroupCode = CursorUtil.getColumnIndex(_cursor, "tax_group_code");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfSizeUnit = CursorUtil.getColumnIndex(_cursor, "size_unit");
      final int _cursorIndexOfSizeDisplay = CursorUtil.getColumnIndex(_cursor, "size_display");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndex(_cursor, "thumbnail_url");
      final int _cursorIndexOfMediumImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
      final int _cursorIndexOfAverageWeightPerUnit = CursorUtil.getColumnIndex(_cursor, "average_weight_per_unit");
      final int _cursorIndexOfHazardous = CursorUtil.getColumnIndex(_cursor, "hazardous");
      final int _cursorIndexOfHeatSensitive = CursorUtil.getColumnIndex(_cursor, "heat_sensitive");
      final int _cursorIndexOfPackageHeight = CursorUtil.getColumnIndex(_cursor, "package_height");
      final int _cursorIndexOfPackageWidth = CursorUtil.getColumnIndex(_cursor, "package_width");
      final int _cursorIndexOfPackageLength = CursorUtil.getColumnIndex(_cursor, "package_length");
      // One map per child table, all keyed by UPC. List-valued maps get empty lists up front, and
      // single-valued maps get null placeholders.
      final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionimageList = new ArrayMap<String, ArrayList<ProductImageEntity>>();
      final ArrayMap<String, ProductCouponEntity> _collectioncoupon = new ArrayMap<String, ProductCouponEntity>();
      final ArrayMap<String, ProductMonetizationDetailEntity> _collectionmonetizationDetail = new ArrayMap<String, ProductMonetizationDetailEntity>();
      final ArrayMap<String, ArrayList<ProductTaxonomyEntity>> _collectiontaxonomyList = new ArrayMap<String, ArrayList<ProductTaxonomyEntity>>();
      final ArrayMap<String, ArrayList<ProductFamilyTreeEntity>> _collectionfamilyTree = new ArrayMap<String, ArrayList<ProductFamilyTreeEntity>>();
      while (_cursor.moveToNext()) {
        // Creates each list only once per UPC, so repeated rows reuse the same list.
        final String _tmpKey = _cursor.getString(_cursorIndexOfUpc);
        ArrayList<ProductImageEntity> _tmpRelation = _collectionimageList.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ProductImageEntity>();
          _collectionimageList.put(_tmpKey, _tmpRelation);
        }
        // Coupon and monetization keys get null placeholders for their single-value helpers to
        // fill.
        _collectioncoupon.put(_cursor.getString(_cursorIndexOfUpc), null);
        _collectionmonetizationDetail.put(_cursor.getString(_cursorIndexOfUpc), null);
        final String _tmpTaxonomyKey = _cursor.getString(_cursorIndexOfUpc);
        ArrayList<ProductTaxonomyEntity> _tmpRelation_1 = _collectiontaxonomyList.get(_tmpTaxonomyKey);
        if (_tmpRelation_1 == null) {
          _tmpRelation_1 = new ArrayList<ProductTaxonomyEntity>();
          _collectiontaxonomyList.put(_tmpTaxonomyKey, _tmpRelation_1);
        }
        final String _tmpFamilyTreeKey = _cursor.getString(_cursorIndexOfUpc);
        ArrayList<ProductFamilyTreeEntity> _tmpRelation_2 = _collectionfamilyTree.get(_tmpFamilyTreeKey);
        if (_tmpRelation_2 == null) {
          _tmpRelation_2 = new ArrayList<ProductFamilyTreeEntity>();
          _collectionfamilyTree.put(_tmpFamilyTreeKey, _tmpRelation_2);
        }
      }
      // Rewinds so the building pass below starts from the first row again.
      _cursor.moveToPosition(-1);
      // All five child maps are filled before any ProductInfo is built, because the building pass
      // only reads from them.
      __fetchRelationshipproductImageAscomTaltelinMobileCommonsDataEntityProductImageEntity(_collectionimageList);
      __fetchRelationshipproductCouponAscomTaltelinMobileCommonsDataEntityProductCouponEntity(_collectioncoupon);
      __fetchRelationshipproductMonetizationAscomTaltelinMobileCommonsDataEntityProductMonetizationDetailEntity(_collectionmonetizationDetail);
      __fetchRelationshipproductTaxonomyAscomTaltelinMobileCommonsDataEntityProductTaxonomyEntity(_collectiontaxonomyList);
      __fetchRelationshipproductFamilyTreeAscomTaltelinMobileCommonsDataEntityProductFamilyTreeEntity(_collectionfamilyTree);
      // The second pass turns each row into a ProductInfo, but only for UPCs the caller requested.
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_1)) {
          final ProductBasicDetailEntity _tmpBasicDetailEntity;
          final int _tmpCategoryId;
          final String _tmpPackageHeight;
          // The basic detail entity is null only when all 24 columns are NULL or missing. Any
          // single value present produces an entity.
          if ((_cursorIndexOfUpc == -1 || _cursor.isNull(_cursorIndexOfUpc))
              && (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle))
              && (_cursorIndexOfSellOnClickList == -1 || _cursor.isNull(_cursorIndexOfSellOnClickList))
              && (_cursorIndexOfCountryOfOrigin == -1 || _cursor.isNull(_cursorIndexOfCountryOfOrigin))
              && (_cursorIndexOfSoldBy == -1 || _cursor.isNull(_cursorIndexOfSoldBy))
              && (_cursorIndexOfRequiresUnitSizing == -1 || _cursor.isNull(_cursorIndexOfRequiresUnitSizing))
              && (_cursorIndexOfIsBelowMinAdvPrice == -1 || _cursor.isNull(_cursorIndexOfIsBelowMinAdvPrice))
              && (_cursorIndexOfIsAgeRestricted == -1 || _cursor.isNull(_cursorIndexOfIsAgeRestricted))
              && (_cursorIndexOfAlcoholFlag == -1 || _cursor.isNull(_cursorIndexOfAlcoholFlag))
              && (_cursorIndexOfEbtFlag == -1 || _cursor.isNull(_cursorIndexOfEbtFlag))
              && (_cursorIndexOfProp65Flag == -1 || _cursor.isNull(_cursorIndexOfProp65Flag))
              && (_cursorIndexOfTaxGroupCode == -1 || _cursor.isNull(_cursorIndexOfTaxGroupCode))
              && (_cursorIndexOfCategoryName == -1 || _cursor.isNull(_cursorIndexOfCategoryName))
              && (_cursorIndexOfCategoryId == -1 || _cursor.isNull(_cursorIndexOfCategoryId))
              && (_cursorIndexOfSizeUnit == -1 || _cursor.isNull(_cursorIndexOfSizeUnit))
              && (_cursorIndexOfSizeDisplay == -1 || _cursor.isNull(_cursorIndexOfSizeDisplay))
              && (_cursorIndexOfThumbnailUrl == -1 || _cursor.isNull(_cursorIndexOfThumbnailUrl))
              && (_cursorIndexOfMediumImageUrl == -1 || _cursor.isNull(_cursorIndexOfMediumImageUrl))
              && (_cursorIndexOfAverageWeightPerUnit == -1 || _cursor.isNull(_cursorIndexOfAverageWeightPerUnit))
              && (_cursorIndexOfHazardous == -1 || _cursor.isNull(_cursorIndexOfHazardous))
              && (_cursorIndexOfHeatSensitive == -1 || _cursor.isNull(_cursorIndexOfHeatSensitive))
              && (_cursorIndexOfPackageHeight == -1 || _cursor.isNull(_cursorIndexOfPackageHeight))
              && (_cursorIndexOfPackageWidth == -1 || _cursor.isNull(_cursorIndexOfPackageWidth))
              && (_cursorIndexOfPackageLength == -1 || _cursor.isNull(_cursorIndexOfPackageLength))) {
            _tmpBasicDetailEntity = null;
          } else {
            final String _tmpUpc;
            if (_cursorIndexOfUpc == -1) {
              _tmpUpc = null;
            } else {
              _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsSellOnClickList;
            if (_cursorIndexOfSellOnClickList == -1) {
              // Boolean flags default to false when their column is missing from the result;
              // otherwise any nonzero value is true.
              _tmpIsSellOnClickList = false;
            } else {
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSellOnClickList);
              _tmpIsSellOnClickList = _tmp_1 != 0;
            }
            final String _tmpCountryOfOrigin;
            if (_cursorIndexOfCountryOfOrigin == -1) {
              _tmpCountryOfOrigin = null;
            } else {
              _tmpCountryOfOrigin = _cursor.getString(_cursorIndexOfCountryOfOrigin);
            }
            final String _tmpSoldBy;
            if (_cursorIndexOfSoldBy == -1) {
              _tmpSoldBy = null;
            } else {
              _tmpSoldBy = _cursor.getString(_cursorIndexOfSoldBy);
            }
            final boolean _tmpRequiresUnitSizing;
            if (_cursorIndexOfRequiresUnitSizing == -1) {
              _tmpRequiresUnitSizing = false;
            } else {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfRequiresUnitSizing);
              _tmpRequiresUnitSizing = _tmp_2 != 0;
            }
            final boolean _tmpIsBelowMinAdvPrice;
            if (_cursorIndexOfIsBelowMinAdvPrice == -1) {
              _tmpIsBelowMinAdvPrice = false;
            } else {
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsBelowMinAdvPrice);
              _tmpIsBelowMinAdvPrice = _tmp_3 != 0;
            }
            final boolean _tmpAgeRestricted;
            if (_cursorIndexOfIsAgeRestricted == -1) {
              _tmpAgeRestricted = false;
            } else {
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAgeRestricted);
              _tmpAgeRestricted = _tmp_4 != 0;
            }
            final boolean _tmpAlcoholFlag;
            if (_cursorIndexOfAlcoholFlag == -1) {
              _tmpAlcoholFlag = false;
            } else {
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfAlcoholFlag);
              _tmpAlcoholFlag = _tmp_5 != 0;
            }
            final boolean _tmpEbtFlag;
            if (_cursorIndexOfEbtFlag == -1) {
              _tmpEbtFlag = false;
            } else {
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfEbtFlag);
              _tmpEbtFlag = _tmp_6 != 0;
            }
            final boolean _tmpProp65Flag;
            if (_cursorIndexOfProp65Flag == -1) {
              _tmpProp65Flag = false;
            } else {
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfProp65Flag);
              _tmpProp65Flag = _tmp_7 != 0;
            }
            final String _tmpTaxGroupCode;
            if (_cursorIndexOfTaxGroupCode == -1) {
              _tmpTaxGroupCode = null;
            } else {
              _tmpTaxGroupCode = _cursor.getString(_cursorIndexOfTaxGroupCode);
            }
            final String _tmpCategoryName;
            if (_cursorIndexOfCategoryName == -1) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            // category_id defaults to 0 when missing and is otherwise read as an int.
            if (_cursorIndexOfCategoryId == -1) {
              _tmpCategoryId = 0;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final String _tmpSizeUnit;
            if (_cursorIndexOfSizeUnit == -1) {
              _tmpSizeUnit = null;
            } else {
              _tmpSizeUnit = _cursor.getString(_cursorIndexOfSizeUnit);
            }
            final String _tmpSizeDisplay;
            if (_cursorIndexOfSizeDisplay == -1) {
              _tmpSizeDisplay = null;
            } else {
              _tmpSizeDisplay = _cursor.getString(_cursorIndexOfSizeDisplay);
            }
            final String _tmpThumbnailUrl;
            if (_cursorIndexOfThumbnailUrl == -1) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMediumImageUrl;
            if (_cursorIndexOfMediumImageUrl == -1) {
              _tmpMediumImageUrl = null;
            } else {
              _tmpMediumImageUrl = _cursor.getString(_cursorIndexOfMediumImageUrl);
            }
            final String _tmpAverageWeightPerUnit;
            if (_cursorIndexOfAverageWeightPerUnit == -1) {
              _tmpAverageWeightPerUnit = null;
            } else {
              _tmpAverageWeightPerUnit = _cursor.getString(_cursorIndexOfAverageWeightPerUnit);
            }
            final String _tmpHazardous;
            if (_cursorIndexOfHazardous == -1) {
              _tmpHazardous = null;
            } else {
              _tmpHazardous = _cursor.getString(_cursorIndexOfHazardous);
            }
            final boolean _tmpIsHeatSensitive;
            if (_cursorIndexOfHeatSensitive == -1) {
              _tmpIsHeatSensitive = false;
            } else {
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfHeatSensitive);
              _tmpIsHeatSensitive = _tmp_8 != 0;
            }
            if (_cursorIndexOfPackageHeight == -1) {
              _tmpPackageHeight = null;
            } else {
              _tmpPackageHeight = _cursor.getString(_cursorIndexOfPackageHeight);
            }
            final String _tmpPackageWidth;
            if (_cursorIndexOfPackageWidth == -1) {
              _tmpPackageWidth = null;
            } else {
              _tmpPackageWidth = _cursor.getString(_cursorIndexOfPackageWidth);
            }
            final String _tmpPackageLength;
            if (_cursorIndexOfPackageLength == -1) {
              _tmpPackageLength = null;
            } else {
              _tmpPackageLength = _cursor.getString(_cursorIndexOfPackageLength);
            }
            // Passes all 24 values in the constructor's order, which follows the column list in
            // the SELECT.
            _tmpBasicDetailEntity = new ProductBasicDetailEntity(_tmpUpc,_tmpTitle,_tmpIsSellOnClickList,_tmpCountryOfOrigin,_tmpSoldBy,_tmpRequiresUnitSizing,_tmpIsBelowMinAdvPrice,_tmpAgeRestricted,_tmpAlcoholFlag,_tmpEbtFlag,_tmpProp65Flag,_tmpTaxGroupCode,_tmpCategoryName,_tmpCategoryId,_tmpSizeUnit,_tmpSizeDisplay,_tmpThumbnailUrl,_tmpMediumImageUrl,_tmpAverageWeightPerUnit,_tmpHazardous,_tmpIsHeatSensitive,_tmpPackageHeight,_tmpPackageWidth,_tmpPackageLength);
          }
          // A UPC absent from the image map still gets an empty list, so ProductInfo never
          // receives a null image list.
          ArrayList<ProductImageEntity> _tmpImageList = _collectionimageList.get(_cursor.getString(_cursorIndexOfUpc));
          if (_tmpImageList == null) {
            _tmpImageList = new ArrayList<ProductImageEntity>();
          }
          // Coupon and monetization may be null when no child row exists for the UPC.
          final ProductCouponEntity _tmpCoupon = _collectioncoupon.get(_cursor.getString(_cursorIndexOfUpc));
          final ProductMonetizationDetailEntity _tmpMonetizationDetail = _collectionmonetizationDetail.get(_cursor.getString(_cursorIndexOfUpc));
          ArrayList<ProductTaxonomyEntity> _tmpTaxonomyList = _collectiontaxonomyList.get(_cursor.getString(_cursorIndexOfUpc));
          if (_tmpTaxonomyList == null) {
            _tmpTaxonomyList = new ArrayList<ProductTaxonomyEntity>();
          }
          ArrayList<ProductFamilyTreeEntity> _tmpFamilyTree = _collectionfamilyTree.get(_cursor.getString(_cursorIndexOfUpc));
          if (_tmpFamilyTree == null) {
            _tmpFamilyTree = new ArrayList<ProductFamilyTreeEntity>();
          }
          // Combines the basic detail with all five child relations and stores the result under
          // this row's UPC.
          final ProductInfo _item_1 = new ProductInfo(_tmpBasicDetailEntity,_tmpImageList,_tmpCoupon,_tmpMonetizationDetail,_tmpTaxonomyList,_tmpFamilyTree);
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends product_location rows to lists keyed by product_divstore_id. Lists are shared across
  // batches, so nothing is copied back.
  private void __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(
      final ArrayMap<String, ArrayList<ProductLocationEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in batches to stay within SQLite's bind parameter limit
      ArrayMap<String, ArrayList<ProductLocationEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductLocationEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The inner map reuses the caller's list objects, so rows land directly in them.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductLocationEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Seven location fields plus the id, filtered by divstore id.
    _stringBuilder.append("SELECT `id`,`product_divstore_id`,`aisle_number`,`aisle_description`,`side`,`bay_in_aisle`,`aisle_sort_value`,`product_rank` FROM `product_location` WHERE `product_divstore_id` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductDivstoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfAisleNumber = CursorUtil.getColumnIndex(_cursor, "aisle_number");
      final int _cursorIndexOfAisleDescription = CursorUtil.getColumnIndex(_cursor, "aisle_description");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndex(_cursor, "side");
      final int _cursorIndexOfBayInAisle = CursorUtil.getColumnIndex(_cursor, "bay_in_aisle");
      final int _cursorIndexOfAisleSortValue = CursorUtil.getColumnIndex(_cursor, "aisle_sort_value");
      final int _cursorIndexOfProductRank = CursorUtil.getColumnIndex(_cursor, "product_rank");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only divstore ids that the caller prepared lists for collect rows.
        final ArrayList<ProductLocationEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductDivstoreId;
          if (_cursorIndexOfProductDivstoreId == -1) {
            _tmpProductDivstoreId = null;
          } else {
            _tmpProductDivstoreId = _cursor.getString(_cursorIndexOfProductDivstoreId);
          }
          final String _tmpAisleNumber;
          if (_cursorIndexOfAisleNumber == -1) {
            _tmpAisleNumber = null;
          } else {
            _tmpAisleNumber = _cursor.getString(_cursorIndexOfAisleNumber);
          }
          final String _tmpAisleDescription;
          if (_cursorIndexOfAisleDescription == -1) {
            _tmpAisleDescription = null;
          } else {
            _tmpAisleDescription = _cursor.getString(_cursorIndexOfAisleDescription);
          }
          final String _tmpSide;
          if (_cursorIndexOfSide == -1) {
            _tmpSide = null;
          } else {
            _tmpSide = _cursor.getString(_cursorIndexOfSide);
          }
          final String _tmpBayInAisle;
          if (_cursorIndexOfBayInAisle == -1) {
            _tmpBayInAisle = null;
          } else {
            _tmpBayInAisle = _cursor.getString(_cursorIndexOfBayInAisle);
          }
          final String _tmpAisleSortValue;
          if (_cursorIndexOfAisleSortValue == -1) {
            _tmpAisleSortValue = null;
          } else {
            _tmpAisleSortValue = _cursor.getString(_cursorIndexOfAisleSortValue);
          }
          final int _tmpProductRank;
          // A missing product_rank column yields 0.
          if (_cursorIndexOfProductRank == -1) {
            _tmpProductRank = 0;
          } else {
            _tmpProductRank = _cursor.getInt(_cursorIndexOfProductRank);
          }
          final ProductLocationEntity _item_1 = new ProductLocationEntity(_tmpId,_tmpProductDivstoreId,_tmpAisleNumber,_tmpAisleDescription,_tmpSide,_tmpBayInAisle,_tmpAisleSortValue,_tmpProductRank);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends product_fulfillment_detail rows, each with nested seller, tag and price objects, to
  // lists keyed by divstore id.
  private void __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(
      final ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays within the bind parameter limit
      ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Shared list values mean each batch writes into the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Thirty columns, including the flattened seller, display tag and promo and regular price
    // groups.
    _stringBuilder.append("SELECT `id`,`product_divstore_id`,`modality_type`,`min_order_quantity`,`max_order_quantity`,`inventory_level_quantity`,`inventory_level_message`,`unavailable_reason_message`,`groupMaxQtyLimitText`,`offerText`,`displayTemplate`,`seller_info_sellerId`,`seller_info_sellerName`,`seller_info_offerId`,`display_tag_info_text`,`display_tag_info_style`,`display_tag_info_icon`,`display_tag_info_pc`,`display_tag_info_cc`,`display_tag_info_pdp`,`promo_price`,`promo_display_price`,`promo_pricePerUnitString`,`promo_unit_price`,`promo_expiration_date`,`regular_price`,`regular_display_price`,`regular_pricePerUnitString`,`regular_unit_price`,`regular_expiration_date` FROM `product_fulfillment_detail` WHERE `product_divstore_id` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductDivstoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfModalityType = CursorUtil.getColumnIndex(_cursor, "modality_type");
      final int _cursorIndexOfMinOrderQuantity = CursorUtil.getColumnIndex(_cursor, "min_order_quantity");
      final int _cursorIndexOfMaxOrderQuantity = CursorUtil.getColumnIndex(_cursor, "max_order_quantity");
      final int _cursorIndexOfInventoryLevelQuantity = CursorUtil.getColumnIndex(_cursor, "inventory_level_quantity");
      final int _cursorIndexOfInventoryLevelMessage = CursorUtil.getColumnIndex(_cursor, "inventory_level_message");
      final int _cursorIndexOfUnavailableReasonMessage = CursorUtil.getColumnIndex(_cursor, "unavailable_reason_message");
      final int _cursorIndexOfGroupMaxQtyLimitText = CursorUtil.getColumnIndex(_cursor, "groupMaxQtyLimitText");
      final int _cursorIndexOfOfferText = CursorUtil.getColumnIndex(_cursor, "offerText");
      final int _cursorIndexOfDisplayTemplate = CursorUtil.getColumnIndex(_cursor, "displayTemplate");
      final int _cursorIndexOfSellerInfoSellerId = CursorUtil.getColumnIndex(_cursor, "seller_info_sellerId");
      final int _cursorIndexOfSellerInfoSellerName = CursorUtil.getColumnIndex(_cursor, "seller_info_sellerName");
      final int _cursorIndexOfSellerInfoOfferId = CursorUtil.getColumnIndex(_cursor, "seller_info_offerId");
      final int _cursorIndexOfDisplayTagInfoText = CursorUtil.getColumnIndex(_cursor, "display_tag_info_text");
      final int _cursorIndexOfDisplayTagInfoStyle = CursorUtil.getColumnIndex(_cursor, "display_tag_info_style");
      final int _cursorIndexOfDisplayTagInfoIcon = CursorUtil.getColumnIndex(_cursor, "display_tag_info_icon");
      final int _cursorIndexOfDisplayTagInfoPc = CursorUtil.getColumnIndex(_cursor, "display_tag_info_pc");
      final int _cursorIndexOfDisplayTagInfoCc = CursorUtil.getColumnIndex(_cursor, "display_tag_info_cc");
      final int _cursorIndexOfDisplayTagInfoPdp = CursorUtil.getColumnIndex(_cursor, "display_tag_info_pdp");
      final int _cursorIndexOfPromoPrice = CursorUtil.getColumnIndex(_cursor, "promo_price");
      final int _cursorIndexOfPromoDisplayPrice = CursorUtil.getColumnIndex(_cursor, "promo_display_price");
      final int _cursorIndexOfPromoPricePerUnitString = CursorUtil.getColumnIndex(_cursor, "promo_pricePerUnitString");
      final int _cursorIndexOfPromoUnitPrice = CursorUtil.getColumnIndex(_cursor, "promo_unit_price");
      final int _cursorIndexOfPromoExpirationDate = CursorUtil.getColumnIndex(_cursor, "promo_expiration_date");
      final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndex(_cursor, "regular_price");
      final int _cursorIndexOfRegularDisplayPrice = CursorUtil.getColumnIndex(_cursor, "regular_display_price");
      final int _cursorIndexOfRegularPricePerUnitString = CursorUtil.getColumnIndex(_cursor, "regular_pricePerUnitString");
      final int _cursorIndexOfRegularUnitPrice = CursorUtil.getColumnIndex(_cursor, "regular_unit_price");
      final int _cursorIndexOfRegularExpirationDate = CursorUtil.getColumnIndex(_cursor, "regular_expiration_date");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Skips rows whose divstore id has no prepared list.
        final ArrayList<ProductFulfilmentDetailsEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductFulfilmentDetailsEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductDivstoreId;
          if (_cursorIndexOfProductDivstoreId == -1) {
            _tmpProductDivstoreId = null;
          } else {
            _tmpProductDivstoreId = _cursor.getString(_cursorIndexOfProductDivstoreId);
          }
          final String _tmpModalityType;
          if (_cursorIndexOfModalityType == -1) {
            _tmpModalityType = null;
          } else {
            _tmpModalityType = _cursor.getString(_cursorIndexOfModalityType);
          }
          final int _tmpMinOrderQuantity;
          if (_cursorIndexOfMinOrderQuantity == -1) {
            _tmpMinOrderQuantity = 0;
          } else {
            _tmpMinOrderQuantity = _cursor.getInt(_cursorIndexOfMinOrderQuantity);
          }
          final int _tmpMaxOrderQuantity;
          if (_cursorIndexOfMaxOrderQuantity == -1) {
            _tmpMaxOrderQuantity = 0;
          } else {
            _tmpMaxOrderQuantity = _cursor.getInt(_cursorIndexOfMaxOrderQuantity);
          }
          final String _tmpInventoryLevelQuantity;
          if (_cursorIndexOfInventoryLevelQuantity == -1) {
            _tmpInventoryLevelQuantity = null;
          } else {
            _tmpInventoryLevelQuantity = _cursor.getString(_cursorIndexOfInventoryLevelQuantity);
          }
          final String _tmpInventoryLevelMessage;
          if (_cursorIndexOfInventoryLevelMessage == -1) {
            _tmpInventoryLevelMessage = null;
          } else {
            _tmpInventoryLevelMessage = _cursor.getString(_cursorIndexOfInventoryLevelMessage);
          }
          final String _tmpUnavailableReasonMessage;
          if (_cursorIndexOfUnavailableReasonMessage == -1) {
            _tmpUnavailableReasonMessage = null;
          } else {
            _tmpUnavailableReasonMessage = _cursor.getString(_cursorIndexOfUnavailableReasonMessage);
          }
          final String _tmpGroupMaxQtyLimitText;
          if (_cursorIndexOfGroupMaxQtyLimitText == -1) {
            _tmpGroupMaxQtyLimitText = null;
          } else {
            _tmpGroupMaxQtyLimitText = _cursor.getString(_cursorIndexOfGroupMaxQtyLimitText);
          }
          final String _tmpOfferText;
          if (_cursorIndexOfOfferText == -1) {
            _tmpOfferText = null;
          } else {
            _tmpOfferText = _cursor.getString(_cursorIndexOfOfferText);
          }
          final String _tmpDisplayTemplate;
          if (_cursorIndexOfDisplayTemplate == -1) {
            _tmpDisplayTemplate = null;
          } else {
            _tmpDisplayTemplate = _cursor.getString(_cursorIndexOfDisplayTemplate);
          }
          final SellerInformation _tmpSellerInfo;
          // Seller information is built when any of its three columns holds a value. It is null
          // when all three are NULL or missing.
          if (!((_cursorIndexOfSellerInfoSellerId == -1 || _cursor.isNull(_cursorIndexOfSellerInfoSellerId)) && (_cursorIndexOfSellerInfoSellerName == -1 || _cursor.isNull(_cursorIndexOfSellerInfoSellerName)) && (_cursorIndexOfSellerInfoOfferId == -1 || _cursor.isNull(_cursorIndexOfSellerInfoOfferId)))) {
            final String _tmpSellerId;
            if (_cursorIndexOfSellerInfoSellerId == -1) {
              _tmpSellerId = null;
            } else {
              _tmpSellerId = _cursor.getString(_cursorIndexOfSellerInfoSellerId);
            }
            final String _tmpSellerName;
            if (_cursorIndexOfSellerInfoSellerName == -1) {
              _tmpSellerName = null;
            } else {
              _tmpSellerName = _cursor.getString(_cursorIndexOfSellerInfoSellerName);
            }
            final String _tmpOfferId;
            if (_cursorIndexOfSellerInfoOfferId == -1) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfSellerInfoOfferId);
            }
            _tmpSellerInfo = new SellerInformation(_tmpSellerId,_tmpSellerName,_tmpOfferId);
          }  else  {
            _tmpSellerInfo = null;
          }
          final DisplayTagInformation _tmpDisplayTagInfo;
          // The display tag is built unless all six of its columns are NULL or missing. Its three
          // flags then default to false when absent.
          if (!((_cursorIndexOfDisplayTagInfoText == -1 || _cursor.isNull(_cursorIndexOfDisplayTagInfoText)) && (_cursorIndexOfDisplayTagInfoStyle == -1 || _cursor.isNull(_cursorIndexOfDisplayTagInfoStyle)) && (_cursorIndexOfDisplayTagInfoIcon == -1 || _cursor.isNull(_cursorIndexOfDisplayTagInfoIcon)) && (_cursorIndexOfDisplayTagInfoPc == -1 || _cursor.isNull(_cursorIndexOfDisplayTagInfoPc)) && (_cursorIndexOfDisplayTagInfoCc == -1 || _cursor.isNull(_cursorIndexOfDisplayTagInfoCc)) && (_cursorIndexOfDisplayTagInfoPdp == -1 || _cursor.isNull(_cursorIndexOfDisplayTagInfoPdp)))) {
            final String _tmpText;
            if (_cursorIndexOfDisplayTagInfoText == -1) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfDisplayTagInfoText);
            }
            final String _tmpStyle;
            if (_cursorIndexOfDisplayTagInfoStyle == -1) {
              _tmpStyle = null;
            } else {
              _tmpStyle = _cursor.getString(_cursorIndexOfDisplayTagInfoStyle);
            }
            final String _tmpIcon;
            if (_cursorIndexOfDisplayTagInfoIcon == -1) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfDisplayTagInfoIcon);
            }
            final boolean _tmpPc;
            final int _tmp;
            if (_cursorIndexOfDisplayTagInfoPc == -1) {
              _tmp = 0;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDisplayTagInfoPc);
            }
            _tmpPc = _tmp != 0;
            final boolean _tmpCc;
            final int _tmp_1;
            if (_cursorIndexOfDisplayTagInfoCc == -1) {
              _tmp_1 = 0;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayTagInfoCc);
            }
            _tmpCc = _tmp_1 != 0;
            final boolean _tmpPdp;
            final int _tmp_2;
            if (_cursorIndexOfDisplayTagInfoPdp == -1) {
              _tmp_2 = 0;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayTagInfoPdp);
            }
            _tmpPdp = _tmp_2 != 0;
            _tmpDisplayTagInfo = new DisplayTagInformation(_tmpText,_tmpStyle,_tmpIcon,_tmpPc,_tmpCc,_tmpPdp);
          }  else  {
            _tmpDisplayTagInfo = null;
          }
          final ProductPrice _tmpPromoPrice;
          // The promo price exists when any of its five columns holds a value.
          if (!((_cursorIndexOfPromoPrice == -1 || _cursor.isNull(_cursorIndexOfPromoPrice)) && (_cursorIndexOfPromoDisplayPrice == -1 || _cursor.isNull(_cursorIndexOfPromoDisplayPrice)) && (_cursorIndexOfPromoPricePerUnitString == -1 || _cursor.isNull(_cursorIndexOfPromoPricePerUnitString)) && (_cursorIndexOfPromoUnitPrice == -1 || _cursor.isNull(_cursorIndexOfPromoUnitPrice)) && (_cursorIndexOfPromoExpirationDate == -1 || _cursor.isNull(_cursorIndexOfPromoExpirationDate)))) {
            final Double _tmpPrice;
            // The numeric price fields are boxed and checked with isNull, so an absent price stays
            // null rather than 0.0. For example, a null promo_price with a display price present
            // gives ProductPrice(null, displayPrice, ...).
            if (_cursorIndexOfPromoPrice == -1 || _cursor.isNull(_cursorIndexOfPromoPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPromoPrice);
            }
            final String _tmpDisplayPrice;
            if (_cursorIndexOfPromoDisplayPrice == -1) {
              _tmpDisplayPrice = null;
            } else {
              _tmpDisplayPrice = _cursor.getString(_cursorIndexOfPromoDisplayPrice);
            }
            final String _tmpPricePerUnit;
            if (_cursorIndexOfPromoPricePerUnitString == -1) {
              _tmpPricePerUnit = null;
            } else {
              _tmpPricePerUnit = _cursor.getString(_cursorIndexOfPromoPricePerUnitString);
            }
            final Double _tmpUnitPrice;
            if (_cursorIndexOfPromoUnitPrice == -1 || _cursor.isNull(_cursorIndexOfPromoUnitPrice)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfPromoUnitPrice);
            }
            // The expiration date is read as a boxed long and is null when the column is missing
            // or NULL.
            final Long _tmpExpirationDate;
            if (_cursorIndexOfPromoExpirationDate == -1 || _cursor.isNull(_cursorIndexOfPromoExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getLong(_cursorIndexOfPromoExpirationDate);
            }
            _tmpPromoPrice = new ProductPrice(_tmpPrice,_tmpDisplayPrice,_tmpPricePerUnit,_tmpUnitPrice,_tmpExpirationDate);
          }  else  {
            _tmpPromoPrice = null;
          }
          final ProductPrice _tmpRegularPrice;
          // The regular price follows the same rule on its own five columns.
          if (!((_cursorIndexOfRegularPrice == -1 || _cursor.isNull(_cursorIndexOfRegularPrice)) && (_cursorIndexOfRegularDisplayPrice == -1 || _cursor.isNull(_cursorIndexOfRegularDisplayPrice)) && (_cursorIndexOfRegularPricePerUnitString == -1 || _cursor.isNull(_cursorIndexOfRegularPricePerUnitString)) && (_cursorIndexOfRegularUnitPrice == -1 || _cursor.isNull(_cursorIndexOfRegularUnitPrice)) && (_cursorIndexOfRegularExpirationDate == -1 || _cursor.isNull(_cursorIndexOfRegularExpirationDate)))) {
            final Double _tmpPrice_1;
            if (_cursorIndexOfRegularPrice == -1 || _cursor.isNull(_cursorIndexOfRegularPrice)) {
              _tmpPrice_1 = null;
            } else {
              _tmpPrice_1 = _cursor.getDouble(_cursorIndexOfRegularPrice);
            }
            final String _tmpDisplayPrice_1;
            if (_cursorIndexOfRegularDisplayPrice == -1) {
              _tmpDisplayPrice_1 = null;
            } else {
              _tmpDisplayPrice_1 = _cursor.getString(_cursorIndexOfRegularDisplayPrice);
            }
            final String _tmpPricePerUnit_1;
            if (_cursorIndexOfRegularPricePerUnitString == -1) {
              _tmpPricePerUnit_1 = null;
            } else {
              _tmpPricePerUnit_1 = _cursor.getString(_cursorIndexOfRegularPricePerUnitString);
            }
            final Double _tmpUnitPrice_1;
            if (_cursorIndexOfRegularUnitPrice == -1 || _cursor.isNull(_cursorIndexOfRegularUnitPrice)) {
              _tmpUnitPrice_1 = null;
            } else {
              _tmpUnitPrice_1 = _cursor.getDouble(_cursorIndexOfRegularUnitPrice);
            }
            final Long _tmpExpirationDate_1;
            if (_cursorIndexOfRegularExpirationDate == -1 || _cursor.isNull(_cursorIndexOfRegularExpirationDate)) {
              _tmpExpirationDate_1 = null;
            } else {
              _tmpExpirationDate_1 = _cursor.getLong(_cursorIndexOfRegularExpirationDate);
            }
            _tmpRegularPrice = new ProductPrice(_tmpPrice_1,_tmpDisplayPrice_1,_tmpPricePerUnit_1,_tmpUnitPrice_1,_tmpExpirationDate_1);
          }  else  {
            _tmpRegularPrice = null;
          }
          // Passes the plain fields, then the four nested groups, any of which may be null.
          _item_1 = new ProductFulfilmentDetailsEntity(_tmpId,_tmpProductDivstoreId,_tmpModalityType,_tmpMinOrderQuantity,_tmpMaxOrderQuantity,_tmpInventoryLevelQuantity,_tmpInventoryLevelMessage,_tmpUnavailableReasonMessage,_tmpGroupMaxQtyLimitText,_tmpOfferText,_tmpDisplayTemplate,_tmpSellerInfo,_tmpDisplayTagInfo,_tmpPromoPrice,_tmpRegularPrice);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends product_fulfillment_option rows to lists keyed by divstore id.
  private void __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(
      final ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays within the bind parameter limit
      ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads only the id, the divstore id and the fulfillment text.
    _stringBuilder.append("SELECT `id`,`product_divstore_id`,`fulfillment` FROM `product_fulfillment_option` WHERE `product_divstore_id` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductDivstoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfFulfillment = CursorUtil.getColumnIndex(_cursor, "fulfillment");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose divstore id was not prepared are ignored.
        final ArrayList<ProductFulfillmentOptionEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductFulfillmentOptionEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductDivstoreId;
          if (_cursorIndexOfProductDivstoreId == -1) {
            _tmpProductDivstoreId = null;
          } else {
            _tmpProductDivstoreId = _cursor.getString(_cursorIndexOfProductDivstoreId);
          }
          final String _tmpFulfillment;
          if (_cursorIndexOfFulfillment == -1) {
            _tmpFulfillment = null;
          } else {
            _tmpFulfillment = _cursor.getString(_cursorIndexOfFulfillment);
          }
          _item_1 = new ProductFulfillmentOptionEntity(_tmpId,_tmpProductDivstoreId,_tmpFulfillment);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Finds one store attributes entity per divstore id. It is single-valued, so batches copy their
  // results back through putAll.
  private void __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(
      final ArrayMap<String, ProductStoreAttributesEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays within the bind parameter limit, then copy results back
      ArrayMap<String, ProductStoreAttributesEntity> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Keys only, with null values; the recursive call fills them in.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(_tmpInnerMap);
          // Carries each batch's entities back into the caller's map.
          _map.putAll((Map<String, ProductStoreAttributesEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(_tmpInnerMap);
        _map.putAll((Map<String, ProductStoreAttributesEntity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Two direct flags and five flags that together form OnePPCAttributes.
    _stringBuilder.append("SELECT `product_divstore_id`,`sold_in_store`,`is_available_on_clicklist`,`electronic_article_surveillance_flag`,`women_infant_child_flag`,`restricted_sale_item_flag`,`quantity_required_flag`,`health_saving_account_flag` FROM `product_store_attributes` WHERE `product_divstore_id` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProductDivstoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfSoldInStore = CursorUtil.getColumnIndex(_cursor, "sold_in_store");
      final int _cursorIndexOfIsAvailableOnClicklist = CursorUtil.getColumnIndex(_cursor, "is_available_on_clicklist");
      final int _cursorIndexOfElectronicArticleSurveillanceFlag = CursorUtil.getColumnIndex(_cursor, "electronic_article_surveillance_flag");
      final int _cursorIndexOfWomenInfantChildFlag = CursorUtil.getColumnIndex(_cursor, "women_infant_child_flag");
      final int _cursorIndexOfRestrictedSaleItemFlag = CursorUtil.getColumnIndex(_cursor, "restricted_sale_item_flag");
      final int _cursorIndexOfQuantityRequiredFlag = CursorUtil.getColumnIndex(_cursor, "quantity_required_flag");
      final int _cursorIndexOfHealthSavingAccountFlag = CursorUtil.getColumnIndex(_cursor, "health_saving_account_flag");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only requested divstore ids are filled.
        if (_map.containsKey(_tmpKey)) {
          final ProductStoreAttributesEntity _item_1;
          final String _tmpProductDivstoreId;
          if (_cursorIndexOfProductDivstoreId == -1) {
            _tmpProductDivstoreId = null;
          } else {
            _tmpProductDivstoreId = _cursor.getString(_cursorIndexOfProductDivstoreId);
          }
          final boolean _tmpSoldInStore;
          final int _tmp;
          // A missing flag column reads as 0, which becomes false.
          if (_cursorIndexOfSoldInStore == -1) {
            _tmp = 0;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfSoldInStore);
          }
          _tmpSoldInStore = _tmp != 0;
          final boolean _tmpIsAvailableOnClicklist;
          final int _tmp_1;
          if (_cursorIndexOfIsAvailableOnClicklist == -1) {
            _tmp_1 = 0;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailableOnClicklist);
          }
          _tmpIsAvailableOnClicklist = _tmp_1 != 0;
          final OnePPCAttributes _tmpOnePPCAttributes;
          // OnePPCAttributes is null only when all five of its flag columns are NULL or missing.
          if (!((_cursorIndexOfElectronicArticleSurveillanceFlag == -1 || _cursor.isNull(_cursorIndexOfElectronicArticleSurveillanceFlag)) && (_cursorIndexOfWomenInfantChildFlag == -1 || _cursor.isNull(_cursorIndexOfWomenInfantChildFlag)) && (_cursorIndexOfRestrictedSaleItemFlag == -1 || _cursor.isNull(_cursorIndexOfRestrictedSaleItemFlag)) && (_cursorIndexOfQuantityRequiredFlag == -1 || _cursor.isNull(_cursorIndexOfQuantityRequiredFlag)) && (_cursorIndexOfHealthSavingAccountFlag == -1 || _cursor.isNull(_cursorIndexOfHealthSavingAccountFlag)))) {
            final boolean _tmpIsElectronicArticleSurveillanceItem;
            final int _tmp_2;
            if (_cursorIndexOfElectronicArticleSurveillanceFlag == -1) {
              _tmp_2 = 0;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfElectronicArticleSurveillanceFlag);
            }
            _tmpIsElectronicArticleSurveillanceItem = _tmp_2 != 0;
            final boolean _tmpIsWomenOrInfantChildItem;
            final int _tmp_3;
            if (_cursorIndexOfWomenInfantChildFlag == -1) {
              _tmp_3 = 0;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfWomenInfantChildFlag);
            }
            _tmpIsWomenOrInfantChildItem = _tmp_3 != 0;
            final boolean _tmpIsRestrictedSaleItem;
            final int _tmp_4;
            if (_cursorIndexOfRestrictedSaleItemFlag == -1) {
              _tmp_4 = 0;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfRestrictedSaleItemFlag);
            }
            _tmpIsRestrictedSaleItem = _tmp_4 != 0;
            final boolean _tmpIsQuantityRequiredItem;
            final int _tmp_5;
            if (_cursorIndexOfQuantityRequiredFlag == -1) {
              _tmp_5 = 0;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfQuantityRequiredFlag);
            }
            _tmpIsQuantityRequiredItem = _tmp_5 != 0;
            final boolean _tmpIsHealthSavingAccountItem;
            final int _tmp_6;
            if (_cursorIndexOfHealthSavingAccountFlag == -1) {
              _tmp_6 = 0;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHealthSavingAccountFlag);
            }
            _tmpIsHealthSavingAccountItem = _tmp_6 != 0;
            _tmpOnePPCAttributes = new OnePPCAttributes(_tmpIsElectronicArticleSurveillanceItem,_tmpIsWomenOrInfantChildItem,_tmpIsRestrictedSaleItem,_tmpIsQuantityRequiredItem,_tmpIsHealthSavingAccountItem);
          }  else  {
            _tmpOnePPCAttributes = null;
          }
          _item_1 = new ProductStoreAttributesEntity(_tmpProductDivstoreId,_tmpSoldInStore,_tmpIsAvailableOnClicklist,_tmpOnePPCAttributes);
          // Overwrites the placeholder. A later row with the same divstore id would overwrite it
          // again.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Appends product_availability_message rows to lists keyed by divstore id.
  private void __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(
      final ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit the SQLite bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The literal 999 sets only the initial capacity; the batch boundary is still
      // MAX_BIND_PARAMETER_CNT.
      ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>> __tmpInnerMap = new ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>>(999);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Text, color and icon are read for each message.
    _stringBuilder.append("SELECT `id`,`product_divstore_id`,`text`,`color`,`icon` FROM `product_availability_message` WHERE `product_divstore_id` IN (");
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
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "icon");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // The message is added only when the caller prepared a list for this divstore id.
        final ArrayList<ProductAvailabilityMessageEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductAvailabilityMessageEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductDivStoreId;
          if (_cursorIndexOfProductDivStoreId == -1) {
            _tmpProductDivStoreId = null;
          } else {
            _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
          }
          final String _tmpText;
          if (_cursorIndexOfText == -1) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpColor;
          if (_cursorIndexOfColor == -1) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpIcon;
          if (_cursorIndexOfIcon == -1) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          _item_1 = new ProductAvailabilityMessageEntity(_tmpId,_tmpProductDivStoreId,_tmpText,_tmpColor,_tmpIcon);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Resolves each key, an item ref id, against product_divstore.product_upc, and stores a full
  // ProductDetail under that key. Every item query in this class relies on this helper for its
  // product side.
  private void __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(
      final ArrayMap<String, ProductDetail> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit the SQLite bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Single-valued results use inner maps that hold keys only, with values copied back after
      // each batch.
      ArrayMap<String, ProductDetail> __tmpInnerMap = new ArrayMap<String, ProductDetail>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(__tmpInnerMap);
          // Writes this batch's ProductDetail values back over the caller's null placeholders.
          _map.putAll((Map<String, ProductDetail>) __tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ProductDetail>(999);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(__tmpInnerMap);
        _map.putAll((Map<String, ProductDetail>) __tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters on product_upc, so the caller's ref ids must equal stored UPCs to find a match.
    _stringBuilder.append("SELECT `product_divstore_id`,`product_upc`,`div_store`,`last_updated_at` FROM `product_divstore` WHERE `product_upc` IN (");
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
      _argIndex++;
    }
    // maybeCopy is true because the cursor is read twice: first to collect keys, then to build
    // details.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Results are keyed by UPC. A result without that column leaves every value null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfDivStore = CursorUtil.getColumnIndex(_cursor, "div_store");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndex(_cursor, "last_updated_at");
      // The basic product info is keyed by UPC. The other five maps are keyed by
      // product_divstore_id.
      final ArrayMap<String, ProductInfo> _collectionProductInfo = new ArrayMap<String, ProductInfo>();
      final ArrayMap<String, ArrayList<ProductLocationEntity>> _collectionProductLocation = new ArrayMap<String, ArrayList<ProductLocationEntity>>();
      final ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>> _collectionProductFulfilmentDetail = new ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>>();
      final ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>> _collectionProductFulfillmentOption = new ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>>();
      final ArrayMap<String, ProductStoreAttributesEntity> _collectionProductStoreAttributes = new ArrayMap<String, ProductStoreAttributesEntity>();
      final ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>> _collectionProductAvailabilityMessage = new ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // Each UPC is queued once for the basic product info fetch.
        _tmpKey = _cursor.getString(_cursorIndexOfProductUpc);
        if (!_collectionProductInfo.containsKey(_tmpKey)) {
          _collectionProductInfo.put(_tmpKey, null);
        }
        final String _tmpKey_1;
        // Each divstore id gets a list or placeholder in every divstore-keyed map before the
        // helpers run.
        _tmpKey_1 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        ArrayList<ProductLocationEntity> _tmpProductLocationCollection = _collectionProductLocation.get(_tmpKey_1);
        if (_tmpProductLocationCollection == null) {
          _tmpProductLocationCollection = new ArrayList<ProductLocationEntity>();
          _collectionProductLocation.put(_tmpKey_1, _tmpProductLocationCollection);
        }
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        ArrayList<ProductFulfilmentDetailsEntity> _tmpProductFulfilmentDetailCollection = _collectionProductFulfilmentDetail.get(_tmpKey_2);
        if (_tmpProductFulfilmentDetailCollection == null) {
          _tmpProductFulfilmentDetailCollection = new ArrayList<ProductFulfilmentDetailsEntity>();
          _collectionProductFulfilmentDetail.put(_tmpKey_2, _tmpProductFulfilmentDetailCollection);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        ArrayList<ProductFulfillmentOptionEntity> _tmpProductFulfillmentOptionCollection = _collectionProductFulfillmentOption.get(_tmpKey_3);
        if (_tmpProductFulfillmentOptionCollection == null) {
          _tmpProductFulfillmentOptionCollection = new ArrayList<ProductFulfillmentOptionEntity>();
          _collectionProductFulfillmentOption.put(_tmpKey_3, _tmpProductFulfillmentOptionCollection);
        }
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        // Store attributes are single-valued, so the key gets a null placeholder rather than a
        // list.
        if (!_collectionProductStoreAttributes.containsKey(_tmpKey_4)) {
          _collectionProductStoreAttributes.put(_tmpKey_4, null);
        }
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        ArrayList<ProductAvailabilityMessageEntity> _tmpProductAvailabilityMessageCollection = _collectionProductAvailabilityMessage.get(_tmpKey_5);
        if (_tmpProductAvailabilityMessageCollection == null) {
          _tmpProductAvailabilityMessageCollection = new ArrayList<ProductAvailabilityMessageEntity>();
          _collectionProductAvailabilityMessage.put(_tmpKey_5, _tmpProductAvailabilityMessageCollection);
        }
      }
      // Rewinds the cursor so the building pass starts again from the first row.
      _cursor.moveToPosition(-1);
      // All six relation maps are filled before any ProductDetail is built.
      __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(_collectionProductInfo);
      __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(_collectionProductLocation);
      __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(_collectionProductFulfilmentDetail);
      __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(_collectionProductFulfillmentOption);
      __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(_collectionProductStoreAttributes);
      __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(_collectionProductAvailabilityMessage);
      // Builds one ProductDetail per divstore row. When several rows share a UPC, each put
      // replaces the previous one, so the map keeps the last row read.
      while (_cursor.moveToNext()) {
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_6)) {
          final ProductDetail _tmpRelation;
          final ProductDivStoreEntity _tmpProductDivstore;
          // The divstore entity exists when any of its four columns holds a value. It is null only
          // when all four are NULL or missing.
          if ((_cursorIndexOfProductDivStoreId != -1 && !_cursor.isNull(_cursorIndexOfProductDivStoreId)) || (_cursorIndexOfProductUpc != -1 && !_cursor.isNull(_cursorIndexOfProductUpc)) || (_cursorIndexOfDivStore != -1 && !_cursor.isNull(_cursorIndexOfDivStore)) || (_cursorIndexOfLastUpdatedAt != -1 && !_cursor.isNull(_cursorIndexOfLastUpdatedAt))) {
            final String _tmpProductUpc;
            if (_cursorIndexOfProductUpc == -1) {
              _tmpProductUpc = null;
            } else {
              _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
            }
            final String _tmpDivStore;
            if (_cursorIndexOfDivStore == -1) {
              _tmpDivStore = null;
            } else {
              _tmpDivStore = _cursor.getString(_cursorIndexOfDivStore);
            }
            final long _tmpLastUpdatedAt;
            if (_cursorIndexOfLastUpdatedAt == -1) {
              _tmpLastUpdatedAt = 0;
            } else {
              _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            }
            _tmpProductDivstore = new ProductDivStoreEntity(_tmpProductUpc,_tmpDivStore,_tmpLastUpdatedAt);
            // The divstore id is not a constructor argument and is applied through the setter when
            // its column is present.
            if (_cursorIndexOfProductDivStoreId != -1) {
              _tmpProductDivstore.setProductDivStoreId(_cursor.getString(_cursorIndexOfProductDivStoreId));
            }
          }  else  {
            _tmpProductDivstore = null;
          }
          final ProductInfo _tmpBasicProductInfo;
          final String _tmpKey_7;
          // The basic info is looked up by UPC and may be null when basic_product_detail has no
          // row for it.
          _tmpKey_7 = _cursor.getString(_cursorIndexOfProductUpc);
          _tmpBasicProductInfo = _collectionProductInfo.get(_tmpKey_7);
          final ArrayList<ProductLocationEntity> _tmpProductLocationsCollection;
          final String _tmpKey_8;
          // The remaining relations are looked up by this row's divstore id.
          _tmpKey_8 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpProductLocationsCollection = _collectionProductLocation.get(_tmpKey_8);
          final ArrayList<ProductFulfilmentDetailsEntity> _tmpFulfilmentDetailsCollection;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpFulfilmentDetailsCollection = _collectionProductFulfilmentDetail.get(_tmpKey_9);
          final ArrayList<ProductFulfillmentOptionEntity> _tmpFulfillmentOptionsCollection;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpFulfillmentOptionsCollection = _collectionProductFulfillmentOption.get(_tmpKey_10);
          final ProductStoreAttributesEntity _tmpProductStoreAttributes;
          final String _tmpKey_11;
          _tmpKey_11 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpProductStoreAttributes = _collectionProductStoreAttributes.get(_tmpKey_11);
          final ArrayList<ProductAvailabilityMessageEntity> _tmpProductAvailabilityMessageCollection_1;
          final String _tmpKey_12;
          _tmpKey_12 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpProductAvailabilityMessageCollection_1 = _collectionProductAvailabilityMessage.get(_tmpKey_12);
          // Missing list relations are replaced with empty lists, while the divstore entity, the
          // basic info and the store attributes may each be null.
          _tmpRelation = new ProductDetail(_tmpProductDivstore,_tmpBasicProductInfo,_tmpProductLocationsCollection != null ? _tmpProductLocationsCollection : new ArrayList<ProductLocationEntity>(),_tmpFulfilmentDetailsCollection != null ? _tmpFulfilmentDetailsCollection : new ArrayList<ProductFulfilmentDetailsEntity>(),_tmpFulfillmentOptionsCollection != null ? _tmpFulfillmentOptionsCollection : new ArrayList<ProductFulfillmentOptionEntity>(),_tmpProductStoreAttributes,_tmpProductAvailabilityMessageCollection_1 != null ? _tmpProductAvailabilityMessageCollection_1 : new ArrayList<ProductAvailabilityMessageEntity>());
          // Stores the detail under the UPC, which is the same string as the caller's item ref id
          // key.
          _map.put(_tmpKey_6, _tmpRelation);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
