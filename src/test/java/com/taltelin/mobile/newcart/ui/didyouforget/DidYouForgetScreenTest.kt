/*
 * Opens the cart under Robolectric with StandInServer answering the recommendations call and the
 * product-info lookup. Each test then checks which part of the did-you-forget card is shown: the
 * product list, the error or the empty view. recommend builds each recommendations answer, while
 * the product-info answer is fixed in the rule for every test.
 */
package com.taltelin.mobile.newcart.ui.didyouforget

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.host.StandInServer
import com.taltelin.mobile.host.all
import com.taltelin.mobile.host.layOutOnScreen
import com.taltelin.mobile.host.selectPickupStore
import com.taltelin.mobile.host.signIn
import com.taltelin.mobile.newcart.ui.CartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cart's "did you forget" card, with the products the recommendations service names. */
@RunWith(RobolectricTestRunner::class)
class DidYouForgetScreenTest {

    /**
     * Product info always lists milk before eggs, so any other order in the card can only come
     * from the recommendation positions.
     */
    @get:Rule
    val server = StandInServer(mapOf("POST $PRODUCTS" to (200 to """{"items":[${product(MILK, "Whole Milk")},${product(EGGS, "Eggs")}]}""")))

    /**
     * A product entry carries only a UPC and a title.
     */
    private fun product(upc: String, title: String) = """{"upc":"$upc","title":"$title"}"""

    /**
     * Wraps the ranked (upc, position) pairs in the recommendations envelope with status 200. For
     * example, MILK to 2 becomes one entry with position 2, and no pairs give an empty
     * recommendations array.
     */
    private fun recommend(vararg ranked: Pair<String, Int>) = 200 to ranked.joinToString(
        ",", """{"data":{"didYouForget":{"carts":[{"basketId":"b1","recommendations":[""", "]}]}}}"
    ) { (upc, position) -> """{"upc":"$upc","position":$position}""" }

    /** Opens the cart as the app does, for a signed-in shopper with a pickup store; returns its root view. */
    private fun openCart(): View {
        // The app's component graph supplies the context for the cart intent.
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        selectPickupStore()
        signIn()
        val cart = Robolectric.buildActivity(CartActivity::class.java, CartActivity.buildIntent(graph.context())).setup().get()
        return cart.window.decorView
    }

    /**
     * Searches the whole view tree for the first view with this id; the result is null until that
     * view is inflated.
     */
    private fun View.card(id: Int) = all().firstOrNull { it.id == id }

    @Test
    fun `the card shows the recommended products in the service's ranking`() {
        server.answers[DID_YOU_FORGET] = recommend(MILK to 2, EGGS to 1)
        val root = openCart()
        val list = { root.card(R.id.did_you_forget_recycler_view) as RecyclerView? }
        // Relays out the window on each poll so that the recycler binds its rows.
        server.awaitMain { root.layOutOnScreen(); list()?.adapter?.itemCount == 2 }

        // Both recommended UPCs are looked up in one product-info request.
        val asked = server.requests.single { it.startsWith("POST $PRODUCTS") }
        assertTrue(asked, asked.contains(MILK) && asked.contains(EGGS))
        assertEquals(2, list()!!.adapter!!.itemCount)
        // Ranked first, though the product answer lists it second.
        assertEquals("Eggs", list()!!.getChildAt(0).findViewById<TextView>(R.id.item_name).text.toString())
        assertTrue(list()!!.isShown)
    }

    @Test
    fun `a failed call shows the card's error and an answer with no products its empty view`() {
        // The recommendations call fails with 500.
        server.answers[DID_YOU_FORGET] = 500 to "{}"
        val failed = openCart()
        server.awaitMain { failed.layOutOnScreen(); failed.card(R.id.did_you_forget_error)?.isShown == true }
        assertTrue(failed.card(R.id.did_you_forget_error)!!.isShown)

        // A second cart is opened, this time answered with an empty recommendations list.
        server.answers[DID_YOU_FORGET] = recommend()
        val empty = openCart()
        server.awaitMain { empty.layOutOnScreen(); empty.card(R.id.did_you_forget_empty_view)?.isShown == true }
        assertTrue(empty.card(R.id.did_you_forget_empty_view)!!.isShown)
        // Neither cart asked for product info, because the failed call and the empty answer both
        // stop before the lookup.
        assertEquals(emptyList<String>(), server.requests.filter { it.startsWith("POST $PRODUCTS") })
    }

    @Test
    fun `a failed call's card says so in words, under a toggle that shows its icon`() {
        server.answers[DID_YOU_FORGET] = 500 to "{}"
        val root = openCart()
        server.awaitMain { root.layOutOnScreen(); root.card(R.id.did_you_forget_error)?.isShown == true }

        // The error wording is in the card's validation_text_form_field child.
        val error = root.card(R.id.did_you_forget_error)!!.findViewById<TextView>(R.id.validation_text_form_field)
        assertEquals(root.context.getString(R.string.common_generic_error_message), error.text.toString())
        val toggle = root.card(R.id.forget_expand_button) as ImageButton
        // The toggle must be visible, have an icon drawable and be narrower than the window.
        assertTrue(toggle.isShown && toggle.drawable != null && toggle.width < root.width)
    }

    private companion object {
        const val DID_YOU_FORGET = "POST /mobileatlas/v1/product-recommendations/did-you-forget"
        const val PRODUCTS = "/mobileproduct/api/v3/product/info"
        const val MILK = "0001111041700"
        const val EGGS = "0001111060903"
    }
}
