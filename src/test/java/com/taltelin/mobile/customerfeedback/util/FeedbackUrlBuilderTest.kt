/*
 * Checks the address FeedbackUrlBuilder builds: a survey base address followed by a query string.
 * The builder gets LAF selectors built from modality preferences stored through a Robolectric
 * SharedPreferencesManager, a configuration that reports every bootstrap feature and toggle as
 * off, the TALTELIN banner and a version string padded with spaces. The first test stores a pickup
 * modality so that a store number appears. The second test chains the optional with-calls and
 * expects the other base address and a longer query.
 */
package com.taltelin.mobile.customerfeedback.util

import com.google.gson.JsonParser
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinVersion
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.toggle.Toggles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The address of the feedback survey the feedback screen opens: which survey, and what it is told
 * about the device, the banner, the app version and the customer's store.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackUrlBuilderTest {

    private val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())
    private val modalityPrefs = ModalityPrefsParser(preferences)
    /**
     * Answers false or null for every feature and toggle, so the Toggles handed to LAFSelectors
     * see all of them as off.
     */
    private val configuration = object : ConfigurationComponent {
        override fun isBootstrapFeatureEnabled(bootstrapKey: ConfigurationComponent.BootstrapKey) = false
        override fun getBootstrapFeatureValue(bootstrapKey: ConfigurationComponent.BootstrapKey): String? = null
        override fun isFeatureToggleEnabled(featureToggleKey: ConfigurationComponent.FeatureToggleKey) = false
        override fun getFeatureToggleValue(featureToggleKey: ConfigurationComponent.FeatureToggleKey): String? = null
        override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
    }

    /**
     * Makes a new builder on each call, so with-calls made in one assertion do not carry into
     * another; the spaces around the version are expected to be gone, as bannerAppVersion=31.2.1.
     */
    private fun builder() = FeedbackUrlBuilder(
        LAFSelectors(modalityPrefs, Banners.TALTELIN, Toggles(configuration)),
        Banners.TALTELIN,
        TaltelinVersion(" 31.2.1 ")
    )

    @Test
    fun appFeedbackOpensTheAppSurveyForTheCustomersStore() {
        // The active modality PICKUP points through primaryModality to m-1, and the locationId of
        // m-1's destination, 01400352, is the value expected as bannerStore.
        modalityPrefs.setModalityPrefsObject(
            JsonParser.parseString(
                """{"data":{"modalityPreferences":{"activeModality":"PICKUP","primaryModality":{"PICKUP":"m-1"},
                "modalities":[{"id":"m-1","modalityType":"PICKUP","destination":{"locationId":"01400352"}}]}}}"""
            ).asJsonObject
        )

        assertEquals(
            "${FeedbackUrlBuilder.APP_FEEDBACK_URL}/?platform=android&formFactor=phone&bannerName=TALTELIN" +
                "&bannerAppVersion=31.2.1&bannerStore=01400352",
            builder().build()
        )
    }

    @Test
    fun feedbackTextTabletsAndReferrersChangeTheSurveyAddress() {
        // No modality is stored here, so bannerStore is absent. Feedback text selects
        // KP_FEEDBACK_URL and withIsFormFactorSmall(false) gives formFactor=tablet; referrer
        // follows formFactor, and feedback comes last.
        assertEquals(
            "${FeedbackUrlBuilder.KP_FEEDBACK_URL}/?platform=android&formFactor=tablet&referrer=cart" +
                "&bannerName=TALTELIN&bannerAppVersion=31.2.1&feedback=slow",
            builder().withFeedback("slow").withIsFormFactorSmall(false).withReferrer("cart").build()
        )
    }
}
