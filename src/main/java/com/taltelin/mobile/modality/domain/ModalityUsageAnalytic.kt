package com.taltelin.mobile.modality.domain

/**
 * The modality entry of analytics metadata: the analytics name of the active modality and, for
 * pickup and in-store, its destination. A null destination is left out of the serialized map.
 */
data class ModalityUsageAnalytic(
    val type: String?,
    val destination: DestinationUsageAnalytics?
)
