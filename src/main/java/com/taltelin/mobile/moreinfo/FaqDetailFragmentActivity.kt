package com.taltelin.mobile.moreinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import javax.inject.Inject

/**
 * One FAQ topic ([FaqDetailsFragment]), opened from the FAQ list, from other screens' help links
 * or from a `faqs/{topic}` deep link.
 */
class FaqDetailFragmentActivity : BaseNavigationActivity(R.layout.activity_faq) {

    @Inject
    lateinit var telemeter: Telemeter

    override fun getNavigationMenuSelectionId(): String = NAVIGATION_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceDrawerIconWithBackButton()
        val topic = intent.getStringExtra(EXTRA_TOPIC).orEmpty()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.faq_fragment_container, FaqDetailsFragment.newInstance(topic))
                .commit()
            if (!intent.getBooleanExtra(EXTRA_SKIP_ANALYTICS, false)) {
                val position = intent.getIntExtra(EXTRA_POSITION, NO_POSITION)
                telemeter.record(
                    StartNavigateScenario(
                        pageName = AnalyticsPageName.Menubar.More,
                        componentName = ComponentName.FAQ,
                        usageContext = UsageContext.Custom(topic.lowercase()),
                        isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                        itemIndex = position.takeIf { it != NO_POSITION }?.plus(1)
                    )
                )
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up returns to the screen the topic was opened from.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_TOPIC = "EXTRA_FAQ_TOPIC"
        private const val EXTRA_SKIP_ANALYTICS = "EXTRA_FAQ_SKIP_ANALYTICS"
        private const val EXTRA_POSITION = "EXTRA_FAQ_POSITION"
        private const val PARAM_TOPIC = "topic"
        private const val NO_POSITION = -1
        private const val NAVIGATION_ID = "FAQS"

        /**
         * The topic titled [topic] (its title as shown). Unless [skipAnalytics], opening it is
         * reported as a navigation to the topic, at [position] (0-based) of the FAQ list when it
         * was chosen there.
         */
        @JvmStatic
        @JvmOverloads
        fun buildFaqDetailIntent(
            context: Context,
            topic: String,
            skipAnalytics: Boolean,
            position: Int? = null
        ): Intent = Intent(context, FaqDetailFragmentActivity::class.java)
            .putExtra(EXTRA_TOPIC, topic)
            .putExtra(EXTRA_SKIP_ANALYTICS, skipAnalytics)
            .putExtra(EXTRA_POSITION, position ?: NO_POSITION)

        /**
         * The `faqs/{topic}` deep link: the topic named in the link, or the FAQ list when the link
         * names none.
         */
        @JvmStatic
        fun buildDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            val topic = parameterValues[PARAM_TOPIC]
            return if (topic.isNullOrBlank()) {
                FaqFragmentActivity.buildIntent(context)
            } else {
                buildFaqDetailIntent(context, topic, false)
            }
        }
    }
}
