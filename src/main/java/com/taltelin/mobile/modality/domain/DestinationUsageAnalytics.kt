package com.taltelin.mobile.modality.domain

/**
 * The destination part of the modality entry in analytics metadata.
 *
 * @property locationId the division and store number of the pickup or in-store destination.
 */
data class DestinationUsageAnalytics(
    val locationId: String
)
