/*
 * Checks under Robolectric that giving a quote item adapter a new item list notifies its observers
 * and leaves it showing one row.
 */
package com.taltelin.mobile.checkout

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.QuoteItemsAdapter
import com.taltelin.mobile.modality.ModalityType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The quote's item list: the list it shows is told of every new set of items. */
@RunWith(RobolectricTestRunner::class)
class QuoteItemsAdapterTest {

    @Test
    fun `new items given to a shown quote list redraw it`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        val adapter = QuoteItemsAdapter(graph.taltelinContext()).apply { modalityType = ModalityType.SHIP }
        var changes = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })

        adapter.setItems(emptyList(), "Store")

        // An empty item list still gives one row, so the count is not simply the number of items.
        assertEquals(1, adapter.itemCount)
        // onChanged counts whole-list notifications, and exactly one is expected for the single
        // setItems call.
        assertEquals(1, changes)
    }
}
