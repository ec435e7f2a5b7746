/*
 * Base ViewModel for coupon pages. It holds the analytics model and the page scope, both lateinit,
 * which must be assigned before use. Subclasses supply the telemeter and the user manager
 * component. The authentication state and the init analytics event are derived from these values.
 */
package com.taltelin.mobile.coupon.common.vm

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.user.TaltelinUserManagerComponent

abstract class AbstractCouponViewModel<PageScope: AnalyticsPageScope>: ViewModel() {

    /**
     * Must be set before analytics is read; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var _analytics: CouponAnalytics

    /**
     * Open, so subclasses can return a different analytics object than the one stored in the
     * backing field.
     */
    open val analytics: CouponAnalytics
        get() = _analytics

    internal lateinit var scope: PageScope

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val telemeter: Telemeter

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    internal abstract val userManagerComponent: TaltelinUserManagerComponent

    /**
     * Reads the user manager each time it is accessed, so it always reflects the current login
     * state.
     */
    val authenticated: Boolean get() = userManagerComponent.isAuthenticated

    /**
     * Requires scope to be set, because the recorded init scenario carries its page name.
     */
    fun sendInitAnalytics() {
        telemeter.record(InitAppScenario(
            pageName = scope.pageName,
        ))
    }

}
