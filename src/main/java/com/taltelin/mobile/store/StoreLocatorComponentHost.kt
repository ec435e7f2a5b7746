package com.taltelin.mobile.store

/**
 * A screen that can open the store locator for the user to choose a store.
 */
interface StoreLocatorComponentHost {

    /** Opens the store locator. */
    fun displayStoreLocator()
}
