package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderModel
import kotlinx.android.parcel.Parcelize

/**
 * A placed order-ahead order.
 *
 * @property pickupTime when the order is picked up (epoch milliseconds); null when not given.
 */
@Parcelize
data class Order(
    val id: String,
    val number: String,
    val storeNumber: String,
    val orderStatus: String?,
    val pickupTime: Long?,
    val cartProducts: List<CartProduct>
) : Parcelable {
    companion object {
        fun from(model: OrderModel) = Order(
            id = model.id,
            number = model.number,
            storeNumber = model.storeNumber,
            orderStatus = model.orderStatus,
            pickupTime = model.pickupTime,
            cartProducts = model.cartProducts.map { CartProduct.from(it) }
        )
    }
}
