package com.taltelin.mobile.mypurchases.addallresult

import com.taltelin.mobile.commons.viewmodel.ProductViewModel

/**
 * The outcome of adding all items of an order to the cart, shown on the add all result screen.
 *
 * @property numberAdded The quantity added to the cart
 * @property numberNotAdded The quantity that could not be added
 * @property autoModalityList The order's items that cannot be bought in any fulfillment
 */
data class AddAllResultData(
    val numberAdded: Int,
    val numberNotAdded: Int,
    val autoModalityList: List<ProductViewModel>
) {

    val totalAdded: Int
        get() = numberAdded

    val totalLeftover: Int
        get() = numberNotAdded

    val unavailableItems: List<ProductViewModel>
        get() = autoModalityList
}
