package com.taltelin.mobile.digitalcoupons.domain

import android.net.Uri
import com.taltelin.mobile.provider.ApplicationContentProvider

/**
 * Content paths and URIs of the coupon table in the app's content provider (see
 * [com.taltelin.mobile.digitalcoupons.sql.CouponSQLSchema]). Every path lies under
 * [CONTENT_ROOT], so an observer of [CONTENT_URI_COUPON_DATABASE] (with descendants) sees every
 * change to the coupons.
 */
object CouponContentUri {

    const val CONTENT_ROOT = "coupon_database"

    /** All coupons. */
    const val CONTENT_PATH_COUPONS = "$CONTENT_ROOT/coupons"

    /** Coupons of any of several categories. */
    const val CONTENT_PATH_MULTIPLE_CATEGORY = "$CONTENT_ROOT/coupons/multiple_category"

    /** Queries with any selection, and bulk writes of the coupons loaded from the service. */
    const val CONTENT_PATH_COUPON_PROVIDER = "$CONTENT_ROOT/provider"

    /** One coupon by its id. */
    const val CONTENT_PATH_SPECIFIC_COUPON = "$CONTENT_ROOT/coupon/*"

    /** One coupon by its coupon number. */
    const val CONTENT_PATH_SPECIFIC_COUPON_BY_COUPON_TALTELIN_ID = "$CONTENT_ROOT/coupon_number/*"

    /** Coupons of one category. */
    const val CONTENT_PATH_CATEGORY = "$CONTENT_ROOT/category/*"

    /** Coupons of one category, for a signed-in customer. */
    const val CONTENT_PATH_CATEGORY_AUTHENTICATED = "$CONTENT_ROOT/category_authenticated/*"

    /** Coupons about to expire. */
    const val CONTENT_PATH_COUPONS_EXPIRE = "$CONTENT_ROOT/coupons/expire"

    /** The total value of the clipped coupons. */
    const val CONTENT_PATH_COUPONS_TOTAL_VALUE = "$CONTENT_ROOT/coupons/total_value"

    /** Coupons joined with their programs. */
    const val CONTENT_PATH_COUPONS_WITH_PROGRAMS = "$CONTENT_ROOT/coupons/with_programs"

    @JvmField
    val CONTENT_URI_COUPON_DATABASE: Uri = ApplicationContentProvider.buildUri(CONTENT_ROOT)

    @JvmField
    val CONTENT_URI_COUPONS: Uri = ApplicationContentProvider.buildUri(CONTENT_PATH_COUPONS)

    @JvmField
    val CONTENT_URI_COUPON_PROVIDER: Uri = ApplicationContentProvider.buildUri(CONTENT_PATH_COUPON_PROVIDER)

    @JvmField
    val CONTENT_URI_MULTIPLE_CATEGORY: Uri = ApplicationContentProvider.buildUri(CONTENT_PATH_MULTIPLE_CATEGORY)

    @JvmField
    val CONTENT_URI_COUPONS_WITH_PROGRAMS: Uri =
        ApplicationContentProvider.buildUri(CONTENT_PATH_COUPONS_WITH_PROGRAMS)

    /** The URI of the coupon with [couponId]. */
    @JvmStatic
    fun buildCouponUri(couponId: String): Uri =
        ApplicationContentProvider.buildUri("$CONTENT_ROOT/coupon/${Uri.encode(couponId)}")

    /** The URI of the coupon with coupon number [couponNumber]. */
    @JvmStatic
    fun buildCouponByNumberUri(couponNumber: String): Uri =
        ApplicationContentProvider.buildUri("$CONTENT_ROOT/coupon_number/${Uri.encode(couponNumber)}")
}
