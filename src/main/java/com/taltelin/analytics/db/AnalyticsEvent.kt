/*
 * Room row for one analytics event, stored as JSON with an optional request ID.
 */
package com.taltelin.analytics.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "analytics_events")
internal data class AnalyticsEvent(
    @PrimaryKey
    val id: String,
    val timestampMillis: Long,
    val qualifier: String,
    val eventJson: String,
    val requestId: String?
)
