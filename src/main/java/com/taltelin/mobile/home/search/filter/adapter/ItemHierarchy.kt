package com.taltelin.mobile.home.search.filter.adapter

import android.os.Parcelable
import com.taltelin.mobile.home.search.filter.model.CategoryLevel
import kotlinx.android.parcel.Parcelize

/**
 * One step of a filter breadcrumb: the level and the id and name of the department, category or
 * sub-category at that level.
 */
@Parcelize
data class ItemHierarchy(
    val level: CategoryLevel,
    val departmentNumber: String?,
    val departmentName: String?
) : Parcelable {

    /**
     * The taxonomy number searches of this level are made with, which is its number.
     */
    val taxNumber: String?
        get() = departmentNumber
}
