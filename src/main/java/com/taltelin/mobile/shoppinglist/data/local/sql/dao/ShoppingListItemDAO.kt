package com.taltelin.mobile.shoppinglist.data.local.sql.dao

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListItemCursorReader
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListItemSQLSchema
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListWeeklyAdItemCacheSQLSchema as Cache
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemType
import com.taltelin.mobile.shoppinglist.domain.WeeklyAdShoppingListItem
import javax.inject.Inject

/**
 * Reads and writes the items of the shopping lists through the app's content provider. Items are
 * read per store (division and store number), because their product, price, aisle and coupon
 * details are joined from the store's caches.
 */
class ShoppingListItemDAO @Inject constructor(taltelinContext: TaltelinContext) {

    private val contentResolver: ContentResolver =
        taltelinContext.applicationContext.contentResolver

    private val itemReader = ShoppingListItemCursorReader<ShoppingListItem>()

    /**
     * Which items to take; a null criterion matches every item.
     *
     * @param listId the local row id of the list the items belong to
     * @param productId the item's reference id or name (a product's title or a freeform text)
     * @param categoryId the item's category
     * @param id the item's local row id
     * @param upc the UPC of a product item
     * @param synced true: items in step with the server; false: items with a change to send
     * @param deleted true: items waiting to be deleted at the server; false: all others
     * @param onServer true: items the server knows (they have a list item id); false: items only
     * stored here
     * @param checked true: checked items; false: unchecked ones
     */
    data class FilterCriteria @JvmOverloads constructor(
        val listId: Long? = null,
        val productId: String? = null,
        val categoryId: Long? = null,
        val id: Long? = null,
        val upc: String? = null,
        val synced: Boolean? = null,
        val deleted: Boolean? = null,
        val onServer: Boolean? = null,
        val checked: Boolean? = null
    ) {
        /**
         * The item's reference id: a product's UPC, a freeform text or a weekly ad item key.
         */
        var itemReferenceId: String? = null

        /**
         * Whether the criteria name item details that are read, not stored in the items table,
         * so they are matched on the items read.
         */
        internal val hasDetailCriteria: Boolean
            get() = productId != null || categoryId != null || upc != null

        internal fun matchesDetails(item: ShoppingListItem): Boolean =
            (productId == null || item.itemReferenceId == productId || item.name == productId) &&
                (categoryId == null || item.categoryId == categoryId) &&
                (upc == null || item.upc == upc)

        /**
         * The WHERE clause of the criteria on the items table, with its arguments.
         */
        internal fun toSelection(): Pair<String?, Array<String>?> {
            val clauses = mutableListOf<String>()
            val args = mutableListOf<String>()
            listId?.let {
                clauses += "$TABLE.${ShoppingListItemSQLSchema.LIST_ID} = ?"
                args += it.toString()
            }
            id?.let {
                clauses += "$TABLE._id = ?"
                args += it.toString()
            }
            itemReferenceId?.let {
                clauses += "$TABLE.${ShoppingListItemSQLSchema.ITEM_REFERENCE_ID} = ?"
                args += it
            }
            synced?.let {
                clauses += "$TABLE.${ShoppingListItemSQLSchema.SYNC_ACTION} ${if (it) "=" else "!="} ?"
                args += ShoppingListItemSyncAction.SYNCED.value.toString()
            }
            deleted?.let {
                clauses += "$TABLE.${ShoppingListItemSQLSchema.SYNC_ACTION} ${if (it) "=" else "!="} ?"
                args += ShoppingListItemSyncAction.DELETE.value.toString()
            }
            onServer?.let {
                val column = "$TABLE.${ShoppingListItemSQLSchema.LIST_ITEM_ID}"
                clauses += if (it) {
                    "($column IS NOT NULL AND $column != '')"
                } else {
                    "($column IS NULL OR $column = '')"
                }
            }
            checked?.let {
                clauses += "$TABLE.${ShoppingListItemSQLSchema.CHECKED_STATUS} = ?"
                args += if (it) "1" else "0"
            }
            return if (clauses.isEmpty()) {
                null to null
            } else {
                clauses.joinToString(" AND ") to args.toTypedArray()
            }
        }
    }

    /**
     * The items matching [filterCriteria], with their details at the store [storeId] of
     * [divisionNumber], in the order of [sortClause] (none when blank).
     */
    @JvmOverloads
    fun findBy(
        divisionNumber: String?,
        storeId: String?,
        filterCriteria: FilterCriteria,
        sortClause: String? = null
    ): List<ShoppingListItem> {
        val (selection, args) = filterCriteria.toSelection()
        val uri = ShoppingListItemSQLSchema.buildShoppingListItemsUriForQuery(
            divisionNumber.orEmpty(),
            storeId.orEmpty()
        )
        val items = contentResolver.query(
            uri,
            null,
            selection,
            args,
            sortClause?.takeIf { it.isNotBlank() }
        )?.use { it.readAll() }.orEmpty()
        return items.filter { filterCriteria.matchesDetails(it) }
    }

