/*
 * Name and code pair for the sub-commodity level of a FamilyTree; either may be null.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FamilyTreeSubCommodity(
    @Expose val name: String?,
    @Expose val code: String?
) : Parcelable
