/*
 * Gives the coupon screen two checks, in-store mode and the redeemed-coupons toggle, both read
 * again on each call, plus a searchOpen flag that lives as long as this ViewModel.
 */
package com.taltelin.mobile.coupon.vm

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import javax.inject.Inject

class CouponViewModel @Inject constructor(
        private val inStoreComponentUtils: InStoreComponentUtils,
        val toggles: Toggles
) : ViewModel() {
    var searchOpen: Boolean = false

    fun isInStore(): Boolean = inStoreComponentUtils.isInStoreActive
    fun isRedeemedCouponsToggleEnabled(): Boolean = toggles.get(Toggle.CouponsRedeemed).isEnabled
}
