/*
 * Holds one snapshot of app, device, connection, customer and store values and turns it into the
 * metadata of two analytics pipelines. Both definition and legacyDefinition are computed getters,
 * so each read builds a fresh object from the same constructor values; nothing is cached or
 * changed. The private extension functions below translate the snapshot's enums into the legacy
 * pipeline's AnalyticsObject types, plus one ModalityType mapping into the MetaData type, each
 * case going to the constant of the same name. Some values reach only one pipeline: deviceId goes
 * only to legacyDefinition, which also always sends indoorPositioningData as null, while the A/B
 * tests are rebuilt as Abtest entries of origin, id and version only for definition.
 */
package com.taltelin.mobile.analytics.definitions

import com.taltelin.analytics.definitions.Abtest
import com.taltelin.analytics.definitions.MetaData
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Metadata
import com.taltelin.mobile.modality.ModalityType

/**
 * One snapshot of the data that describes where an analytics event happened: the app and its
 * build, the device and its connection, the customer and their stores, and the current time.
 *
 * The same snapshot gives the metadata of both pipelines: [definition] for actions and
 * [legacyDefinition] for legacy scenarios.
 *
 * @param appVersion The app's label, version name and version code, for example "App 1.2.3 (456)".
 * @param deviceBuildVersion The app version the device reports.
 * @param profileId The customer's profile id; null when signed out.
 * @param encodedPickUpId The customer's encoded pickup id.
 * @param divisionNumber The division of the store the active modality shops at.
 * @param storeNumber The store the active modality shops at.
 */
