package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo

/**
 * Sub-commodity level of a product family tree (embedded).
 */
data class FamilyTreeSubCommodityEntity(
    @ColumnInfo(name = "sub_commodity_department_name") val name: String,
    @ColumnInfo(name = "sub_commodity_department_code") val code: String
)
