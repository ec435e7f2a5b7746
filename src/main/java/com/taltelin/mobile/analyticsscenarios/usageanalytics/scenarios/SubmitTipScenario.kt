/*
 * Builds the analytics record for a submitted tip. The tip amounts and order total become a
 * direction of change and a tip ratio, and delivery-feedback details become keyed values. The
 * derived values are constructor defaults computed from earlier parameters, so a caller who passes
 * them explicitly replaces the computation.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import androidx.annotation.Keep
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.StringUtil

import kotlin.jvm.JvmField

/**
 * An implementation of the [Scenario].  [component] should contain the variables relevant
 * to this particular invocation of Submit Tip; when it is of type
 * [SubmitTipComponent.DeliveryFeedback], its feedback values are reported as well.
 */
data class SubmitTipScenario(
    @Keep @JvmField val pageName: AnalyticsPageName,
    val component: SubmitTipComponent,
    @Keep @JvmField val modifiedTipAmount: AnalyticsObject.ModifiedTipAmount,
    @Keep @JvmField val originalTipAmount: AnalyticsObject.OriginalTipAmount,
    val orderTotal: Double,
    @Keep @JvmField val tipChange: AnalyticsObject.TipChange = when (modifiedTipAmount) {
        is AnalyticsObject.ModifiedTipAmount.TipModified ->
            if (modifiedTipAmount.amount > originalTipAmount.value.toDouble())
                /**
                 * Only a strictly greater modified amount yields Increase, so an equal amount
                 * counts as Decrease: original 5 and modified 5.0 gives Decrease.
                 */
                AnalyticsObject.TipChange.Increase else AnalyticsObject.TipChange.Decrease
        AnalyticsObject.ModifiedTipAmount.TipNotModified ->
            AnalyticsObject.TipChange.TipNotModified
    },

    val tipPercentage: Double =
        if (orderTotal <= 0)
            0.0
        else
            when (modifiedTipAmount) {
                is AnalyticsObject.ModifiedTipAmount.TipModified ->
                    modifiedTipAmount.amount / orderTotal
                // The ratio is a plain fraction, not scaled by 100: an unmodified tip of 5 on a
                // total of 25 gives 0.2. A zero or negative total short-circuits to 0.0 above and
                // never reaches the division.
                AnalyticsObject.ModifiedTipAmount.TipNotModified ->
                    originalTipAmount.value.toDouble() / orderTotal
            }
) : Scenario {

    @Keep @JvmField val version = AnalyticsKey.SchemaVersion("0.1.0")
    @Keep @JvmField val event = EventName.SubmitTip
    @Keep @JvmField val usage = UsageContext.SubmitTip
    @Keep @JvmField val componentName = component.componentName
    // This field and the three feedback fields below are null unless component is a
    // DeliveryFeedback.
    @Keep @JvmField val experienceRatingValue = (component as? SubmitTipComponent.DeliveryFeedback)?.experienceRating
    @Keep @JvmField val numItemProblems = (component as? SubmitTipComponent.DeliveryFeedback)?.let {
        AnalyticsKey.NumItemProblems(it.numItemProblems)
    }
    // Null when there are no complaint reasons; otherwise StringUtil joins the list, and an empty
    // string is used if the join returns null.
    @Keep @JvmField val complaintReason = (component as? SubmitTipComponent.DeliveryFeedback)?.complaintReason?.let {
        AnalyticsKey.ComplaintReason(StringUtil.joinListOfStrings(it) ?: "")
    }
    @Keep @JvmField val poorServiceReason =
        (component as? SubmitTipComponent.DeliveryFeedback)?.poorServiceReason?.let {
            AnalyticsKey.PoorServiceReason(StringUtil.joinListOfStrings(it) ?: "")
        }
    // The total is wrapped as given, so a non-positive total is still reported alongside a ratio
    // of 0.0.
    @Keep @JvmField val orderTotalValue = AnalyticsKey.OrderTotal(orderTotal)
    @Keep @JvmField val tipPercentageValue = AnalyticsKey.TipPercentage(tipPercentage)
}
