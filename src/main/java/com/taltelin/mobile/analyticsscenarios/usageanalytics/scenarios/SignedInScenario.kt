package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Scenario used to notify that the shopper has completed his sign in.
 *
 * @param pageName Page where the shopper has clicked this button.
 * @param componentName Defines which entity has triggered the action.
 * @param authenticationMethod Which authentication factor has been used by the shopper to complete his sign in.
 * @param touchIDCompatible Is the shopper using Touch ID or Face ID?
 * @param linkSocialLogin Will the user's social account be linked to the Loyalty account?
 */
data class SignedInScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName,
    @JvmField val authenticationMethod: AnalyticsObject.AuthenticationMethod,
    val linkSocialLogin: Boolean,
    val touchIDCompatible: Boolean
) : Scenario {
    /**
     * This scenario reports 0.1.0, while the sign-in start scenario reports 0.1.1.
     */
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.SignedIn
    @JvmField val usage = UsageContext.SuccessfullySignedIn
    /**
     * The raw Booleans stay plain properties and are wrapped as keys here at construction. copy()
     * runs the constructor again, so these keys follow the new flags.
     */
    @JvmField val socialLogin = AnalyticsKey.LinkSocialLogin(linkSocialLogin)
    @JvmField val touchId = AnalyticsKey.TouchIDCompatible(touchIDCompatible)
    /**
     * Only an Apple authentication method carries a relay email. Every other method leaves this
     * null, so consumers must handle its absence.
     */
    @JvmField
    val appleRelayEmail =
        when (authenticationMethod) {
            is AnalyticsObject.AuthenticationMethod.Apple -> AnalyticsKey.AppleRelayEmail(authenticationMethod.appleRelayEmail)
            else -> null
        }
}
