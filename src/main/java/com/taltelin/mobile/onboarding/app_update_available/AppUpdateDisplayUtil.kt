/*
 * Decides whether the update nudge should appear and records when it was last shown.
 * shouldShowAppUpdateAvailable compares the bootstrap latest production version with the running
 * version through localVersionNeedsUpdate. It then requires a lapsed two-week interval or a first
 * launch after an update. setAppUpdateDialogShown writes the timestamp that getLastNudgeTime reads
 * back.
 */
package com.taltelin.mobile.onboarding.app_update_available

import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.context.TaltelinVersion
import com.taltelin.mobile.util.app.VersionComparatorUtil
import javax.inject.Inject

/**
 * Taltelin App Version Utility for the Update App Available dialog.
 */
class AppUpdateDisplayUtil @Inject constructor(
    private val preferences: TaltelinPreferencesManager,
    private val configuration: ConfigurationComponent,
    private val version: TaltelinVersion,
    private val versionComparator: VersionComparatorUtil
) {

    fun shouldShowAppUpdateAvailable(): Boolean {
        // takeIf turns an empty configured value into null, so it disables the nudge rather than
        // being parsed as a version.
        val nudgeVersion = configuration
            .getBootstrapFeatureValue(BootstrapFeature.LATEST_PROD_APP_VERSION)?.takeIf { it.isNotEmpty() }
        val localVersion = version.userAgentVersion

        return when {
            nudgeVersion != null &&
                configuration.isBootstrapFeatureEnabled(BootstrapFeature.NUDGE_UPDATE) &&
                localVersionNeedsUpdate(localVersion, nudgeVersion) -> {
                // Once the version check passes, either a lapsed interval or a first launch after
                // an update is enough.
                lastAppUpdateShownMoreThanTwoWeeksAgo() || versionComparator.isLaunchingAfterUpdate(preferences)
            }
            else -> false
        }
    }

    fun lastAppUpdateShownMoreThanTwoWeeksAgo(): Boolean {
        // With no stored time the default 0 makes the difference the full current epoch time, so a
        // never-shown nudge passes.
        return System.currentTimeMillis() - getLastNudgeTime() >= APP_UPDATE_NUDGE_TIME_INTERVAL_IN_MS
    }

    fun localVersionNeedsUpdate(localVersionCode: String, bootstrapVersionCode: String): Boolean {
        val bootstrapVersion = TaltelinVersion(bootstrapVersionCode)
        val currentVersion = TaltelinVersion(localVersionCode)
        return bootstrapVersion.isGreaterThan(currentVersion)
    }

    fun setAppUpdateDialogShown(timestamp: Long) {
        preferences.setLong(PREF_LAST_NUDGE_UPDATE_SHOWN_DATE_VALUE, timestamp)
    }

    private fun getLastNudgeTime(): Long = preferences.getLong(PREF_LAST_NUDGE_UPDATE_SHOWN_DATE_VALUE, 0L)

    companion object {

        // 2 × 7 × 24 × 60 × 60 × 1000 = 1,209,600,000 ms, and the final 1000L makes the constant a
        // Long.
        const val APP_UPDATE_NUDGE_TIME_INTERVAL_IN_MS = 2 * 7 * 24 * 60 * 60 * 1000L

        const val PREF_LAST_NUDGE_UPDATE_SHOWN_DATE_VALUE = "PREF_LAST_NUDGE_UPDATE_SHOWN_DATE_VALUE"
    }
}
