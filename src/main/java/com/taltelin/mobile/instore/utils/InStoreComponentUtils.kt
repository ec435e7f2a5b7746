package com.taltelin.mobile.instore.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.instore.R
import com.taltelin.mobile.polygongeofences.api.InStoreImdfEnabledStores
import com.taltelin.mobile.store.model.StoreId
import dagger.Reusable
import javax.inject.Inject

/**
 * Helper methods for In Store including services checking feature flags and handling transition
 * animations to the In Store component activities.
 */
@Reusable
@Suppress("LongParameterList")
public class InStoreComponentUtils @Inject constructor(
    private val inStorePreferences: InStorePreferences,
    private val configurationComponent: ConfigurationComponent,
    private val banner: TaltelinBanner,
    private val inStoreImdfEnabledStores: InStoreImdfEnabledStores
) {

    /**
     * The same key is used for the intent extra and for the saved-state bundle entry.
     */
    public companion object {
        /**
         * Key used to detect if the target activity should handle the transition as if it was an
         * In Store component activity.
         */
        public const val IS_IN_STORE_COMPONENT: String = "isInStoreComponent"
    }

    /**
     * Determine whether or not an In Store map is available for the [storeId] based on
     * [FeatureSet.FeatureToggle.FEATURE_TOGGLE_FORCE_IN_STORE_MODE_MAP] &
     * [BootstrapFeatureWrapper.BootstrapFeature.IN_STORE_MAP].
     */
    public suspend fun shouldShowMap(storeId: StoreId?): Boolean {
        // The force toggle wins outright, so this returns true even for a null storeId or a store
        // with no map.
        return when {
            configurationComponent.isFeatureToggleEnabled(
                FeatureSet.FeatureToggle.FEATURE_TOGGLE_FORCE_IN_STORE_MODE_MAP
            ) -> true
            // With the bootstrap feature on, the store must also appear in the mapped locations
            // for the current banner.
            configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.IN_STORE_MAP
            ) -> isStoreMapped(storeId)
            else -> false
        }
    }

    /**
     * Determine whether a map search at the given location and storeId will navigate to an in store
     * map if there is one available.
     */
    public suspend fun shouldSendToMapSearch(storeId: StoreId?): Boolean {
        // Checked first so no feature or mapped-store lookup runs while In Store mode is off.
        if (!isInStoreActive) return false

        // A previous map load error rules out sending to the map.
        return shouldShowMap(storeId) && !hasMapError
    }

    @VisibleForTesting
    internal suspend fun isStoreMapped(storeId: StoreId?): Boolean {
        if (storeId == null) return false
        // Only locations for the current banner are searched, and a match needs both division and
        // store to be equal.
        val inStoreMaps = inStoreImdfEnabledStores.getMappedLocationsByBanner(banner.bannerKey)
        return inStoreMaps.any { map ->
            map.division == storeId.division && map.store == storeId.store
        }
    }

    private fun loadFromIntent(intent: Intent?): Boolean {
        return intent?.getBooleanExtra(
            IS_IN_STORE_COMPONENT,
            false
        ) ?: false
    }

    /**
     * Reads the isInStoreComponent flag from the savedInstanceState's bundle, [false] if it is
     * missing.
     */
    public fun loadFromSavedInstanceState(savedInstantState: Bundle?): Boolean {
        return savedInstantState?.getBoolean(
            IS_IN_STORE_COMPONENT,
            false
        ) ?: false
    }

    /**
     * Add [isFromInStore] to [bundle] so it can be used to determine if an activity is handling
     * an In Store transition.
     */
    public fun saveTo(isFromInStore: Boolean, bundle: Bundle?): Unit? {
        // Returns null and writes nothing when bundle is null.
        return bundle?.putBoolean(
            IS_IN_STORE_COMPONENT,
            isFromInStore
        )
    }

    /**
     * Build a generic intent that starts the specified activity anim and appropriate flag for
     * determining if the target is part of the In Store component.
     */
    public inline fun <reified T : Activity> buildGenericIntent(context: Context): Intent {
        return Intent(context, T::class.java).apply {
            // handleOnCreate reads this extra when the target has no saved state.
            putExtra(IS_IN_STORE_COMPONENT, true)
        }
    }

    /**
     * Start [intent]'s activity from [activity] with the appropriate In Store transition.
     */
    public fun startActivityWithTransition(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
        // Applies to the activity just started, so it must follow startActivity directly; the
        // caller holds in place while the new screen slides up.
        activity.overridePendingTransition(R.anim.instore_slide_up, R.anim.hold)
    }

    /**
     * Handle animation transition when [activity] is in an In Store context and pressed the back
     * button, otherwise do nothing.
     */
    public fun handleBackPressed(isFromInStore: Boolean, activity: AppCompatActivity) {
        if (isFromInStore) {
            // Mirrors startActivityWithTransition: the revealed screen holds while this one slides
            // down.
            activity.overridePendingTransition(R.anim.hold, R.anim.instore_slide_down)
        }
    }

    /**
     * Handle lifecycle despite of the instantiation of the [activity] and determines if the activity
     * is hosting a In Store component.
     *
     * @return whether [activity] is holding an In Store component activity.
     */
    public fun handleOnCreate(activity: AppCompatActivity, savedInstanceState: Bundle? = null): Boolean {
        // A non-null savedInstanceState always decides the result, even when it lacks the key (it
        // yields false), so the intent extra is read only on a first creation with no saved
        // bundle.
        val isFromInStore = savedInstanceState?.let { loadFromSavedInstanceState(it) }
            ?: activity.intent?.let { loadFromIntent(it) } ?: false

        // Views are looked up as nullable, so layouts without these ids are skipped. This must run
        // after the content view is set, or nothing is found.
        if (isFromInStore && activity is InStoreActivity) {
            activity.findViewById<Toolbar?>(R.id.toolbar)?.setNavigationOnClickListener { activity.onBackPressed() }
            activity.findViewById<View?>(R.id.main_bottom_nav)?.visibility = View.GONE
            activity.findViewById<View?>(R.id.bottom_nav_fragment)?.visibility = View.GONE
            if (activity is InStoreMenuActivity) {
                activity.replaceDrawerIconWithBackButton()
            }
        }

        return isFromInStore
    }

    /**
     * Property to store user selection and maintain state across activity lifecycle.
     */
    public var isInStoreActive: Boolean
        get() { return inStorePreferences.isInStore }
        set(value) { inStorePreferences.isInStore = value }

    /**
     * Indicates if the user was in SBG mode when entering IS.
     */
    public var sbgActive: Boolean
        get() { return inStorePreferences.isSbgActive }
        @JvmName("updateSbgActive") set(value) { inStorePreferences.isSbgActive = value }

    public fun setSbgActive(inStore: Boolean) { sbgActive = inStore }

    /**
     * Property to maintain error state during In Store map loading.
     * Can be used to short-circuit an intent to the In Store activity in favor of a traditional
     * search.
     */
    public var hasMapError: Boolean
        get() { return inStorePreferences.hasMapError }
        set(value) { inStorePreferences.hasMapError = value }
}
