/*
 * Room column mapping for a commodity's name and code, used as an embedded value.
 */
package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo

data class FamilyTreeCommodityEntity(
    @ColumnInfo(name = "commodity_department_name") val name: String,
    @ColumnInfo(name = "commodity_department_code") val code: String
)
