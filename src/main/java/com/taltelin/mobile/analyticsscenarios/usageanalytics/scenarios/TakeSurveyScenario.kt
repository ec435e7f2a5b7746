/*
 * Records that the user chose to take a survey. The component, tool, survey name and optional
 * feedback are copied out of the supplied TakeSurveyScenarioComponent into kept JVM fields, next
 * to a fixed event and usage context.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import androidx.annotation.Keep
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

import kotlin.jvm.JvmField

/**
 * Scenario for Take The Survey
 */
data class TakeSurveyScenario(
    @Keep @JvmField val pageName: AnalyticsPageName,
    @Keep val takeSurveyComponent: TakeSurveyScenarioComponent
) : Scenario {

    @Keep @JvmField val version = AnalyticsKey.SchemaVersion("0.1.1")
    @Keep @JvmField val event = EventName.TakeSurvey
    @Keep @JvmField val component = takeSurveyComponent.component
    @Keep @JvmField val usage = UsageContext.TakeSurvey
    /**
     * As in the swipe scenario, the action key is built from the usage context's value.
     */
    @Keep @JvmField val myAction = AnalyticsKey.MyAction(usage.value)
    @Keep @JvmField val toolValue = AnalyticsKey.TakeTheSurvey(takeSurveyComponent.optTool)
    @Keep @JvmField val surveyName = AnalyticsKey.SurveyName(takeSurveyComponent.name.value)
    /**
     * Feedback is optional: when the component has none, null is wrapped in SurveyFeedback rather
     * than the field being left null.
     */
    @Keep @JvmField val surveyFeedback = AnalyticsKey.SurveyFeedback(takeSurveyComponent.feedback?.value)
}
