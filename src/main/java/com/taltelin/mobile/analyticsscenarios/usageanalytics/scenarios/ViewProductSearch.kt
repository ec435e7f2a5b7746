package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * The search a product was viewed from: its search id, when it has one, and how it was made.
 */
data class ViewProductSearch(
    val productSearchId: String?,
    val viewProductSearchType: ViewProductSearchType
)
