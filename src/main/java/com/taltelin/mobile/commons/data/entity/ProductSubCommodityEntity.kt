package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo

/**
 * Sub-commodity of a product taxonomy (embedded).
 */
data class ProductSubCommodityEntity(
    @ColumnInfo(name = "sub_commodity_code")
    val code: String,
    @ColumnInfo(name = "sub_commodity_name")
    val name: String
)
