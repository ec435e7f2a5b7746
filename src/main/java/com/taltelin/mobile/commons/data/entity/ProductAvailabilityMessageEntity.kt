package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A message about the availability of a product in one store.
 *
 * @property color the name of an AvailabilityMessageColor.
 * @property icon the name of an AvailabilityMessageIcon.
 */
@Entity(
    tableName = "product_availability_message",
    foreignKeys = [
        ForeignKey(
            entity = ProductDivStoreEntity::class,
            parentColumns = arrayOf("product_divstore_id"),
            childColumns = arrayOf("product_divstore_id"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ProductAvailabilityMessageEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "product_divstore_id", index = true) val productDivStoreId: String,
    @ColumnInfo(name = "text") val text: String,
    @ColumnInfo(name = "color") val color: String,
    @ColumnInfo(name = "icon") val icon: String
)
