package com.taltelin.mobile.mypurchases.common.model

import androidx.annotation.StringRes
import com.taltelin.mobile.mypurchases.R

/**
 * Where a delivery order stands once its shopper is at work: a shopper accepted it, is picking
 * the items, is on the way, or the delivery window was moved.
 *
 * @property displayTextRes The text telling the customer where the delivery stands
 */
enum class DeliverySubStatus(@StringRes val displayTextRes: Int) {
    Acknowledged(R.string.pending_order_state_substatus_delivery_shopper_selected),
    Picking(R.string.pending_order_state_substatus_delivery_shopper_in_store),
    Delivering(R.string.pending_order_state_substatus_delivery_out_for_delivery),
    Rescheduled(R.string.pending_order_state_substatus_delivery_rescheduled)
}
