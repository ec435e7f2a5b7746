package com.taltelin.mobile.mypurchases.details.model

import androidx.annotation.StringRes

/**
 * A calendar event for an order's pickup or delivery window: its title, the address and the
 * window's start and end, in epoch milliseconds.
 */
data class MyPurchasesCalenderData(
    @StringRes val titleRes: Int,
    val location: String,
    val beginTime: Long,
    val endTime: Long
)
