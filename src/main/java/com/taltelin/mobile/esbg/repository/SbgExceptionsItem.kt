package com.taltelin.mobile.esbg.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product that scan, bag, go does not sell through the app in the store, with the reason the
 * store gives for it.
 */
@Entity(tableName = SbgExceptionsItem.TABLE_NAME)
data class SbgExceptionsItem(
    @PrimaryKey @ColumnInfo(name = "upc") val upc: String,
    @ColumnInfo(name = "reason") val reason: String
) {
    companion object {
        const val TABLE_NAME = "sbg_exceptions"
    }
}
