package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Filters of the order-ahead store list.
 *
 * @property onlyOrderHead show only the stores that take order-ahead orders.
 */
@Parcelize
data class StoreFilter(var onlyOrderHead: Boolean = false) : Parcelable
