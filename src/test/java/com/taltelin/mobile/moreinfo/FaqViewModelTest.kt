/*
 * Tests FaqViewModel over real FaqTopics and ConfigurationClient objects. The banner proxy returns
 * a fixed host from getBannerUrl and null from every other method, and the telemeter appends each
 * record to recorded. The tests check lookup of a topic by its shown title, that the ship topic is
 * the only one with a URL, and that sendFaqStartNavigateScenario reports a 1-based item index and
 * whether the choice leaves the app.
 */
package com.taltelin.mobile.moreinfo

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.moreinfo.domain.FaqTopics
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The FAQ screens: a topic's questions and answers found by the title the list shows, the ship
 * topic answered on the banner's web site, and the choice of a topic reported.
 */
@RunWith(RobolectricTestRunner::class)
class FaqViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val recorded = mutableListOf<Any?>()
    /**
     * Scenario records go in as they are, facet records go in as one list each, and the
     * named-scope form throws if it is called.
     */
    private val telemeter = object : Telemeter {
        override fun record(scenario: Any?) {
            recorded += scenario
        }
        override fun record(vararg facets: Any?) {
            recorded.add(facets.toList())
        }
        override fun <T> record(name: String, block: Telemetry.Scope.() -> T): T = error("not used")
    }
    /**
     * A method with a primitive return type would throw when the proxy's null is unboxed.
     */
    private val banner = Proxy.newProxyInstance(TaltelinBanner::class.java.classLoader, arrayOf(TaltelinBanner::class.java)) { _, method, _ ->
        if (method.name == "getBannerUrl") "taltelin.com" else null
    } as TaltelinBanner
    private val viewModel = FaqViewModel(
        FaqTopics(ConfigurationClient(SharedPreferencesManager(context)), banner), context, telemeter
    )

    @Test
    fun aTopicsQuestionsAreFoundByItsShownTitle() {
        val general = viewModel.questionsAndAnswers(context.getString(R.string.faq_topic_general))
        // The general topic has six entries, and its first entry pairs question 1 with its
        // bannerized answer.
        assertEquals(6, general.size)
        assertEquals(R.string.faq_general_question_1_text, general.first().question)
        assertEquals(R.string.faq_general_answer_1_text_bannerize, general.first().answer)
        assertEquals(6, viewModel.questionsAndAnswers(context.getString(R.string.faq_topic_stores)).size)

        // A topic with no in-app answers, an unknown title and a null title all give an empty list
        // instead of throwing.
        assertTrue(viewModel.questionsAndAnswers(context.getString(R.string.faq_topic_lists)).isEmpty())
        assertTrue(viewModel.questionsAndAnswers("No such topic").isEmpty())
        assertTrue(viewModel.questionsAndAnswers(null).isEmpty())
    }

    @Test
    fun choosingATopicIsReportedAndTheShipTopicLeavesTheApp() {
        // single() also requires that exactly one topic carries the ship title.
        val ship = viewModel.topics.getTopics().single { it.title == R.string.faq_topic_clicklist_ship }
        val shipUrl = checkNotNull(ship.url)
        assertTrue(shipUrl, shipUrl.startsWith("https://www.taltelin.com/hc/help/faqs/ways-to-shop/ship"))
        assertTrue(viewModel.topics.getTopics().filter { it != ship }.all { it.url.isNullOrBlank() })

        // Positions are 0-based and reported 1-based: 0 becomes itemIndex 1 and 6 becomes 7. A
        // null URL reports not leaving, and the ship URL reports leaving with that URL as the
        // destination.
        viewModel.sendFaqStartNavigateScenario("General", null, 0, R.string.faq_topic_general)
        viewModel.sendFaqStartNavigateScenario("Ship", shipUrl, 6, R.string.faq_topic_clicklist_ship)

        // Destructuring needs at least two records, and the cast throws if either is not a
        // StartNavigateScenario.
        val (general, shipped) = recorded.map { it as StartNavigateScenario }
        assertEquals(StartNavigateExitApp.IsNotLeavingApp, general.isLeavingApp)
        assertEquals(1, general.itemIndex)
        assertEquals(7, shipped.itemIndex)
        val leaving = shipped.isLeavingApp as StartNavigateExitApp.IsLeavingApp
        assertTrue(leaving.destination, leaving.destination.startsWith("https://www.taltelin.com/hc/help/faqs/ways-to-shop/ship"))
    }

    @Test
    fun theShipTopicsTrackingDataIsTheQueryOfItsPage() {
        val shipUrl = checkNotNull(viewModel.topics.getTopics().single { it.title == R.string.faq_topic_clicklist_ship }.url)
        // The tracking parameter is the first query parameter, right after the path.
        assertTrue(shipUrl, shipUrl.startsWith("https://www.taltelin.com/hc/help/faqs/ways-to-shop/ship?adobe_mc="))
    }
}
