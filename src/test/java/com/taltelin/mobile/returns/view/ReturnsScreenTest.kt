/*
 * Runs ReturnsActivity for a one-item order against a StandInServer that answers the returns
 * endpoint with a single eligible item. The nested RecyclerViews are laid out by hand at a fixed
 * size so their rows are bound. The item is chosen, the reason dialog is saved and the request is
 * submitted. Then the activity's own ReturnsViewModel is read to confirm the result state.
 */
package com.taltelin.mobile.returns.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.model.ReturnReason
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.returns.model.ReturnableOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate

/** Returns: an item of a past order is chosen, given a reason and its refund asked for. */
@RunWith(RobolectricTestRunner::class)
class ReturnsScreenTest {

    /**
     * The answer lists one eligible item and no errors, so the result state should hold one seller
     * response.
     */
    @get:Rule
    val server = StandInServer(
        mapOf(RETURNS to (200 to """{"data":{"returns":{"items":[{"eligibility":true,"gtin":"0001"}],"errors":[]}}}"""))
    )

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /**
     * Measuring and laying out at 1080 by 4000 binds enough rows that position 0 has a view holder
     * and is not null.
     */
    private fun View.layOut(): View = apply { measure(exactly(1080), exactly(4000)); layout(0, 0, 1080, 4000) }

    /**
     * This walks the view tree depth-first and collects every Button, including the view itself.
     * It finds the dialog's save button by text.
     */
    private fun View.buttons(): List<Button> = listOfNotNull(this as? Button) +
        ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).buttons() } } ?: emptyList())

    @Test
    fun `a chosen item's refund is asked for and the seller's answer shown`() {
        val item = ReturnableItem(
            upc = "0001", description = "Milk", lineItemReference = "line-1", refundableQuantity = 2, refundedQuantity = 0,
            imageURL = "https://img.test/0001", unitPrice = 3.49, sellerName = null, sellerId = null,
            quantityToRefund = 0, returnReason = ReturnReason.NO_REASON, note = ""
        )
        val order = ReturnableOrder(items = listOf(item), subOrderID = "sub-9", kcpOrderID = "kcp-1", version = "4", orderDate = LocalDate.of(2026, 12, 1))
        val activity = Robolectric.buildActivity(
            ReturnsActivity::class.java, ReturnsActivity.buildIntent(RuntimeEnvironment.getApplication(), order)
        ).setup().get()
        // With the activity as owner and its factory, the provider returns the ViewModel the
        // activity already holds, not a new one.
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory).get(ReturnsViewModel::class.java)
        val root = activity.window.decorView

        // The outer list has one row per seller. Its first row holds an inner list of that
        // seller's items.
        val sellers = (activity.findViewById<RecyclerView>(R.id.returns_select_recycler_view).layOut() as RecyclerView)
        val items = sellers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.returns_seller_items_recycler_view)
        // The inner list needs its own layout pass before its first row can be clicked.
        items.layOut()
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // `single` fails if the save text is on no button or on several.
        root.buttons().single { it.text == activity.getString(R.string.common_save) }.performClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.submit_return_request_button).performClick()
        // The wait lasts until the answer has moved the ViewModel to its result state.
        server.awaitMain { viewModel.state.value is ReturnsState.Result }

        val sent = server.requests.single()
        assertTrue(sent, sent.startsWith("""POST /mobilepurchasehistory/api/v2/returns {"""))
        // The body must carry the order's sub-order id and version, and the item chosen and saved
        // with nothing changed is sent with a quantity of 1.
        assertTrue(sent, sent.contains(""""subOrderId":"sub-9","subOrderVersion":"4","items":[{"gtin":"0001","quantity":1,"lineItemReference":"line-1""""))
        assertEquals(1, (viewModel.state.value as ReturnsState.Result).let { it.sellerResponses.size })
    }

    private companion object {
        const val RETURNS = "POST /mobilepurchasehistory/api/v2/returns"
    }
}
