package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo

/**
 * Commodity code and name of a product.
 */
data class ProductCommodityEntity(
    @ColumnInfo(name = "commodity_code")
    val code: String,
    @ColumnInfo(name = "commodity_name")
    val name: String
)
