package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * Abstraction of a data object meant to hold metadata information for any scenario.
 */
data class Metadata(
    val abTest: List<AnalyticsObject.ABTest>,
    val adobeAudienceManagerBlob: String?,
    val adobeAudienceManagerLocationHint: String?,
    val adobeTrackingIdentifier: String?,
    val allowLocation: AnalyticsObject.LocationPermission,
    val appID: String,
    val appVersion: String,
    val bannerName: String,
    val browserHeight: Int,
    val browserWidth: Int,
    val buildNumber: String?,
    val buildType: AnalyticsObject.BuildType,
    val carrierName: String,
    val colorDepth: Int = 32,
    val connectionType: AnalyticsObject.ConnectionType,
    val destinationDivisionNumber: String?,
    val destinationStoreNumber: String?,
    val deviceID: String?,
    val deviceModel: String,
    val deviceOS: String,
    val deviceType: AnalyticsObject.DeviceType,
    val environment: AnalyticsObject.Environment,
    val guid: String?,
    val indoorPositioningData: AnalyticsObject.IndoorPositioning?,
    val inStoreMode: Boolean,
    val loginState: Boolean,
    val marketingCloudVisitorID: String?,
    val modalityType: AnalyticsObject.ModalityType,
    val orderModifyMode: Boolean,
    val pid: String,
    val preferredDivisionNumber: String?,
    val preferredStoreNumber: String?,
    val scanBagGo: Boolean,
    val timeSinceLaunch: Int,
    val timestamp: Long,
    val timeStampISO8601: String,
    val timezone: Int
) {

    /**
     * Transforms the metadata object into a map of key/value pairs.
     */
    fun getParameters(): Map<String, Any?> = mapOf(
        AnalyticsKey.AbTest(abTest.map { it.value }).asPair(),
        AnalyticsKey.AdobeAudienceManagerBlob(adobeAudienceManagerBlob).asPair(),
        AnalyticsKey.AdobeAudienceManagerLocationHint(adobeAudienceManagerLocationHint).asPair(),
        AnalyticsKey.AdobeTrackingIdentifier(adobeTrackingIdentifier).asPair(),
        AnalyticsKey.AllowLocation(allowLocation.value).asPair(),
        AnalyticsKey.AppID(appID).asPair(),
        AnalyticsKey.AppVersion(appVersion).asPair(),
        AnalyticsKey.BannerName(bannerName).asPair(),
        AnalyticsKey.BrowserHeight(browserHeight).asPair(),
        AnalyticsKey.BrowserWidth(browserWidth).asPair(),
        AnalyticsKey.BuildNumber(buildNumber).asPair(),
        AnalyticsKey.BuildType(buildType.value).asPair(),
        AnalyticsKey.CarrierName(carrierName).asPair(),
        AnalyticsKey.ColorDepth(colorDepth).asPair(),
        AnalyticsKey.ConnectionType(connectionType.value).asPair(),
        AnalyticsKey.ClickstreamTag("MCUDL").asPair(),
        AnalyticsKey.DestinationDivisionNumber(destinationDivisionNumber).asPair(),
        AnalyticsKey.DestinationStoreNumber(destinationStoreNumber).asPair(),
        AnalyticsKey.DeviceID(deviceID).asPair(),
        AnalyticsKey.DeviceModel(deviceModel).asPair(),
        AnalyticsKey.DeviceOS(deviceOS).asPair(),
        AnalyticsKey.DevicePlatform("Android").asPair(),
        AnalyticsKey.DeviceType(deviceType.value).asPair(),
        AnalyticsKey.Environment(environment.value).asPair(),
        AnalyticsKey.Guid(guid).asPair(),
        AnalyticsKey.InStoreMode(inStoreMode).asPair(),
        AnalyticsKey.LoginState(loginState).asPair(),
        AnalyticsKey.MarketingCloudVisitorID(marketingCloudVisitorID).asPair(),
        AnalyticsKey.ModalityType(modalityType.value).asPair(),
        AnalyticsKey.OrderModifyMode(orderModifyMode).asPair(),
        AnalyticsKey.Pid(pid).asPair(),
        AnalyticsKey.PreferredDivisionNumber(preferredDivisionNumber).asPair(),
        AnalyticsKey.PreferredStoreNumber(preferredStoreNumber).asPair(),
        AnalyticsKey.ScanBagGo(scanBagGo).asPair(),
        AnalyticsKey.ScenariosSdkVersion("7.3.0").asPair(),
        AnalyticsKey.SchemaVersion("0.4.0").asPair(),
        AnalyticsKey.TimeSinceLaunch(timeSinceLaunch).asPair(),
        AnalyticsKey.Timestamp(timestamp).asPair(),
        AnalyticsKey.TimestampISO8601(timeStampISO8601).asPair(),
        AnalyticsKey.Timezone(timezone).asPair(),
        AnalyticsKey.IndoorPositioning(indoorPositioningData?.value).asPair()
    )
}
