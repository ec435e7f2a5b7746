package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.MonetizationValueBuilder

/**
 * Whether an espot is a paid placement; a paid one carries its placements.
 */
sealed class EspotKpm(val value: Boolean) {

    data class True(val monetization: List<MonetizationValueBuilder>) : EspotKpm(true)

    object False : EspotKpm(false)
}
