/*
 * Base fragment for coupon screens. Subclasses supply the view model and the page scope. In
 * onAttach the fragment gives that view model its scope and its analytics, taken from the
 * arguments or a new default. onResume may send init analytics, and updateActionBar copies
 * actionBarSupport onto the hosting activity.
 */
package com.taltelin.mobile.coupon.common.view

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.coupon.common.model.CouponActionBarSupport
import com.taltelin.mobile.coupon.common.util.CouponHost
import com.taltelin.mobile.coupon.common.util.RepeatingLifecycleCoroutineScope
import com.taltelin.mobile.coupon.common.vm.AbstractCouponViewModel
import com.taltelin.mobile.fragments.common.AbstractFragment

abstract class AbstractCouponFragment<PageScope : AnalyticsPageScope, ViewModelType : AbstractCouponViewModel<PageScope>> :
    AbstractFragment() {
    abstract val couponViewModel: ViewModelType
    abstract val page: PageScope

    /**
     * Read from arguments on first access, which is in onAttach; null when there is no bundle or
     * no value under the key.
     */
    private val analytics: CouponAnalytics? by lazy {
        arguments?.getParcelable(ARG_COUPON_ANALYTICS)
    }

    /**
     * Defaults to a search bar titled with the coupons string; getString needs an attached
     * fragment, so first access must come after onAttach.
     */
    open val actionBarSupport: CouponActionBarSupport by lazy {
        CouponActionBarSupport.Search(getString(R.string.coupons))
    }

    /**
     * Subclasses override with false to skip sendInitAnalytics in onResume.
     */
    open val fireInitAnalytics: Boolean = true

    /**
     * Built on first access and tied to the fragment's own lifecycle, not its view's.
     */
    val repeatingLifecycleScope: RepeatingLifecycleCoroutineScope by lazy {
        RepeatingLifecycleCoroutineScope(lifecycle)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model reads its scope and analytics from here, so both must be set before it is
        // used.
        couponViewModel.scope = page
        couponViewModel._analytics = analytics ?: CouponAnalytics()
    }

    /**
     * Updates the host's action bar according to [actionBarSupport].
     */
    override fun updateActionBar() {
        host?.setSearchVisible(actionBarSupport is CouponActionBarSupport.Search)
        // Sign-in shows only when the bar supports it and the view model reports no signed-in user
        // at the time of the call.
        host?.setSignInVisible(
            actionBarSupport.supportSignIn &&
                !couponViewModel.authenticated,
        )
        host?.setHasBottomNavigation(actionBarSupport.hasBottomNavigation)
        host?.setActionBarTitle(actionBarSupport.title)
        host?.setQueryHint(actionBarSupport.queryHint)
        host?.setHasUpNavigation(actionBarSupport.hasUpNavigation)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen sends the init analytics again.
        if (fireInitAnalytics) {
            couponViewModel.sendInitAnalytics()
        }
    }

    /**
     * Null when there is no activity or it does not implement CouponHost; each host call in
     * updateActionBar then does nothing.
     */
    protected val host: CouponHost?
        get() = activity as? CouponHost

    companion object {
        /**
         * Argument key under which callers store a parcelable CouponAnalytics.
         */
        const val ARG_COUPON_ANALYTICS = "ARG_COUPON_ANALYTICS"
    }
}
