package com.taltelin.mobile.returns.view

import com.taltelin.mobile.returns.model.SellerResponseViewModel

/**
 * The screen the returns flow shows.
 */
sealed class ReturnsState {
    /** Picking the items to return. */
    object Select : ReturnsState()

    /** Setting the quantity, reason and comment of the selected item. */
    object Details : ReturnsState()

    /** The items to return, by seller, with the estimated refund. */
    object Review : ReturnsState()

    /** The answer of each seller to the submitted return. */
    data class Result(val sellerResponses: List<SellerResponseViewModel>) : ReturnsState()

    /** The flow is over: back to the purchase's details. */
    object PurchaseDetails : ReturnsState()
}
