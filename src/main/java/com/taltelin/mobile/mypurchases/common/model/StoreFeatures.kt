package com.taltelin.mobile.mypurchases.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Features of the store that fulfills an order.
 *
 * @property checkInEnabled True when the store takes pickup check-ins; null when unknown
 */
@Parcelize
data class StoreFeatures(
    val checkInEnabled: Boolean? = null
) : Parcelable
