package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * The components an espot (ad banner) can be shown in.
 */
sealed class MakeAGoodImpressionComponent(val value: ComponentName) {

    object Espot : MakeAGoodImpressionComponent(ComponentName.Espot)

    /**
     * A product carousel, named after the kind of products it shows.
     */
    data class Carousel(val spotType: String) : MakeAGoodImpressionComponent(ComponentName.Custom(spotType))
}
