package com.taltelin.mobile.esbg.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product of the store's scan, bag, go product cache, so a scan can be priced without the
 * network.
 */
@Entity(tableName = SbgProductCacheItem.TABLE_NAME)
data class SbgProductCacheItem(
    @PrimaryKey @ColumnInfo(name = "upc") val upc: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "price") val price: Double
) {
    companion object {
        const val TABLE_NAME = "sbg_product_cache"
    }
}
