package com.taltelin.mobile.modifyorder.datamodel.state

import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.modifyorder.network.ModifyStartErrorType

/**
 * Outcome of starting the modification of an order.
 */
sealed class StartModifyState {
    object Loading : StartModifyState()

    /** The order is open for changes; [products] are its items as they stand. */
    data class Success(val products: List<CartItem>) : StartModifyState()

    data class Failure(val errorType: ModifyStartErrorType) : StartModifyState()
}
