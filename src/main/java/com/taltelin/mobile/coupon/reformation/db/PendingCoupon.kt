package com.taltelin.mobile.coupon.reformation.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A coupon the customer clipped while it couldn't be added to the card yet; it is added later
 * (see the coupon load job).
 *
 * @property id the coupon's id.
 */
@Entity(tableName = "pending_coupon")
data class PendingCoupon(
    @PrimaryKey
    val id: String
) {
    /**
     * The pending coupon's coupon id (the same as [id]).
     */
    val couponId: String
        get() = id
}
