package com.taltelin.mobile.itemcache.domain

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ModalityCartQuantities
import com.taltelin.mobile.commons.domains.ModalityCartQuantity
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.commons.viewmodel.ProductInventoryQuantity
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.itemcache.sql.ItemCacheSQLSchema
import com.taltelin.mobile.modality.ModalityType

/**
 * A product kept in the item cache: one row of the cache (its [id], the [source] it was loaded
 * from, e.g. the customer's usual items, and the division it was loaded for) with the product's
 * details and how many of it the customer has on their list and in their carts.
 */
class Item : EnrichedProduct, ProductQuantity {

    /** The cache row's id; 0 until the item is read back from the cache. */
    var id: Long = 0

    /** The [ItemCacheSource] name the item was loaded from. */
    var source: String? = null

    var divisionNumber: String? = null

    private var quantityOnList: Int = 0

    private var modalityCartQuantities = ModalityCartQuantities()

    /**
     * A cache entry to be inserted: the product's UPC, the source it comes from and the division
     * it was loaded for.
     */
    constructor(upc: String?, source: String?, divisionNumber: String?) : super() {
        this.upc = upc
        this.source = source
        this.divisionNumber = divisionNumber
    }

    /**
     * A cache entry for the product's details (as read from the product cache); the cache
     * fields are filled in by the reader.
     */
    constructor(product: EnrichedProduct) : super(product)

    /**
     * Read order must match writeToParcel: parent fields, cache fields, list quantity, then the
     * cart quantities.
     */
    private constructor(parcel: Parcel) : super(parcel) {
        id = parcel.readLong()
        source = parcel.readString()
        divisionNumber = parcel.readString()
        quantityOnList = parcel.readInt()
        @Suppress("UNCHECKED_CAST")
        val cartQuantities = parcel.readArrayList(ModalityCartQuantities::class.java.classLoader)
            as ArrayList<ModalityCartQuantity>
        modalityCartQuantities.addAll(cartQuantities)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(id)
        parcel.writeString(source)
        parcel.writeString(divisionNumber)
        parcel.writeInt(quantityOnList)
        parcel.writeList(modalityCartQuantities)
    }

    override fun describeContents(): Int = 0

    override fun getListQuantity(): Int = quantityOnList

    /**
     * Negative input is stored as zero, so the list quantity is never below zero.
     */
    override fun setListQuantity(quantity: Int) {
        quantityOnList = if (quantity < 0) 0 else quantity
    }

    override fun getAllCartQuantities(): ModalityCartQuantities = modalityCartQuantities

    override fun getCartQuantity(modalityType: ModalityType): Int =
        modalityCartQuantities.getCartQuantity(modalityType)

    override fun setCartQuantity(quantity: Int, modalityType: ModalityType) {
        modalityCartQuantities.addOrUpdateCartQuantity(quantity, modalityType)
    }

    override fun getProductViewModel(currentModality: ModalityType): ProductViewModel {
        return ProductViewModel.Builder(
            this,
            ProductInventoryQuantity(
                getMinimumOrderQuantity(currentModality),
                getMaximumOrderQuantity(currentModality),
                modalityCartQuantities,
                quantityOnList
            ),
            currentModality
        ).build()
    }

    /**
     * The values of the item's cache row (the row id is left to the table).
     */
    fun toInsertContentValues(): ContentValues = ContentValues().apply {
        put(ItemCacheSQLSchema.COLUMN_UPC, upc)
        put(ItemCacheSQLSchema.COLUMN_SOURCE, source)
        put(ItemCacheSQLSchema.COLUMN_DIVISION, divisionNumber)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!super.equals(other)) return false
        other as Item
        return id == other.id && source == other.source && divisionNumber == other.divisionNumber &&
            quantityOnList == other.quantityOnList && modalityCartQuantities == other.modalityCartQuantities
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (divisionNumber?.hashCode() ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item = Item(parcel)

        override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)

        /**
         * The item cache table: reads, writes and change notifications of cached items.
         */
        @JvmStatic
        fun buildUriForItems(): Uri = ItemCacheSQLSchema.buildUriForItems()

        /**
         * Cached items with their products' details at the store; see
         * [ItemCacheSQLSchema.buildUriForItemsUi].
         */
        @JvmStatic
        fun buildUriForItemsUi(
            divisionNumber: String?,
            storeNumber: String?,
            filterAvailableInStore: Boolean,
            fulfillmentTypesToFilter: String?
        ): Uri = ItemCacheSQLSchema.buildUriForItemsUi(
            divisionNumber,
            storeNumber,
            filterAvailableInStore,
            fulfillmentTypesToFilter
        )

        /**
         * Removes the cached items of one source and division.
         *
         * @return the number of rows removed
         */
        @JvmStatic
        fun deleteAllItemsBySource(contentResolver: ContentResolver, source: String, divisionNumber: String?): Int {
            return if (divisionNumber == null) {
                contentResolver.delete(
                    buildUriForItems(),
                    "${ItemCacheSQLSchema.COLUMN_SOURCE} = ? AND ${ItemCacheSQLSchema.COLUMN_DIVISION} IS NULL",
                    arrayOf(source)
                )
            } else {
                contentResolver.delete(
                    buildUriForItems(),
                    "${ItemCacheSQLSchema.COLUMN_SOURCE} = ? AND ${ItemCacheSQLSchema.COLUMN_DIVISION} = ?",
                    arrayOf(source, divisionNumber)
                )
            }
        }

        /**
         * Inserts the items in one transaction, in the list's order.
         *
         * @return the number of rows inserted
         */
        @JvmStatic
        fun insertItems(contentResolver: ContentResolver, items: List<Item>): Int {
            if (items.isEmpty()) {
                return 0
            }
            return contentResolver.bulkInsert(
                buildUriForItems(),
                items.map { it.toInsertContentValues() }.toTypedArray()
            )
        }
    }
}