    /**
     * The first item matching [filterCriteria], or null.
     */
    fun findOne(divisionNumber: String?, storeId: String?, filterCriteria: FilterCriteria): ShoppingListItem? =
        findBy(divisionNumber, storeId, filterCriteria).firstOrNull()

    /**
     * Stores [item] as a new row, a weekly ad item with its offer's row; returns its local row id,
     * or -1 when it was not stored.
     */
    fun create(item: ShoppingListItem): Long {
        val uri = contentResolver.insert(
            ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
            ShoppingListItemSQLSchema.toShoppingListItemContentValues(item)
        )
        val rowId = uri?.lastPathSegment?.toLongOrNull() ?: -1L
        if (rowId > 0) item.id = rowId.toInt()
        if (rowId > 0 && item is WeeklyAdShoppingListItem) {
            val offer = item.weeklyAdItem
            contentResolver.insert(ApplicationContentProvider.buildUri(Cache.TABLE), ContentValues().apply {
                put(Cache.REFERENCE_ID, rowId)
                put(Cache.CACHED_NAME, offer.title)
                put(Cache.CACHED_CATEGORY_NAME, offer.categoryName)
                put(Cache.CACHED_PRICE, offer.priceString)
                put(Cache.CACHED_IMAGE, offer.imageFile)
                put(Cache.CACHED_START_DATE, offer.startDate.time)
                put(Cache.CACHED_END_DATE, offer.endDate.time)
                put(Cache.CACHED_CIRCULAR_ID, offer.circularId)
                put(Cache.CACHED_UPC, offer.upcs.firstOrNull())
            })
        }
        return rowId
    }

    /**
     * Stores the items of every type as new rows at once; returns how many were stored.
     */
    fun createManyProductItems(itemsByType: Map<ShoppingListItemType, List<ShoppingListItem>>): Int {
        val items = itemsByType.values.flatten()
        if (items.isEmpty()) return 0
        return contentResolver.bulkInsert(
            ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
            ShoppingListItemSQLSchema.toShoppingListItemsContentValues(items)
        )
    }

    /**
     * Writes [item] over its row.
     */
    fun update(item: ShoppingListItem): Int = contentResolver.update(
        ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
        ShoppingListItemSQLSchema.toShoppingListItemContentValues(item),
        "_id = ?",
        arrayOf(item.id.toString())
    )

    /**
     * Sets the columns of [values] on every item matching [filterCriteria]; returns how many
     * changed. Only criteria on the stored columns apply here (not product, category or UPC).
     */
    fun updateAll(values: Map<String, Int>, filterCriteria: FilterCriteria): Int {
        require(!filterCriteria.hasDetailCriteria) { "Bulk updates filter on stored columns only" }
        val (selection, args) = filterCriteria.toSelection()
        val contentValues = ContentValues().apply { values.forEach { (column, value) -> put(column, value) } }
        return contentResolver.update(
            ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
            contentValues,
            selection,
            args
        )
    }

    fun delete(item: ShoppingListItem): Int = contentResolver.delete(
        ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
        "_id = ?",
        arrayOf(item.id.toString())
    )

    /**
     * Deletes every item matching [filterCriteria]; returns how many went. Only criteria on the
     * stored columns apply here (not product, category or UPC).
     */
    fun deleteAll(filterCriteria: FilterCriteria): Int {
        require(!filterCriteria.hasDetailCriteria) { "Bulk deletes filter on stored columns only" }
        val (selection, args) = filterCriteria.toSelection()
        return contentResolver.delete(
            ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
            selection,
            args
        )
    }

    /**
     * Deletes every item of the list with the local row id [listId].
     */
    fun deleteAllItems(listId: Long): Int = deleteAll(FilterCriteria(listId = listId))

    /**
     * Tells the observers of the items that they changed.
     */
    fun notifyChange() {
        contentResolver.notifyChange(ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(), null)
    }

    private fun Cursor.readAll(): List<ShoppingListItem> {
        val items = ArrayList<ShoppingListItem>(count)
        while (moveToNext()) {
            items += itemReader.readFromCursor(this)
        }
        return items
    }

    private companion object {
        const val TABLE = ShoppingListItemSQLSchema.TABLE
    }
}
