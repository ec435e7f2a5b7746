package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentModel
import kotlinx.android.parcel.Parcelize

/**
 * A department a store takes order-ahead orders for, as its store details list it.
 */
@Parcelize
data class StoreDepartment(
    val id: String,
    val name: String,
    val imageUrl: String?
) : Parcelable {
    companion object {
        fun from(model: DepartmentModel) = StoreDepartment(model.id, model.name, model.imageUrl)
    }
}
