/*
 * Drives the substitutions view model and router through their flow against a fake API and a host
 * that records each navigation call by name. Each test loads an order for the token TOKEN-9 with
 * getOrder and idles the main looper. It then either calls the router and compares the host's
 * recorded calls, or checks the view model's state, confirmation rows, submissions or analytics
 * products. The fake API records every token and copies each submission. Per test it is set to
 * return an order, a 404, a thrown exception or a chosen submit status. Every test runs with the
 * default time zone set to UTC and restores the zone afterwards.
 */
package com.taltelin.mobile.substitutions

import android.os.Handler
import android.os.Looper
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.SubType
import com.taltelin.mobile.substitutions.interfaces.SubstitutionsHost
import com.taltelin.mobile.substitutions.models.ConfirmationHeader
import com.taltelin.mobile.substitutions.models.ConfirmationProductRow
import com.taltelin.mobile.substitutions.models.SubstitutionState
import com.taltelin.mobile.substitutions.models.dtos.ActionableItem
import com.taltelin.mobile.substitutions.models.dtos.NonActionableItem
import com.taltelin.mobile.substitutions.models.dtos.ReservationInfo
import com.taltelin.mobile.substitutions.models.dtos.SubItem
import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsOrder
import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsSubmission
import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsSubmissionResponse
import com.taltelin.mobile.substitutions.models.dtos.UpcDetail
import com.taltelin.mobile.substitutions.network.SubstitutionsApi
import com.taltelin.mobile.substitutions.viewmodels.SubstitutionsViewModel
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.ZonedDateTime
import retrofit2.Response
import java.io.IOException
import java.util.TimeZone

/**
 * The substitutions flow as its activity drives it: the view model loads the order of the link's
 * token, the router moves between the screens, and the answers are sent back.
 */
@RunWith(RobolectricTestRunner::class)
class SubstitutionsFlowTest {

    /**
     * A null order answers getOrder with a 404. A set failWith makes getOrder throw instead, after
     * the token has been recorded.
     */
    private class FakeApi(
        var order: SubstitutionsOrder?,
        var submitCode: Int = 200,
        var failWith: Exception? = null
    ) : SubstitutionsApi {
        /**
         * Tokens from both getOrder and submitSubstitutions, in the order the calls happened.
         */
        val tokens = mutableListOf<String>()
        val submissions = mutableListOf<SubstitutionsSubmission>()

        override suspend fun getOrder(token: String): Response<SubstitutionsOrder> {
            tokens += token
            failWith?.let { throw it }
            return order?.let { Response.success(it) } ?: Response.error(404, "{}".toResponseBody())
        }

        override suspend fun submitSubstitutions(
            token: String,
            submission: SubstitutionsSubmission
        ): Response<SubstitutionsSubmissionResponse> {
            tokens += token
            // The answers are copied, as the server would read them at this moment.
            submissions += submission.copy(actionableItems = submission.actionableItems.map { it.copy() })
            // Any 2xx code succeeds and echoes the code in the body. Any other code gives an error
            // response, which the view model turns into CONFIRMATION_ERROR.
            return if (submitCode in 200..299) Response.success(SubstitutionsSubmissionResponse(submitCode, "ok"))
            else Response.error(submitCode, "{}".toResponseBody())
        }
    }

    /**
     * Records each navigation as a short name. nextStep records nothing and returns null,
     * setSendingSubmissionState records sending and returns Unit, and work posted to the handler
     * runs only when a test idles the main looper.
     */
    private class RecordingHost(override val viewModel: SubstitutionsViewModel) : SubstitutionsHost {
        val calls = mutableListOf<String>()
        override val handler = Handler(Looper.getMainLooper())
        override fun loadIntroFragment() { calls += "intro" }
        override fun loadSubActionFragment() { calls += "subaction" }
        override fun loadConfirmationFragment() { calls += "confirmation" }
        override fun loadCompletedFragment(route: SubstitutionState) { calls += "completed:$route" }
        override fun loadGetOrderErrorFragment() { calls += "error" }
        override fun showSubmissionErrorDialog() { calls += "errorDialog" }
        override fun hideProgressFrame() { calls += "hideProgress" }
        override fun nextStep(): Unit? = null
        override fun setSendingSubmissionState(): Unit? { calls += "sending"; return Unit }
        override fun dismissSubstitutions() { calls += "dismiss" }
        override fun completeSubstitutions() { calls += "complete" }
        override fun confirmSubstitutions() { calls += "confirm" }
        override fun goToSubaction() { calls += "goToSubaction" }
        override fun goToExpiredPage() { calls += "goToExpired" }
        override fun goToConfirmationPage() { calls += "goToConfirmation" }
        override fun finish() { calls += "finish" }
    }

