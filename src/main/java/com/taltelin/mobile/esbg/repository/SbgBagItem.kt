package com.taltelin.mobile.esbg.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One product line of the scan, bag, go bag: the scanned product and how many of it are bagged.
 *
 * @property unitPrice the price of one item; for an item sold by weight, of one pound until it is
 * weighed, then of the weighed amount.
 * @property needsWeighing the item is sold by weight and was not weighed at a scale yet.
 */
@Entity(tableName = SbgBagItem.TABLE_NAME)
data class SbgBagItem(
    @PrimaryKey @ColumnInfo(name = "upc") val upc: String,
    @ColumnInfo(name = "description") val description: String,
    @ColumnInfo(name = "quantity") val quantity: Int,
    @ColumnInfo(name = "unit_price") val unitPrice: Double,
    @ColumnInfo(name = "needs_weighing") val needsWeighing: Boolean = false
) {

    /**
     * What the line costs: the unit price times the quantity.
     */
    val linePrice: Double
        get() = unitPrice * quantity

    companion object {
        const val TABLE_NAME = "sbg_bag_items"
    }
}
