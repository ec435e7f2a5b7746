/*
 * Walks checkout under Robolectric from the cart to its later steps and reads the product rows
 * each step lists. reachCartReview signs in, runs the basket service and the work it enqueues by
 * hand, fills the contact form and goes on to the cart review. proceed taps the checkout button
 * and waits for a given fragment. fragments flattens every nested fragment, and rows reads the
 * laid-out rows of a RecyclerView. Each test first sets the order endpoint's answer, which decides
 * the path: price changes, Prop 65 warnings, or straight to the order review and completion.
 */
package com.taltelin.mobile.checkout

import android.app.Service
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsAccordion
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.cart.service.GetCartIntentService
import com.taltelin.mobile.checkout.controller.FromPage
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.checkout.ui.cartreview.CartReviewFragment
import com.taltelin.mobile.checkout.ui.itemwarningsandreview.ItemWarningAndReviewBottomSheetFragment
import com.taltelin.mobile.checkout.ui.ordercomplete.OrderCompleteFragment
import com.taltelin.mobile.checkout.ui.orderreview.ordersummaryreview.OrderReviewFragment
import com.taltelin.mobile.checkout.ui.pricechange.CheckoutPriceChangeFragment
import com.taltelin.mobile.host.RecordedWork
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.host.signIn
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Checkout's lists of the order's products, reached from the cart's checkout through scheduling
 * (the held time slot, the contact form) and the cart review: the cart review's items with their
 * products, the price changes the created order reports, and the order review's items with their
 * warnings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordedWork::class])
class CheckoutItemReviewScreenTest {

    /**
     * Every test starts from ANSWERS; tests that go past the cart review add the order answer, and
     * the last test also adds the cards and release answers.
     */
    @get:Rule
    val server = StandInServer(ANSWERS)

    @Test
    fun `the cart review lists each item's product with its price and quantity, its substitutions and instructions`() {
        val checkout = reachCartReview()
        val review = fragments(checkout).single { it is CartReviewFragment }.requireView()
        // single() requires exactly one row. Its price comes from the product's displayPrice,
        // while the quantity, substitutes flag and instructions come from the basket answer.
        val row = rows(review.findViewById(R.id.cart_review_recycler_view)).single()
        assertTrue(row.toString(), row.containsAll(listOf("Whole Milk", "$3.49", "Qty 2", "Allow Substitutes", "Ripe ones, please")))
    }

