package com.taltelin.mobile.storefinder.util

import com.taltelin.mobile.store.model.TaltelinStore

/**
 * What the store details do when the customer opens a store's weekly ad or sale items; every
 * action bound into the set the store details get is told.
 */
interface StoreLocatorClickAction {

    suspend fun onWeeklyAdClick(taltelinStore: TaltelinStore)

    suspend fun onSaleItemsClick(taltelinStore: TaltelinStore)
}
