package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.taltelin.mobile.commons.util.appendWithUnderScore

/**
 * A product the customer marked as a favorite, for one store.
 */
@Entity(tableName = "favorite_product")
data class FavoritesEntity(
    @ColumnInfo(name = "product_upc") val productUpc: String,
    @ColumnInfo(name = "div_store") val divStore: String
) {
    @PrimaryKey
    @ColumnInfo(name = "product_divstore_id")
    var productDivStoreId: String = appendWithUnderScore(productUpc, divStore)
}