    /**
     * Discards every scenario. The analytics content is checked through createScenarioProducts
     * instead.
     */
    private val analytics = object : AnalyticsManager {
        override fun sendScenarioAnalytics(scenario: Scenario) = Unit
        override fun onAppCreate() = Unit
    }

    /**
     * Captured when the test instance is created, before useUtc runs, so restoreZone can put the
     * original zone back.
     */
    private val defaultZone = TimeZone.getDefault()

    /** The class path holds no time-zone database (TZDB.dat), so the clock runs in UTC, whose rules are built in. */
    @Before
    fun useUtc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /**
     * By default the review timeout is an hour from now, and the reservation also gets times one
     * and two hours after the timeout. There are two actionable items, milk 111 with oat milk 211
     * and eggs 112 with brown eggs 212, plus one non-actionable item, butter 113. upcDetails names
     * each UPC.
     */
    private fun order(
        timeout: ZonedDateTime = ZonedDateTime.now().plusHours(1),
        actionable: List<ActionableItem> = listOf(
            ActionableItem("111", 2, 0, subItems = listOf(SubItem("211", 2))),
            ActionableItem("112", 1, 0, subItems = listOf(SubItem("212", 1)))
        ),
        nonActionable: List<NonActionableItem> = listOf(NonActionableItem("113", 1, 0)),
        isSubmitted: Boolean = false,
        substitutionWindowExpired: Boolean = false,
        pickupWindowExpired: Boolean = false
    ) = SubstitutionsOrder(
        orderId = "ORDER-1",
        isSubstitutionWindowExpired = substitutionWindowExpired,
        isPickupWindowExpired = pickupWindowExpired,
        isSubmitted = isSubmitted,
        reservationInfo = ReservationInfo(timeout.plusHours(1), timeout.plusHours(2), timeout, "store"),
        actionableItems = actionable,
        nonActionableItems = nonActionable,
        upcDetails = mapOf(
            "111" to UpcDetail("1 gal", "Milk", "milk.png"),
            "211" to UpcDetail("0.5 gal", "Oat milk", "oat.png"),
            "112" to UpcDetail("12 ct", "Eggs", "eggs.png"),
            "212" to UpcDetail("18 ct", "Brown eggs", "brown.png"),
            "113" to UpcDetail("1 lb", "Butter", "butter.png")
        )
    )

    /**
     * The token is set before getOrder, which sends it. Idling the looper delivers the load's
     * result into currentState.
     */
    private fun loaded(api: FakeApi): SubstitutionsViewModel =
        SubstitutionsViewModel(api, analytics).apply {
            setToken("TOKEN-9")
            getOrder()
            ShadowLooper.idleMainLooper()
        }

