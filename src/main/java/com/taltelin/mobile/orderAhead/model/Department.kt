package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentModel
import kotlinx.android.parcel.Parcelize

/**
 * An order-ahead department of the store, with the group it is picked up with.
 */
@Parcelize
data class Department(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val departmentGroupId: String
) : Parcelable {
    companion object {
        fun from(model: DepartmentModel, departmentGroupId: String) =
            Department(model.id, model.name, model.imageUrl, departmentGroupId)
    }
}