    @Test
    fun `a price changed by the created order is listed with its product, and going on the order review shows the items with their Prop 65 warning`() {
        // priceChanges reports a price of 0.5 for two milks, shown below as "Price went up $0.50".
        // prop65Items attaches WARNING to the same UPC.
        server.answers[ORDER] = 200 to """{"orderId":"o1","orderTotal":7.98,"priceChanges":[{"upc":"$MILK","price":0.5,"quantity":2}],
            "prop65Items":[{"upc":"$MILK","warning":"$WARNING"}]}"""
        val checkout = reachCartReview()
        proceed(checkout) { it is CheckoutPriceChangeFragment }
        // single() fails unless the order was posted exactly once.
        assertTrue(server.requests.single { it.startsWith(ORDER) }.contains(""""upc":"$MILK""""))

        val changed = rows(checkout.findViewById(R.id.price_change_recycler)).single()
        // "$3.49" is the product's display price; the changed amount comes from the price field of
        // the order answer.
        assertTrue(changed.toString(), changed.containsAll(listOf("Whole Milk", "$3.49", "Price went up $0.50")))

        // A Prop 65 warning opens the items by itself on the order review.
        proceed(checkout) { it is ItemWarningAndReviewBottomSheetFragment }
        // sheet() requires exactly one ItemWarningAndReviewBottomSheetFragment among all nested
        // fragments.
        val reviewed = rows(sheet(checkout).requireView().findViewById(R.id.item_review_recycler_view))
        assertTrue(reviewed.toString(), reviewed.single().containsAll(listOf("Whole Milk", "$3.49", WARNING)))
    }

    @Test
    fun `with no price change the order review's view items button lists the items with their substitutions and special instructions`() {
        // With no priceChanges in the answer, going on from the cart review leads straight to the
        // order review.
        server.answers[ORDER] = 200 to """{"orderId":"o1","orderTotal":6.98}"""
        val checkout = reachCartReview()
        // The view check is needed because a fragment can be added before its view is created.
        proceed(checkout) { it is OrderReviewFragment && it.view != null }
        fragments(checkout).single { it is OrderReviewFragment }.requireView().findViewById<View>(R.id.view_items_button).performClick()
        server.awaitMain { fragments(checkout).any { it is ItemWarningAndReviewBottomSheetFragment && it.view != null } }
        val reviewed = rows(sheet(checkout).requireView().findViewById(R.id.item_review_recycler_view)).single()
        assertTrue(reviewed.toString(), reviewed.containsAll(listOf("Whole Milk", "$3.49", "Substitutions allowed", "Ripe ones, please")))
        // No row text starts with "WARNING" because this order answer has no prop65Items.
        assertTrue(reviewed.toString(), reviewed.none { it.startsWith("WARNING") })
    }

    @Test
    fun `removing the only changed item takes it out of the cart and sends checkout back to its cart review`() {
        // A negative price of -0.5 is shown as "Price went down $0.50".
        server.answers[ORDER] = 200 to """{"orderId":"o1","orderTotal":7.98,"priceChanges":[{"upc":"$MILK","price":-0.5,"quantity":2}]}"""
        val checkout = reachCartReview()
        proceed(checkout) { it is CheckoutPriceChangeFragment }
        val list = checkout.findViewById<RecyclerView>(R.id.price_change_recycler)
        assertTrue(rows(list).single().containsAll(listOf("Whole Milk", "Price went down $0.50")))

        // Deleting the only changed row takes the milk out of the cart and returns checkout to its
        // cart review.
        list.getChildAt(0).findViewById<View>(R.id.delete_image).performClick()
        server.awaitMain { fragments(checkout).any { it is CartReviewFragment && it.view != null } }
        val review = fragments(checkout).single { it is CartReviewFragment }.requireView()
        // The cart review finds the cart empty: no list, no button to go on.
        server.awaitMain { !review.findViewById<View>(R.id.cart_review_recycler_view).isShown }
        // Both conditions are checked in one assertion: the list is hidden and the checkout button
        // is disabled.
        assertTrue(!review.findViewById<View>(R.id.cart_review_recycler_view).isShown && !checkout.findViewById<View>(R.id.checkout_button).isEnabled)
    }

    @Test
    fun `placing the reviewed order completes it, and its tips link digital coupons and past purchases by name`() {
        // The cards answer lists one default, unexpired card, and the release endpoint answers
        // with the same order, so the order review can go on to completion.
        server.answers[ORDER] = 200 to """{"orderId":"o1","orderTotal":6.98}"""
        server.answers["GET /mobilecheckout/api/v1/cards/"] = 200 to """{"cards":[{"id":"c-1","maskedCardNumber":"4242","cardExpirationMonth":"03",
            "cardExpirationYear":"2029","isDefault":true,"isExpired":false,"extendedDetails":{"name":"My Visa","type":"vs"},"billingAddress":{"addressLine1":"1 Main St"}}]}"""
        server.answers["POST /mobilecheckout/api/v6/order/release"] = 200 to """{"orderId":"o1","orderTotal":6.98}"""
        val checkout = reachCartReview()
        proceed(checkout) { it is OrderReviewFragment && it.view != null }
        // proceed first waits for the button to be enabled, so this also waits out the order
        // review's loading.
        proceed(checkout) { it is OrderCompleteFragment && it.view != null }
        val accordion = fragments(checkout).single { it is OrderCompleteFragment }.requireView().findViewById<KdsAccordion>(R.id.order_complete_accordion)
        // The accordion's sections are filled after the fragment's view exists, so the test waits
        // until there is at least one.
        server.awaitMain { accordion.sectionPair.isNotEmpty() }

        // Maps each section header to the texts covered by clickable spans in its body. A body
        // that is not Spanned gives null for that header.
        val links = accordion.sectionPair.associate { (header, view) ->
            val body = view.findViewById<TextView>(R.id.order_complete_accordion_text).text as? Spanned
            header to body?.getSpans(0, body.length, ClickableSpan::class.java)?.map { body.substring(body.getSpanStart(it), body.getSpanEnd(it)) }
        }
        assertEquals(listOf("Digital Coupons"), links["Save Even More"])
        assertEquals(listOf("My Purchases"), links["Forget Something?"])
    }

    /** The basket and the item cache as a sign-in fetches them, then checkout from the cart up to its cart review. */
    private fun reachCartReview(): NewCheckoutActivity {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        // The intents are cleared first so the loop below runs only the work enqueued by this
        // sign-in and basket fetch.
        RecordedWork.intents.clear()
        signIn()
        selectPickupStore()
        val configuration = graph.taltelinContext().getComponent(ConfigurationClient::class.java)
        // The features answer enables Pickup; the basket is fetched only after the configuration
        // reports it.
        server.awaitMain { configuration.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PICKUP) }
        (RuntimeEnvironment.getApplication() as MyApplication).syncTimerManager.getCartBasket(true)
        // generateSequence ends when no started service is left, and first() then throws if the
        // cart service was never started.
        val basket = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
            .first { it.component?.className == GetCartIntentService::class.java.name }
        Robolectric.buildService(GetCartIntentService::class.java, basket).create().startCommand(0, 1)
        // RecordedWork, installed as a shadow through @Config, collects intents of enqueued work.
        // Only those with a component are run.
        server.awaitMain { RecordedWork.intents.any { it.component != null } }
        for (work in RecordedWork.intents.filter { it.component != null }) {
            // Each recorded intent's component class is built as a service and its onHandleWork is
            // called reflectively on a new thread. join() makes sure that work has finished before
            // checkout opens.
            val service = Robolectric.buildService(Class.forName(work.component!!.className).asSubclass(Service::class.java), work).create().get()
            thread { ReflectionHelpers.callInstanceMethod<Unit>(service, "onHandleWork", ClassParameter.from(Intent::class.java, work)) }.join()
        }

        val intent = NewCheckoutActivity.buildCheckoutActivity(graph.context(), FromPage.CART)
        val checkout = Robolectric.buildActivity(NewCheckoutActivity::class.java, intent).setup().get()
        // At least one time slot must appear, built from the reservations answer, before the
        // contact form is filled.
        server.awaitMain { checkout.findViewById<View>(R.id.time_slots_group)?.let { (it as ViewGroup).childCount > 0 } == true }
        // A first name, last name and phone number are entered so scheduling can go on to the cart
        // review.
        checkout.findViewById<KdsGenericInput>(R.id.contact_info_first_name).setText("Ann")
        checkout.findViewById<KdsGenericInput>(R.id.contact_info_last_name).setText("Lee")
        checkout.findViewById<KdsGenericInput>(R.id.contact_info_phone_field).setText("5135550100")
        proceed(checkout) { it is CartReviewFragment }
        // The cart review lists the cart before its button goes on.
        server.awaitMain { "Whole Milk" in checkout.window.decorView.apply { layOutOnScreen() }.shownTexts() }
        return checkout
    }

    /**
     * Taps the checkout button once it is enabled (it waits out its double-tap guard) and waits for [next],
     * letting the clock run for the animation that plays while the order is made.
     */
    private fun proceed(checkout: NewCheckoutActivity, next: (Fragment) -> Boolean) {
        val button = checkout.findViewById<View>(R.id.checkout_button)
        server.awaitMain { button.isEnabled }
        button.performClick()
        // Each poll advances the main looper by 100 ms, so the animation's clock moves forward
        // while the test waits for next.
        server.awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); fragments(checkout).any(next) }
    }

    private fun fragments(checkout: NewCheckoutActivity): List<Fragment> {
        // Recursive and depth first: each fragment is followed by every fragment nested under its
        // child manager, at any depth.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return all(checkout.supportFragmentManager)
    }

    private fun sheet(checkout: NewCheckoutActivity) = fragments(checkout).single { it is ItemWarningAndReviewBottomSheetFragment }

    /** The texts shown in each row of [list], once laid out. */
    private fun rows(list: RecyclerView): List<List<String>> {
        // Rows exist as children only after the adapter has items and the list is laid out.
        // childCount then counts only the rows laid out on screen, not all adapter items.
        server.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        list.layOutOnScreen()
        return (0 until list.childCount).map { list.getChildAt(it).shownTexts() }
    }

    private companion object {
        /**
         * The same UPC is used in the basket, the product, and the order answers' priceChanges and
         * prop65Items.
         */
        const val MILK = "0001111041700"
        const val ORDER = "POST /mobilecheckout/api/v5/order"
        const val WARNING = "WARNING: This product can expose you to chemicals known to cause cancer."
        /**
         * A single product served through recommended-products; its displayPrice "$3.49" is the
         * price every row shows.
         */
        const val PRODUCT = """{"upc":"$MILK","title":"Whole Milk","familyTree":{},"fulfillmentOptions":["CURBSIDE"],"sellOnClickList":true,
            "availableOnClickList":true,"fulfillmentDetails":[{"type":"PICKUP","regular":{"price":3.49,"displayPrice":"$3.49"},"minOrderQty":1,"maxOrderQty":10}]}"""
        /**
         * The basket holds two milks with substitutes allowed and an instruction. The reservation
         * gives scheduling its time slot, and the features answer enables Pickup.
         */
        val ANSWERS = mapOf(
            "GET /mobilebootstrap/api/v1/features/" to (200 to """{"features":[{"featureId":"Pickup","enabled":true}]}"""),
            "GET /mobile/cart/v1/basket" to (200 to """{"profileId":"p1","basketId":"b1","eTag":"e1","items":[{"upc":"$MILK","quantity":2,
                "itemType":"CURBSIDE","itemId":"i1","allowSubstitutes":true,"specialInstructions":"Ripe ones, please"}]}"""),
            "GET /mobileproduct/api/v3/recommended-products" to (200 to """{"items":[$PRODUCT]}"""),
            "GET /mobilefulfillment/api/v1/reservations" to (200 to """{"reservations":[{"reservationId":"r1","division":"014","store":"00943",
                "fulfillmentType":"CURBSIDE","pickupDate":"2030-01-02","pickupBeginTime":"10:00","pickupEndTime":"11:00"}]}"""),
            "POST /mobileatlas/v1/modality/v1/fees" to (200 to """{"data":{"PICKUP":{"fee":"$4.95","displayText":"Pickup fee"}}}""")
        )
    }
}
