/*
 * Tests how ShoppingListSort saves the sort a shopper picks, reads it back and chooses the sorts
 * it offers. Normal mode and store mode each keep their own saved sort in shared preferences. A
 * saved sort that the current options don't offer gives that mode's default. Both the options and
 * the normal-mode default depend on the aisle locations bootstrap feature. The test controls that
 * feature through a small ConfigurationComponent wrapped in Toggles, and it flips the feature on
 * the same Toggles instance, expecting each later call to see the new value.
 */
package com.taltelin.mobile.shoppinglist.domain

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort.AISLE_ASC
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort.AISLE_DESC
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort.ALPHABETICAL_ASC
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort.CATEGORY_ASC
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort.CATEGORY_DESC
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort.INSTORE_AISLE_ASC
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort.INSTORE_AISLE_DESC
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort.INSTORE_CATEGORY_ASC
import com.taltelin.mobile.toggle.Toggles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Robolectric runner supplies the application that backs SharedPreferencesManager, and each
 * test begins with no sort saved.
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingListSortTest {

    private val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())
    /**
     * The tests set aisleLocations before each read to choose the options and the default that
     * toggles report.
     */
    private val configuration = Configuration()
    private val toggles = Toggles(configuration)

    @Test
    fun aChosenSortIsKeptPerModeAndReadBack() {
        configuration.aisleLocations = true

        ShoppingListSort.setSelectedSort(preferences, AISLE_DESC)
        // Store mode saves under its own key, so this write leaves the normal-mode AISLE_DESC in
        // place.
        ShoppingListSort.setSelectedSort(preferences, ALPHABETICAL_ASC, isStoreMode = true)

        assertEquals(AISLE_DESC, ShoppingListSort.getSelectedSort(preferences, toggles))
        assertEquals(ALPHABETICAL_ASC, ShoppingListSort.getSelectedSort(preferences, toggles, isStoreMode = true))
    }

    @Test
    fun withNothingSavedTheDefaultFollowsTheAisleFeature() {
        configuration.aisleLocations = true
        // With nothing saved and aisles on, each mode falls back to its aisle sort.
        assertEquals(AISLE_ASC, ShoppingListSort.getSelectedSort(preferences, toggles))
        assertEquals(INSTORE_AISLE_ASC, ShoppingListSort.getSelectedSort(preferences, toggles, isStoreMode = true))

        // Turning the feature off on the same toggles changes the normal-mode default at the next
        // read.
        configuration.aisleLocations = false
        assertEquals(CATEGORY_ASC, ShoppingListSort.getSelectedSort(preferences, toggles))
    }

    @Test
    fun aSavedSortThatIsNotOfferedGivesTheDefault() {
        // A saved aisle sort is not offered once the store has no aisle locations.
        ShoppingListSort.setSelectedSort(preferences, AISLE_DESC)
        // With aisles off, normal mode offers only CATEGORY_ASC and CATEGORY_DESC, so the saved
        // AISLE_DESC gives the default.
        configuration.aisleLocations = false
        assertEquals(CATEGORY_ASC, ShoppingListSort.getSelectedSort(preferences, toggles))

        // A saved name that is no sort, or a sort of the other mode, gives the default too.
        preferences.setString("selected_sort_type", "PRICE_ASC")
        // The name written here matches no ShoppingListSort value, so reading it back gives the
        // default.
        assertEquals(CATEGORY_ASC, ShoppingListSort.getSelectedSort(preferences, toggles))
        ShoppingListSort.setSelectedSort(preferences, CATEGORY_DESC, isStoreMode = true)
        // CATEGORY_DESC is a normal-mode sort and is not in the store list, so the store default
        // INSTORE_AISLE_ASC comes back even with aisles off.
        assertEquals(INSTORE_AISLE_ASC, ShoppingListSort.getSelectedSort(preferences, toggles, isStoreMode = true))
    }

    @Test
    fun eachModeOffersItsOwnSorts() {
        configuration.aisleLocations = false
        // Store mode offers the in-store aisle sorts even with the feature off.
        assertEquals(listOf(CATEGORY_ASC, CATEGORY_DESC), ShoppingListSort.getEnabledOptions(toggles))
        assertEquals(
            listOf(ALPHABETICAL_ASC, INSTORE_AISLE_ASC, INSTORE_AISLE_DESC, INSTORE_CATEGORY_ASC),
            ShoppingListSort.getEnabledOptions(toggles, isStoreMode = true)
        )

        configuration.aisleLocations = true
        // With the feature on, the two aisle sorts come before the category sorts.
        assertEquals(listOf(AISLE_ASC, AISLE_DESC, CATEGORY_ASC, CATEGORY_DESC), ShoppingListSort.getEnabledOptions(toggles))
    }

    /** The bootstrap configuration the server sends, reduced to the aisle locations feature. */
    private class Configuration : ConfigurationComponent {
        var aisleLocations = false

        override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
        /**
         * Only the aisle locations key reports enabled, and only while aisleLocations is true;
         * every other key and toggle reports off or null.
         */
        override fun isBootstrapFeatureEnabled(bootstrapKey: ConfigurationComponent.BootstrapKey) =
            bootstrapKey == BootstrapFeature.AISLE_LOCATIONS_FEATURE_ID && aisleLocations
        override fun getBootstrapFeatureValue(bootstrapKey: ConfigurationComponent.BootstrapKey): String? = null
        override fun isFeatureToggleEnabled(featureToggleKey: ConfigurationComponent.FeatureToggleKey) = false
        override fun getFeatureToggleValue(featureToggleKey: ConfigurationComponent.FeatureToggleKey): String? = null
    }
}
