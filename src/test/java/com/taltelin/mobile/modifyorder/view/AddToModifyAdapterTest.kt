/*
 * Checks, under Robolectric with the app's own component graph, that AddToModifyAdapter takes a
 * new list through setItems and reports it as one whole-list change.
 */
package com.taltelin.mobile.modifyorder.view

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modifyorder.view.additems.AddToModifyAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The list of items to add to an order: the list it shows is told of every new set of items. */
@RunWith(RobolectricTestRunner::class)
class AddToModifyAdapterTest {

    @Test
    fun `new items given to a shown list redraw it`() {
        val graph = (RuntimeEnvironment.getApplication() as HasApplicationComponent).getAppComponent()
        // The two lambdas are no-op callbacks, and the list starts empty, so the count of 2 below
        // comes only from setItems.
        val adapter = AddToModifyAdapter(graph.configurationComponent(), emptyList(), ModalityType.PICKUP, { _, _, _, _, _ -> }, { _, _ -> })
        var changes = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes++ }
        })

        adapter.setItems(listOf(CartProduct(), CartProduct()))

        assertEquals(2, adapter.itemCount)
        // A ranged insert notification would leave this at 0, and a repeated notify would push it
        // past 1.
        assertEquals(1, changes)
    }
}
