package com.taltelin.mobile.deeplink

import android.content.Context
import android.os.Bundle

import com.taltelin.mobile.ui.navigation.Navigation
import com.taltelin.mobile.util.log.Log

/**
 * Opens the coupons feature from a hero banner's promo URL.
 *
 * @param isAuxiliaryAppDestination Whether the URL names a destination inside the coupons (one
 * coupon, a category, ...) rather than the coupons themselves.
 * @param isThisDeviceSmall Whether the device is a phone rather than a tablet.
 */
class HeroCouponFeatureNavigator(
    private val isAuxiliaryAppDestination: Boolean,
    private val isThisDeviceSmall: Boolean
) {

    /**
     * Opens the coupons with the URL's extras, the flags of this navigator and, when given, the
     * identifier of the coupon to show. Nothing opens while the coupons are not offered.
     */
    fun navigateToCouponActivity(context: Context, extras: Bundle, identifier: String?) {
        val item = Navigation.INSTANCE.itemById(COUPONS_FEATURE_ID)
        if (item == null || !item.visibilityPolicy.visible) {
            Log.w(TAG, "Coupons are not offered; hero coupon link ignored")
            return
        }
        val bundle = Bundle(extras).apply {
            putBoolean(EXTRA_IS_AUXILIARY_APP_DESTINATION, isAuxiliaryAppDestination)
            putBoolean(EXTRA_IS_SMALL_DEVICE, isThisDeviceSmall)
            identifier?.let { putString(EXTRA_COUPON_IDENTIFIER, it) }
        }
        item.launchStrategy.launch(item, bundle)
    }

    companion object {
        /** Extra: whether the link names a destination inside the coupons. */
        const val EXTRA_IS_AUXILIARY_APP_DESTINATION = "isAuxiliaryAppDestination"

        /** Extra: whether the device is a phone. */
        const val EXTRA_IS_SMALL_DEVICE = "isThisDeviceSmall"

        /** Extra: the identifier of the coupon the link opens. */
        const val EXTRA_COUPON_IDENTIFIER = "couponIdentifier"

        private const val COUPONS_FEATURE_ID = "COUPONS"
        private const val TAG = "HeroCouponFeatureNavigator"
    }
}
