package com.taltelin.mobile.checkout.updateorder

/**
 * Whether a promo code is added to or removed from the order.
 */
enum class Action {
    ADD,
    REMOVE
}
