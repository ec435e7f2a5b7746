package com.taltelin.mobile.productcatalog.productdetails.ui

import android.content.Intent
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Product details, opened from a product link with its UPC. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `the product is asked for at the active store and an unknown product closes the screen`() {
        selectPickupStore()
        val intent = ProductDetailFragmentActivity.buildIntentForProductFromDeepLink(
            RuntimeEnvironment.getApplication(), "product", mapOf("upc" to "0001111041700"), Intent()
        )
        val screen = Robolectric.buildActivity(ProductDetailFragmentActivity::class.java, intent).setup().get()

        val deadline = System.currentTimeMillis() + 10_000
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }

        val asked = server.requests.single { it.startsWith("POST /mobileproduct/api/v3/product/info") }
        assertTrue(asked, asked.contains("division=014") && asked.contains("store=00943"))
        assertTrue(asked, asked.contains("0001111041700"))
        assertTrue(screen.isFinishing)
    }
}
