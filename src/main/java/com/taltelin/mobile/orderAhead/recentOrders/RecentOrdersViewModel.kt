/*
 * Pages through the customer's recent orders at the current store and appends each page to the
 * orders LiveData. The page, hasMore and isLoading fields gate loadMore. Only one request runs at
 * a time, and none runs after the last page or after a failure. loader is true while a request is
 * in flight.
 */
package com.taltelin.mobile.orderAhead.recentOrders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.OrderRepository
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The customer's past order-ahead orders at the store ordered from, a page at a time.
 */
class RecentOrdersViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val component: OrderAheadComponent
) : ViewModel() {

    private val _orders = MutableLiveData<List<Order>>()
    val orders: LiveData<List<Order>> = _orders

    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean> = _loader

    /**
     * Last page loaded. It is 0 before any, so the first request asks for page 1.
     */
    private var page = 0
    private var hasMore = true
    private var isLoading = false

    /**
     * Loads the next page, when there is one and none is loading.
     */
    fun loadMore() {
        if (!hasMore || isLoading) return
        isLoading = true
        viewModelScope.launch {
            _loader.value = true
            try {
                val next = page + 1
                val result = orderRepository.getRecentOrders(component.getCurrentStore().number, component.getCustomer()?.id, next)
                // page, hasMore and the list change only after the call returns; a throw leaves
                // them untouched.
                page = next
                hasMore = result.hasMore
                _orders.value = _orders.value.orEmpty() + result.orders.map { Order.from(it) }
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.toString())
                // A failure stops paging and republishes the current list. The screen then leaves
                // its null state and shows the empty message if nothing has loaded.
                hasMore = false
                _orders.value = _orders.value.orEmpty()
            } finally {
                isLoading = false
                _loader.value = false
            }
        }
    }

    companion object {
        private const val LOG_TAG = "RecentOrdersViewModel"
    }
}
