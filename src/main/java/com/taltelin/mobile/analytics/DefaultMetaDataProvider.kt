/*
 * Assembles the analytics metadata that decorates events and serves it in two shapes: a typed
 * MetaData through metaData and a string-keyed map through legacyMetaData. Both read the
 * metaDataWrapper getter, which builds a fresh AnalyticsMetaData from the injected components,
 * device services and the helper methods on every access. Values such as the current time and the
 * connection state therefore reflect the moment of the read. legacyMetaData checks a feature
 * toggle first: when it is on, the map comes from the wrapper's legacy definition; otherwise it is
 * built by hand from the user and device metadata helpers, the Adobe SDK and Play Services.
 */
package com.taltelin.mobile.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import androidx.annotation.VisibleForTesting
import com.adobe.mobile.Analytics
import com.adobe.mobile.Visitor
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.taltelin.analytics.LegacyMetaDataProvider
import com.taltelin.analytics.MetaDataProvider
import com.taltelin.analytics.definitions.MetaData
import com.taltelin.analytics.definitions.MetaData.BuildType
import com.taltelin.analytics.definitions.MetaData.ConnectionType
import com.taltelin.analytics.definitions.MetaData.DeviceType
import com.taltelin.analytics.definitions.MetaData.Environment
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.abacus.AbacusHelper
import com.taltelin.mobile.analytics.definitions.AnalyticsMetaData
import com.taltelin.mobile.analytics.util.MetadataUtil
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.context.TaltelinVersion
import com.taltelin.mobile.core.application.BuildInfoComponent
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.pid.UserPidComponent
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import java.util.Locale
import javax.inject.Inject

/**
 * [MetaDataProvider] prepares data about the current application to decorate analytics with
 */
