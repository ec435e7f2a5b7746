/*
 * Turns the cart sync into department groups. loadCart maps the sync use case's status to null
 * while loading, an empty list on error, and grouped lines on success. remove deletes one line
 * through the repository in viewModelScope, then calls back. Groups are keyed by each product's
 * departmentGroupId, and their names are looked up in the component.
 */
package com.taltelin.mobile.orderAhead.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseSyncCartProduct
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartDepartmentGroupModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The order-ahead cart, brought up to date with the store, grouped by the department groups its
 * products are picked up with.
 */
class OrderAheadCartViewModel @Inject constructor(
    private val useCaseSyncCartProduct: UseCaseSyncCartProduct,
    private val cartProductRepository: CartProductRepository,
    private val component: OrderAheadComponent
) : ViewModel() {

    /**
     * Null while loading; the groups once loaded (empty for an empty cart or a failed load).
     */
    fun loadCart(): LiveData<List<CartDepartmentGroup>?> =
        useCaseSyncCartProduct.execute(UseCaseSyncCartProduct.Params()).map { wrapper ->
            when (wrapper.status) {
                BaseModel.Status.LOADING -> null
                // An empty list rather than null, so the fragment hides its loader and shows the
                // empty cart.
                BaseModel.Status.ERROR -> emptyList()
                BaseModel.Status.SUCCESS -> group(wrapper.cartProducts)
            }
        }

    /**
     * groupBy keeps first-seen order. Example: products in groups 2, 5, 2 give [group 2 with two
     * products, group 5]. Products with a null id form one group with an empty name.
     */
    private fun group(cartProducts: List<CartProductModel>): List<CartDepartmentGroup> =
        cartProducts.groupBy { it.product.departmentGroupId }.map { (groupId, products) ->
            CartDepartmentGroup.from(
                CartDepartmentGroupModel(departmentGroupId = groupId, cartProducts = products),
                groupId?.let { component.getDepartmentGroupById(it)?.name }.orEmpty()
            )
        }

    fun remove(cartProduct: CartProduct, onDone: () -> Unit) {
        viewModelScope.launch {
            // If delete throws, or the view model is cleared first, onDone is not called.
            cartProductRepository.delete(cartProduct.toModel())
            onDone()
        }
    }
}
