/*
 * Converts shopping lists and their items between Room entity rows and domain models, in both
 * directions. List conversion copies each field across unchanged except lastSync, which the entity
 * holds as a millisecond Long and the domain holds as a Date. Reading an item picks the domain
 * class from the row's stored type string, and it can return null for a weekly ad row without its
 * payload, which the list mapper then drops. Writing flattens any item into one entity, storing
 * the sync action and item type by their value.
 */
package com.taltelin.mobile.shoppinglist.data.local.room

import com.taltelin.mobile.commons.data.toEnrichedProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListEntity
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListItemEntity
import com.taltelin.mobile.shoppinglist.data.local.room.model.ShoppingListItemDetail
import com.taltelin.mobile.shoppinglist.domain.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.domain.WeeklyAdShoppingListItem

import java.util.Date

/**
 * Map a shopping list entity data model to a domain model
 */
fun ShoppingListEntity.toShoppingList() = ShoppingList(
    shoppingListId = shoppingListId,
    name = name,
    lastSync = Date(lastSync),
    defaultList = defaultList,
    itemCount = itemCount,
    bannerName = bannerName,
    created = created,
    modified = modified,
    versionKey = versionKey,
    modifiedBy = modifiedBy,
    rowId = rowId,
    syncInProgress = syncInProgress,
    activeList = activeList,
    id = id
)

/**
 * Map a shopping list domain model to entity data model
 */
fun ShoppingList.toShoppingListEntity(): ShoppingListEntity =
    ShoppingListEntity(
        name = name,
        shoppingListId = shoppingListId,
        lastSync = lastSync.time,
        defaultList = defaultList,
        activeList = activeList,
        itemCount = itemCount,
        bannerName = bannerName,
        created = created,
        modified = modified,
        versionKey = versionKey,
        modifiedBy = modifiedBy,
        id = id,
        rowId = rowId,
        syncInProgress = syncInProgress
    )

/**
 * Keeps the order of the input, one item per detail, leaving out the weekly ad rows that
 * toShoppingListItem cannot build (null).
 */
fun List<ShoppingListItemDetail>.toShoppingListItems(): List<ShoppingListItem> =
    mapNotNull {
        it.toShoppingListItem()
    }

/**
 * Arguments are positional, so they must follow the entity constructor's parameter order; swapping
 * two fields of the same type there would still compile and would store values in the wrong
 * columns. The sync action and item type are stored by their value, which toShoppingListItem turns
 * back with fromInt and fromString, and categoryId is stored as its string form.
 */
fun ShoppingListItem.toShoppingListItemEntity(): ShoppingListItemEntity =
    ShoppingListItemEntity(
        id,
        listItemId,
        listId,
        quantity,
        specialInstructions,
        itemReferenceId,
        isChecked,
        syncAction.value,
        itemType.value,
        categoryName,
        categoryId.toString(),
        name,
        weeklyAdItem
    )

/**
 * Produces one entity per item, in input order and of the same size; unlike reading, nothing is
 * filtered out.
 */
fun List<ShoppingListItem>.toShoppingListItemsEntity(): List<ShoppingListItemEntity> =
    map {
        it.toShoppingListItemEntity()
    }

/**
 * This is a when expression with no else branch, so it must cover every ShoppingListItemType, and
 * adding a type needs a new branch here. Product and freeform rows always yield an item.
 */
fun ShoppingListItemDetail.toShoppingListItem(): ShoppingListItem? {
    val listItemEntity = this.shoppingListItemEntity
    return when (ShoppingListItemType.fromString(shoppingListItemType = listItemEntity.shoppingListItemType)) {
        ShoppingListItemType.PRODUCT -> {
            // A missing product detail falls back to an empty EnrichedProduct, so the item is
            // still returned rather than dropped.
            ProductShoppingListItem(
                productDetail = this.productDetail?.toEnrichedProduct() ?: EnrichedProduct(),
                id = listItemEntity.id,
                listId = listItemEntity.listId,
                specialInstructions = listItemEntity.specialInstructions,
                quantity = listItemEntity.quantity,
                isChecked = listItemEntity.isChecked,
                syncAction = ShoppingListItemSyncAction.fromInt(value = listItemEntity.syncAction),
                listItemId = listItemEntity.listItemId
            )
        }
        ShoppingListItemType.FREEFORM -> {
            // This is the only branch that reads the row's name column.
            FreeformShoppingListItem(
                specialInstructions = listItemEntity.specialInstructions,
                id = listItemEntity.id,
                listId = listItemEntity.listId,
                name = listItemEntity.name,
                isChecked = listItemEntity.isChecked,
                quantity = listItemEntity.quantity,
                syncAction = ShoppingListItemSyncAction.fromInt(value = listItemEntity.syncAction),
                listItemId = listItemEntity.listItemId
            )
        }
        ShoppingListItemType.WEEKLY_AD -> {
            // Copying the value to a local first lets the null check below smart-cast it, whatever
            // the property's declaration.
            val weeklyAdItem = listItemEntity.weeklyAdItem
            if (weeklyAdItem != null) {
                WeeklyAdShoppingListItem(
                    weeklyAdItem = weeklyAdItem,
                    id = listItemEntity.id,
                    listId = listItemEntity.listId,
                    quantity = listItemEntity.quantity,
                    specialInstructions = listItemEntity.specialInstructions,
                    isChecked = listItemEntity.isChecked,
                    syncAction = ShoppingListItemSyncAction.fromInt(value = listItemEntity.syncAction),
                    listItemId = listItemEntity.listItemId
                )
            } else null
        }
    }
}
