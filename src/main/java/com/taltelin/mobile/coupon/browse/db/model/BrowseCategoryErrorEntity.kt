package com.taltelin.mobile.coupon.browse.db.model

import androidx.room.Entity

/**
 * The last failed load of the browse categories of a store: what the service answered and when,
 * so the list can show the error until a load succeeds.
 *
 * @property responseCode the HTTP status, null when the service could not be reached.
 * @property timestamp when the load failed, in milliseconds since the epoch.
 */
@Entity(
    tableName = "coupon_browse_category_error",
    primaryKeys = ["divisionNumber", "storeNumber"]
)
data class BrowseCategoryErrorEntity(
    val divisionNumber: String,
    val storeNumber: String,
    val responseCode: Int?,
    val message: String?,
    val timestamp: Long
)
