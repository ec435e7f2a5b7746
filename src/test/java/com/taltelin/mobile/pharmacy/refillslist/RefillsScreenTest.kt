/*
 * Drives the refill screens under Robolectric against a local server rule that answers by method
 * and path. The first case signs a patient in through the shared user repository and opens the
 * refills list. It picks the only refillable prescription, follows the cart button and checks that
 * the refill lands in the repository's order model. It then runs the checkout's intent service by
 * hand to see the order-summary request it posts. The second case picks pay-at-store, opens the
 * review that choice starts, submits and waits for the confirmation dialog. The repository
 * outlives each test, so every test ends by signing out.
 */
package com.taltelin.mobile.pharmacy.refillslist

import android.app.IntentService
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.pharmacy.domain.authentication.PharmacyUser
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.pharmacyGson
import com.taltelin.mobile.pharmacy.refillslist.ui.cart.RXCartSummaryActivity
import com.taltelin.mobile.pharmacy.refillslist.ui.pay.RefillPaymentMethodActivity
import com.taltelin.mobile.pharmacy.refillslist.ui.review.RefillsCheckoutReviewOrderActivity
import com.taltelin.mobile.pharmacy.refillslist.ui.review.RefillsCheckoutReviewOrderFragment
import com.taltelin.mobile.pharmacy.service.`is`.RefillsIntentService
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Refills: a signed-in patient's refillable prescriptions are listed, and the one chosen goes to the refill cart. */
@RunWith(RobolectricTestRunner::class)
class RefillsScreenTest {

    /**
     * Each key is a method and a path. The list answer holds one refillable prescription and one
     * that is not, so the list below is expected to show only the first.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(
            "GET /mobilepharmacy/refills/retail/P1" to (200 to """[{"refills":[
                {"prescriptionNumber":"RX-9","rxRecordNumber":"R9","refillable":true,"drugName":"Amoxicillin",
                 "patientNumber":"P1","patientPay":4.5,"retail":true,"facilityId":"F1","refillStatus":"READY"},
                {"prescriptionNumber":"RX-8","rxRecordNumber":"R8","refillable":false,"drugName":"Expired",
                 "patientNumber":"P1","retail":true,"facilityId":"F1"}]}]""")
        )
    )

    /**
     * A getter, so each use fetches the shared repository again; anything put into it outlives the
     * test unless it is cleared.
     */
    private val repo get() = PharmacyUserUtil.getPharmacyUserRepo(null)

    @After
    fun signOut() = repo.signOutOfPharmacy()

