package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One adjustment of the order total as the payment summary lists it. Savings carry a negative
 * [value]; a coupon or waiver keeps its id in [couponId].
 *
 * @property autoApplied whether the promotion was applied by itself rather than entered by the
 * customer; false when the service does not say.
 */
@Parcelize
data class OrderAdjustment(
    val type: OrderAdjustmentType,
    val value: Double,
    val title: String,
    val subtitle: String,
    val couponId: String? = null,
    val isCoupon: Boolean,
    val autoApplied: Boolean = false
) : Parcelable {
    val orderAdjustmentType: OrderAdjustmentType
        get() = type

    val adjustmentAmount: Double
        get() = value

    val adjustmentName: String
        get() = title

    val description: String
        get() = subtitle

    /** The promotion code (id) of a coupon or waiver adjustment. */
    val upc: String?
        get() = couponId
}
