package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

/**
 * The pickup window of the order and the time until which substitutions can be answered.
 */
@JsonClass(generateAdapter = true)
data class ReservationInfo(
    val pickupBeginTime: ZonedDateTime,
    val pickupEndTime: ZonedDateTime,
    val responseTimeout: ZonedDateTime,
    val storeId: String
)
