/*
 * Keeps sponsored-placement rows per product UPC, each with its own generated id, and deletes them
 * with the product row by cascade. Nothing here makes feature unique, so one product can have
 * several rows.
 */
package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Sponsored-placement data of a product, kept with the feature (screen) that showed it.
 */
@Entity(
    tableName = "product_monetization",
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
 * Every column but the key and the UPC may be null.
 */
data class ProductMonetizationDetailEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "product_upc", index = true) val productUpc: String,
    @ColumnInfo(name = "monetization_payload") val monetizationPayload: String?,
    @ColumnInfo(name = "feature") val feature: String?,
    @ColumnInfo(name = "impression_id") val impressionId: String?
)
