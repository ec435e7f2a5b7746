/*
 * Drives the real cart and product-details activities under Robolectric against StandInServer. The
 * server records each request as a string that starts with method and path and contains the body,
 * and it answers from its answers map. Each test first signs in and selects a pickup store, then
 * polls with server.awaitMain until a request or a shown text appears. The basket tests first call
 * fetchBasket. They use runStarted to run the services the app queued, and storedQuantity to read
 * quantities back from the cart's content provider, before checking the PUT sync body.
 */
package com.taltelin.mobile.newcart

import android.app.Service
import android.content.Intent
import android.view.View
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.cart.service.CartActionIntentService
import com.taltelin.mobile.cart.service.GetCartIntentService
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailBuilder
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.modality.view.ModalityOptionsSelectorActivity
import com.taltelin.mobile.newcart.ui.CartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cart of a signed-in shopper with a pickup store: opened from the app's cart link, and filled from product details. */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest {

    /**
     * Starts with no answers. fetchBasket adds ANSWERS and the basket reply for the tests that
     * need them, and as a JUnit rule the server wraps each test.
     */
    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `the cart asks what the pickup basket may lack and its button goes on to checkout`() {
        // The app's component graph supplies the context that CartActivity.buildIntent needs.
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        // Both steps come before the activity is built, so the cart's first load already sees a
        // pickup store and a signed-in shopper.
        selectPickupStore()
        signIn()
        val cart = Robolectric.buildActivity(CartActivity::class.java, CartActivity.buildIntent(graph.context())).setup().get()
        // The cart sends the did-you-forget call by itself after setup, so the test only waits for
        // it on the main looper.
        server.awaitMain { server.requests.any { it.startsWith(DID_YOU_FORGET) } }

        // single also fails the test if the call was sent more than once.
        val asked = server.requests.single { it.startsWith(DID_YOU_FORGET) }
        // The body must name PICKUP as the type and carry the destination location id asserted
        // here.
        assertTrue(asked, asked.contains(""""type":"PICKUP","destination":{"locationId":"01400943"}"""))

        // Robolectric records the started intent instead of launching the activity, so
        // nextStartedActivity shows where the button goes.
        cart.findViewById<View>(R.id.cart_bottom_toolbar_button).performClick()
        assertEquals(NewCheckoutActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
    }

    @Test
    fun `the cart names the pickup store and its store row opens the store and modality picker`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        selectPickupStore()
        signIn()
        val cart = Robolectric.buildActivity(CartActivity::class.java, CartActivity.buildIntent(graph.context())).setup().get()
        // Relays out the window and collects its visible texts on every call, because the texts
        // arrive only after the network answers.
        val shown = { cart.window.decorView.run { layOutOnScreen(); shownTexts() } }
        // Polls until the store name reaches the screen, then checks it together with the pickup
        // label.
        server.awaitMain { "Main St" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Pickup at", "Main St")))

        // Clicking the store row starts the modality picker activity.
        cart.findViewById<View>(R.id.cart_store_row).performClick()
        assertEquals(ModalityOptionsSelectorActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
    }

    /**
     * Signs in at the pickup store with the server's basket holding [items], waits for the pickup
     * feature, and fetches the basket as a sign-in does (the cart's sync timer starts after it).
     */
    private fun fetchBasket(items: String = "[]") = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent().also { graph ->
        server.answers.putAll(ANSWERS)
        // The basket GET answer carries eTag e1 and the given items, an empty list by default.
        server.answers["GET $BASKET"] = 200 to """{"profileId":"p1","basketId":"b1","eTag":"e1","items":$items}"""
        signIn()
        selectPickupStore()
        // The configuration client is looked up from the app context so that the wait below can
        // read its feature state.
        val configuration = graph.taltelinContext().getComponent(ConfigurationClient::class.java)
        // Waits until the features answer in ANSWERS, which has Pickup enabled, has reached the
        // configuration client.
        server.awaitMain { configuration.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PICKUP) }
        (RuntimeEnvironment.getApplication() as MyApplication).syncTimerManager.getCartBasket(true)
    }

    /** The quantity stored for the basket's first fulfillable item, 0 without one. */
    private fun storedQuantity() = RuntimeEnvironment.getApplication().contentResolver.query(CartItemSQLSchema.buildBasketItemsUriByType(BasketType.FULFILLABLE), null, null, null, null)!!
        .use { if (it.moveToFirst()) it.getInt(it.getColumnIndexOrThrow(CartItemSQLSchema.COLUMN_CART_ITEM_QTY)) else 0 }

    /** Runs the service of [type] the app starts next (the cart timer's within its 30 s), as Android would, until [done]. */
    private fun runStarted(type: Class<out Service>, done: () -> Boolean) {
        // Holds the first started-service intent of the wanted type once one is found.
        var intent: Intent? = null
        // Gives up to four awaitMain rounds. Each round drains queued service starts until one
        // matches type, and the starts pulled before the match are used up and dropped. If no
        // round finds one, intent!! throws on the next line.
        repeat(4) { if (intent == null) server.awaitMain { intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }.firstOrNull { it.component?.className == type.name }; intent != null } }
        // Creates the service and delivers the intent with flags 0 and start id 1, so that
        // onStartCommand runs.
        Robolectric.buildService(type, intent!!).create().startCommand(0, 1)
        // Then waits for the caller's condition, usually the request that the service should have
        // sent.
        server.awaitMain(done = done)
    }

    @Test
    fun `a product added in its details and stepped up before the cart sync goes to the server as new and the cart lists it under its subtotal`() {
        // The server's basket starts empty.
        val graph = fetchBasket()
        // Runs the cart fetch that the sign-in queued, until the basket GET has gone out.
        runStarted(GetCartIntentService::class.java) { server.requests.any { it.startsWith("GET $BASKET") } }

        // Opens product details for MILK alone; the other arguments are null or 0.
        val intent = ProductDetailFragmentActivity.launchForProduct(graph.context(), MILK, null, 0, null, null)
        val details = Robolectric.buildActivity(ProductDetailFragmentActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentByTag(ProductDetailBuilder.FRAGMENT_NAME)!!
        // Looks the stepper up again on each call, because the modality fragment and its view may
        // not exist yet; it returns null until they do.
        val stepper = { details.childFragmentManager.findFragmentByTag("ProductDetailModalityFragment")?.view?.findViewById<KdsStepper>(R.id.collapsed_product_stepper_view) }
        server.awaitMain { stepper() != null }
        // Draining every queued start here means the later runStarted can only pick up starts
        // caused by the taps.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedService != null) Unit // the syncs before the add
        // The add sets the local quantity to 1 and the increment raises it to 2, and both happen
        // before any sync service runs.
        stepper()!!.findViewById<View>(R.id.add_btn).performClick()
        server.awaitMain { storedQuantity() == 1 }
        stepper()!!.findViewById<View>(R.id.incrementButton).performClick()
        server.awaitMain { storedQuantity() == 2 }

        // Only now does the cart action service run, so one sync carries both taps.
        runStarted(CartActionIntentService::class.java) { server.requests.any { it.startsWith("PUT $BASKET/sync") } }
        // single makes sure there was exactly one sync request.
        val sent = server.requests.single { it.startsWith("PUT $BASKET/sync") }
        // The item is not in the server basket, so it must be sent under new with the final
        // quantity 2.
        assertTrue(sent, sent.contains(""""new":[{"upc":"$MILK"""") && sent.contains(""""quantity":2"""))

        // The ANSWERS sync reply holds 2 of MILK, and product info prices MILK at 3.49, so the
        // expected subtotal is 2 × 3.49 = 6.98.
        val cart = Robolectric.buildActivity(CartActivity::class.java, CartActivity.buildIntent(graph.context())).setup().get()
        val shown = { cart.window.decorView.run { layOutOnScreen(); shownTexts() } }
        server.awaitMain { "Whole Milk" in shown() }
        assertTrue(shown().toString(), shown().containsAll(listOf("Whole Milk", "Estimated Subtotal", "$6.98")))
    }

    @Test
    fun `a product already in the basket and stepped up in its details goes to the server as updated under its item id`() {
        // The server basket already holds MILK at quantity 1 under item id ln-0.
        val graph = fetchBasket("""[{"upc":"$MILK","quantity":1,"itemType":"CURBSIDE","itemId":"ln-0"}]""")
        // Waits until the fetch has stored that quantity 1 locally.
        runStarted(GetCartIntentService::class.java) { storedQuantity() == 1 }

        val intent = ProductDetailFragmentActivity.launchForProduct(graph.context(), MILK, null, 0, null, null)
        val details = Robolectric.buildActivity(ProductDetailFragmentActivity::class.java, intent).setup().get()
            .supportFragmentManager.findFragmentByTag(ProductDetailBuilder.FRAGMENT_NAME)!!
        val stepper = { details.childFragmentManager.findFragmentByTag("ProductDetailModalityFragment")?.view?.findViewById<KdsStepper>(R.id.collapsed_product_stepper_view) }
        // For a product already in the cart, the increment button shows without an add step, so
        // the test waits for it to be visible.
        server.awaitMain { stepper()?.findViewById<View>(R.id.incrementButton)?.isShown == true }
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedService != null) Unit // the syncs before the change
        // A single increment takes the local quantity from 1 to 2.
        stepper()!!.findViewById<View>(R.id.incrementButton).performClick()
        server.awaitMain { storedQuantity() == 2 }

        runStarted(CartActionIntentService::class.java) { server.requests.any { it.startsWith("PUT $BASKET/sync") } }
        val sent = server.requests.single { it.startsWith("PUT $BASKET/sync") }
        // An item the server already knows is sent under updated with its server item id, ln-0.
        assertTrue(sent, sent.contains(""""updated":[{"upc":"$MILK"""") && sent.contains(""""itemId":"ln-0""""))
    }

    private companion object {
        /**
         * Requests are matched by prefix on this path: a GET fetches the basket and a PUT to /sync
         * sends changes.
         */
        const val BASKET = "/mobile/cart/v1/basket"
        const val MILK = "0001111041700"
        /**
         * ANSWERS, installed by fetchBasket: the features reply with Pickup on, a sync reply
         * holding 2 of MILK, and product info for MILK with a pickup price of 3.49.
         */
        val ANSWERS = mapOf(
            "GET /mobilebootstrap/api/v1/features/" to (200 to """{"features":[{"featureId":"Pickup","enabled":true}]}"""),
            "PUT $BASKET/sync" to (200 to """{"profileId":"p1","basketId":"b1","eTag":"e2","items":[{"upc":"$MILK","quantity":2,"itemType":"CURBSIDE","itemId":"i1"}]}"""),
            "POST /mobileproduct/api/v3/product/info" to (200 to """{"items":[{"upc":"$MILK","title":"Whole Milk","categories":[{"categoryId":12,"categoryName":"Dairy"}],"familyTree":{},"fulfillmentOptions":["CURBSIDE"],
                "sellOnClickList":true,"availableOnClickList":true,
                "fulfillmentDetails":[{"type":"PICKUP","regular":{"price":3.49,"displayPrice":"$3.49"},"minOrderQty":1,"maxOrderQty":10}]}]}""")
        )
        /**
         * The method and path of the recommendations call; requests are matched on this prefix.
         */
        const val DID_YOU_FORGET = "POST /mobileatlas/v1/product-recommendations/did-you-forget"
    }
}
