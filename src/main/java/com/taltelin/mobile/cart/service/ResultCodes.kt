package com.taltelin.mobile.cart.service

/**
 * Result codes the cart sends to a ResultReceiver (as the constant's ordinal).
 */
enum class ResultCodes {
    /** The basket was updated. */
    BASKET_UPDATE_SUCCESS
}
