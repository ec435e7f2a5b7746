package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * Orders of one response; [hasMore] tells whether a further page of orders exists.
 */
class OrderWrapperModel(
    var orders: List<OrderModel> = emptyList(),
    var hasMore: Boolean = false
) : BaseModel()
