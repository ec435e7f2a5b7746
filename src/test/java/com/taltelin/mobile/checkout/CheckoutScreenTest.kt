package com.taltelin.mobile.checkout

import android.view.View
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.controller.FromPage
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.checkout.ui.schedule.SchedulingFragment
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.signIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Checkout as the cart starts it: its first step is scheduling the order. */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {

    @get:Rule
    val server = StandInServer(emptyMap())

    @Test
    fun `checkout from the cart opens scheduling, which asks for the shopper's reservations and the store's fees`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        selectPickupStore()
        signIn()
        val intent = NewCheckoutActivity.buildCheckoutActivity(graph.context(), FromPage.CART)
        val checkout = Robolectric.buildActivity(NewCheckoutActivity::class.java, intent).setup().get()
        // Waits until both requests have been recorded, in either order.
        server.awaitMain { server.requests.any { it.startsWith(RESERVATIONS) } && server.requests.any { it.startsWith(FEES) } }

        assertTrue(checkout.supportFragmentManager.fragments.any { it is SchedulingFragment })
        // A recorded request is the method and path followed by its body, so this requires a fees
        // request whose body is exactly this postal code object.
        assertTrue(server.requests.toString(), server.requests.contains("$FEES {\"postalCode\":\"45202\"}"))
        // The reservations GET is recorded without a body, so it equals the bare constant.
        assertTrue(server.requests.toString(), server.requests.contains(RESERVATIONS))
        // No error has happened: neither the error box's OK button nor the error message shows.
        assertTrue(listOf(R.id.scheduling_error_okay_button, R.id.scheduling_global_error_message).none { checkout.findViewById<View>(it).isShown })
    }

    private companion object {
        const val RESERVATIONS = "GET /mobilefulfillment/api/v1/reservations"
        const val FEES = "POST /mobileatlas/v1/modality/v1/fees"
    }
}
