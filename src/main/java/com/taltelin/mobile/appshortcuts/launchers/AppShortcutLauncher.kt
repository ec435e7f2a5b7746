/*
 * Picks the screen an app shortcut should open and starts it from the application context. The
 * disclosure screen comes first: while it must be shown, it replaces every shortcut's target.
 * Otherwise the shortcut id selects one of four private intent builders, and any other id opens
 * the item's own launchClass. The chosen intent then gets a new-task flag before startActivity.
 */
package com.taltelin.mobile.appshortcuts.launchers

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.appshortcuts.domain.ShortcutItem
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.customer.profile.util.CustomerProfileUtil
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.loading.CCPAUtil
import com.taltelin.mobile.loading.DisclosureActivity
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.welcome.ui.WelcomeActivity

internal class AppShortcutLauncher : ShortcutLaunchStrategy {
    override fun launch(
        taltelinContext: TaltelinContext,
        shortcutItem: ShortcutItem,
        ccpaUtil: CCPAUtil
    ) {
        // The disclosure check runs before the id is read. For example, a scan shortcut opens
        // DisclosureActivity for as long as shouldCCPABeDisplayed returns true.
        val intent = if (ccpaUtil.shouldCCPABeDisplayed()) {
            DisclosureActivity.buildLaunchIntent(taltelinContext.applicationContext)
        } else {
            when (shortcutItem.id) {
                ShortcutItem.MYCARDID -> getCardIntent(taltelinContext)
                ShortcutItem.SIGNIN -> getWelcomeIntent(taltelinContext.applicationContext)
                ShortcutItem.SCANITEM -> getScanningIntent(taltelinContext)
                ShortcutItem.TALTELIN_PAY -> getTaltelinPayIntent(taltelinContext)
                else -> Intent().setClass(
                    taltelinContext.applicationContext,
                    shortcutItem.launchClass
                )
            }
        }
        // The flag is needed because the activity is started from the application context, not
        // from an activity, and Android rejects such a launch without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        taltelinContext.applicationContext.startActivity(intent)
    }

    private fun getCardIntent(taltelinContext: TaltelinContext): Intent {
        val customerProfile = CustomerProfileUtil.getCustomerProfile(taltelinContext)
        // A missing profile and a missing card number both fall back to the home screen. Only a
        // present card number opens the card screen.
        return if (customerProfile?.loyaltyCardNumber == null) {
            HomeActivity.buildHomeActivityIntent(taltelinContext.applicationContext)
        } else {
            BannerLoyaltyCardActivity.buildIntent(
                taltelinContext.applicationContext,
                customerProfile.loyaltyCardNumber
            )
        }
    }

    private fun getScanningIntent(taltelinContext: TaltelinContext): Intent {
        return SplitWindowCaptureActivity.buildReadBarcodeIntent(
            taltelinContext.applicationContext
        )
    }

    private fun getWelcomeIntent(context: Context): Intent {
        return Intent(context, WelcomeActivity::class.java)
    }

    private fun getTaltelinPayIntent(taltelinContext: TaltelinContext): Intent {
        return TaltelinPayActivity.buildIntent(
            taltelinContext.applicationContext,
            emptyMap(),
            true
        )
    }
}
