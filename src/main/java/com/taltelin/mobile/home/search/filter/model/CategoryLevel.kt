/*
 * Lists the three filter levels with numeric ids, and is Parcelable so a level can be passed in a
 * Bundle. Unary plus moves one level deeper and stops at SUB_CATEGORY, so +SUB_CATEGORY stays
 * SUB_CATEGORY. toString gives lowercase hyphenated text, so SUB_CATEGORY prints "sub-category".
 */
package com.taltelin.mobile.home.search.filter.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Defines the category level that is currently selected.
 */
@Parcelize
enum class CategoryLevel(val id: Int) : Parcelable {
    DEPARTMENT(1),
    CATEGORY(2),
    SUB_CATEGORY(3);

    operator fun unaryPlus() = if (this == DEPARTMENT) CATEGORY else SUB_CATEGORY

    override fun toString(): String {
        return name.replace('_', '-').toLowerCase()
    }
}
