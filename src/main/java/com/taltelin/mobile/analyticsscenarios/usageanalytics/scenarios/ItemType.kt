package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * What was removed; value is the reported text.
 */
sealed class ItemType(val value: String) {

    object AllHistoricalSearchTerms : ItemType("all historical search terms")
}
