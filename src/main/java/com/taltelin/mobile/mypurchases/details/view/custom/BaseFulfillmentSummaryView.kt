package com.taltelin.mobile.mypurchases.details.view.custom

import com.taltelin.mobile.mypurchases.details.model.FulfillmentSummary
import com.taltelin.mobile.store.model.TaltelinStore

/**
 * The fulfillment summary at the top of an order's details: the pending form while the order is in
 * progress, the past form once it is completed or canceled.
 */
interface BaseFulfillmentSummaryView {

    fun setFulfillmentSummary(summary: FulfillmentSummary)

    fun setTotal(total: Double)

    fun setItemsCount(count: Int)

    /**
     * [onClick] runs when the order's store address is tapped.
     */
    fun onStoreAddressClick(onClick: () -> Unit)

    /**
     * Shows the store that fulfills the order.
     */
    fun setStore(store: TaltelinStore)

    /**
     * Shows the add all to cart button when the order's items can be added; [onClick] runs on a
     * tap.
     */
    fun bindAddAllButton(isAddable: Boolean, onClick: () -> Unit)
}
