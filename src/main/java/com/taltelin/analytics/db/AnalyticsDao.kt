package com.taltelin.analytics.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/**
 * Reads and writes the stored analytics events and the failures of the requests that tried to
 * send them. Every call suspends, so it may be made inside a suspending transaction.
 */
@Dao
internal interface AnalyticsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(analyticsEvent: AnalyticsEvent)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(analyticsRequestFailure: AnalyticsRequestFailure)

    /**
     * Ids of the events of [qualifier] that no request has claimed yet, oldest first.
     */
    @Query("SELECT id FROM analytics_events WHERE qualifier = :qualifier AND requestId IS NULL ORDER BY timestampMillis ASC")
    suspend fun readQueueIds(qualifier: String): List<String>

    /**
     * Claims the events [ids] for the request [requestId].
     */
    @Query("UPDATE analytics_events SET requestId = :requestId WHERE id IN (:ids)")
    suspend fun updateRequestId(ids: List<String>, requestId: String)

    /**
     * The events [eventIds] of [analyticsVersion] that belong to [requestId] (to no request when
     * it is null), each with the failures of earlier attempts to send it, oldest first.
     */
    @Transaction
    @Query("SELECT * FROM analytics_events WHERE id IN (:eventIds) AND qualifier = :analyticsVersion AND requestId IS :requestId ORDER BY timestampMillis ASC")
    suspend fun readEvents(eventIds: List<String>, analyticsVersion: String, requestId: String?): List<FullAnalyticsEvent>

    /**
     * Deletes [analyticsEvents]; their failures go with them.
     */
    @Delete
    suspend fun delete(analyticsEvents: List<AnalyticsEvent>)
}
