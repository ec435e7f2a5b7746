package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * Unit prices of an ordered item; [promoPrice] only while a promotion applies.
 */
@Parcelize
data class CheckoutPriceInfo(
    val promoPrice: BigDecimal?,
    val regularPrice: BigDecimal
) : Parcelable
