package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import com.taltelin.mobile.commons.util.appendWithUnderScore

/**
 * Ties a product to a store (division and store number). Every store-specific row of a product
 * (locations, fulfillment, store attributes, availability messages) refers to this row's key.
 */
@Entity(
    tableName = "product_divstore",
    foreignKeys = [
        ForeignKey(
            entity = ProductBasicDetailEntity::class,
            parentColumns = arrayOf("upc"),
            childColumns = arrayOf("product_upc"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ProductDivStoreEntity(
    @ColumnInfo(name = "product_upc", index = true) val productUpc: String,
    @ColumnInfo(name = "div_store") val divStore: String,
    @ColumnInfo(name = "last_updated_at") val lastUpdatedAt: Long = System.currentTimeMillis()
) {
    /**
     * The UPC and the division and store joined with "_", so one product has one row per store.
     */
    @PrimaryKey
    @ColumnInfo(name = "product_divstore_id")
    var productDivStoreId: String = appendWithUnderScore(productUpc, divStore)
}
