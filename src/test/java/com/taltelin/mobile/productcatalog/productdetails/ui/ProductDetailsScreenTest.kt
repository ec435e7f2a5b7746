/*
 * Drives ProductDetailFragmentActivity on Robolectric against a StandInServer that starts with no
 * canned answers. Tests add answers to server.answers, keyed by method and path, and read the
 * request texts back from server.requests. The signIn and selectPickupStore helpers prepare the
 * account and store, and awaitMain waits for a condition on the screen. The tests cover the
 * request for a deep-linked UPC, an unknown product closing the screen, reuse of a cached product,
 * the title lying above the modality sheet, and reviews loading for a product.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.components.product_price.ProductPriceView
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Product details, opened from a product link with its UPC, or from a search result. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `the product is asked for at the active store and an unknown product closes the screen`() {
        // The product request below is expected to carry division 014 and store 00943, the store
        // this helper leaves active.
        selectPickupStore()
        val intent = ProductDetailFragmentActivity.buildIntentForProductFromDeepLink(
            RuntimeEnvironment.getApplication(), "product", mapOf("upc" to "0001111041700"), Intent()
        )
        val screen = Robolectric.buildActivity(ProductDetailFragmentActivity::class.java, intent).setup().get()

        // Polls for up to ten seconds. Each pass sleeps 20 ms so the request can progress, then
        // runs the tasks queued on the main looper. The loop also ends on timeout, and the
        // isFinishing assertion below then reports it.
        val deadline = System.currentTimeMillis() + 10_000
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        // single fails unless exactly one product info request was made. The request text is
        // searched for the store parameters and the UPC and is also the assertion message, so a
        // failure prints it.
        val asked = server.requests.single { it.startsWith("POST /mobileproduct/api/v3/product/info") }
        assertTrue(asked, asked.contains("division=014") && asked.contains("store=00943"))
        assertTrue(asked, asked.contains("0001111041700"))
        // The product was never answered, so the screen closes itself.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun `a product with no category opens from its link, and again as search results and scans read it back`() {
        // The answer has no categories key and an empty familyTree, the product with no category
        // that the test title names.
        server.answers["POST /mobileproduct/api/v3/product/info"] = 200 to """{"items":[{"upc":"$MILK","title":"Whole Milk","familyTree":{},
            "fulfillmentDetails":[{"type":"PICKUP","regular":{"price":3.49,"displayPrice":"$3.49"},"minOrderQty":1,"maxOrderQty":10}]}]}"""
        selectPickupStore()
        val intent = ProductDetailFragmentActivity.buildIntentForProductFromDeepLink(
            RuntimeEnvironment.getApplication(), "product", mapOf("upc" to MILK), Intent()
        )
        val screen = Robolectric.buildActivity(ProductDetailFragmentActivity::class.java, intent).setup().get()
        // Reads the view afresh on every call and is null-safe, because the title may not exist
        // yet while loading.
        val title = { screen.findViewById<TextView>(R.id.enhanced_product_title)?.text?.toString() }
        server.awaitMain { title() == "Whole Milk" }

        assertEquals("Whole Milk", title())
        assertFalse(screen.isFinishing)

        // Now cached, the product is read back with a category that has no name, as from the results.
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        // Opened a second time the way the results open it, with no category, position 0 and null
        // extras.
        val again = Robolectric.buildActivity(ProductDetailFragmentActivity::class.java,
            ProductDetailFragmentActivity.launchForProduct(graph.context(), MILK, null, 0, null, null)).setup().get()
        server.awaitMain { again.findViewById<TextView>(R.id.enhanced_product_title)?.text?.toString() == "Whole Milk" }
        // Only one product info request across both opens, so the second screen got the product
        // without a new fetch.
        assertEquals(1, server.requests.count { it.startsWith("POST /mobileproduct/api/v3/product/info") })
        assertEquals("Whole Milk", again.findViewById<TextView>(R.id.enhanced_product_title).text.toString())
    }

    @Test
    fun `the product's name shows on the screen above the collapsed fulfilment sheet, which names its modality and price`() {
        // The shared answers switch on the ratings feature and pickup, give a pickup price of 3.49
        // and answer the reviews query.
        server.answers.putAll(ANSWERS)
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        signIn()
        selectPickupStore()
        val intent = ProductDetailFragmentActivity.launchForProduct(graph.context(), MILK, null, 0, null, null)
        val screen = Robolectric.buildActivity(ProductDetailFragmentActivity::class.java, intent).setup().get()
        val title = screen.findViewById<TextView>(R.id.enhanced_product_title)
        // Waits for the title and the bottom sheet alike, since each can appear on its own.
        server.awaitMain { title.text.toString() == "Whole Milk" && screen.findViewById<View>(R.id.modality_bottom_sheet) != null }

        // Lays the window out at a screen size, so the heights and window positions below are
        // real.
        screen.window.decorView.layOutOnScreen()
        // getLocationInWindow fills x then y, so index 1 is the view's top.
        fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
        val sheet = screen.findViewById<View>(R.id.modality_bottom_sheet)
        assertTrue(title.isShown && title.height > 0)
        // The title's bottom must not pass the sheet's top; the message prints both values.
        assertTrue("title ends at ${top(title) + title.height}, sheet starts at ${top(sheet)}", top(title) + title.height <= top(sheet))
        // The collapsed row's own views, not the options' views that share their ids.
        val row = (0 until (sheet as ViewGroup).childCount).map(sheet::getChildAt)
        // single fails if the collapsed row has none or more than one direct child with this id.
        val name = row.single { it.id == R.id.modality_text } as TextView
        // The price view is read through its accessibility description, which holds the displayed
        // price.
        val price = (row.single { it.id == R.id.product_price } as ProductPriceView).getAccessibilityDescription()
        assertTrue(name.isShown)
        assertEquals("Pickup", name.text.toString())
        assertTrue(price, price.contains("$3.49"))
        // Pickup is offered, so its unavailable row stays hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.unavailable_pickup).visibility)
    }

    /** The texts of the rows [list] shows, by the id of their text view. */
    private fun texts(list: View?, id: Int): List<String> {
        // A missing view or one that is not yet a RecyclerView gives an empty list, so callers can
        // poll.
        if (list !is RecyclerView) return emptyList()
        // Measures and lays out at a fixed 1080 by 6000 so the list binds its rows; only rows that
        // fit in that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        // Rows without a text view of this id are skipped.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun `a product opened from the results shows its name, price and reviews`() {
        server.answers.putAll(ANSWERS)
        // Points the reviews base URL at the local server's port before the screen is opened.
        System.setProperty("bazaarvoice.baseUrl", "http://127.0.0.1:${StandInServer.port}/")
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        signIn()
        selectPickupStore()
        val configuration = graph.taltelinContext().getComponent(ConfigurationClient::class.java)
        // Waits until the features answer has switched on ratings and reviews before opening the
        // screen.
        server.awaitMain { configuration.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PDP_RATINGS_REVIEWS) }

        val intent = ProductDetailFragmentActivity.launchForProduct(graph.context(), MILK, null, 0, null, null)
        val screen = Robolectric.buildActivity(ProductDetailFragmentActivity::class.java, intent).setup().get()
        val details = screen.supportFragmentManager.findFragmentByTag(ProductDetailBuilder.FRAGMENT_NAME)!!
        // The reviews view is looked up afresh each time, as the child fragment tagged
        // ProductDetailBVFragment inside the details fragment.
        val reviews = { details.childFragmentManager.findFragmentByTag("ProductDetailBVFragment")?.view }
        server.awaitMain { "Creamy" in texts(reviews(), R.id.commentTitle) }

        assertEquals("Whole Milk", screen.findViewById<TextView>(R.id.enhanced_product_title).text.toString())
        assertTrue(screen.findViewById<ProductPriceView>(R.id.enhanced_product_price).getAccessibilityDescription().contains("$3.49"))
        assertEquals(listOf("Creamy"), texts(reviews(), R.id.commentTitle))
        // The reviews were fetched from the products endpoint with a limit of three reviews.
        assertTrue(server.requests.any { it.startsWith("GET /data/products.json") && it.contains("Limit_Reviews=3") })
    }

    private companion object {
        const val MILK = "0001111041700"
        /**
         * Answers keyed by method and path, for the features, the product info and the reviews
         * calls.
         */
        val ANSWERS = mapOf(
            "GET /mobilebootstrap/api/v1/features/" to
                (200 to """{"features":[{"featureId":"PDPRatingsAndReviews","enabled":true},{"featureId":"Pickup","enabled":true}]}"""),
            "POST /mobileproduct/api/v3/product/info" to (200 to """{"items":[{"upc":"$MILK","title":"Whole Milk","categories":[{"categoryId":12,"categoryName":"Dairy"}],"familyTree":{},
                "fulfillmentOptions":["CURBSIDE"],"sellOnClickList":true,"availableOnClickList":true,
                "fulfillmentDetails":[{"type":"PICKUP","regular":{"price":3.49,"displayPrice":"$3.49"},"minOrderQty":1,"maxOrderQty":10}]}]}"""),
            "GET /data/products.json" to (200 to """{"HasErrors":false,"Results":[{"Id":"${MILK}0","ReviewIds":["r1"],
                "ReviewStatistics":{"AverageOverallRating":4.5,"TotalReviewCount":1,"RatingDistribution":[{"RatingValue":5,"Count":1}]}}],
                "Includes":{"Reviews":{"r1":{"ProductId":"${MILK}0","Rating":5,"Title":"Creamy","ReviewText":"Tastes fresh"}}}}""")
        )
    }
}
