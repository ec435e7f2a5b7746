/*
 * Describes a submit-feedback analytics event as a data class implementing Scenario. Callers pass
 * the page, the products and the feedback, and every other field is fixed or derived once, when
 * the instance is built. These fields live in the class body, so the data class's equals, hashCode
 * and copy ignore them. Copy therefore recomputes them from the new constructor values.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

data class SubmitFeedbackScenario(
    @JvmField val pageName: AnalyticsPageName,
    val product: List<ProductValueBuilder.SubmitFeedbackProduct>,
    val feedback: AnalyticsObject.Feedback
) : Scenario {

    @JvmField
    val version = AnalyticsKey.SchemaVersion("0.1.0")

    @JvmField
    val event = EventName.SubmitFeedback

    /**
     * Fixed for every instance, whatever pageName is given.
     */
    @JvmField
    val component = ComponentName.CantFindItem

    @JvmField
    val usage = UsageContext.SubmitFeedback

    // Each product is reduced to its analytics parameter map.
    @JvmField
    val productArray = AnalyticsKey.ProductsArray(product.map { it.build().parameters })

    /**
     * Reads the feedback's value once, at construction; later changes to the feedback are not
     * reflected here.
     */
    @JvmField
    val feedbackValue = AnalyticsKey.ToolValueStringValue(feedback.value)
}
