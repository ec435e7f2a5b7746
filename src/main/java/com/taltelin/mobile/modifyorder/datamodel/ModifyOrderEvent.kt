/*
 * A closed set of events for the modify-order flow. Singleton objects carry no data, while the
 * data classes carry a cart item, and for ShowOrderSummary also its adapter position.
 */
package com.taltelin.mobile.modifyorder.datamodel

import com.taltelin.mobile.cart.domain.CartItem

sealed class ModifyOrderEvent {
    object DOBDialog : ModifyOrderEvent()

    data class ShowOrderSummary(val item: CartItem, val adapterPos: Int) : ModifyOrderEvent()

    data class ShowPreferredSubPicker(val item: CartItem) : ModifyOrderEvent()

    object ShowSubsInstructions : ModifyOrderEvent()

    object HandoffToCheckoutV2 : ModifyOrderEvent()

    object ShowPayment : ModifyOrderEvent()
}
