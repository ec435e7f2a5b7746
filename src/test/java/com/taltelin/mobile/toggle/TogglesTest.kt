/*
 * Checks Toggles, given a ConfigurationClient backed by SharedPreferencesManager on the
 * Robolectric application. client() builds a fresh client and initializes it with every build
 * feature toggle and every possible bootstrap feature, so a second client reads back what the
 * first stored in preferences. The tests cover bootstrap features switched by
 * updateBootstrapFeatures, the build defaults and persisted values of feature toggles, and a
 * Toggle the configuration does not know.
 */
package com.taltelin.mobile.toggle

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TogglesTest {

    private val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())

    /**
     * Each client is initialized with the full lists of toggles and features before any read.
     */
    private fun client() = ConfigurationClient(preferences).apply {
        initialize(
            FeatureSet.getFeatureSetConfigurationFeatures(),
            BootstrapFeatureWrapper.getAllPossibleBootstrapConfigurationFeatures()
        )
    }

    @Test
    fun aBootstrapFeatureIsShownOnlyOnceTheBootstrapSwitchesItOn() {
        val client = client()
        val toggles = Toggles(client)
        // Before any bootstrap update, SavingsCenter reads as off.
        assertFalse(toggles[Toggle.SavingsCenter].isEnabled)

        // The timeout feature is sent with enabled false and a value of 4000, yet it reads as on
        // with that value, as asserted below.
        client.updateBootstrapFeatures(listOf(
            BootstrapFeatureWrapper(BootstrapFeature.SAVINGS_CENTER.bootstrapKey, true),
            BootstrapFeatureWrapper(BootstrapFeature.INAUTH_TIMEOUT_MILLIS_TALTELIN_PAY.bootstrapKey, false, "4000")
        ))

        assertEquals(ToggleData(enabled = true, value = null), toggles[Toggle.SavingsCenter])
        assertEquals("a value feature the bootstrap gives a value is on",
            ToggleData(enabled = true, value = "4000"), toggles[Toggle.InAuthTimeoutMillisTaltelinPay])
    }

    @Test
    fun featureTogglesStartFromTheBuildDefaultsAndKeepWhatWasSetAcrossClients() {
        val client = client()
        assertTrue("on by default", client.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_ENABLE_LOGGING))
        assertFalse(Toggles(client)[Toggle.MockServiceCalls].enabled)

        client.setFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_MOCK_SERVICE_CALLS, true)
        client.setFeatureToggleValue(FeatureSet.FeatureToggle.FEATURE_TOGGLE_OCADO_MARKET_NAME, "Bristol")
        // A value set on a boolean toggle is dropped, and the restarted read shows null.
        client.setFeatureToggleValue(FeatureSet.FeatureToggle.FEATURE_TOGGLE_MOCK_SERVICE_CALLS, "ignored")

        // A new client over the same preferences, so anything it reads must have been persisted.
        val restarted = Toggles(client())
        assertEquals("a boolean toggle has no value", ToggleData(true, null), restarted[Toggle.MockServiceCalls])
        assertEquals("Bristol", restarted[Toggle.OcadoMarketName].value)

        // Setting null clears the stored value; this goes through the first client.
        client.setFeatureToggleValue(FeatureSet.FeatureToggle.FEATURE_TOGGLE_OCADO_MARKET_NAME, null)
        assertNull(Toggles(client)[Toggle.OcadoMarketName].value)
    }

    @Test
    fun aToggleTheConfigurationCannotReadIsOff() {
        // An anonymous Toggle matches nothing in the configuration and reads as disabled with no
        // value instead of throwing.
        assertEquals(ToggleData(false, null), Toggles(client())[object : Toggle {}])
    }
}
