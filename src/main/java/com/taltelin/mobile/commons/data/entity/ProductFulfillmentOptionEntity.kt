/*
 * Defines a Room table holding fulfillment strings, each tied by product_divstore_id to a
 * ProductDivStoreEntity row, so one parent can have several rows.
 */
package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting the parent row removes its fulfillment rows through CASCADE, and indexing the child
 * column lets SQLite find them without a full scan.
 */
@Entity(
    tableName = "product_fulfillment_option",
    foreignKeys = [
        ForeignKey(
            entity = ProductDivStoreEntity::class,
            parentColumns = arrayOf("product_divstore_id"),
            childColumns = arrayOf("product_divstore_id"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ProductFulfillmentOptionEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "product_divstore_id", index = true) val productDivStoreId: String,
    @ColumnInfo(name = "fulfillment") val fulfillment: String
)
