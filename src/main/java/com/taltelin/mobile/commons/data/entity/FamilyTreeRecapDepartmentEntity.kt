package com.taltelin.mobile.commons.data.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import kotlinx.android.parcel.Parcelize

/**
 * Recap department level of a product family tree, holding its department (embedded).
 */
@Parcelize
data class FamilyTreeRecapDepartmentEntity(
    @ColumnInfo(name = "recap_department_name") val name: String,
    @ColumnInfo(name = "recap_department_code") val code: String,
    @Embedded val department: FamilyTreeDepartmentEntity
) : Parcelable
