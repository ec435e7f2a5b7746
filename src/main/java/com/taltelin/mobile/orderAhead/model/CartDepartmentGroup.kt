package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.TimeSlotModel
import kotlinx.android.parcel.Parcelize

/**
 * The cart products of one department group, which are picked up together at one time.
 *
 * @property date the pickup day (epoch milliseconds); null until chosen.
 * @property timeSlot the pickup time of that day; null until chosen.
 */
@Parcelize
data class CartDepartmentGroup(
    val departmentGroupId: String?,
    val name: String,
    val cartProducts: List<CartProduct>,
    val date: Long? = null,
    val timeSlot: String? = null
) : Parcelable {

    val total: Double
        get() = cartProducts.sumOf { it.total }

    fun toModel() = CartDepartmentGroupModel(
        departmentGroupId = departmentGroupId,
        cartProducts = cartProducts.map { it.toModel() },
        date = date,
        timeSlot = timeSlot?.let { TimeSlotModel(time = it, isSelected = true) }
    )

    companion object {
        fun from(model: CartDepartmentGroupModel, name: String) = CartDepartmentGroup(
            departmentGroupId = model.departmentGroupId,
            name = name,
            cartProducts = model.cartProducts.map { CartProduct.from(it) },
            date = model.date,
            timeSlot = model.timeSlot?.time
        )
    }
}
