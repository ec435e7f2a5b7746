/*
 * Drives SubstitutionsActivity under Robolectric through the intent built for the substitutions
 * web link, with the server rule answering the HTTP calls. With the bootstrap feature off, the
 * activity hands the link to a browser and finishes. With it on, openOrderLink first adds the
 * features and order answers, signs in and selects a pickup store, and waits until the
 * configuration reports SUBSTITUTIONS enabled; only then does it build the activity and wait for
 * the view model to leave LOADING. The start-button test then clicks through, lays the window out
 * and reads the shown texts.
 */
package com.taltelin.mobile.substitutions

import android.content.Intent
import android.net.Uri
import android.widget.Button
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.substitutions.R
import com.taltelin.mobile.substitutions.models.SubstitutionState
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Choosing substitutions, opened from the substitutions web link. */
@RunWith(RobolectricTestRunner::class)
class SubstitutionsScreenTest {

    /**
     * A JUnit rule on a per-test instance, so each test starts with an empty answer map. The
     * feature-off test adds no answers and never signs in or picks a store, and that is what
     * leaves the feature off there.
     */
    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `while the substitutions feature is off the link opens in the browser`() {
        // The same URI is compared with the browser intent's data below, so the link must reach
        // the browser unchanged.
        val web = Uri.parse("https://shop.example/substitutions?token=t1")
        val link = Intent(Intent.ACTION_VIEW, web)
        // The token goes in twice: once in the parameter map and once in the link's query.
        val intent = SubstitutionsActivity.buildIntentForWebDeepLink(
            RuntimeEnvironment.getApplication(), "substitutions", mapOf(SubstitutionsActivity.TOKEN_PARAM to "t1"), link
        )
        // setup() takes the activity through create, start and resume, so the hand-off to the
        // browser has been requested by the time it returns.
        val activity = Robolectric.buildActivity(SubstitutionsActivity::class.java, intent).setup().get()

        val browser = shadowOf(activity).nextStartedActivity
        // The browser category sits on the intent's selector, not on the intent itself; the !!
        // fails the test if there is no selector.
        assertTrue(browser.selector!!.hasCategory(Intent.CATEGORY_APP_BROWSER))
        assertEquals(web, browser.data)
        assertTrue(activity.isFinishing)
    }

    /** With the feature on, opens the substitutions link of order t1 and waits for its order to load. */
    private fun openOrderLink(): SubstitutionsActivity {
        // This is the only feature switched on, and the wait further down needs this answer to
        // turn SUBSTITUTIONS on.
        server.answers["GET /mobilebootstrap/api/v1/features/"] = 200 to """{"features":[{"featureId":"SubstitutionsAllBanners","enabled":true}]}"""
        // Answers are due within the hour; the pickup follows.
        val hour = OffsetDateTime.now().withNano(0)
        // All times are set ahead of now, which matches the false expiry flags: the response
        // timeout is one hour out and pickup runs from two to three hours out. withNano(0) keeps
        // fractional seconds out of the strings. The single actionable item offers 0002 for the
        // ordered 0001, and upcDetails supplies both descriptions that the start-button test looks
        // for.
        server.answers["GET /mobilesubstitution/api/v1/orders/t1"] = 200 to """{"orderId":"O-1","isSubstitutionWindowExpired":false,
            "isPickupWindowExpired":false,"isSubmitted":false,"vanityName":"Main St",
            "reservationInfo":{"pickupBeginTime":"${hour.plusHours(2)}","pickupEndTime":"${hour.plusHours(3)}",
                "responseTimeout":"${hour.plusHours(1)}","storeId":"00943"},
            "actionableItems":[{"orderedUpc":"0001","orderedQuantity":1,"fulfilled":0,"subItems":[{"subupc":"0002","substitutedQuantity":1}]}],
            "upcDetails":{"0001":{"description":"Whole Milk"},"0002":{"description":"2% Milk"}}}"""
        // The cast fails unless the application implements HasApplicationComponent.
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        signIn()
        // The store chosen brings the bootstrap features, the substitutions feature among them.
        selectPickupStore()
        // The client is taken from the app's own graph, so the wait checks the configuration the
        // app holds.
        val configuration = graph.taltelinContext().getComponent(ConfigurationClient::class.java)
        // An activity built before this holds would take the browser path of the first test, so
        // this wait has to come first.
        server.awaitMain { configuration.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.SUBSTITUTIONS) }
        val intent = SubstitutionsActivity.buildIntentForWebDeepLink(
            RuntimeEnvironment.getApplication(), "substitutions", mapOf(SubstitutionsActivity.TOKEN_PARAM to "t1"),
            Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/substitutions?token=t1"))
        )
        val activity = Robolectric.buildActivity(SubstitutionsActivity::class.java, intent).setup().get()
        // Any state other than LOADING ends the wait, which is why the callers assert which state
        // was reached.
        server.awaitMain { activity.viewModel.currentState.value != SubstitutionState.LOADING }
        return activity
    }

    @Test
    fun `with the feature on the link's order is loaded and its substitutions offered`() {
        val activity = openOrderLink()

        assertEquals(SubstitutionState.LANDING, activity.viewModel.currentState.value)
        // Exactly one order request, made with the link's token t1.
        assertEquals(listOf("GET /mobilesubstitution/api/v1/orders/t1"), server.requests.filter { it.contains("/orders/") })
    }

    @Test
    fun `the landing's start button shows the ordered item beside its replacement and the choices`() {
        val activity = openOrderLink()
        // The item view appears only later, which is why the next step waits on the replacement's
        // text.
        activity.findViewById<Button>(R.id.start_button).performClick()
        // Because this is a lambda, each call lays the decor view out again and rereads the texts
        // as they are at that moment.
        val shown = { activity.window.decorView.run { layOutOnScreen(); shownTexts() } }
        // startsWith allows more text after the description in the same view.
        server.awaitMain { shown().any { it.startsWith("2% Milk") } }

        // The shown texts serve as the failure message, so a failing run prints what was on
        // screen.
        assertTrue(shown().toString(), shown().any { it.startsWith("Whole Milk") } && shown().any { it.startsWith("2% Milk") })
        // The accept and next labels must match the app's string resources exactly.
        assertTrue(shown().toString(), shown().containsAll(listOf(activity.getString(R.string.substitutions_accept), activity.getString(R.string.substitutions_next))))
    }
}
