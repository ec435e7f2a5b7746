/*
 * Gathers device, time, permission and Adobe SDK metadata for analytics through read-only
 * properties backed by one injected Context. Most properties are getters that query their source
 * again on every read, while the build model and release version are captured once, when the
 * object is built. The constructor probes the WebView package and its default user agent, and a
 * failure there is wrapped in ApplicationFailure without stopping construction.
 */
package com.taltelin.mobile.analytics.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import com.adobe.mobile.Analytics
import com.adobe.mobile.Visitor
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.taltelin.analytics.definitions.MetaData.AllowLocation
import com.taltelin.mobile.analytics.AdobeSDKAdapter
import com.taltelin.mobile.telemetry.metrons.ApplicationFailure
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

/**
 * Each metadata read that may throw is wrapped in runCatching and falls back to null or a default value,
 * so one failing source does not stop the others from being collected.
 */
class MetadataUtil @Inject constructor(
    val applicationContext: Context
) {
    init {
        runCatching { // checks the WebView package is installed and loads the default user agent
            applicationContext.packageManager.getPackageInfo(WEB_VIEW_PKG, 0)
            WebSettings.getDefaultUserAgent(applicationContext)
        }
            .exceptionOrNull()
            ?.let { ApplicationFailure(it) }
    }

    /**
     * Like the other SDK and advertising reads below, this is evaluated on each access and yields
     * null if the call throws.
     */
    val adobeTrackingIdentifier: String? get() = runCatching { Analytics.getTrackingIdentifier() }.getOrNull()
    val deviceID: String? get() = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)?.id }.getOrNull()

    val locationPermission: AllowLocation
        get() = when {
            // Background is tested first so that it wins over foreground grants, and it is only
            // checked on API 29 and above, where that permission exists.
            SDK_INT >= Build.VERSION_CODES.Q && isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION) -> AllowLocation.Background
            isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) -> AllowLocation.Foreground
            isGranted(Manifest.permission.ACCESS_FINE_LOCATION) -> AllowLocation.Foreground
            else -> AllowLocation.Blocked
        }

    val adobeAudienceManagerBlob: String? get() = runCatching { AdobeSDKAdapter.getAdobeAudienceManagerBlob(applicationContext) }.getOrNull()
    val adobeAudienceManagerLocationHint: String? get() = runCatching { AdobeSDKAdapter.getAdobeAudienceManagerLocationHint(applicationContext) }.getOrNull()
    val marketingCloudID: String? get() = runCatching { Visitor.getMarketingCloudId() }.getOrNull()
    /**
     * A value of -1 marks a failed read, since a real time since launch is not negative.
     */
    val timeSinceLaunchSeconds: Long get() = runCatching { AdobeSDKAdapter.getTimeSinceLaunch(applicationContext) }.getOrDefault(-1)
    val buildModel: String = Build.MODEL
    val buildReleaseVersion: String = Build.VERSION.RELEASE

    val currentTimeMillis: Long get() = System.currentTimeMillis()
    val currentTimeIso8601: String get() = DateTimeFormatter.ISO_INSTANT.format(Instant.now())
    /**
     * The offset is taken for the current instant, so daylight saving is included, and then
     * truncated to whole hours: a +5:30 zone gives 19,800,000 ms, then 5, reported as 5.0.
     */
    val timezone: Double get() = TimeUnit.MILLISECONDS.toHours(TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()).toDouble()
    val analyticsSdkVersion: String get() = "7.3.0"

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(applicationContext, permission) == PERMISSION_GRANTED

    companion object {
        private const val WEB_VIEW_PKG = "com.google.android.webview"
    }
}
