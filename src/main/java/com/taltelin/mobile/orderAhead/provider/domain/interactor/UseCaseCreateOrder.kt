/*
 * Places an order for the cart's department groups at the current store, then records the result
 * locally. createCall first makes sure the customer has an id, looking it up through the device id
 * when it is missing, because that customer is sent with the order and saved afterwards. Once the
 * order is created, the cart is emptied unless this is a reorder. The returned order ids, the
 * first order's store number and the customer are then written to preferences.
 */
package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.CustomerRepository
import com.taltelin.mobile.orderAhead.provider.domain.OrderRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.base.BaseUseCase
import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel

import javax.inject.Inject

class UseCaseCreateOrder @Inject constructor(
    private val orderRepository: OrderRepository,
    private val customerRepository: CustomerRepository,
    private val cartProductRepository: CartProductRepository,
    private val component: OrderAheadComponent,
    private val preferenceManager: OrderAheadPreferenceManager,
    dataMapper: OrderAheadDataMapper
) : BaseUseCase<OrderWrapperModel, UseCaseCreateOrder.Params>(dataMapper) {
    override suspend fun loadFromDb(params: Params) = OrderWrapperModel()

    override suspend fun createCall(params: Params): OrderWrapperModel {
        // The id is set on the caller's own model, so the customer saved to preferences later
        // carries it too.
        if (params.customerModel.id == null)
            params.customerModel.id =
                customerRepository.getId(params.deviceId, params.customerModel).id

        val orderWrapperModel = orderRepository.createOrder(
            component.getCurrentStore().number, params.cartDepartmentGroupModels, params.customerModel
        )

        // This runs only after createOrder returns, so an exception from the order call leaves the
        // cart untouched.
        if (!params.isReorder) cartProductRepository.deleteAll()

        val lastOrderIds = orderWrapperModel.orders.map { it.id }
        preferenceManager.saveLastOrderIds(lastOrderIds)
        // The store number comes from the first order only, and first() throws
        // NoSuchElementException if the response has no orders.
        preferenceManager.saveLastStoreNumber(orderWrapperModel.orders.first().storeNumber)
        preferenceManager.saveLastCustomer(params.customerModel)

        return orderWrapperModel
    }

    override suspend fun getModelClass() = OrderWrapperModel::class.java

    override fun shouldFetch() = true

    class Params(
        val deviceId: String,
        val customerModel: CustomerModel,
        val cartDepartmentGroupModels: List<CartDepartmentGroupModel>,
        val isReorder: Boolean
    )
}
