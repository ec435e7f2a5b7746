/*
 * Defines the Room row for one item on a shopping list, stored in shopping_list_item_table with
 * explicitly named columns. Only id has a default, so every other property, nullable ones
 * included, must be passed to the constructor. The weekly ad projection is embedded and prefixed,
 * so its fields become columns in this table.
 */
package com.taltelin.mobile.shoppinglist.data.local.room.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection

/**
 * The id defaults to 0, so Room assigns a generated key on insert. Because weeklyAdItem is a val,
 * a copy is needed to change it on an existing instance. The other columns are vars and can be set
 * in place before an update.
 */
@Entity(tableName = "shopping_list_item_table")
data class ShoppingListItemEntity(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,

    @ColumnInfo(name = "shopping_list_item_list_item_id")
    var listItemId: String?,

    @ColumnInfo(name = "shopping_list_item_list_id")
    var listId: Long,

    @ColumnInfo(name = "shopping_list_item_quantity")
    var quantity: Int,

    @ColumnInfo(name = "shopping_list_item_special_instructions")
    var specialInstructions: String?,

    @ColumnInfo(name = "shopping_list_item_ref_id")
    var itemReferenceId: String,

    @ColumnInfo(name = "shopping_list_item_is_checked")
    var isChecked: Boolean,

    @ColumnInfo(name = "shopping_list_item_sync_action")
    var syncAction: Int,

    @ColumnInfo(name = "shopping_list_item_item_type")
    var shoppingListItemType: String,

    @ColumnInfo(name = "shopping_list_item_category_name")
    var categoryName: String,

    @ColumnInfo(name = "shopping_list_item_category_id")
    var categoryId: String,

    @ColumnInfo(name = "shopping_list_item_name")
    var name: String,

    @Embedded(prefix = "shopping_list_item_weekly_ad_")
    val weeklyAdItem: ShoppingListWeeklyAdProjection?
)
