package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The customer clicked an espot (ad banner).
 *
 * @param adLocation The position of the espot on the page, when known.
 */
data class EspotClickScenario(
    @JvmField val pageName: AnalyticsPageName,
    val component: EspotComponent,
    val kpm: EspotKpm,
    val adLocation: Int? = null
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EventName.EspotClick
    @JvmField val usage = UsageContext.EspotClick
    @JvmField val componentName: ComponentName = component.value
    @JvmField val kpmValue = AnalyticsKey.KPM(kpm.value)

    /**
     * The placements of a paid espot; null for an unpaid one.
     */
    @JvmField val adMonetization: AnalyticsKey.AdMonetization? =
        (kpm as? EspotKpm.True)?.let { paid -> AnalyticsKey.AdMonetization(paid.monetization.map { it.build() }) }

    @JvmField val location: AnalyticsKey.AdLocation? = adLocation?.let { AnalyticsKey.AdLocation(it) }
}
