package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * A placed order. [cartProducts] is a mutable list, so rows of the same order can be merged.
 *
 * @property pickupTime the pickup time (epoch milliseconds), null when the service gave none.
 */
class OrderModel(
    var id: String = "",
    var number: String = "",
    var storeNumber: String = "",
    var orderStatus: String? = null,
    var pickupTime: Long? = null,
    var cartProducts: List<CartProductModel> = ArrayList()
) : BaseModel()
