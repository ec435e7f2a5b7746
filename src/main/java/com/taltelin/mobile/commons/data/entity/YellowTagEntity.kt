/*
 * Room entity that records one product UPC for a division/store in the yellow_tag table, with a
 * rank_order value that defaults to 0.
 */
package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.taltelin.mobile.commons.util.appendWithUnderScore

/**
 * The key property has an initializer, so it is filled from productUpc and divStore at
 * construction, and Room can overwrite it with the stored column value.
 */
@Entity(tableName = "yellow_tag")
data class YellowTagEntity(
    @ColumnInfo(name = "product_upc") val productUpc: String,
    @ColumnInfo(name = "div_store") val divStore: String,
    @ColumnInfo(name = "rank_order") val rankOrder: Int = 0
) {
    // Primary key built from the UPC and the division/store
    @PrimaryKey
    @ColumnInfo(name = "product_divstore_id")
    var productDivStoreId: String = appendWithUnderScore(productUpc, divStore)
}