class AnalyticsMetaData(
    val analyticsVersion: String,
    val banner: String,
    val screenHeight: Long,
    val screenWidth: Long,
    val deviceId: String?,
    val deviceModel: String,
    val deviceOS: String,
    val deviceType: MetaData.DeviceType,
    val environment: MetaData.Environment,
    val profileId: String?,
    val isAuthenticated: Boolean,
    val modalityType: ModalityType,
    val isOrderModifyMode: Boolean,
    val encodedPickUpId: String,
    val timeSinceLaunchSeconds: Long,
    val currentTimeEpochMillis: Long,
    val currentTimeISO8601: String,
    val timezone: Double,
    val abTestInformation: List<AnalyticsObject.ABTest>,
    val adobeAudienceManagerBlob: String?,
    val adobeAudienceLocationHint: String?,
    val adobeTrackingIdentifier: String?,
    val locationPermission: MetaData.AllowLocation,
    val appVersion: String,
    val deviceBuildVersion: String,
    val deviceBuildNumber: String?,
    val buildType: MetaData.BuildType,
    val campaignId: String?,
    val carrier: String,
    val colorDepth: Long,
    val connectionType: MetaData.ConnectionType,
    val divisionNumber: String?,
    val storeNumber: String?,
    val inStoreActive: Boolean,
    val marketingCloudVisitorID: String?,
    val preferredStoreDivisionNumber: String?,
    val preferredStoreNumber: String?,
    val sbgActive: Boolean
) {

    /**
     * The metadata attached to every action.
     */
    val definition: MetaData
        get() = MetaData(
            analyticsSdkVersion = analyticsVersion,
            appID = appVersion,
            bannerName = banner,
            browserHeight = screenHeight,
            browserWidth = screenWidth,
            deviceModel = deviceModel,
            deviceOS = deviceOS,
            devicePlatform = MetaData.DevicePlatform.Android,
            deviceType = deviceType,
            environment = environment,
            loginState = isAuthenticated,
            modalityType = modalityType.toMetaDataModalityType(),
            orderModifyMode = isOrderModifyMode,
            pid = encodedPickUpId,
            source = MetaData.Source.BannerApp,
            timeSinceLaunch = timeSinceLaunchSeconds,
            timestamp = currentTimeEpochMillis,
            timestampISO8601 = currentTimeISO8601,
            timezone = timezone,
            abTest = abTestInformation.map { Abtest(it.testOrigin, it.testId, it.testVersion) },
            adobeAudienceManagerBlob = adobeAudienceManagerBlob,
            adobeAudienceManagerLocationHint = adobeAudienceLocationHint,
            adobeTrackingIdentifier = adobeTrackingIdentifier,
            appVersion = deviceBuildVersion,
            allowLocation = locationPermission,
            buildNumber = deviceBuildNumber,
            buildType = buildType,
            campaignID = campaignId,
            carrierName = carrier,
            colorDepth = colorDepth,
            connectionType = connectionType,
            destinationDivisionNumber = divisionNumber,
            destinationStoreNumber = storeNumber,
            guid = profileId,
            inStoreMode = inStoreActive,
            marketingCloudVisitorID = marketingCloudVisitorID,
            preferredDivisionNumber = preferredStoreDivisionNumber,
            preferredStoreNumber = preferredStoreNumber,
            scanBagGo = sbgActive
        )

    /**
     * The metadata attached to every legacy scenario. Counts and the time zone are whole
     * numbers there, so the time zone offset is truncated to whole hours.
     */
    val legacyDefinition: Metadata
        get() = Metadata(
            abTest = abTestInformation,
            adobeAudienceManagerBlob = adobeAudienceManagerBlob,
            adobeAudienceManagerLocationHint = adobeAudienceLocationHint,
            adobeTrackingIdentifier = adobeTrackingIdentifier,
            allowLocation = locationPermission.toLocationPermission(),
            appID = appVersion,
            appVersion = deviceBuildVersion,
            bannerName = banner,
            browserHeight = screenHeight.toInt(),
            browserWidth = screenWidth.toInt(),
            buildNumber = deviceBuildNumber,
            buildType = buildType.toLegacyBuildType(),
            carrierName = carrier,
            colorDepth = colorDepth.toInt(),
            connectionType = connectionType.toLegacyConnectionType(),
            destinationDivisionNumber = divisionNumber,
            destinationStoreNumber = storeNumber,
            deviceID = deviceId,
            deviceModel = deviceModel,
            deviceOS = deviceOS,
            deviceType = deviceType.toLegacyDeviceType(),
            environment = environment.toLegacyEnvironment(),
            guid = profileId,
            indoorPositioningData = null,
            inStoreMode = inStoreActive,
            loginState = isAuthenticated,
            marketingCloudVisitorID = marketingCloudVisitorID,
            modalityType = modalityType.toLegacyModalityType(),
            orderModifyMode = isOrderModifyMode,
            pid = encodedPickUpId,
            preferredDivisionNumber = preferredStoreDivisionNumber,
            preferredStoreNumber = preferredStoreNumber,
            scanBagGo = sbgActive,
            timeSinceLaunch = timeSinceLaunchSeconds.toInt(),
            timestamp = currentTimeEpochMillis,
            timeStampISO8601 = currentTimeISO8601,
            timezone = timezone.toInt()
        )

    /**
     * Used only by definition to fill its modalityType. The when lists every constant and has no
     * else branch, so a constant added to ModalityType must be given a case here, and in
     * toLegacyModalityType below, before this class compiles again.
     */
    private fun ModalityType.toMetaDataModalityType(): MetaData.ModalityType = when (this) {
        ModalityType.PICKUP -> MetaData.ModalityType.Pickup
        ModalityType.DELIVERY -> MetaData.ModalityType.Delivery
        ModalityType.SHIP -> MetaData.ModalityType.Ship
        // IN_STORE is reported as the InStore modality here, while inStoreMode is filled
        // separately from inStoreActive, so the two values come from different constructor
        // arguments.
        ModalityType.IN_STORE -> MetaData.ModalityType.InStore
    }

    /**
     * Used only by legacyDefinition. Keep its cases in step with toMetaDataModalityType so both
     * pipelines report the same modality for one snapshot, for example DELIVERY as Delivery in
     * each.
     */
    private fun ModalityType.toLegacyModalityType(): AnalyticsObject.ModalityType = when (this) {
        ModalityType.PICKUP -> AnalyticsObject.ModalityType.Pickup
        ModalityType.DELIVERY -> AnalyticsObject.ModalityType.Delivery
        ModalityType.SHIP -> AnalyticsObject.ModalityType.Ship
        ModalityType.IN_STORE -> AnalyticsObject.ModalityType.InStore
    }

    /**
     * Turns the location permission, held in the newer pipeline's type, into the legacy type for
     * legacyDefinition, while definition passes locationPermission through unchanged. Each of the
     * four states maps to the state of the same name.
     */
    private fun MetaData.AllowLocation.toLocationPermission(): AnalyticsObject.LocationPermission = when (this) {
        MetaData.AllowLocation.Foreground -> AnalyticsObject.LocationPermission.Foreground
        MetaData.AllowLocation.Background -> AnalyticsObject.LocationPermission.Background
        MetaData.AllowLocation.NotAsked -> AnalyticsObject.LocationPermission.NotAsked
        MetaData.AllowLocation.Blocked -> AnalyticsObject.LocationPermission.Blocked
    }

    /**
     * Legacy build type for legacyDefinition. As with the other mappings, the when has no else
     * branch, so a new MetaData.BuildType constant stops compilation until it is mapped here.
     */
    private fun MetaData.BuildType.toLegacyBuildType(): AnalyticsObject.BuildType = when (this) {
        MetaData.BuildType.Debug -> AnalyticsObject.BuildType.Debug
        MetaData.BuildType.InternalRelease -> AnalyticsObject.BuildType.InternalRelease
        MetaData.BuildType.CustomerRelease -> AnalyticsObject.BuildType.CustomerRelease
    }

    /**
     * Legacy connection type for legacyDefinition, with one case per connection kind and no
     * default. None and Unknown stay distinct in the legacy type too, so a snapshot with either
     * value is reported under the same name in both pipelines.
     */
    private fun MetaData.ConnectionType.toLegacyConnectionType(): AnalyticsObject.ConnectionType = when (this) {
        MetaData.ConnectionType.Bluetooth -> AnalyticsObject.ConnectionType.Bluetooth
        MetaData.ConnectionType.Cellular -> AnalyticsObject.ConnectionType.Cellular
        MetaData.ConnectionType.Ethernet -> AnalyticsObject.ConnectionType.Ethernet
        MetaData.ConnectionType.None -> AnalyticsObject.ConnectionType.None
        MetaData.ConnectionType.Wifi -> AnalyticsObject.ConnectionType.Wifi
        MetaData.ConnectionType.Wimax -> AnalyticsObject.ConnectionType.Wimax
        MetaData.ConnectionType.Other -> AnalyticsObject.ConnectionType.Other
        // Together these eight cases cover every MetaData.ConnectionType constant; adding a ninth
        // constant requires a matching legacy constant and a case here.
        MetaData.ConnectionType.Unknown -> AnalyticsObject.ConnectionType.Unknown
    }

    /**
     * Legacy device type for legacyDefinition. Desktop is carried over as Desktop even though
     * definition always reports devicePlatform as Android, since the device type and the platform
     * are filled independently.
     */
    private fun MetaData.DeviceType.toLegacyDeviceType(): AnalyticsObject.DeviceType = when (this) {
        MetaData.DeviceType.Phone -> AnalyticsObject.DeviceType.Phone
        MetaData.DeviceType.Tablet -> AnalyticsObject.DeviceType.Tablet
        MetaData.DeviceType.Desktop -> AnalyticsObject.DeviceType.Desktop
        MetaData.DeviceType.Unknown -> AnalyticsObject.DeviceType.Unknown
    }

    /**
     * Legacy environment for legacyDefinition. Each of the four environments maps to the one of
     * the same name, so a snapshot taken in Stage is reported as Stage by both pipelines.
     */
    private fun MetaData.Environment.toLegacyEnvironment(): AnalyticsObject.Environment = when (this) {
        MetaData.Environment.Development -> AnalyticsObject.Environment.Development
        MetaData.Environment.Stage -> AnalyticsObject.Environment.Stage
        MetaData.Environment.Test -> AnalyticsObject.Environment.Test
        MetaData.Environment.Production -> AnalyticsObject.Environment.Production
    }
}
