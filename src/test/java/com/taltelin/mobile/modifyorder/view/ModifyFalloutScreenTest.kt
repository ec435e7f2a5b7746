package com.taltelin.mobile.modifyorder.view

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.customer.profile.contract.CustomerProfileContract
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyReleaseErrorDTO
import com.taltelin.mobile.modifyorder.datamodel.state.ConfirmModifyState
import com.taltelin.mobile.modifyorder.network.ModifyAPI
import com.taltelin.mobile.modifyorder.network.ModifyConfirmInteractor
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Submitting a modified order: once released, its totals are shown; when some of its items fell
 * out, the fallout screen lists them, and removes them.
 */
@RunWith(RobolectricTestRunner::class)
class ModifyFalloutScreenTest {

    @get:Rule
    val server = StandInServer(ANSWERS)

    private lateinit var screen: ModifyOrderActivity
    private val nav get() = (screen.supportFragmentManager.findFragmentById(R.id.modify_nav_host_fragment) as NavHostFragment).navController

    private fun shown() = screen.window.decorView.run { layOutOnScreen(); shownTexts() }

    private fun toolbarButton(toolbar: Int) = screen.findViewById<View>(toolbar).findViewById<View>(R.id.modify_toolbar_right_button)

    /** Opens the order for modification, turns off the eggs' substitutes and submits. */
    private fun submit() {
        screen = Robolectric.buildActivity(ModifyOrderActivity::class.java, modifyOrderA1()).setup().get()
        server.awaitMain { "Large Eggs" in shown() }

        val eggs = screen.findViewById<RecyclerView>(R.id.modify_review_recycler_view).findViewHolderForAdapterPosition(2)!!.itemView
        eggs.findViewById<View>(R.id.checkbox_allow_substitutes).performClick()
        server.awaitMain { toolbarButton(R.id.modify_review_toolbar).isEnabled }
        toolbarButton(R.id.modify_review_toolbar).performClick()
    }

    /** Submits the changed order; the fallout screen opens. */
    private fun submitChangedOrder() {
        submit()
        server.awaitMain { nav.currentDestination?.id == R.id.modifyFalloutFragment && "Whole Milk" in shown() }
        assertTrue(shown().toString(), "Whole Milk" in shown() && "Large Eggs" !in shown())
    }

    @Test
    fun `a released modification shows its order line, then its totals in reading order once each as money, and the customer service contact`() {
        CustomerProfileRepository.getInstance(RuntimeEnvironment.getApplication()).insert(CustomerProfileContract("u1", "ada@example.com"))
        server.answers["POST $CONFIRM"] = 200 to """{"alreadyAuthorized":true,"paymentInformation":{"incrementalAuthAmount":0,"originalTotalOrderAmount":43.2,"newTotalOrderAmount":24.84}}"""
        server.answers["POST $RELEASE"] = 200 to """{"store":{"divisionNumber":"014","storeNumber":"00943","vanityName":"Main St",
            "address":{"streetAddress":"1 Main St","city":"Town","state":"OH","postalCode":"45202"}},"deliveryAddress":{},
            "paymentOrder":{"cartSize":2,"subtotal":22.35,"feeTotal":2.49,"estimatedTotal":24.84}}"""
        submit()
        server.awaitMain { "$24.84" in shown() }

        assertTrue(shown().toString(), shown().containsAll(listOf("$22.35", "$2.49", "$24.84")) && shown().none { it.startsWith("$$") })
        val inOrder = listOf("Order #A1 is placed.", "2 Items", "$22.35", "$2.49", "$24.84")
        assertEquals(shown().toString(), inOrder, shown().filter { it in inOrder })
        assertTrue(shown().toString(), "We sent your order details to ada@example.com. Questions? Call 1-800-555-0100." in shown())
    }

