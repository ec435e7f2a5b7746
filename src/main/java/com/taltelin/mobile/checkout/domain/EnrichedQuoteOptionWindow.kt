package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.taltelin.mobile.checkout_service.domain.CheckoutDateTime
import kotlinx.android.parcel.Parcelize

/**
 * The time window of a quote option with what the screen knows about it.
 *
 * @property reservationId the customer's existing reservation of this window, if any.
 * @property selected whether the window is the one selected on screen.
 */
@Parcelize
data class EnrichedQuoteOptionWindow(
    val quoteOptionWindow: CheckoutDateTime,
    var reservationId: String? = null,
    var selected: Boolean = false
) : Parcelable
