/*
 * Room column mapping for a primary department's name and code, with the recap department's
 * columns embedded in the same row, parcelable for passing between components.
 */
package com.taltelin.mobile.commons.data.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FamilyTreePrimaryDepartmentEntity(
    @ColumnInfo(name = "primary_department_name") val name: String,
    @ColumnInfo(name = "primary_department_code") val code: String,
    @Embedded val recapDepartment: FamilyTreeRecapDepartmentEntity
) : Parcelable
