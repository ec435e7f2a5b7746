package com.taltelin.mobile.commons.data.entity

import androidx.room.ColumnInfo

/**
 * Department of a product taxonomy (embedded).
 */
data class ProductDepartmentEntity(
    @ColumnInfo(name = "department_code")
    val code: String,
    @ColumnInfo(name = "department_name")
    val name: String
)
