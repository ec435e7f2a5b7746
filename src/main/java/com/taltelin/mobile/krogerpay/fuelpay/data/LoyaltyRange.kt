/*
 * Holds min, max and increment integers, each marked @Expose for Gson.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose

data class LoyaltyRange(
    @Expose
    val min: Int,
    @Expose
    val max: Int,
    @Expose
    val increment: Int
)