    @Test
    fun `items the confirmation finds unavailable are listed and removed from the order`() {
        submitChangedOrder()
        assertTrue(server.requests.last(), server.requests.last().contains(""""upc":"$EGGS","quantity":2,"allowSubstitutes":false"""))

        toolbarButton(R.id.modify_fallout_toolbar).performClick()
        server.awaitMain { nav.currentDestination?.id == R.id.modifyReviewFragment && "Whole Milk" !in shown() }
        assertEquals(listOf(EGGS), screen.viewModel.modifyCart.value?.map { it.upc })
        assertTrue(shown().toString(), "Large Eggs" in shown() && "Whole Milk" !in shown())
    }

    @Test
    fun `items the release finds unknown are listed too`() {
        server.answers["POST $CONFIRM"] = 200 to """{"alreadyAuthorized":true,"paymentInformation":{"incrementalAuthAmount":0,"originalTotalOrderAmount":43.2,"newTotalOrderAmount":43.2}}"""
        server.answers["POST $RELEASE"] = 400 to """{"detail":{"problemArea":"UPC","relevantEntities":[{"upc":"$MILK"}]}}"""
        submitChangedOrder()
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("POST $RELEASE") })
    }

    @Test
    fun `only item and UPC errors that name UPCs are fallout`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ModifyAPI::class.java)) { _, _, _ -> throw UnsupportedOperationException() } as ModifyAPI
        val interactor = ModifyConfirmInteractor(api, graph.context(), graph.taltelinBanner())
        fun outcome(detail: String?) = interactor.handleConfirmationFailure(Gson().fromJson("""{"detail":$detail}""", ModifyReleaseErrorDTO::class.java))
        val milk = """"relevantEntities":[{"upc":"$MILK"}]"""

        assertEquals(ConfirmModifyState.Fallout(listOf(MILK)), outcome("""{"problemArea":"ITEM",$milk}"""))
        assertEquals(ConfirmModifyState.Fallout(listOf(MILK)), outcome("""{"problemArea":"UPC",$milk}"""))
        assertEquals(ConfirmModifyState.Failure("none named"), outcome("""{"problemArea":"ITEM","errorMessage":"none named"}"""))
        assertEquals(ConfirmModifyState.Failure("declined"), outcome("""{"problemArea":"PAYMENT","errorMessage":"declined",$milk}"""))
        assertEquals(ConfirmModifyState.Failure("Unknown problem with no details"), outcome(null))
    }

    private companion object {
        const val MILK = "0001111041700"
        const val EGGS = "0001111060903"
        const val CONFIRM = "/mobilecheckout/api/v2/order/A1/modification/confirm"
        const val RELEASE = "/mobilecheckout/api/v1/order/A1/modification/release"
        const val BASKET = """{"profileId":"p1","basketId":"m1","eTag":"e1","items":[{"upc":"$MILK","quantity":1,"itemType":"CURBSIDE",
            "itemId":"i1"},{"upc":"$EGGS","quantity":2,"itemType":"CURBSIDE","itemId":"i2"}]}"""
        fun product(upc: String, title: String) = """{"upc":"$upc","title":"$title","categories":[{"categoryId":12,"categoryName":"Dairy"}],
            "familyTree":{},"fulfillmentOptions":["CURBSIDE"],"sellOnClickList":true,"availableOnClickList":true,
            "fulfillmentDetails":[{"type":"PICKUP","regular":{"price":3.49,"displayPrice":"$3.49"},"minOrderQty":1,"maxOrderQty":10}]}"""
        val ANSWERS = mapOf(
            "POST /mobilecheckout/api/v1/order/A1/modification/start" to (200 to BASKET),
            "POST /mobileproduct/api/v3/product/info" to (200 to """{"items":[${product(MILK, "Whole Milk")},${product(EGGS, "Large Eggs")}]}"""),
            "POST /mobilecheckout/api/v1/order/modification/sync" to (200 to BASKET),
            "POST $CONFIRM" to (400 to """{"detail":{"problemArea":"ITEM","errorMessage":"Items unavailable","relevantEntities":[{"upc":"$MILK"}]}}""")
        )
    }
}
