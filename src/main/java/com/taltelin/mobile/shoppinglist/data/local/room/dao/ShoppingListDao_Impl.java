package com.taltelin.mobile.shoppinglist.data.local.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListEntity;
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListItemEntity;
import com.taltelin.mobile.shoppinglist.data.local.room.util.RoomDateConverter;
import com.taltelin.mobile.shoppinglist.data.local.room.util.RoomStringToListOfStringConverter;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListTime;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection;

/**
 * Room-generated data access code for shopping lists. The constructor sets up the insert,
 * delete and update adapters and the prepared statements used for the shopping list tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingListDao_Impl extends ShoppingListDao {
  private final RoomDateConverter __roomDateConverter = new RoomDateConverter();

  private final RoomStringToListOfStringConverter __roomStringToListOfStringConverter = new RoomStringToListOfStringConverter();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppingListEntity> __insertionAdapterOfShoppingListEntity;

  private final EntityInsertionAdapter<ShoppingListItemEntity> __insertionAdapterOfShoppingListItemEntity;

  private final EntityDeletionOrUpdateAdapter<ShoppingListEntity> __deletionAdapterOfShoppingListEntity;

  private final EntityDeletionOrUpdateAdapter<ShoppingListItemEntity> __deletionAdapterOfShoppingListItemEntity;

  private final EntityDeletionOrUpdateAdapter<ShoppingListEntity> __updateAdapterOfShoppingListEntity;

  private final EntityDeletionOrUpdateAdapter<ShoppingListItemEntity> __updateAdapterOfShoppingListItemEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveListFlags;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRegulars;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShoppingListItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCheckedItems;

  // All adapters and statements are bound to the one database passed in here. They only prepare
  // SQL, and each runs when a DAO method uses it.
  public ShoppingListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingListEntity = new EntityInsertionAdapter<ShoppingListEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh row id instead of storing
        // 0. Any other id is kept, and because of OR REPLACE, a row that already has that id or
        // clashes on another unique key is deleted and replaced by the new one.
        return "INSERT OR REPLACE INTO `shopping_list_table` (`id`,`shopping_list_id`,`shopping_list_name`,`shopping_list_last_sync`,`shopping_list_default_list`,`shopping_list_item_count`,`shopping_list_banner_name`,`shopping_list_version_key`,`shopping_list_modified_by`,`row_id`,`shopping_list_sync_in_progress`,`shopping_list_active_list`,`shopping_list_created_value_time_zone`,`shopping_list_created_value_value`,`shopping_list_modified_value_time_zone`,`shopping_list_modified_value_value`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListEntity value) {
        // Placeholders are numbered from 1 in the order of the column list in createQuery().
        // Adding or reordering a column means renumbering every bind below, or values will land in
        // the wrong columns.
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
        // Booleans are stored as 1 or 0, because SQLite has no boolean type. Queries that filter
        // on these flags must compare against 1 or 0.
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
        // Created and modified times are split into two columns each: timezone and value. They are
        // stored as given, with no conversion.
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
          // A missing created time leaves both of its columns NULL. This matches a time whose
          // timezone and value are both null.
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
      }
    };
    this.__insertionAdapterOfShoppingListItemEntity = new EntityInsertionAdapter<ShoppingListItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Like the list insert, an id of 0 becomes NULL here so a new id is generated. OR REPLACE
        // overwrites any row that clashes on a unique key. The 29 placeholders must stay in the
        // same order as the column list, because bind() fills them by position.
        return "INSERT OR REPLACE INTO `shopping_list_item_table` (`id`,`shopping_list_item_list_item_id`,`shopping_list_item_list_id`,`shopping_list_item_quantity`,`shopping_list_item_special_instructions`,`shopping_list_item_ref_id`,`shopping_list_item_is_checked`,`shopping_list_item_sync_action`,`shopping_list_item_item_type`,`shopping_list_item_category_name`,`shopping_list_item_category_id`,`shopping_list_item_name`,`shopping_list_item_weekly_ad_weeklyAdId`,`shopping_list_item_weekly_ad_circularItemId`,`shopping_list_item_weekly_ad_categoryId`,`shopping_list_item_weekly_ad_categoryName`,`shopping_list_item_weekly_ad_description`,`shopping_list_item_weekly_ad_endDate`,`shopping_list_item_weekly_ad_startDate`,`shopping_list_item_weekly_ad_imageFile`,`shopping_list_item_weekly_ad_thumbnailFile`,`shopping_list_item_weekly_ad_title`,`shopping_list_item_weekly_ad_priceString`,`shopping_list_item_weekly_ad_upcs`,`shopping_list_item_weekly_ad_relevanceScore`,`shopping_list_item_weekly_ad_canBeAddedToList`,`shopping_list_item_weekly_ad_divisionNumber`,`shopping_list_item_weekly_ad_storeNumber`,`shopping_list_item_weekly_ad_circularId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListItemEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getListItemId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListItemId());
        }
        // list_id links the item to a row of shopping_list_table by that table's id.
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
          // The end and start dates are stored as the long that the date converter returns, not as
          // text. Queries on these columns compare numbers.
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
          // The UPC list is stored in one text column through the converter. If the converter
          // returns null, the column is set to NULL.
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
          // canBeAddedToList is stored as 1 or 0 only when an item is present. Otherwise it is set
          // to NULL below.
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
          // With no weekly ad item, all 17 embedded columns become NULL, including the circular
          // ids, the dates and canBeAddedToList. When an item is present, those columns hold
          // numbers or 1/0 instead, so readers must handle both forms.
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
        return "DELETE FROM `shopping_list_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListEntity value) {
        // Only the id is bound, so deletion matches on id alone and ignores the other fields. An
        // entity with no matching id deletes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfShoppingListItemEntity = new EntityDeletionOrUpdateAdapter<ShoppingListItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shopping_list_item_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListItemEntity value) {
        // Item rows are deleted by id alone. The list_id and other fields do not affect which row
        // is removed.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfShoppingListEntity = new EntityDeletionOrUpdateAdapter<ShoppingListEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes, instead
        // of replacing rows as the insert does. The id is also rewritten to the value it is
        // matched on, so it stays unchanged.
        return "UPDATE OR ABORT `shopping_list_table` SET `id` = ?,`shopping_list_id` = ?,`shopping_list_name` = ?,`shopping_list_last_sync` = ?,`shopping_list_default_list` = ?,`shopping_list_item_count` = ?,`shopping_list_banner_name` = ?,`shopping_list_version_key` = ?,`shopping_list_modified_by` = ?,`row_id` = ?,`shopping_list_sync_in_progress` = ?,`shopping_list_active_list` = ?,`shopping_list_created_value_time_zone` = ?,`shopping_list_created_value_value` = ?,`shopping_list_modified_value_time_zone` = ?,`shopping_list_modified_value_value` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListEntity value) {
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
        // The 17th placeholder is the WHERE id, bound after all 16 SET values. An entity whose id
        // has no row updates nothing.
        stmt.bindLong(17, value.getId());
      }
    };
    this.__updateAdapterOfShoppingListItemEntity = new EntityDeletionOrUpdateAdapter<ShoppingListItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `shopping_list_item_table` SET `id` = ?,`shopping_list_item_list_item_id` = ?,`shopping_list_item_list_id` = ?,`shopping_list_item_quantity` = ?,`shopping_list_item_special_instructions` = ?,`shopping_list_item_ref_id` = ?,`shopping_list_item_is_checked` = ?,`shopping_list_item_sync_action` = ?,`shopping_list_item_item_type` = ?,`shopping_list_item_category_name` = ?,`shopping_list_item_category_id` = ?,`shopping_list_item_name` = ?,`shopping_list_item_weekly_ad_weeklyAdId` = ?,`shopping_list_item_weekly_ad_circularItemId` = ?,`shopping_list_item_weekly_ad_categoryId` = ?,`shopping_list_item_weekly_ad_categoryName` = ?,`shopping_list_item_weekly_ad_description` = ?,`shopping_list_item_weekly_ad_endDate` = ?,`shopping_list_item_weekly_ad_startDate` = ?,`shopping_list_item_weekly_ad_imageFile` = ?,`shopping_list_item_weekly_ad_thumbnailFile` = ?,`shopping_list_item_weekly_ad_title` = ?,`shopping_list_item_weekly_ad_priceString` = ?,`shopping_list_item_weekly_ad_upcs` = ?,`shopping_list_item_weekly_ad_relevanceScore` = ?,`shopping_list_item_weekly_ad_canBeAddedToList` = ?,`shopping_list_item_weekly_ad_divisionNumber` = ?,`shopping_list_item_weekly_ad_storeNumber` = ?,`shopping_list_item_weekly_ad_circularId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListItemEntity value) {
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
        // The 30th placeholder is the WHERE id, after the 29 SET values. If a column is added or
        // removed, this index must move with it.
        stmt.bindLong(30, value.getId());
      }
    };
    // Each SharedSQLiteStatement is compiled once and reused across calls. Its parameters are
    // rebound every time it runs.
    this.__preparedStmtOfUpdateActiveListFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every list row gets the same flag. Clearing all lists and
        // then marking one has to be done as a separate step.
        final String _query = "UPDATE shopping_list_table SET shopping_list_active_list = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The rename is matched on shopping_list_id, the list's own id string, not on the local
        // numeric id.
        final String _query = "UPDATE shopping_list_table SET shopping_list_name = ? WHERE shopping_list_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRegulars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats each underscore as a wildcard for any single character and ignores ASCII
        // case. So "My Regulars List" and "my-regulars-list" are deleted as well as the exact
        // name.
        final String _query = "DELETE from shopping_list_table WHERE shopping_list_name like 'My_Regulars_List'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This removes every list row. Rows in shopping_list_item_table are not touched by this
        // statement.
        final String _query = "DELETE from shopping_list_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllShoppingListItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This deletes all items of one list, chosen by the local list id. The list row itself
        // stays.
        final String _query = "DELETE FROM shopping_list_item_table WHERE shopping_list_item_list_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllCheckedItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The second parameter is the checked flag, stored as 1 or 0. Binding 1 removes checked
        // items, and binding 0 removes the unchecked ones.
        final String _query = "DELETE FROM shopping_list_item_table WHERE shopping_list_item_list_id = ? AND shopping_list_item_is_checked = ?";
        return _query;
      }
    };
  }

}
