/*
 * Describes a location-sharing event as a Scenario. The page, component and opt-in context are
 * kept as given, and the coordinates are wrapped as latitude and longitude keys. A fixed schema
 * version, event and usage context complete it, and all values are exposed as plain JVM fields.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer shared their location, with the coordinates as reported by the device.
 */
data class LogLocationScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val component: ComponentName,
    @JvmField val locationOptInContext: AnalyticsObject.LocationOptIn,
    val latitude: String,
    val longitude: String
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.LogLocation
    @JvmField val usage = UsageContext.LogLocation
    /**
     * The coordinates stay strings exactly as the caller formatted them. Nothing here parses them
     * or checks their range, so the reported precision is whatever was passed in.
     */
    @JvmField val latitudeValue = AnalyticsKey.Latitude(latitude)
    @JvmField val longitudeValue = AnalyticsKey.Longitude(longitude)
}
