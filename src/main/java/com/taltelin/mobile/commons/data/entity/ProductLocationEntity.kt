/*
 * Stores each aisle location of a product in one store as its own row, tied to the product's store
 * row and removed with it by cascade.
 */
package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Where a product sits in one store.
 *
 * @param sortValue the key aisles sort by (stored as aisle_sort_value).
 * @param position the place of the location in the product's list (stored as product_rank).
 */
@Entity(
    tableName = "product_location",
    foreignKeys = [
        ForeignKey(
            entity = ProductDivStoreEntity::class,
            parentColumns = arrayOf("product_divstore_id"),
            childColumns = arrayOf("product_divstore_id"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * A plain class, not a data class: sortValue and position are bare constructor parameters whose
 * values go into the two body properties, and equals and hashCode are written out so that those
 * properties count too.
 */
class ProductLocationEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "product_divstore_id", index = true) val productDivStoreId: String,
    @ColumnInfo(name = "aisle_number") val aisleNumber: String?,
    @ColumnInfo(name = "aisle_description") val aisleDescription: String?,
    @ColumnInfo(name = "side") val side: String?,
    @ColumnInfo(name = "bay_in_aisle") val bayInAisle: String?,
    sortValue: String,
    position: Int
) {
    @ColumnInfo(name = "aisle_sort_value")
    val aisleSortValue: String = sortValue

    @ColumnInfo(name = "product_rank")
    val productRank: Int = position

    // Two locations are equal only when every stored column matches, id included. So the same
    // aisle saved twice under different ids gives two unequal locations.
    override fun equals(other: Any?): Boolean =
        other is ProductLocationEntity &&
            id == other.id &&
            productDivStoreId == other.productDivStoreId &&
            aisleNumber == other.aisleNumber &&
            aisleDescription == other.aisleDescription &&
            side == other.side &&
            bayInAisle == other.bayInAisle &&
            aisleSortValue == other.aisleSortValue &&
            productRank == other.productRank

    // Hashes exactly the fields equals compares, so equal locations hash alike.
    override fun hashCode(): Int =
        listOf(id, productDivStoreId, aisleNumber, aisleDescription, side, bayInAisle, aisleSortValue, productRank)
            .hashCode()
}
