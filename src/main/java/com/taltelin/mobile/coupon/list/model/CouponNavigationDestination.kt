/*
 * Closed set of navigation and UI-event targets for the coupon list, where each variant carries
 * only the data its target needs, such as a coupon, product, anchor view or URL. Stateless
 * variants are singleton objects, and an exhaustive `when` over the sealed class must handle every
 * case.
 */
package com.taltelin.mobile.coupon.list.model

import android.view.View
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.espot.model.Espot

sealed class CouponNavigationDestination {
    data class SpecialCouponDialog(val isCashback: Boolean) : CouponNavigationDestination()
    object SignIn : CouponNavigationDestination()
    object RegisterCard : CouponNavigationDestination()

    data class CouponAddRemoveError(
        val errorMessage: String,
        val anchorView: View?
    ) : CouponNavigationDestination()

    data class CouponAdded(val coupon: BaseCoupon) : CouponNavigationDestination()

    /**
     * Because undo is a function, two CouponRemoved values are equal only when they hold the same
     * lambda instance, not merely the same coupon and view.
     */
    data class CouponRemoved(
        val coupon: BaseCoupon,
        val anchorView: View?,
        val undo: () -> Unit
    ) : CouponNavigationDestination()

    data class CouponDetailPage(val coupon: BaseCoupon) : CouponNavigationDestination()

    data class ProductDetailPage(
        val coupon: BaseCoupon,
        val product: EnrichedProduct,
        val viewOptions: Boolean = false
    ) : CouponNavigationDestination()

    data class CouponEspot(val espot: Espot) : CouponNavigationDestination()

    object CouponFilterAndSort : CouponNavigationDestination() {
        /**
         * Compile-time constant on the singleton, so it is reachable without an instance.
         */
        const val REQUEST_CODE_FILTER_AND_SORT = 300
    }

    object PushOnboarding : CouponNavigationDestination()

    data class AvailableCoupons(val couponIds: List<String>) : CouponNavigationDestination()

    /**
     * With no arguments this targets the AllCoupons tab, without view-all mode and not opened from
     * a toast.
     */
    data class CouponsSection(
        val tab: CouponTabType = CouponTabType.AllCoupons,
        val isViewAll: Boolean = false,
        val isFromToast: Boolean = false
    ) : CouponNavigationDestination()

    object CouponUnavailable : CouponNavigationDestination()

    data class CashOutUrl(val cashOutUrl: String?) : CouponNavigationDestination()
    object CashOut: CouponNavigationDestination()
    object CashBackSection : CouponNavigationDestination()
    object CashBackOnboarding : CouponNavigationDestination()
}