    @Test
    fun theCustomerReviewsEachSubstitutionAndTheAnswersAreSent() {
        val api = FakeApi(order())
        val viewModel = loaded(api)
        val host = RecordingHost(viewModel)
        val router = SubstitutionsRouter(host)

        // A loaded, unsubmitted order with actionable items opens on LANDING. Routing that state
        // records hideProgress, then intro.
        assertEquals(SubstitutionState.LANDING, viewModel.currentState.value)
        router.routeToFragment(viewModel.currentState.value!!)

        // Leaving LANDING moves to the first actionable item and records goToSubaction.
        router.nextStep(SubstitutionState.LANDING)
        val first = viewModel.currentActionableSubstitution!!
        assertEquals("Milk - 1 gal", first.orderedItemName)
        assertEquals(listOf("Oat milk - 0.5 gal"), first.possibleSubstitutions.map { it.description })
        // The position and the total come as strings, here item 1 of 2.
        assertEquals("1" to "2", first.currentSubNumber to first.totalSubCount)

        // The customer turns down the oat milk and keeps the brown eggs.
        viewModel.markAccepted("111", false)
        // Leaving SUBACTION with an item still left moves to the eggs and records goToSubaction
        // again.
        router.nextStep(SubstitutionState.SUBACTION)
        assertEquals("Eggs - 12 ct", viewModel.currentActionableSubstitution!!.orderedItemName)
        // Leaving SUBACTION at the last item moves to confirmation.
        router.nextStep(SubstitutionState.SUBACTION)

        assertEquals(listOf("hideProgress", "intro", "goToSubaction", "goToSubaction", "goToConfirmation"), host.calls)

        // The confirmation lists the reviewed items (with accepted substitutions), then the unfilled ones.
        val rows = viewModel.getConfirmationList()
        // Milk 111 has no row after it because its substitute was rejected; eggs 112 is followed
        // by 212.
        assertEquals(
            listOf("header", "111", "112", "212", "header", "113"),
            rows.map { if (it is ConfirmationHeader) "header" else (it as ConfirmationProductRow).orderedItemUPC }
        )

        // The submit finishes only once the main looper is idled, which sets THANKYOU.
        viewModel.sendSubmissions()
        ShadowLooper.idleMainLooper()

        assertEquals(SubstitutionState.THANKYOU, viewModel.currentState.value)
        // The same token goes to both requests: first getOrder, then the submit.
        assertEquals(listOf("TOKEN-9", "TOKEN-9"), api.tokens)
        val sent = api.submissions.single()
        assertEquals("ORDER-1", sent.orderId)
        // The items are sent in order, and only the milk carries the rejection.
        assertEquals(listOf("111" to false, "112" to true), sent.actionableItems.map { it.orderedUpc to it.isAccepted })
    }

    @Test
    fun theLoadedOrderChoosesTheFirstScreen() {
        val past = ZonedDateTime.now().minusMinutes(1)
        // When both windows have expired the result is PICKUP_WINDOW_EXPIRED, so pickup expiry
        // comes first. A past timeout alone counts as an expired substitution window. A submitted
        // order is COMPLETED. No actionable items goes straight to CONFIRMATION_NOACTION. A 404
        // gives ERROR.
        val cases = listOf(
            order(pickupWindowExpired = true, substitutionWindowExpired = true) to SubstitutionState.PICKUP_WINDOW_EXPIRED,
            order(substitutionWindowExpired = true) to SubstitutionState.SUBSTITUTION_WINDOW_EXPIRED,
            order(timeout = past) to SubstitutionState.SUBSTITUTION_WINDOW_EXPIRED,
            order(isSubmitted = true) to SubstitutionState.COMPLETED,
            order(actionable = emptyList()) to SubstitutionState.CONFIRMATION_NOACTION,
            null to SubstitutionState.ERROR
        )
        cases.forEach { (order, state) ->
            assertEquals(state, loaded(FakeApi(order)).currentState.value)
        }
        // An exception thrown from getOrder also ends in ERROR.
        assertEquals(SubstitutionState.ERROR, loaded(FakeApi(order(), failWith = IOException("offline"))).currentState.value)
    }

