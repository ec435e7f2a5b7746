/*
 * Defines the Room row for one shopping list, stored in shopping_list_table, with each property
 * mapped to a named column. The two ShoppingListTime values are embedded, so their fields become
 * extra columns in this same table, distinguished by the created and modified prefixes. All
 * properties have defaults, so a row can be built with only the fields a caller knows.
 */
package com.taltelin.mobile.shoppinglist.data.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.taltelin.mobile.shoppinglist.domain.ShoppingListTime

/**
 * The id defaults to 0, which Room treats as unset on insert and replaces with a generated key.
 * That key is separate from the nullable shoppingListId and from rowId, which are ordinary
 * columns. When created or modified is null, its prefixed columns are stored as null.
 */
@Entity(tableName = "shopping_list_table")
data class ShoppingListEntity constructor(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,

    @ColumnInfo(name = "shopping_list_id")
    val shoppingListId: String? = null,

    @ColumnInfo(name = "shopping_list_name")
    var name: String = "",

    @ColumnInfo(name = "shopping_list_last_sync")
    var lastSync: Long = 0,

    @ColumnInfo(name = "shopping_list_default_list")
    var defaultList: Boolean = false,

    @ColumnInfo(name = "shopping_list_item_count")
    var itemCount: Int = 0,

    @ColumnInfo(name = "shopping_list_banner_name")
    var bannerName: String? = null,

    @Embedded(prefix = "shopping_list_created_value_")
    var created: ShoppingListTime? = null,

    @Embedded(prefix = "shopping_list_modified_value_")
    var modified: ShoppingListTime? = null,

    @ColumnInfo(name = "shopping_list_version_key")
    var versionKey: String? = null,

    @ColumnInfo(name = "shopping_list_modified_by")
    var modifiedBy: String? = null,

    @ColumnInfo(name = "row_id")
    var rowId: Long = 0,

    @ColumnInfo(name = "shopping_list_sync_in_progress")
    var syncInProgress: Boolean = false,

    @ColumnInfo(name = "shopping_list_active_list")
    var activeList: Boolean = false
)
