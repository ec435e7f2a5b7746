package com.taltelin.mobile.mypurchases.actions.model

import androidx.annotation.StringRes
import com.taltelin.mobile.mypurchases.R

/**
 * Encapsulates all variations of possible actions for My Purchases Orders.
 *
 * Directly references the button labels/display values.
 */
enum class MyPurchasesAction(
    @StringRes val displayRes: Int,
    val enabled: Boolean = true,
    val prompt: PromptForInputData? = null
) {

    /** Tells the store that the customer is on their way. */
    OnMyWay(R.string.my_purchases_action_on_my_way),

    /** Disabled version of [OnMyWay]. */
    OnMyWayDisabled(R.string.my_purchases_action_on_my_way, enabled = false),

    /** Checks in a waiting customer. */
    ImHere(R.string.my_purchases_action_check_in),

    /** Disabled version of [ImHere]. */
    ImHereDisabled(R.string.my_purchases_action_check_in, enabled = false),

    /** Edits the customer's check-in. */
    ImHereChangeSpot(R.string.my_purchases_action_edit_check_in),

    /** Allows customers to edit an order. */
    ModifyEnabled(R.string.my_purchases_action_modify_this_order),

    /** Disabled version of [ModifyEnabled]. */
    ModifyDisabled(R.string.my_purchases_action_modify_this_order, enabled = false),

    /**
     * Refills cart with items from this order. Prompts users for confirmation.
     */
    AddAllToCart(
        R.string.my_purchases_action_add_all_to_cart,
        prompt = PromptForInputData(
            titleRes = R.string.my_purchases_add_all_popup_title,
            textRes = R.string.my_purchases_add_all_popup_message,
            primaryButtonRes = R.string.common_confirm,
            secondaryButtonRes = R.string.common_cancel
        )
    ),

    /**
     * Cancels an order entirely. Prompts users for confirmation.
     */
    CancelEnabled(
        displayRes = R.string.my_purchases_action_cancel_order,
        prompt = PromptForInputData(
            titleRes = R.string.my_purchases_cancel_dialog_title,
            textRes = R.string.my_purchases_cancel_dialog_message,
            primaryButtonRes = R.string.my_purchases_cancel_dialog_positive,
            secondaryButtonRes = R.string.common_dismiss
        )
    ),

    /** Requests a refund. */
    RefundEnabled(R.string.my_purchases_action_request_refund),

    /** Indicates that a refund request is in progress. */
    RefundPending(R.string.my_purchases_action_request_refund),

    /** Shows the order details. */
    OrderDetails(R.string.my_purchases_action_order_details),

    /** Shows the details of an In Store order. */
    InStoreDetails(R.string.my_purchases_action_instore_details),

    /** Cancel an In Store/Pickup order. */
    InStoreCancel(R.string.my_purchases_action_instore_cancel)
}