    @Test
    fun aFailedSubmissionShowsTheErrorDialogAndTheRouterOffersToConfirmAgain() {
        // The status 503 makes the submit fail.
        val api = FakeApi(order(), submitCode = 503)
        val viewModel = loaded(api)
        val host = RecordingHost(viewModel)
        val router = SubstitutionsRouter(host)

        viewModel.sendSubmissions()
        ShadowLooper.idleMainLooper()
        // Routing CONFIRMATION_ERROR records hideProgress and then the error dialog.
        assertEquals(SubstitutionState.CONFIRMATION_ERROR, viewModel.currentState.value)
        router.routeToFragment(SubstitutionState.CONFIRMATION_ERROR)

        // The retry moves to a state whose next step records confirm.
        viewModel.retryConfirmationSubmission()
        router.nextStep(viewModel.currentState.value!!)
        assertEquals(listOf("hideProgress", "errorDialog", "confirm"), host.calls)

        // Each end state closes the flow; an ended review window sends the customer to the expired page.
        listOf(SubstitutionState.THANKYOU, SubstitutionState.COMPLETED, SubstitutionState.ERROR)
            .forEach { router.nextStep(it) }
        // THANKYOU, COMPLETED and ERROR each record dismiss once.
        assertEquals(3, host.calls.count { it == "dismiss" })
        // The timeout is five seconds past, so nextStep from SUBACTION records only goToExpired
        // instead of moving to another item.
        val expired = RecordingHost(loaded(FakeApi(order(timeout = ZonedDateTime.now().minusSeconds(5)))))
        SubstitutionsRouter(expired).nextStep(SubstitutionState.SUBACTION)
        assertEquals(listOf("goToExpired"), expired.calls)
    }

    @Test
    fun backPressStepsThroughTheReviewedItems() {
        val viewModel = loaded(FakeApi(order()))
        // Each read of nextSubstitution advances through the items. After the two items the third
        // read returns null.
        viewModel.nextSubstitution
        viewModel.nextSubstitution
        assertNull(viewModel.nextSubstitution)

        // Set directly so the back presses start from the confirmation screen.
        viewModel.currentState.value = SubstitutionState.CONFIRMATION
        // Back from CONFIRMATION returns to the last item (2 of 2). The next back steps to item 1,
        // and back from the first item returns to LANDING with the index at 0.
        viewModel.backPressed()
        assertEquals(SubstitutionState.SUBACTION, viewModel.currentState.value)
        assertEquals(2 to 2, viewModel.actionableSubstitutionIndexAndFullCount)

        viewModel.backPressed()
        assertEquals(1 to 2, viewModel.actionableSubstitutionIndexAndFullCount)
        viewModel.backPressed()
        assertEquals(SubstitutionState.LANDING, viewModel.currentState.value)
        assertEquals(0 to 2, viewModel.actionableSubstitutionIndexAndFullCount)
    }

    @Test
    fun submittedAnswersAreReportedWithTheKindOfEachSubstitution() {
        // Counts and substitutes are set per item. 111 (2, 0, one substitute, accepted), 112 (3,
        // 1, two substitutes, rejected) and non-actionable 113 (2, 1) are checked against the sub
        // types below.
        val viewModel = loaded(
            FakeApi(
                order(
                    actionable = listOf(
                        ActionableItem("111", 2, 0, isAccepted = true, subItems = listOf(SubItem("211", 2))),
                        ActionableItem("112", 3, 1, isAccepted = false, subItems = listOf(SubItem("212", 1), SubItem("211", 1)))
                    ),
                    nonActionable = listOf(NonActionableItem("113", 2, 1))
                )
            )
        )

        // Products come out with the actionable items first and then the non-actionable ones,
        // named from upcDetails.
        val products = viewModel.createScenarioProducts()

        assertEquals(listOf("Milk", "Eggs", "Butter"), products.map { it.name })
        assertEquals(listOf(SubType.OneToOne), products[0].subType)
        assertEquals(AnalyticsObject.SubStatus.Accepted, products[0].subStatus)
        assertEquals("Oat milk", products[0].subName)
        assertEquals(listOf(SubType.PartialFulfillment, SubType.MultipleProducts), products[1].subType)
        assertEquals(AnalyticsObject.SubStatus.Rejected, products[1].subStatus)
        // subUPC keeps the substitutes in the order the item lists them.
        assertEquals(listOf("212", "211"), products[1].subUPC)
        assertEquals(listOf(SubType.PartialFulfillment, SubType.OutOfStock), products[2].subType)
        assertEquals(listOf(1), products[2].subUnits)

        // An actionable item with counts 2 and 0 and no substitutes gives QuantityDifference and
        // OutOfStock.
        val unfilled = loaded(FakeApi(order(actionable = listOf(ActionableItem("111", 2, 0)), nonActionable = emptyList())))
        assertEquals(listOf(SubType.QuantityDifference, SubType.OutOfStock), unfilled.createScenarioProducts().single().subType)
    }
}

