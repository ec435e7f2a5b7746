package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components an espot (ad banner) can be clicked in.
 */
sealed class EspotComponent(val value: ComponentName) {

    object Espot : EspotComponent(ComponentName.Espot)

    /**
     * A product carousel, named after the kind of products it shows.
     */
    data class Carousel(val spotType: String) : EspotComponent(ComponentName.Custom(spotType))
}