    /**
     * An exact size spec, used to give the RecyclerView a real size so it binds view holders for
     * its rows.
     */
    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    @Test
    fun `a refill chosen from the list goes into the cart and its order summary is asked for`() {
        repo.pharmacyUser = PharmacyUser("s-1", null)
        repo.setPatientProfiles(listOf(pharmacyGson.fromJson("""{"patientNumber":"P1","firstName":"Ann","lastName":"Lee"}""", PatientProfile::class.java)))
        repo.setPatientProfileIndexBeingUsed(0)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(RefillsFromListActivity::class.java, RefillsFromListActivity.buildIntent(app))
            .setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.allItemsId)
        // The list is filled from the server asynchronously, so the main looper is run until the
        // adapter reports at least one row.
        server.awaitMain { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Ann Lee", activity.findViewById<TextView>(R.id.patientNameId).text.toString())
        // Measuring and laying out the list is what creates the view holders read below; without a
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(exactly(1080), exactly(1920)); list.layout(0, 0, 1080, 1920)
        val refill = list.findViewHolderForAdapterPosition(0)!!.itemView as CheckBox
        // Only the refillable prescription shows as a row; the non-refillable RX-8 is left out.
        assertEquals(listOf("Amoxicillin"), (0 until list.adapter!!.itemCount).map { "" + (list.findViewHolderForAdapterPosition(it)!!.itemView as CheckBox).text })

        refill.performClick()
        // Runs the work the click posted to the main thread, so the cart count is updated before
        // it is read.
        ShadowLooper.idleMainLooper()
        val count = activity.findViewById<TextView>(R.id.shoppingCartCountId)
        assertEquals("1", count.text.toString())
        (count.parent as View).performClick()

        // The click on the count's parent view is expected to start the cart summary screen.
        val cartIntent = shadowOf(activity).nextStartedActivity
        assertEquals(RXCartSummaryActivity::class.java.name, cartIntent.component!!.className)
        // The choice is kept in the shared repository's order model, which the checkout screen
        // built next reads.
        assertEquals(listOf("RX-9"), repo.refillsOrderModel.prescriptions.map { it.prescriptionNumber })

        // The checkout's first step asks for the order's summary with the refill chosen.
        val checkout = Robolectric.buildActivity(
            RefillsOrderSummaryRetailActivity::class.java, RefillsOrderSummaryRetailActivity.buildIntent(app)
        ).setup().get()
        // Drains every service the checkout started; nextStartedService returns null once none
        // remain, and that ends the sequence.
        val started = generateSequence { shadowOf(checkout).nextStartedService }.toList()
        val summaryCall = started.first { it.component!!.className == RefillsIntentService::class.java.name }
        // The service is built but not started through the system, so its work is run below by
        // calling onHandleIntent directly.
        val service = Robolectric.buildIntentService(RefillsIntentService::class.java, summaryCall).create().get()
        // onHandleIntent is protected, so it is reached by reflection.
        val handle = IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }
        thread { handle.invoke(service, summaryCall) }.join() // an intent service works off the main thread
        val asked = server.requests.toList()
        // The summary request is the last one the server saw. Its body is checked only as a prefix
        // naming patient P1 and the chosen record R9, and the assertion message lists every
        // request.
        assertTrue(asked.toString(), asked.last().startsWith(
            """POST /mobilepharmacy/refills/retail/order-summary {"prescriptions":[{"patientNumber":"P1","rxRecordNumber":"R9","""
        ))
    }

    @Test
    fun `paying at the store goes on from the payment choice to the order's review, whose submitted order is confirmed`() {
        // Only a session is set here; this flow needs no patient profile.
        repo.pharmacyUser = PharmacyUser("s-1", null)
        val app = RuntimeEnvironment.getApplication()
        val payment = Robolectric.buildActivity(RefillPaymentMethodActivity::class.java, RefillPaymentMethodActivity.buildIntent(app))
            .setup().get()
        // Moves the pager to its second page, which holds the pay-at-store continue button clicked
        // next.
        payment.findViewById<ViewPager>(R.id.container).currentItem = 1
        ShadowLooper.idleMainLooper()
        payment.findViewById<View>(R.id.pharmacy_payment_continue_pay_at_store).performClick()

        // Choosing pay at store is expected to start the review screen, which is then built from
        // that same intent.
        val reviewIntent = shadowOf(payment).nextStartedActivity
        assertEquals(RefillsCheckoutReviewOrderActivity::class.java.name, reviewIntent.component!!.className)
        val review = Robolectric.buildActivity(RefillsCheckoutReviewOrderActivity::class.java, reviewIntent).setup().get()
        val shown = review.supportFragmentManager.fragments.single { it is RefillsCheckoutReviewOrderFragment }
        // The review fragment must be the only fragment of its type, and its submit button must be
        // visible.
        assertTrue(shown.requireView().findViewById<View>(R.id.pharmacy_refills_order_submit_btn).isShown)

        // The submit answer is added to the rule's mutable answers map only now, just before the
        // click that sends the request.
        server.answers["POST /mobilepharmacy/orders/submit-retail-order"] = 200 to """{"orderId":"O-7","successful":true,"refillStatusList":[]}"""
        shown.requireView().findViewById<View>(R.id.pharmacy_refills_order_submit_btn).performClick()
        // A lambda, so each check looks the dialog up again; it yields null until the tagged
        // fragment is added and has a view.
        val confirmation = { review.supportFragmentManager.findFragmentByTag("RefillsCheckoutDialogFragment")?.view }
        // The submission goes through the server asynchronously, so the main looper is run until
        // the dialog's view exists.
        server.awaitMain { confirmation() != null }
        assertEquals("Your Refill Order Is Placed",
            confirmation()!!.findViewById<TextView>(R.id.pharmacy_order_comp_fulfillment_title).text.toString())
    }
}
