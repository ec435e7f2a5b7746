/*
 * Carries out My Account navigation and sign-out by building intents through each target screen's
 * own factory method and starting them from the activity that is passed in. Most methods are
 * one-shot calls with no stored state. The injected telemeter, Firebase provider, sign-out manager
 * and Crashlytics config serve only the analytics, web client id and sign-out paths. Two screens
 * are opened for a result, so they report back to MyAccountActivity with request codes 11 and 171.
 */
package com.taltelin.mobile.myaccount.action

import android.content.Context
import android.os.Handler

import androidx.fragment.app.FragmentActivity

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.CrashlyticsConfigComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity
import com.taltelin.mobile.firebase.FirebaseProvider
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.logout.SignOutManager
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import com.taltelin.mobile.user.ui.UnauthenticatedFragmentActivity
import com.taltelin.mobile.verify.phone.ui.VerifyPhoneNumberActivity
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import com.taltelin.mobile.wallet.ui.WalletActivity

import javax.inject.Inject

class MyAccountNavigationActionExecutor @Inject constructor(
    private val telemeter: Telemeter,
    private val firebaseProvider: FirebaseProvider,
    private val signOutManager: SignOutManager,
    private val crashlyticsConfigComponent: CrashlyticsConfigComponent
) : MyAccountNavigationAction {

    override fun loadChooseYourDestinyActivity(activity: FragmentActivity) {
        activity.startActivity(
            ChooseDestinyActivity.buildChooseDestinyActivity(
                activity.applicationContext
            )
        )
    }

    /**
     * Opens the card list with the QR code, reload and remove options all turned on, and with no
     * preselected coupon referral.
     */
    override fun loadCardManagementActivity(activity: FragmentActivity) {
        // The intent is built from the application context but started from the activity, so the
        // screen opens on top of the current one.
        activity.startActivity(
            CardManagementActivity.Args.toListCards(
                displayShowQrCode = true,
                couponReferralPreselectName = null,
                showReload = true,
                showRemove = true
            ).intent(activity.applicationContext)
        )
    }

    override fun loadWalletActivity(activity: FragmentActivity) {
        activity.startActivity(
            WalletActivity.toListCard(activity.applicationContext)
        )
    }

    /**
     * Returns whatever the Firebase provider reports, which may be null.
     */
    override fun getFirebaseProviderWebClientId(): String? = firebaseProvider.webClientId()

    override fun loadLoyaltyCardActivity(activity: FragmentActivity, loyaltyCardNumber: String) {
        activity.startActivity(
            BannerLoyaltyCardActivity.buildIntent(
                activity.applicationContext,
                loyaltyCardNumber
            )
        )
    }

    /**
     * Opens phone verification tagged as launched from My Account.
     */
    override fun loadVerifyPhoneActivityActivity(activity: MyAccountActivity) {
        // The outcome reaches MyAccountActivity's onActivityResult with request code 11.
        activity.startActivityForResult(
            VerifyPhoneNumberActivity.buildIntent(
                activity.applicationContext,
                VerifyPhoneNumberActivity.Companion.LaunchedFrom.MY_ACCOUNT
            ),
            11
        )
    }

    /**
     * Blocks the calling thread until sign-out finishes.
     */
    override fun signOutSynchronously() {
        signOutManager.signOutSynchronously()
    }

    override fun performPostSignOutActions(eventName: String, activity: MyAccountActivity) {
        // The navigation event is recorded only when Crashlytics is in use; otherwise analytics is
        // skipped and navigation still goes ahead.
        if (crashlyticsConfigComponent.isUsingCrashlytics()) {
            telemeter.record(
                StartNavigateScenario(
                    AnalyticsPageName.Account.MyAccount,
                    ComponentName.MyAccount,
                    UsageContext.Custom(eventName),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            )
        }

        // Home is started before this screen finishes, so the app never drops to an empty back
        // stack.
        activity.startActivity(
            HomeActivity.buildHomeActivityIntent(activity.applicationContext)
        )
        // Handler() binds to the calling thread's looper, so this method must run on a thread that
        // has one, such as the main thread.
        activity.startService(
            BootstrapFeaturesIntentService.buildGetBootstrapWithCacheIntent(
                activity,
                Handler()
            )
        )
        // Finishing comes last because the steps above still use the activity as a context.
        activity.finish()
    }

    override fun navigateToLoginActivity(
        activity: MyAccountActivity,
        instructionsResId: Int,
        actionBarDescription: Int
    ) {
        // Removes the fragments tagged "Primary" before the login screen opens over the activity.
        FragmentHelper.removeFragmentsByTag(activity, "Primary")

        // The origin "MY_ACCOUNT" and the MyAccountActivity class tell the login flow where to
        // return, and the result arrives with request code 171.
        activity.startActivityForResult(
            UnauthenticatedFragmentActivity.buildUnauthenticatedFragmentActivity(
                context = activity.applicationContext,
                titleResourceId = instructionsResId,
                actionBarResourceId = actionBarDescription,
                origin = "MY_ACCOUNT",
                cls = MyAccountActivity::class.java,
                startComponent = SignInStartComponent.MyAccount,
                currentPageName = AnalyticsPageName.Account.MyAccount
            ),
            171
        )
    }
}
