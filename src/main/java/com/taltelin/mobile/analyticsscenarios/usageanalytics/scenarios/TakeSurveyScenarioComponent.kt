package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * A survey the customer answered: where it was shown, the control it was answered with, its name
 * and the answer, when one was given.
 */
sealed class TakeSurveyScenarioComponent(
    val component: ComponentName,
    val optTool: String,
    val name: AnalyticsObject.SurveyName,
    val feedback: AnalyticsObject.SurveyFeedback?
) {

    /**
     * The fuel pay survey, answered with its thumbs up or down buttons.
     */
    class TaltelinPayFuel(
        surveyFeedback: AnalyticsObject.SurveyFeedback?,
        surveyName: AnalyticsObject.SurveyName
    ) : TakeSurveyScenarioComponent(
        ComponentName.TaltelinPayFuel,
        THUMBS,
        surveyName,
        surveyFeedback
    )

    private companion object {
        const val THUMBS = "thumbs"
    }
}
