package com.taltelin.mobile.krogerpay.viewmodel

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.checkout.payment.PaymentAnalyticsWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.krogerpay.TaltelinPayUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * The pay screen's host: whether its content may be captured, and the analytics of opening it
 * from an app shortcut.
 */
class TaltelinPayViewModel @Inject constructor(
    private val configurationComponent: ConfigurationComponent,
    @Suppress("UNUSED_PARAMETER") taltelinPayUser: TaltelinPayUser,
    @Suppress("UNUSED_PARAMETER") userManager: TaltelinUserManagerComponent,
    private val analyticsWrapper: PaymentAnalyticsWrapper
) : ViewModel() {

    /**
     * True only while the testing toggle allows screenshots of the payment code.
     */
    val allowScreenShotsForTesting: Boolean
        get() = configurationComponent.isFeatureToggleEnabled(
            FeatureSet.FeatureToggle.FEATURE_TOGGLE_KP_ALLOW_SCREENSHOTS
        )

    /**
     * Reports the screen being opened from the app shortcut; other launches report nothing here.
     */
    fun fireShortcutStartNavigate(fromShortcut: Boolean) {
        if (fromShortcut) {
            analyticsWrapper.sendAnalyticsForNavigateTaltelinPay(
                ComponentName.AppShortcutLauncher,
                AnalyticsPageName.TaltelinPay.QR,
                SHORTCUT_USAGE_CONTEXT
            )
        }
    }

    private companion object {
        const val SHORTCUT_USAGE_CONTEXT = "app shortcut"
    }
}
