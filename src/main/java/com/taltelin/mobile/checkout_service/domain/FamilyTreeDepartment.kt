/*
 * Nullable name and code pair for a department, parcelable like the category types.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FamilyTreeDepartment(
    @Expose val name: String?,
    @Expose val code: String?
) : Parcelable
