package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.util.app.ApplicationException

/**
 * A message a coupon row shows after one of its actions failed.
 *
 * @property isLoadedToCard whether the coupon was on the card when the error was recorded (null
 *   when the error does not depend on it); the message is hidden once the card state moved on.
 * @property isPositive whether the message reads as good news (e.g. "already clipped").
 * @property displayMessage the text shown on the row.
 * @property exception the failure behind the message, if any.
 */
data class CouponError(
    val isLoadedToCard: Boolean? = null,
    val isPositive: Boolean = false,
    val displayMessage: String,
    val exception: ApplicationException? = null
)
