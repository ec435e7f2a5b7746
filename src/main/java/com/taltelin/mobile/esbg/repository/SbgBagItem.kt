package com.taltelin.mobile.esbg.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One product line of the scan, bag, go bag: the scanned product and how many of it are bagged.
 */
@Entity(tableName = SbgBagItem.TABLE_NAME)
data class SbgBagItem(
    @PrimaryKey @ColumnInfo(name = "upc") val upc: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "quantity") val quantity: Int,
    @ColumnInfo(name = "unit_price") val unitPrice: Double
) {
    companion object {
        const val TABLE_NAME = "sbg_bag_items"
    }
}
