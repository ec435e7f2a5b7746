package com.taltelin.mobile.orderAhead.store

/**
 * Implemented by the order-ahead host: told when the customer picked another store to order from.
 */
interface OrderAheadStoreChangeListener {
    fun onStoreChange()
}
