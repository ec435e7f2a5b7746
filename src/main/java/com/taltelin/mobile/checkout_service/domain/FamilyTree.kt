/*
 * Optional three-level category path for an item, able to travel between Android components
 * through a Parcel.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * Each level defaults to null, so any subset of levels can be given.
 */
@Parcelize
data class FamilyTree(
    @Expose val primaryDepartment: FamilyTreePrimaryDepartment? = null,
    @Expose val commodity: FamilyTreeCommodity? = null,
    @Expose val subCommodity: FamilyTreeSubCommodity? = null
) : Parcelable
