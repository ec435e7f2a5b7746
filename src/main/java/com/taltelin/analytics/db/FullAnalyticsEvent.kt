/*
 * Room loads each analytics event together with all failure rows whose analyticsEventId equals its
 * id.
 */
package com.taltelin.analytics.db

import androidx.room.Embedded
import androidx.room.Relation

internal data class FullAnalyticsEvent(
    @Embedded val event: AnalyticsEvent,
    @Relation(
        parentColumn = "id",
        entityColumn = "analyticsEventId"
    )
    val failures: List<AnalyticsRequestFailure>
)
