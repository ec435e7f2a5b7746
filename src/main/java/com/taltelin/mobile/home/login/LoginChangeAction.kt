/*
 * Applies the app-wide effects of an authentication change. On sign-in it expires the bootstrap
 * feature cache and tags the user for Dynatrace by email unless the CCPA notice must be shown. It
 * also logs a Firebase "login" event when Crashlytics is in use, marks Crashlytics as logged in
 * and refreshes the app shortcuts. On sign-out it hands all cleanup to SignOutManager.signOut.
 */
package com.taltelin.mobile.home.login

import android.content.Context

import com.dynatrace.android.agent.Dynatrace
import com.google.firebase.analytics.FirebaseAnalytics
import com.taltelin.mobile.CrashlyticsConfigComponent
import com.taltelin.mobile.appshortcuts.util.AppShortcutUtil
import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.cache.BootstrapFeatureCache
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.home.logout.SignOutManager
import com.taltelin.mobile.loading.CCPAUtil
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager

import javax.inject.Inject

/**
 * This Action class defines what happens when the user's authentication state changes:
 * logging in sets up the signed-in state, otherwise the user is signed out
 */
public class LoginChangeAction @Inject constructor(

    private val context: Context,
    private val ccpaUtil: CCPAUtil,
    private val crashlyticsConfigComponent: CrashlyticsConfigComponent,
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val userModalityManager: UserModalityManager,
    private val signOutManager: SignOutManager,
    private val lafSelectors: LAFSelectors,
) : AuthenticationChangeAction {
    override suspend fun onAuthenticationChanged(isAuthenticated: Boolean) {
        if (isAuthenticated) {
            // Inside this block, isUsingCrashlytics and setLoggedInStatusForCrashlytics resolve
            // against crashlyticsConfigComponent.
            with(crashlyticsConfigComponent) {
                // The feature cache is expired before any other sign-in step runs.
                BootstrapFeatureCache.getInstance().expireCache(taltelinPreferencesManager)

                if (!ccpaUtil.shouldCCPABeDisplayed()) {
                    // This blocking profile read runs inside a suspend function; a missing profile
                    // or email skips identification.
                    customerProfileRepository.getActiveProfileBlocking()?.emailAddress?.let { emailAddress ->
                        Dynatrace.identifyUser(emailAddress)
                    }
                }
                if (isUsingCrashlytics()) {
                    FirebaseAnalytics.getInstance(context).logEvent("login", null)
                }
                // This runs whether or not the Firebase event was logged.
                setLoggedInStatusForCrashlytics(true)
                AppShortcutUtil.updateShortcutSignin(context, lafSelectors)
            }
        } else {
            // The suspending signOut is awaited, so this call returns only after the full cleanup
            // and the optional coupon refresh.
            signOutManager.signOut()
        }
    }
}
