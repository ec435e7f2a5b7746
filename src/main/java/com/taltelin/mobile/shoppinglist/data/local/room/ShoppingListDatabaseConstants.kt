/*
 * Names the tables and columns of the local shopping list database as compile-time constants, so
 * entity definitions and query strings can share one spelling. Each value is a name in the
 * database schema, so changing one renames that table or column wherever it is used.
 */
package com.taltelin.mobile.shoppinglist.data.local.room

object ShoppingListDatabaseConstants {

    // Table names
    const val TABLE_SHOPPING_LIST = "shopping_list_table"

    const val TABLE_SHOPPING_LIST_ITEM = "shopping_list_item_table"
    const val TABLE_PRODUCT_DETAIL = "product_detail"

    // Shopping List table columns
    const val COLUMN_ID = "id"
    const val COLUMN_SHOPPING_LIST_ID = "shopping_list_id"
    const val COLUMN_SHOPPING_LIST_NAME = "shopping_list_name"
    const val COLUMN_SHOPPING_LIST_LAST_SYNC = "shopping_list_last_sync"
    const val COLUMN_SHOPPING_LIST_NEXT_SYNC = "shopping_list_next_sync"
    const val COLUMN_SHOPPING_LIST_DEFAULT_LIST = "shopping_list_default_list"
    const val COLUMN_SHOPPING_LIST_ITEM_COUNT = "shopping_list_item_count"
    const val COLUMN_SHOPPING_LIST_BANNER_NAME = "shopping_list_banner_name"
    const val COLUMN_SHOPPING_LIST_VERSION_KEY = "shopping_list_version_key"
    const val COLUMN_SHOPPING_LIST_MODIFIED_BY = "shopping_list_modified_by"
    /**
     * Unlike its neighbours, this value lacks the shopping_list_ prefix.
     */
    const val COLUMN_SHOPPING_LIST_ROW_ID = "row_id"
    const val COLUMN_SHOPPING_LIST_SYNC_IN_PROGRESS = "shopping_list_sync_in_progress"
    /**
     * These two values, like COLUMN_PRODUCT_DETAIL and COLUMN_WEEKLY_AD, end in an underscore that
     * any edit must keep, since the stored name is the whole string.
     */
    const val COLUMN_SHOPPING_LIST_CREATED_VALUE = "shopping_list_created_value_"
    const val COLUMN_SHOPPING_LIST_MODIFIED_VALUE = "shopping_list_modified_value_"
    const val COLUMN_SHOPPING_LIST_ACTIVE_LIST = "shopping_list_active_list"

    // Shopping List Item table columns
    const val COLUMN_ITEM_NAME = "shopping_list_item_name"
    /**
     * Item columns share the shopping_list_item_ prefix, which keeps them distinct from the list
     * table's columns, for example COLUMN_LIST_ID from COLUMN_SHOPPING_LIST_ID.
     */
    const val COLUMN_LIST_ITEM_ID = "shopping_list_item_list_item_id"
    const val COLUMN_LIST_ID = "shopping_list_item_list_id"
    const val COLUMN_SPECIAL_INSTRUCTIONS = "shopping_list_item_special_instructions"
    const val COLUMN_ITEM_QTY = "shopping_list_item_quantity"
    const val COLUMN_ITEM_REF_ID = "shopping_list_item_ref_id"
    const val COLUMN_IS_CHECKED = "shopping_list_item_is_checked"
    const val COLUMN_SYNC_ACTION = "shopping_list_item_sync_action"
    const val COLUMN_ITEM_TYPE = "shopping_list_item_item_type"
    const val COLUMN_CATEGORY_NAME = "shopping_list_item_category_name"
    const val COLUMN_CATEGORY_ID = "shopping_list_item_category_id"
    const val COLUMN_PRODUCT_DETAIL = "shopping_list_item_product_detail_"
    const val COLUMN_WEEKLY_AD = "shopping_list_item_weekly_ad_"

    // Time Zone
    const val TIME_ZONE = "time_zone"
}
