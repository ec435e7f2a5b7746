/*
 * Turns coupon data into analytics payloads. getCoupon copies a MostRelevantCoupon into a Coupon.
 * buildBaseCouponForAnalytics then turns that Coupon into a BaseCoupon, filling in defaults for
 * any null field. The two list builders wrap each BaseCoupon in an AddToListCoupon along with its
 * added-to-card flag. buildCouponKPMForAnalytics stands apart: it only picks the monetized or
 * non-monetized marker. No state is kept between calls.
 */
package com.taltelin.mobile.analytics.events.util

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BaseCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.commons.domains.MonetizationDetails
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * Utility class used for obtaining analytics variables for coupon actions.
 */
class CouponAnalyticUtil {

    companion object {

        /**
         * These defaults replace null Coupon fields in buildBaseCouponForAnalytics.
         */
        private const val DEFAULT_SAVINGS = 0.0
        private const val DEFAULT_REQUIREMENT_QUANTITY = 0
        private const val DEFAULT_REDEMPTION_ALLOWED = 0
        private const val DEFAULT_BRAND_NAME = ""

        @JvmStatic
        fun getCoupon(mostRelevantCoupon: MostRelevantCoupon): Coupon {
            // Only the fields below are copied; every other Coupon field keeps whatever Coupon()
            // starts it with.
            val coupon = Coupon()
            coupon.id = mostRelevantCoupon.id
            coupon.description = mostRelevantCoupon.shortDescription
            coupon.brandName = mostRelevantCoupon.brandName
            coupon.categories = mostRelevantCoupon.categories
            coupon.savings = mostRelevantCoupon.savings
            coupon.requirementQuantity = mostRelevantCoupon.requirementQuantity
            coupon.redemptionsAllowed = mostRelevantCoupon.redemptionsAllowed
            coupon.isAddedToCard = mostRelevantCoupon.isAddedToCard
            return coupon
        }

        /**
         * Builds up all the information needed for the Coupon
         */
        @JvmStatic
        fun buildBaseCouponForAnalytics(coupon: Coupon): BaseCoupon {
            // Commas are stripped from the description, so "Save $1, any size" becomes "Save $1
            // any size". redemptionsAllowed is parsed from a string: "3" gives 3, while
            // "unlimited" or null gives 0.
            return BaseCoupon(
                couponBrand = coupon.brandName ?: DEFAULT_BRAND_NAME,
                couponCategory = coupon.categories ?: emptyList<String>(),
                couponDescription = coupon.description?.replace(",", "") ?: "",
                couponId = coupon.id ?: "",
                maxRedemptionsAllowed = coupon.redemptionsAllowed?.toIntOrNull() ?: DEFAULT_REDEMPTION_ALLOWED,
                minRequiredQuantity = coupon.requirementQuantity ?: DEFAULT_REQUIREMENT_QUANTITY,
                couponSavingsAmount = coupon.savings ?: DEFAULT_SAVINGS
            )
        }

        /**
         * Non-null details give IsMonetized carrying their impressionId; null gives
         * IsNotMonetized.
         */
        @JvmStatic
        fun buildCouponKPMForAnalytics(monetizationDetails: MonetizationDetails?): CouponKPM =
            if (monetizationDetails != null) CouponKPM.IsMonetized(monetizationDetails.impressionId) else CouponKPM.IsNotMonetized

        /**
         * This function transforms a list of Coupon to a list of AddToListCoupon for the coupon analytic info
         */
        @JvmStatic
        fun buildCouponAnalyticInfoForProductDetail(associatedCoupons: List<Coupon>?): List<CouponValueBuilder.AddToListCoupon>? =
            associatedCoupons?.map {
                // A null list returns null rather than an empty list, and an empty list returns an
                // empty list.
                CouponValueBuilder.AddToListCoupon(buildBaseCouponForAnalytics(it), it.isAddedToCard)
            }

        @JvmStatic
        fun buildCouponAnalyticInfo(mostRelevantCoupon: MostRelevantCoupon?): List<CouponValueBuilder.AddToListCoupon>? =
            mostRelevantCoupon?.let {
                // A non-null coupon always yields a one-element list, and a null coupon yields
                // null.
                listOf(
                    CouponValueBuilder.AddToListCoupon(buildBaseCouponForAnalytics(getCoupon(it)), getCoupon(it).isAddedToCard)
                )
            }
    }
}
