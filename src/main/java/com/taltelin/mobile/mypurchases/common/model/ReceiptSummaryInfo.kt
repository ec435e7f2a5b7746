package com.taltelin.mobile.mypurchases.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The data needed to look up the receipt of an in-store or fuel purchase.
 */
@Parcelize
data class ReceiptSummaryInfo(
    val divisionNumber: String,
    val terminalNumber: String,
    val storeNumber: String
) : Parcelable
