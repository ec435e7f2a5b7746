package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel

interface OrderRepository {

    /**
     * Places one order per department group of the cart.
     */
    suspend fun createOrder(
        storeNumber: String,
        cartDepartmentGroupModels: List<CartDepartmentGroupModel>,
        customerModel: CustomerModel
    ): OrderWrapperModel

    suspend fun getOrderDetail(storeNumber: String, orderId: String): OrderModel

    /**
     * One page of the customer's recent orders at the store.
     */
    suspend fun getRecentOrders(storeNumber: String, customerId: String?, page: Int): OrderWrapperModel
}
