/*
 * Records a store search. The page, component and search term come from the caller, and fixed
 * schema version, event and usage items are added. The only derived item is the geolocation flag,
 * which tells a typed-text search apart from a location search.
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
 * The customer searched for stores, by text or by location.
 */
data class StoreSearchScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName,
    @JvmField val searchTerm: AnalyticsObject,
    val isGeolocation: Boolean
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    @JvmField val event = EventName.StoreSearch
    @JvmField val usage = UsageContext.StoreSearch
    /**
     * The flag is always present, whichever kind of search was made. False marks a text search.
     */
    @JvmField val geolocation = AnalyticsKey.Geolocation(isGeolocation)
}
