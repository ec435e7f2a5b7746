package com.taltelin.mobile.home.logout

import android.content.Context
import android.webkit.CookieManager
import com.taltelin.mobile.ApplicationUser
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.appshortcuts.util.AppShortcutUtil
import com.taltelin.mobile.cache.BootstrapFeatureCache
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.cart.sql.UnresolvedCartItemSQLSchema
import com.taltelin.mobile.checkout.create_order.CurrentOrderRepository
import com.taltelin.mobile.checkout.utils.CheckoutPreferences
import com.taltelin.mobile.commons.ProductMonetizationSQLSchema
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.instore.utils.InStorePreferences
import com.taltelin.mobile.itemcache.domain.ItemCacheSource
import com.taltelin.mobile.modality.ModalityProvider
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.onboarding.StartOnboardingHelper
import com.taltelin.mobile.shoppinglist.util.ShoppingListHelper
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.domain.UserScopeIds
import com.taltelin.mobile.user.pid.UserPidComponent
import com.taltelin.mobile.util.preferences.PreferencesManager
import com.taltelin.mobile.yellowtag.service.PurgeDataOperation
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Preference Manager for sign out. This class is responsible
 * for clearing shared preferences on sign out, and also
 * resetting the user to a brand new state on the client.
 */
@Reusable
class SignOutPreferencesManager @Inject constructor(
    private val context: Context,
    private val configurationComponent: ConfigurationComponent,
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    private val userPidComponent: UserPidComponent,
    private val userModalityManager: UserModalityManager,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val couponPreferences: CouponPreferences,
    private val userScopeIds: UserScopeIds,
    private val inStorePreferences: InStorePreferences,
    private val productRepository: ProductRepository,
    private val modalityProvider: ModalityProvider,
    private val lafSelectors: LAFSelectors
) {

    /**
     * SupervisorJob keeps one failed clean-up launch from cancelling the scope, so later sign-outs
     * can still launch profile deletion.
     */
    private val job: CompletableJob = SupervisorJob()

    // Scope used to launch the database clean-up asynchronously.
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Runs the whole reset on the IO dispatcher. It does not wait for the profile deletion
     * launched in clearCustomerProfile, which may still be running when this returns.
     */
    suspend fun resetStoredUserValues() = withContext(Dispatchers.IO) {
        resetStoredUserValuesSynchronously()
    }

    /**
     * This method is what clears all of our app state. It is used
     * when our client finds out about a sign out event.
     */
    fun resetStoredUserValuesSynchronously() {
        // Delete all data stored in the profile repository.
        clearCustomerProfile()

        // Clear any info regarding the customer
        taltelinPreferencesManager.remove("PROFILE_USER_ID")
        taltelinPreferencesManager.remove("LAST_SHOPPED_IN_STORE_LOCATION_ID")
        taltelinPreferencesManager.remove("LAST_SHOPPED_PICKUP_LOCATION_ID")
        // Passing null clears the current user held by the user manager.
        taltelinUserManagerComponent.updateUser(null)

        // Clear User Search History
        taltelinPreferencesManager.remove("previous_searches")

        // Clear Core App Utilities
        BootstrapFeatureCache.getInstance().expireCache(taltelinPreferencesManager)

        // Clear All Coupons Preferences
        couponPreferences.setAllCouponsSortPreference(0)
        // The coupon sort, filter and pickup/delivery toggle are written back to fixed values
        // rather than removed.
        couponPreferences.setAllCouponsFilterCategories(listOf())
        couponPreferences.setAllCouponsPickupAndDeliveryToggle(true)

        // Clear Modality Info
        modalityProvider.resetModalityOnLogout()

        // Remove Link PID
        if (userPidComponent.isPidLinked()) {
            // The PID is reset only when one is linked.
            userPidComponent.resetUserPid()
        }

        // Clear stored credentials
        val keys = PreferencesManager.getKeysContain(taltelinPreferencesManager, ApplicationUser.credentialPrefix)
        // This removes every preference key that contains the credential prefix, not only one
        // fixed key. If no keys match, the loop does nothing.
        keys.forEach {
            taltelinPreferencesManager.remove(it)
        }

        // Clear checkout preferences
        CheckoutPreferences.removeCheckoutPreferences(taltelinPreferencesManager)
        // Clear selected order
        CurrentOrderRepository(taltelinPreferencesManager).clearOrder()
        // Clear User login Guid
        userScopeIds.clearUserLoginGuid()
        taltelinPreferencesManager.remove(SELECTION_PREF_KEY)
        inStorePreferences.clearInStoreSessionPrefsSignOut()
        StartOnboardingHelper.setLoadStartMyCart(taltelinPreferencesManager, false)
        ShoppingListHelper.setCompletedListItem(taltelinPreferencesManager, true)

        // Deletes the fulfillable and unresolved cart rows, then nulls both basket IDs so no old
        // basket is reused.
        resetCartAndCancelCartSyncs()

        // Only Usuals is passed. When the product Room migration toggle is on, the sources
        // argument is ignored and Usuals is cleared directly instead.
        clearUserSpecificItemsAndPurgeYellowTags(
            ItemCacheSource.Usuals
        )

        // Remove shortcuts upon sign out
        AppShortcutUtil.updateShortcutSignout(context, userModalityManager, lafSelectors)

        // clear product monetization data upon sign out
        context.contentResolver.delete(ProductMonetizationSQLSchema.buildUriForProductMonetization(), null, null)
        // clear webview data
        CookieManager.getInstance().removeAllCookies(null)
    }

    /**
     * Deletes the active profile and the customer profile of
     * any active profile still found in the repository.
     */
    private fun clearCustomerProfile(): Job = scope.launch(Dispatchers.IO) {
        // Delete the active profile
        customerProfileRepository.deleteActiveProfile()
        // Delete the customer profile of any remaining active profile
        customerProfileRepository.getActiveProfile()?.customerProfile?.let {
            // After deleteActiveProfile, getActiveProfile is checked again, and any customer
            // profile still attached is deleted too. If either value is null, nothing is deleted.
            customerProfileRepository.delete(it)
        }
    }

    /**
     * Method that clears any stored Cart basket ID or unresolved items.
     */
    private fun resetCartAndCancelCartSyncs() {
        // Clear out the fulfillable and unresolved cart items.
        val uri = CartItemSQLSchema.buildBasketItemsUriByType(BasketType.FULFILLABLE)
        context.contentResolver.delete(uri, null, null)
        val unresolvedUri = UnresolvedCartItemSQLSchema.buildUnresolvedItemsUriWithoutUi()
        context.contentResolver.delete(unresolvedUri, null, null)
        // Clear out the basket IDs from the preferences manager.
        taltelinPreferencesManager.setString("FULFILLABLE_BASKET_ID", null)
        taltelinPreferencesManager.setString("MODIFIABLE_BASKET_ID", null)
    }

    /**
     * Helper method to clear our local cache for various user specific items.
     */
    private fun clearUserSpecificItemsAndPurgeYellowTags(vararg sources: ItemCacheSource) {
        // The toggle decides where favorites and yellow tags live. The repository path clears them
        // and only clears the PurgeDataOperation cache. The other path runs the full
        // PurgeDataOperation against the content resolver.
        if (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
            productRepository.clearFavorites()
            productRepository.clearYellowTags()
            // clear out the usuals timestamp as well
            ItemCacheSource.Usuals.clearCacheTimestampAndTTL(taltelinPreferencesManager)
            PurgeDataOperation().clearCache(taltelinPreferencesManager)
        } else {
            // Without the toggle, each passed source also has its last sync timestamp and TTL
            // cleared, so the next load fetches fresh data.
            PurgeDataOperation().execute(taltelinPreferencesManager, context.contentResolver)
            sources.forEach {
                // clears last successful sync time for all passed cache sources
                it.clearCacheTimestampAndTTL(taltelinPreferencesManager)
            }
        }
    }

    companion object {
        /**
         * This key is public and is removed on sign-out with the other user preferences.
         */
        const val SELECTION_PREF_KEY = "is__any_weeklyItem_selected"
    }
}
