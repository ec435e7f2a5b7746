/*
 * Runs order operations against the remote service, passing the division code from the component
 * and converting requests and responses through the data mapper. Creating an order copies the
 * caller's cart products back onto the returned orders. Listing recent orders maps each row with
 * weights fetched beforehand and merges rows that share an order number.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.OrderRepository
import com.taltelin.mobile.orderAhead.provider.domain.WeightRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel
import javax.inject.Inject

class OrderRepositoryImpl @Inject internal constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val weightRepository: WeightRepository,
    private val dataMapper: OrderAheadDataMapper
) : OrderRepository {


    override suspend fun createOrder(
        storeNumber: String,
        cartDepartmentGroupModels: List<CartDepartmentGroupModel>,
        customerModel: CustomerModel
    ): OrderWrapperModel {
        // The mapper turns the cart groups and customer into the request body, and the customer's
        // email is also sent as its own argument.
        val orderRequest = dataMapper.convert(cartDepartmentGroupModels, customerModel)
        val response = service.createOrder(
            divisionNumber = component.getDivisionCode(),
            storeNumber = storeNumber,
            orderRequest = orderRequest,
            customerEmail = customerModel.email
        )

        val responseModel = dataMapper.convert(response)

        // Each returned order is matched to the cart group whose first product id equals the
        // order's first product id, and it takes that group's full product list; first throws
        // NoSuchElementException if any product list is empty or no group matches.
        responseModel.orders.forEach { ordersModel ->
            cartDepartmentGroupModels.first { it.cartProducts.first().product.id ==
                    ordersModel.cartProducts.first().product.id}.cartProducts.also {
                ordersModel.cartProducts = it
            }
        }

        return responseModel
    }

    override suspend fun getOrderDetail(storeNumber: String, orderId: String): OrderModel {


        // The email comes from the component's stored customer and is null when none is set.
        val response = service.getOrderDetail(
            divisionNumber = component.getDivisionCode(),
            storeNumber = storeNumber,
            orderId = orderId,
            customerEmail = component.getCustomer()?.email
        )

        return dataMapper.convert(response.order)

    }

    override suspend fun getRecentOrders(
        storeNumber: String,
        customerId: String?,
        page: Int
    ): OrderWrapperModel {

        val response = service.getRecentOrders(
            divisionNumber = component.getDivisionCode(),
            customerId = customerId,
            storeNumber = storeNumber,
            page = page,
            customerEmail = component.getCustomer()?.email
        )
        val orderModels = mutableListOf<OrderModel>()

        // Weights are fetched once for the page and passed to every row's conversion.
        val weights = weightRepository.fetchWeights().weightModels

        response.data.orders.forEach { recentRecentOrder ->
            val order = dataMapper.convert(recentRecentOrder, weights)
            // Rows with an order number already seen are merged into the first one, so rows A with
            // 2 products, B, then A with 1 product become A with 3 and B, in first-seen order; the
            // cast needs the mapper to return an ArrayList.
            val position = orderModels.indexOfFirst { it.number == order.number}

            if (position > -1) {
                (orderModels[position].cartProducts as ArrayList<CartProductModel>).addAll(order.cartProducts)
            } else {
                orderModels.add(order)
            }
        }

        // hasMore is passed through unchanged so callers know whether to ask for the next page.
        return OrderWrapperModel(orderModels, response.data.hasMore)
    }
}
