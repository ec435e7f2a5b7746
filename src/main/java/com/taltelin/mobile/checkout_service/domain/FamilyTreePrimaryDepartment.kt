/*
 * Primary-department level of a FamilyTree, holding only a nullable RecapDepartment.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FamilyTreePrimaryDepartment(
    @Expose val recapDepartment: RecapDepartment?
) : Parcelable
