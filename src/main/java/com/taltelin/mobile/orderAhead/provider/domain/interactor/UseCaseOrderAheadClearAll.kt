package com.taltelin.mobile.orderAhead.provider.domain.interactor

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager
import com.taltelin.mobile.orderAhead.provider.domain.CartProductRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Forgets everything order ahead kept for the customer (as on signing out): the cart, the saved
 * last orders and customer, and the session's store and customer.
 */
class UseCaseOrderAheadClearAll @Inject constructor(
    private val cartProductRepository: CartProductRepository,
    private val preferenceManager: OrderAheadPreferenceManager,
    private val component: OrderAheadComponent
) {

    suspend fun execute() = withContext(Dispatchers.IO) {
        cartProductRepository.deleteAll()
        preferenceManager.clearPref()
        component.clear()
    }

    /**
     * Same as [execute], blocking the calling thread until done.
     */
    fun executeSynchronously() = runBlocking { execute() }
}
