/*
 * Keeps each image of a product as its own row with a generated id, tied to the product row by UPC
 * and deleted with it by cascade.
 */
package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * One image of a product.
 */
@Entity(
    tableName = "product_image",
    foreignKeys = [
        ForeignKey(
            entity = ProductBasicDetailEntity::class,
            parentColumns = arrayOf("upc"),
            childColumns = arrayOf("product_upc"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
/**
 * An id of 0 lets Room generate one on insert; both URLs may be null.
 */
data class ProductImageEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "product_upc", index = true) val productUpc: String,
    @ColumnInfo(name = "image_url") val imageUrl: String?,
    @ColumnInfo(name = "thumbnail_url") val thumbnailUrl: String?
)
