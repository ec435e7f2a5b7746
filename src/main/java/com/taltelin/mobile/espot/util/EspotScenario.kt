package com.taltelin.mobile.espot.util

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.espot.model.Espot

/**
 * A plain entry of an eSpot scenario, for the keys the shared analytics items do not name.
 */
class EspotKeyValue(override val key: String, override val value: Any?) : KeyValue

/**
 * The monetization entry every eSpot event carries: the ad id, its name (empty when missing) and
 * the impression id.
 */
fun Espot.toMonetization(): MonetizationValueBuilder.EspotMonetization =
    MonetizationValueBuilder.EspotMonetization(
        adId = espotId,
        adName = name ?: "",
        impressionId = impressionId
    )

/**
 * "Make a good impression": an eSpot came into view (no [blockViewDuration]) or left it again
 * after [blockViewDuration] milliseconds.
 *
 * @param adLocation the 1-based place of the eSpot in its list, when it has one.
 */
data class EspotImpressionScenario(
    @JvmField val pageName: AnalyticsPageName,
    val component: ComponentName,
    val espot: Espot,
    val adLocation: Int? = null,
    val blockViewDuration: Long? = null
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @JvmField val event = EspotKeyValue("scenarioName", "make-a-good-impression")
    @JvmField val usage = EspotKeyValue("usageContext", "make a good impression")
    @JvmField val componentName: ComponentName = component
    @JvmField val adMonetization = AnalyticsKey.AdMonetization(listOf(espot.toMonetization().build()))
    @JvmField val location: AnalyticsKey.AdLocation? = adLocation?.let { AnalyticsKey.AdLocation(it) }
    @JvmField val viewDuration: EspotKeyValue? = blockViewDuration?.let { EspotKeyValue("blockViewDuration", it) }
}
