package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Where a tip was submitted. A tip given with delivery feedback also reports the feedback.
 */
sealed class SubmitTipComponent(val componentName: ComponentName) {

    object CheckoutStep3 : SubmitTipComponent(ComponentName.CheckoutStep3)

    /**
     * @param experienceRating The rating the customer gave the delivery.
     * @param numItemProblems How many items the customer reported a problem with.
     * @param complaintReason The reasons chosen for a complaint, if any.
     * @param poorServiceReason The reasons chosen for reporting poor service, if any.
     */
    data class DeliveryFeedback(
        val experienceRating: AnalyticsKey.ExperienceRating,
        val numItemProblems: Int,
        val complaintReason: List<String>?,
        val poorServiceReason: List<String>?
    ) : SubmitTipComponent(ComponentName.DeliveryFeedback)
}
