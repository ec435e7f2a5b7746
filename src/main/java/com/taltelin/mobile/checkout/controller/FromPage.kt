package com.taltelin.mobile.checkout.controller

/**
 * The screen checkout was started from. It travels between screens as its ordinal, with CART
 * (ordinal 0) the fallback, so the order of the constants must stay.
 */
enum class FromPage {
    CART,
    ADDRESS_BOOK,
    STORE_SELECTOR
}
