/*
 * Checks when AppUpdateDisplayUtil decides to show the update prompt. The inputs are the installed
 * version, the NUDGE_UPDATE feature and LATEST_PROD_APP_VERSION from the local Bootstrap
 * configuration, and the last-shown time it stores through SharedPreferencesManager. The tests
 * expect a prompt only when the feature is on and the latest version is newer than the installed
 * one. After setAppUpdateDialogShown, the prompt waits APP_UPDATE_NUDGE_TIME_INTERVAL_IN_MS,
 * except on the first check after the installed version changes.
 */
package com.taltelin.mobile.onboarding.app_update_available

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.context.TaltelinVersion
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.util.app.VersionComparatorUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppUpdateDisplayUtilTest {

    /**
     * Preferences live in the Robolectric application and are shared by every util built in one
     * test.
     */
    private val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())
    /**
     * Tests mutate this instance between displayUtil calls.
     */
    private val configuration = Bootstrap()

    private fun displayUtil(installed: String): AppUpdateDisplayUtil {
        val version = TaltelinVersion(installed)
        // The util and its comparator use the same installed version.
        return AppUpdateDisplayUtil(preferences, configuration, version, VersionComparatorUtil(version))
    }

    @Test
    fun anOlderAppIsAskedToUpdateAndNotAgainForTwoWeeks() {
        configuration.nudge = true
        configuration.latestVersion = "31.2.0"
        // 31.1.9 is older than 31.2.0, so the prompt is due.
        val util = displayUtil("31.1.9")

        assertTrue(util.shouldShowAppUpdateAvailable())

        // Just shown, so the check now falls inside the interval.
        util.setAppUpdateDialogShown(System.currentTimeMillis())
        assertFalse(util.shouldShowAppUpdateAvailable())

        // Shown exactly one interval ago already counts as due again.
        util.setAppUpdateDialogShown(System.currentTimeMillis() - AppUpdateDisplayUtil.APP_UPDATE_NUDGE_TIME_INTERVAL_IN_MS)
        assertTrue(util.shouldShowAppUpdateAvailable())
    }

    @Test
    fun noPromptWithoutTheFeatureOrANewerVersion() {
        configuration.latestVersion = "31.2.0"
        configuration.nudge = false
        // With the feature off, there is no prompt even for the older 31.1.
        assertFalse(displayUtil("31.1").shouldShowAppUpdateAvailable())

        configuration.nudge = true
        // 31.2 is expected to equal 31.2.0. 31.10.0 counts as newer because 10 > 2 when parts are
        // compared as numbers.
        assertFalse(displayUtil("31.2").shouldShowAppUpdateAvailable())
        assertFalse(displayUtil("31.10.0").shouldShowAppUpdateAvailable())
        // An empty or a null latest version never prompts.
        configuration.latestVersion = ""
        assertFalse(displayUtil("1.0").shouldShowAppUpdateAvailable())
        configuration.latestVersion = null
        assertFalse(displayUtil("1.0").shouldShowAppUpdateAvailable())
    }

    @Test
    fun theFirstLaunchAfterAnUpdateAsksAgainEvenWithinTwoWeeks() {
        configuration.nudge = true
        configuration.latestVersion = "32.0"
        val before = displayUtil("30.0")
        // Shown just now while on 30.0, so no prompt yet.
        before.setAppUpdateDialogShown(System.currentTimeMillis())
        assertFalse(before.shouldShowAppUpdateAvailable())

        val updated = displayUtil("31.0")
        // Installed 31.0 differs from the 30.0 in use when the time was stored, so it prompts
        // despite the recent time.
        assertTrue(updated.shouldShowAppUpdateAvailable())
        // The repeat returns false with no setAppUpdateDialogShown in between, so the first check
        // itself changes state.
        assertFalse(updated.shouldShowAppUpdateAvailable())
    }

    /** The bootstrap configuration, reduced to the two features the prompt reads. */
    private class Bootstrap : ConfigurationComponent {
        var nudge = false
        var latestVersion: String? = null

        override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null
        /**
         * Returns true only for NUDGE_UPDATE while nudge is set; every other key is off.
         */
        override fun isBootstrapFeatureEnabled(bootstrapKey: ConfigurationComponent.BootstrapKey) =
            bootstrapKey == BootstrapFeature.NUDGE_UPDATE && nudge
        /**
         * Gives latestVersion only for LATEST_PROD_APP_VERSION and null for every other key.
         */
        override fun getBootstrapFeatureValue(bootstrapKey: ConfigurationComponent.BootstrapKey): String? =
            latestVersion.takeIf { bootstrapKey == BootstrapFeature.LATEST_PROD_APP_VERSION }
        override fun isFeatureToggleEnabled(featureToggleKey: ConfigurationComponent.FeatureToggleKey) = false
        override fun getFeatureToggleValue(featureToggleKey: ConfigurationComponent.FeatureToggleKey): String? = null
    }
}
