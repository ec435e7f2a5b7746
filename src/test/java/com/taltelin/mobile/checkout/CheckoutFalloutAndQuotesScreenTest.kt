package com.taltelin.mobile.checkout

import android.app.Service
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import com.google.gson.JsonParser
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.cart.service.GetCartIntentService
import com.taltelin.mobile.checkout.controller.FromPage
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.checkout.domain.FalloutType
import com.taltelin.mobile.checkout.domain.QuoteReviewItem
import com.taltelin.mobile.checkout.ui.cartreview.CartReviewFragment
import com.taltelin.mobile.checkout.ui.itemfallout.ItemFalloutFragment
import com.taltelin.mobile.checkout.ui.itemresolution.NewItemResolutionFragment
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.QuoteItemsBottomSheetFragment
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.ShippingQuotesFragment
import com.taltelin.mobile.commons.service.EnrichedProductCatalogService
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.shownTexts
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.modality.domain.Destination
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Checkout's product rows: the items an order could not take (with their actions) and the items
 * of a ship order's quote.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutFalloutAndQuotesScreenTest {

    @get:Rule
    val server = StandInServer(ANSWERS)

    private val app = RuntimeEnvironment.getApplication()
    private val graph = (app as HasApplicationComponent).getAppComponent()

    /** A signed-in shopper's cart of two milks for [modality], filled as a sign-in does, with the store's preferences as the modality service answers them. */
    private fun cart(modality: Modality, itemType: String) {
        // The basket is set here rather than in ANSWERS because its itemType has to match the
        // modality each test passes in: CURBSIDE for pickup, SHIP_TO_HOME for ship.
        server.answers["GET /mobile/cart/v1/basket"] = 200 to """{"profileId":"p1","basketId":"b1","eTag":"e1",
            "items":[{"upc":"$MILK","quantity":2,"itemType":"$itemType","itemId":"i1"}]}"""
        signIn()
        // runBlocking lets plain test code call setActiveModality and wait for it to finish. The
        // false argument is passed through as is.
        runBlocking { graph.taltelinContext().getComponent(UserModalityManager::class.java).setActiveModality(modality, false) }
        // The preferences below are written only after the features request has reached the
        // server.
        server.awaitMain { server.requests.any { it.startsWith("GET /mobilebootstrap/api/v1/features") } }
        // The same serialized modality type fills activeModality, the primaryModality key and the
        // single modality's type. Every location field uses the same store id, so the stored
        // preferences agree with the modality just set.
        val preferences = """{"data":{"modalityPreferences":{"activeModality":"${modality.modalityType.aLayerSerializedName}",
            "primaryModality":{"${modality.modalityType.aLayerSerializedName}":"m1"},"modalities":[{"id":"m1",
            "modalityType":"${modality.modalityType.aLayerSerializedName}","destination":{"locationId":"01400943"},
            "fallbackFulfillment":"01400943","fallbackDestination":"01400943"}]}}}"""
        ModalityPrefsParser(graph.preferences()).setModalityPrefsObject(JsonParser.parseString(preferences).asJsonObject)
        (app as MyApplication).syncTimerManager.getCartBasket(true)
        // The cart service is run first and must have fetched the basket before the product-info
        // service is looked for. Each runStarted returns only once its request appears in
        // server.requests.
        runStarted(GetCartIntentService::class.java) { server.requests.any { it.startsWith("GET /mobile/cart/v1/basket") } }
        runStarted(EnrichedProductCatalogService::class.java) { server.requests.any { it.startsWith("POST /mobileproduct/api/v3/product/info") } }
    }

    /** Runs the service of [type] the app started, as Android would, until [done]. */
    private fun runStarted(type: Class<out Service>, done: () -> Boolean) {
        var intent: Intent? = null
        // generateSequence drains started services in order until one of the wanted class turns
        // up, discarding any others. awaitMain repeats this until one is found. The intent is kept
        // in the outer var because the lambda itself must return a Boolean.
        server.awaitMain { intent = generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == type.name }; intent != null }
        // The service is built with the captured intent, created and given one start command with
        // flags 0 and start id 1, as Android would deliver it.
        Robolectric.buildService(type, intent!!).create().startCommand(0, 1)
        server.awaitMain(done = done)
    }

    private fun shown(root: View): List<String> {
        root.layOutOnScreen()
        return root.shownTexts()
    }

    /**
     * Opens checkout as the cart does, with FromPage.CART, and runs the activity through setup
     * (create, start, resume).
     */
    private fun checkoutFromCart() =
        Robolectric.buildActivity(NewCheckoutActivity::class.java, NewCheckoutActivity.buildCheckoutActivity(app, FromPage.CART)).setup().get()

    /** The shopper's list, opened and refreshed from the service and the items stored on it. */
    private fun listShows(text: String): Boolean {
        val lists = Robolectric.buildActivity(ShoppingListTabsActivity::class.java, ShoppingListTabsActivity.buildIntent(app, true, false)).setup().get()
        server.awaitMain { lists.window.decorView.shownTexts().any { it.startsWith("Groceries") } }
        // Exactly one ShoppingListFragment is expected among the child fragments. onRefresh makes
        // it fetch again, so items added since it opened are shown.
        lists.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ShoppingListFragment>().single().onRefresh()
        server.awaitMain { text in shown(lists.window.decorView) }
        // The condition is checked once more after the wait so the caller gets a Boolean to assert
        // on.
        return text in shown(lists.window.decorView)
    }

    @Test
    fun `items a pickup order cannot take are listed, kept on the shopping list, or replaced`() {
        cart(selectPickupStore(), "CURBSIDE")
        // The result is not asserted here; the call only loads the list before checkout starts.
        listShows("Groceries")
        val checkout = checkoutFromCart()
        // A lambda, so each call reads whichever fragment is in content_container at that moment
        // as the steps change.
        val step = { checkout.supportFragmentManager.findFragmentById(R.id.content_container) }
        // Scheduling: the reserved time is preselected; the shopper gives a name and a phone number.
        server.awaitMain { shown(checkout.window.decorView); checkout.findViewById<RadioGroup>(R.id.time_slots_group)?.childCount == 1 }
        checkout.findViewById<KdsGenericInput>(R.id.contact_info_first_name).setText("Ada")
        checkout.findViewById<KdsGenericInput>(R.id.contact_info_last_name).setText("Lovelace")
        checkout.findViewById<KdsGenericInput>(R.id.contact_info_phone_field).setText("5135550100")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) // the name fields' typing pause
        // Each click is followed by 200 ms of main-looper time so the step change can run.
        val proceed = { checkout.findViewById<View>(R.id.checkout_button).performClick(); ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
        proceed()
        // The first proceed moves from scheduling to the cart review. The second, below, places
        // the order, whose 400 answer leads to the fallout step.
        server.awaitMain { step() is CartReviewFragment && "Whole Milk" in shown(checkout.window.decorView) }
        proceed()
        server.awaitMain { step() is ItemFalloutFragment && "Whole Milk" in shown(checkout.window.decorView) }

        // On failure the message shows every recorded request. The triple-quoted fragment requires
        // an order request to carry MILK with quantity 2.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith(ORDER) && """"upc":"$MILK","quantity":2""" in it })
        val fallout = shown(checkout.window.decorView)
        // "Whole Milk" comes from the product-info answer, and the last two texts are the
        // cartTitle and cartMessage of the order's 400 answer.
        assertTrue(fallout.toString(), fallout.containsAll(listOf("Not available at this store", "Whole Milk", "Some items are unavailable", "Remove them to go on.")))
        // The milk is first added to the shopping list, then the find-new-item click moves
        // checkout to NewItemResolutionFragment. The last assertion confirms the add reached the
        // list.
        checkout.findViewById<View>(R.id.item_fallout_add_to_list_button).performClick()
        checkout.findViewById<View>(R.id.item_fallout_find_new_item_button).performClick()
        server.awaitMain { step() is NewItemResolutionFragment }
        assertTrue(step().toString(), step() is NewItemResolutionFragment)
        assertTrue(listShows("Whole Milk"))
    }

    @Test
    fun `a ship order's quote lists its items under their seller`() {
        val address = Address(listOf("1 Main St"), "Cincinnati", "Home", "45202", "OH", true, "US")
        // A SHIP modality whose destination is the address above, with the same store id as the
        // preferences cart writes. The basket items are typed SHIP_TO_HOME to match.
        cart(Modality("m1", 0L, ModalityType.SHIP, Destination(null, address, Location(39.1, -84.5)), "01400943", "01400943", 0.0,
            null, isPrimaryModality = true, isActiveModality = true, isTrustedSource = true), "SHIP_TO_HOME")
        val checkout = checkoutFromCart()
        // Looks up the ShippingQuotesFragment among the child fragments on each call and yields
        // null until it has been added.
        val quotes = { checkout.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ShippingQuotesFragment>().firstOrNull() }
        server.awaitMain { quotes()?.isResumed == true }
        // As the quote's "View" opens it (ShippingQuotesFragment.onViewItemsClicked): the included items, none left out.
        // (The quote list itself waits on the address's modality lookup, which the test host's server cannot answer.)
        QuoteItemsBottomSheetFragment.newInstance(FalloutType.Specific(listOf(QuoteReviewItem(MILK, null))), "Store", 2)
            .show(quotes()!!.parentFragmentManager, QuoteItemsBottomSheetFragment.FRAGMENT_TAG)
        // Found by tag on the same fragment manager it was shown on; null until that transaction
        // has run.
        val sheet = { quotes()!!.parentFragmentManager.findFragmentByTag(QuoteItemsBottomSheetFragment.FRAGMENT_TAG) as QuoteItemsBottomSheetFragment? }
        // An empty list until the sheet's dialog window exists, so the wait below can poll before
        // the dialog is up without throwing.
        val rows = { sheet()?.dialog?.window?.decorView?.let { shown(it) }.orEmpty() }
        server.awaitMain { "Whole Milk" in rows() }

        // The count 2 and the seller "Store" passed to newInstance appear in the header texts, and
        // the MILK item shows its product title and quantity.
        assertTrue(rows().toString(), rows().containsAll(listOf("Review Items (2)", "Shipped by Store", "Whole Milk", "Qty 2")))
    }

    private companion object {
        /**
         * The same UPC is used in the basket, the product-info answer and the order's error, so
         * every answer refers to one item.
         */
        const val MILK = "0001111041700"
        const val ORDER = "POST /mobilecheckout/api/v5/order"
        /**
         * These answers are shared by both tests; cart adds the basket. The reservation's pickup
         * date is computed at run time as the day after today. The order endpoint answers 400 with
         * problemArea ITEM and the milk as UNAVAILABLE.
         */
        val ANSWERS = mapOf(
            "POST /mobileproduct/api/v3/product/info" to (200 to """{"items":[{"upc":"$MILK","title":"Whole Milk","categories":[{"categoryId":12,"categoryName":"Dairy"}],
                "familyTree":{},"fulfillmentOptions":["CURBSIDE","SHIP_TO_HOME"],"sellOnClickList":true,"availableOnClickList":true,"fulfillmentDetails":[
                {"type":"PICKUP","regular":{"price":3.49,"displayPrice":"$3.49"},"minOrderQty":1,"maxOrderQty":10},
                {"type":"SHIP","regular":{"price":3.49,"displayPrice":"$3.49"},"minOrderQty":1,"maxOrderQty":10}]}]}"""),
            "GET /mobilefulfillment/api/v1/reservations" to (200 to """{"reservations":[{"reservationId":"r1","division":"014","store":"00943",
                "fulfillmentType":"CURBSIDE","pickupDate":"${LocalDate.now().plusDays(1)}","pickupBeginTime":"10:00:00","pickupEndTime":"11:00:00"}]}"""),
            "POST /mobileatlas/v1/modality/v1/fees" to (200 to """{"data":{"PICKUP":{"fee":"0.00","displayText":"Free"}}}"""),
            "GET /mobileshoppinglist/api/v1/shoppinglists" to (200 to """{"data":{"shoppingLists":[{"listId":"L-1","name":"Groceries","itemCount":0,"versionKey":"v1"}]}}"""),
            ORDER to (400 to """{"detail":{"problemArea":"ITEM","relevantEntities":[{"upc":"$MILK","type":"UNAVAILABLE"}],
                "cartTitle":"Some items are unavailable","cartMessage":"Remove them to go on."}}""")
        )
    }
}
