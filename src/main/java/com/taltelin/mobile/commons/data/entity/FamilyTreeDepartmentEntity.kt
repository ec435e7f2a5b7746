/*
 * Room column mapping for a department's name and code, parcelable so it can be passed between
 * Android components.
 */
package com.taltelin.mobile.commons.data.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FamilyTreeDepartmentEntity(
    @ColumnInfo(name = "department_name") val name: String,
    @ColumnInfo(name = "department_code") val code: String
) : Parcelable
