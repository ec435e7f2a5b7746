package com.taltelin.mobile.newcart

import android.view.View
import com.taltelin.mobile.ApplicationUser
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cart of a signed-in shopper with a pickup store, opened from the app's cart link. */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `the cart asks what the pickup basket may lack and its button goes on to checkout`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        selectPickupStore()
        graph.userManager().updateUser(
            ApplicationUser(graph.preferences())
                .apply { putCredentials(OAuthCredentials("token", "refresh", System.currentTimeMillis(), 3600)) }
        )
        val cart = Robolectric.buildActivity(CartActivity::class.java, CartActivity.buildIntent(graph.context())).setup().get()
        server.awaitMain { server.requests.any { it.startsWith(DID_YOU_FORGET) } }

        val asked = server.requests.single { it.startsWith(DID_YOU_FORGET) }
        assertTrue(asked, asked.contains(""""type":"PICKUP","destination":{"locationId":"01400943"}"""))

        cart.findViewById<View>(R.id.cart_bottom_toolbar_button).performClick()
        assertEquals(NewCheckoutActivity::class.java.name, shadowOf(cart).nextStartedActivity.component!!.className)
    }

    private companion object {
        const val DID_YOU_FORGET = "POST /mobileatlas/v1/product-recommendations/did-you-forget"
    }
}
