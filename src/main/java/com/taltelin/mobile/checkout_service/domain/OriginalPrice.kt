/*
 * Parcelable price pair: a required regular price plus an optional sale price.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OriginalPrice(
    val regular: CheckoutPrice,
    val sale: CheckoutPrice?
) : Parcelable
