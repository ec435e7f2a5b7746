package com.taltelin.mobile.store.model

/**
 * The preferred store entry of analytics metadata.
 */
data class PreferredStoreUsageAnalytics(
    val divisionNumber: String?,
    val storeNumber: String?
)
