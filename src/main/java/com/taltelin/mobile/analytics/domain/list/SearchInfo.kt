package com.taltelin.mobile.analytics.domain.list

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import kotlinx.android.parcel.Parcelize

/**
 * The search a product was reached from: its term, how it was made and its search id, when it has
 * one. Parcelable, so it can travel to the product screens in their arguments.
 */
@Parcelize
data class SearchInfo(
    val searchTerm: String,
    val searchType: AnalyticsObject.SearchType,
    val productSearchId: String?
) : Parcelable
