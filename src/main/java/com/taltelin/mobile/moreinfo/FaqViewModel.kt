package com.taltelin.mobile.moreinfo

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import com.adobe.mobile.Visitor
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.moreinfo.domain.FaqContents
import com.taltelin.mobile.moreinfo.domain.FaqMap
import com.taltelin.mobile.moreinfo.domain.FaqTopics
import javax.inject.Inject

/**
 * View model of the FAQ screens: the topics of the list, the questions and answers of a topic,
 * the web addresses of the topics answered on the web, and the analytics of choosing a topic.
 *
 * @property topics the FAQ topics, as the list shows them
 */
class FaqViewModel @Inject constructor(
    val topics: FaqTopics,
    private val applicationContext: Context,
    private val telemeter: Telemeter
) : ViewModel() {

    /**
     * Reports the choice of the topic [topicName] ([topicTitle]) at [position] (0-based) of the
     * FAQ list; a topic with a [url] leaves the app for that page.
     */
    fun sendFaqStartNavigateScenario(
        topicName: String,
        url: String?,
        position: Int,
        @StringRes topicTitle: Int
    ) {
        val exitApp = if (url.isNullOrBlank()) {
            StartNavigateExitApp.IsNotLeavingApp
        } else {
            StartNavigateExitApp.IsLeavingApp(getConfiguredUrl(url))
        }
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.Menubar.More,
                componentName = ComponentName.FAQ,
                usageContext = UsageContext.Custom(topicName.lowercase()),
                isLeavingApp = exitApp,
                itemIndex = position + 1
            )
        )
    }

    /**
     * The address of a web FAQ page with the analytics visitor of this app filled in (the `adobe_mc`
     * parameter: the time and the visitor's marketing cloud id), so the web pages continue the
     * app's visit. Without a visitor id the address is returned as configured.
     */
    fun getConfiguredUrl(url: String): String {
        val visitorId = runCatching { Visitor.getMarketingCloudId() }.getOrNull()
        if (visitorId.isNullOrBlank()) {
            return url
        }
        val timestamp = System.currentTimeMillis() / MILLIS_PER_SECOND
        return url
            .replace(Regex("TS%3D[0-9]+"), "TS%3D$timestamp")
            .replace(MCMID_PLACEHOLDER, visitorId)
    }

    /**
     * The questions and answers of the topic titled [topicName] (its title as shown); empty for a
     * topic that has its own page layout or is not known.
     */
    fun questionsAndAnswers(topicName: String?): List<FaqContents> =
        FaqMap.getFaqList(FaqMap.getTopic(applicationContext, topicName))

    private companion object {
        const val MCMID_PLACEHOLDER = "YOUR_MCMID"
        const val MILLIS_PER_SECOND = 1000L
    }
}
