/*
 * The key is the store row's own key, so there is at most one attributes row per product per
 * store, and it is deleted with that store row.
 */
package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * How a product is sold in one store.
 */
@Entity(
    tableName = "product_store_attributes",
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
 * OnePPCAttributes is embedded without a prefix, so its columns sit directly among this table's.
 */
data class ProductStoreAttributesEntity(
    @PrimaryKey @ColumnInfo(name = "product_divstore_id") val productDivStoreId: String,
    @ColumnInfo(name = "sold_in_store") val soldInStore: Boolean,
    @ColumnInfo(name = "is_available_on_clicklist") val isAvailableOnClickList: Boolean,
    @Embedded val onePPCAttributes: OnePPCAttributes
)
