/*
 * Room row recording one failed request for one analytics event.
 */
package com.taltelin.analytics.db

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(
    tableName = "analytics_request_failures",
    indices = [
        Index(value = ["analyticsEventId"])
    ],
    foreignKeys = [
        ForeignKey(
            entity = AnalyticsEvent::class,
            parentColumns = ["id"],
            childColumns = ["analyticsEventId"],
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
internal data class AnalyticsRequestFailure(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val analyticsEventId: String,
    val timestampMillis: Long,
    val wasBatchRequest: Boolean,
    val type: String,
    val data: String?
)
