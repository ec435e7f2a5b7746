package com.taltelin.mobile.shoppinglist.viewmodel

import java.text.NumberFormat
import java.util.Locale

/**
 * The running total of a shopping list: how many items it holds (every item's quantity) and
 * what its products cost ([totalPrice], in dollars).
 */
data class RunningTotal(
    val totalQty: Int,
    val totalPrice: Double
) {
    /** The total price as shown, e.g. "$12.34". */
    val displayPrice: String
        get() = NumberFormat.getCurrencyInstance(Locale.US).format(totalPrice)
}