public class DefaultMetaDataProvider @Inject constructor(
    private val metadataUtil: MetadataUtil,
    private val abacusHelper: AbacusHelper,
    private val applicationContext: Context,
    private val banner: TaltelinBanner,
    private val version: TaltelinVersion,
    private val buildInfoComponent: BuildInfoComponent,
    private val telephonyManager: TelephonyManager,
    private val connectivityManager: ConnectivityManager,
    private val lafSelectors: LAFSelectors,
    private val applicationEnvironmentComponent: ApplicationEnvironmentComponent,
    private val customerProfileRepository: CustomerProfileRepository,
    private val preferencesManager: TaltelinPreferencesManager,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val userPidComponent: UserPidComponent,
    private val storeManagerComponent: StoreManagerComponent,
    private val configurationComponent: ConfigurationComponent
) : MetaDataProvider, LegacyMetaDataProvider {

    /**
     * Debug wins over internal release when both flags are set, and a build with neither flag
     * counts as a customer release.
     */
    private fun buildType(): BuildType {
        return when {
            buildInfoComponent.isDebug -> BuildType.Debug
            buildInfoComponent.isInternalRelease -> BuildType.InternalRelease
            else -> BuildType.CustomerRelease
        }
    }

    private fun carrier(): String {
        // The operator name is lowercased with the root locale so the value does not change with
        // the device language; a null name is reported as CARRIER_UNKNOWN.
        return telephonyManager.networkOperatorName?.lowercase(Locale.ROOT) ?: CARRIER_UNKNOWN
    }

    private fun connectionType(): ConnectionType {
        // Collects the capabilities of every network the system knows and drops those that come
        // back null, so several transports can be present at once.
        val networkCapabilities = connectivityManager.allNetworks
            .mapNotNull { connectivityManager.getNetworkCapabilities(it) }

        fun hasTransport(transport: Int): Boolean =
            networkCapabilities.any { it.hasTransport(transport) }

        // The branch order sets the precedence: with Wi-Fi and cellular both up the result is
        // Wifi, and cellular beats Ethernet. No networks at all, or none with a listed transport,
        // gives Unknown.
        return when {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.Wifi
            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.Cellular
            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.Ethernet
            hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> ConnectionType.Bluetooth
            hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ||
                hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> ConnectionType.Other
            else -> ConnectionType.Unknown
        }
    }

    private fun deviceType(): DeviceType {
        // Any device the layout rules do not class as small is reported as a tablet.
        return if (LayoutTypeSpecifications.isThisDeviceSmall(applicationContext)) {
            DeviceType.Phone
        } else {
            DeviceType.Tablet
        }
    }

    private fun environment(): Environment {
        // Matches on the environment's name string, so any name other than the three listed maps
        // to Production.
        return when (applicationEnvironmentComponent.getCurrentApplicationEnvironment().name) {
            "Stage" -> Environment.Stage
            "Development" -> Environment.Development
            "Test" -> Environment.Test
            else -> Environment.Production
        }
    }

    /**
     * Computed anew on each access, so two reads can differ in time fields, connection type or
     * login state. A blank profile id becomes null, and a missing active modality falls back to
     * the default type. appVersion joins the app label, version name and code: label Shop, name
     * 5.2.0 and code 420 give "Shop 5.2.0 (420)".
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val metaDataWrapper: AnalyticsMetaData
        get() = AnalyticsMetaData(
            analyticsVersion = metadataUtil.analyticsSdkVersion,
            banner = banner.bannerKey.lowercase(Locale.ROOT),
            screenHeight = applicationContext.resources.displayMetrics.heightPixels.toLong(),
            screenWidth = applicationContext.resources.displayMetrics.widthPixels.toLong(),
            deviceId = metadataUtil.deviceID,
            deviceModel = metadataUtil.buildModel,
            deviceOS = "Android ${metadataUtil.buildReleaseVersion}",
            deviceType = deviceType(),
            environment = environment(),
            profileId = customerProfileRepository.getProfileId().takeIf { it.isNotBlank() },
            isAuthenticated = userManagerComponent.isAuthenticated(),
            modalityType = lafSelectors.activeModalityType() ?: ModalityType.defaultModalityType,
            isOrderModifyMode = preferencesManager.getBoolean("ORDER_MODIFY_MODE", false),
            encodedPickUpId = userPidComponent.getPid(),
            timeSinceLaunchSeconds = metadataUtil.timeSinceLaunchSeconds,
            currentTimeEpochMillis = metadataUtil.currentTimeMillis,
            currentTimeISO8601 = metadataUtil.currentTimeIso8601,
            timezone = metadataUtil.timezone,
            abTestInformation = abacusHelper.analyticsMetadataV2(),
            adobeAudienceManagerBlob = metadataUtil.adobeAudienceManagerBlob,
            adobeAudienceLocationHint = metadataUtil.adobeAudienceManagerLocationHint,
            adobeTrackingIdentifier = metadataUtil.adobeTrackingIdentifier,
            locationPermission = metadataUtil.locationPermission,
            appVersion = "${applicationContext.getString(banner.appLabelResourceId)} " +
                "${buildInfoComponent.getVersionName()} " +
                "(${buildInfoComponent.getVersionCode()})",
            deviceBuildVersion = buildInfoComponent.getVersion(),
            deviceBuildNumber = buildInfoComponent.getBuildNumber(),
            buildType = buildType(),
            null,
            carrier = carrier(),
            32L,
            connectionType = connectionType(),
            divisionNumber = lafSelectors.divNumber(),
            storeNumber = lafSelectors.storeNumber(),
            inStoreActive = preferencesManager.getBoolean("IN_STORE_ACTIVE", false),
            marketingCloudVisitorID = metadataUtil.marketingCloudID,
            preferredStoreDivisionNumber = storeManagerComponent.getPreferredStore()?.divisionNumber,
            preferredStoreNumber = storeManagerComponent.getPreferredStore()?.storeNumber,
            sbgActive = preferencesManager.getBoolean("SBG_ACTIVE", false)
        )

    /**
     * Exposes only the typed definition of a freshly built wrapper.
     */
    override val metaData: MetaData
        get() = metaDataWrapper.definition

    override val legacyMetaData: Map<String, Any>
        get() {
            // With versioned metadata enabled, the map comes from the same wrapper that backs
            // metaData, and the hand-built path below is skipped entirely.
            if (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_ANALYTICS_VERSIONED_METADATA)) {
                return metaDataWrapper.legacyDefinition.parameters
            }
            // The application context must implement TaltelinContextProvider. Otherwise this cast
            // throws ClassCastException.
            val context = applicationContext as TaltelinContextProvider
            // The map starts from the user metadata and each later step extends it in place, so a
            // later key overwrites an earlier one with the same name.
            val taltelinContext = context.getTaltelinContext()

            // User MetaData
            val metaData = UserMetaData.getMetaData(
                taltelinContext,
                lafSelectors.activeModalityType(),
                lafSelectors.locationId()
            )

            // Device MetaData
            metaData.putAll(
                DeviceMetaData.getMetaData(
                    taltelinContext,
                    version,
                    buildInfoComponent,
                    WebSettings.getDefaultUserAgent(applicationContext),
                    abacusHelper
                )
            )

            // Adobe MetaData
            metaData["marketingCloudVisitorID"] = Visitor.getMarketingCloudId()
            // These Adobe values come straight from the Adobe SDK and AdobeSDKAdapter, not from
            // MetadataUtil as in the wrapper path.
            metaData["adobeTrackingIdentifier"] = Analytics.getTrackingIdentifier()
            metaData["adobeAudienceManagerLocationHint"] =
                AdobeSDKAdapter.getAdobeAudienceManagerLocationHint(applicationContext)
            metaData["adobeAudienceManagerBlob"] =
                AdobeSDKAdapter.getAdobeAudienceManagerBlob(applicationContext)

            // Play Services MetaData
            metaData["deviceID"] = runCatching {
                // Any exception from the advertising id lookup, such as Play Services being
                // unavailable, leaves deviceID null instead of failing the whole read.
                AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id
            }.getOrNull()

            val timeSinceLaunch = AdobeSDKAdapter.getTimeSinceLaunch(applicationContext)
            // Only a positive launch time is recorded; zero or a negative value leaves the
            // timeSinceLaunch key absent.
            if (timeSinceLaunch > 0) {
                metaData["timeSinceLaunch"] = timeSinceLaunch
            }
            return metaData
        }

    companion object {
        /**
         * Fallback carrier name used when the telephony manager reports no operator name.
         */
        private const val CARRIER_UNKNOWN = "unknown"
    }
}
