/*
 * Clears user state when the user signs out. It offers a suspending variant and a blocking variant
 * with the same order of steps: stop the scheduled cart sync, reset stored values, clear
 * order-ahead data, and run the shared cleanup. The shared cleanup removes the account, stops the
 * list scheduler, deletes shopping lists, resets the Crashlytics user details, forces a
 * reservation check and notifies onboarding. Last, both variants refresh coupons when that
 * bootstrap feature is on and the network is connected. Dagger's @Reusable lets one instance be
 * shared.
 */
package com.taltelin.mobile.home.logout

import com.taltelin.mobile.CrashlyticsConfigComponent
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.coupon.onboarding.FeatureOnboarding
import com.taltelin.mobile.couponsreformation.repository.CouponRepository
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseOrderAheadClearAll
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.singlesignon.auth.AccountManagerInteractor
import com.taltelin.mobile.util.syncmanager.SyncTimerManager

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Centralized place for when a user completely signs out.
 */
@Reusable
public class SignOutManager @Inject constructor(
    private val clickListManager: ClickListManager,
    private val signOutPreferencesManager: SignOutPreferencesManager,
    private val couponRepository: CouponRepository,
    private val accountManagerInteractor: AccountManagerInteractor,
    private val crashlyticsConfigComponent: CrashlyticsConfigComponent,
    private val shoppingListRepository: ShoppingListRepository,
    private val syncTimerManager: SyncTimerManager,
    private val configurationComponent: ConfigurationComponent,
    private val featureOnboarding: FeatureOnboarding,
    private val networkMonitor: NetworkMonitor,
    private val useCaseOrderAheadClearAll: UseCaseOrderAheadClearAll,
) {
    public suspend fun signOut() {
        syncTimerManager.stopCartScheduledSync()
        signOutPreferencesManager.resetStoredUserValues()

        useCaseOrderAheadClearAll.execute()
        // The shared cleanup makes blocking calls, so this variant moves it to the IO dispatcher.
        userHasSignedOut()

        // Both conditions must hold. runCatching discards any exception from the refresh, so
        // sign-out still completes when the refresh fails.
        if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PSC_COUPONS_FEATURE_ID) && networkMonitor.isConnected()) {
            runCatching { couponRepository.refreshCoupons() }
        }
    }

    /**
     * Runs every step, including the blocking account removal, on the calling thread.
     */
    public fun signOutSynchronously() {
        syncTimerManager.stopCartScheduledSync()
        signOutPreferencesManager.resetStoredUserValuesSynchronously()

        useCaseOrderAheadClearAll.executeSynchronously()
        userHasSignedOutSynchronously()

        if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PSC_COUPONS_FEATURE_ID) && networkMonitor.isConnected()) {
            // This is the same guarded, exception-swallowing refresh as in signOut, but with
            // explicit arguments.
            runCatching { couponRepository.refreshCoupons(true, null) }
        }
    }

    // Runs the sign-out cleanup on the IO dispatcher
    private suspend fun userHasSignedOut() = withContext(Dispatchers.IO) {
        // The caller stays suspended until the whole cleanup finishes on IO.
        userHasSignedOutSynchronously()
    }

    private fun userHasSignedOutSynchronously() {
        // The account is removed first, before the schedulers and local lists are cleared.
        accountManagerInteractor.removeAccountBlocking()
        syncTimerManager.stopActiveListScheduler()
        shoppingListRepository.removeAllLists()
        // The Crashlytics logged-in flag and preferred store are both reset, undoing what sign-in
        // set.
        crashlyticsConfigComponent.setLoggedInStatusForCrashlytics(false)
        crashlyticsConfigComponent.clearPreferredStoreForCrashlytics()
        clickListManager.setForceReservationCheck(true)
        featureOnboarding.userSignedOut()
    }
}
