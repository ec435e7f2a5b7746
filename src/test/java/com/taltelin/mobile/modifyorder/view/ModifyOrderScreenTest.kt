/*
 * Opens ModifyOrderActivity against a server rule whose modification-start endpoint answers 409
 * with a user-facing message, then checks that the conflict dialog lets the shopper retry the
 * start with forceModify true. waitFor sleeps 20 ms and drains the main looper on each turn until
 * its condition holds or ten seconds pass. It never fails on a timeout, so the assertions after it
 * report the failure. modifyOrderA1 builds the launch intent, which the fallout screen test
 * reuses.
 */
package com.taltelin.mobile.modifyorder.view

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.mypurchases.common.network.dto.OrderDetailsDTO
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.TaltelinStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Modifying a placed order, from the order details' modify button. */
@RunWith(RobolectricTestRunner::class)
class ModifyOrderScreenTest {

    @get:Rule
    val server = StandInServer(
        mapOf(
            "POST /mobilecheckout/api/v1/order/A1/modification/start" to
                (409 to """{"detail":{"userFacingMessage":"Another Order is being modified"}}""")
        )
    )

    /**
     * Matches by prefix, so each start request is counted whatever body follows the request line.
     */
    private fun startRequests() =
        server.requests.filter { it.startsWith("POST /mobilecheckout/api/v1/order/A1/modification/start") }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun `when another order is being modified the shopper may force the modification`() {
        val screen = Robolectric.buildActivity(ModifyOrderActivity::class.java, modifyOrderA1()).setup().get()

        waitFor { startRequests().isNotEmpty() && (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // single() also requires that exactly one start request went out before the dialog showed.
        assertTrue(startRequests().single(), startRequests().single().contains("\"forceModify\":false"))

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog's positive button must send a second start request.
        waitFor { startRequests().size == 2 }

        assertEquals(2, startRequests().size)
        assertTrue(startRequests()[1], startRequests()[1].contains("\"forceModify\":true"))
        // Forcing the modification keeps the screen open.
        assertFalse(screen.isFinishing)
    }
}

/** With pickup at store 00943 active, the intent that the order details' modify button builds for placed order A1. */
internal fun modifyOrderA1(): Intent {
    // Runs before the intent is built, so the pickup store is already selected when the order and
    // store are packed in.
    selectPickupStore()
    val order = Gson().fromJson(
        """{"orderSummary":{"orderNo":"A1","status":"In Progress","purchaseType":"Pickup",
            "creationDate":"2024-03-01","lineSubTotal":40.0,"grandTotal":43.2},"modifiable":true,
            "divisionNumber":"014","storeNumber":"00943","banner":"bakersplus"}""",
        OrderDetailsDTO::class.java
    ).toPurchaseDetails()
    // Division and store numbers match the order JSON above.
    val store = TaltelinStore(
        divisionNumber = "014", storeNumber = "00943", vanityName = "Main St", bannerKey = "bakersplus",
        address = Address("1 Main St", "", "Town", "OH", "45202").apply { countryCode = "US"; county = "" },
        latitude = 39.1, longitude = -84.5, facilityId = "9001", nonMobileStoreType = "STORE"
    )
    return ModifyOrderActivity.buildIntent(RuntimeEnvironment.getApplication(), order, store)
}
