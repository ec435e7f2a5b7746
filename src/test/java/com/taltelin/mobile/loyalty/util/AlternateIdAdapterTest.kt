/*
 * Binds AlternateIdAdapter to a RecyclerView in a plain activity and records every listener
 * callback as a line in events, so each test can compare the exact order of validation, update and
 * delete calls. rows builds and lays out a fresh list for the given ids, and row fetches the bound
 * item view at an adapter position.
 */
package com.taltelin.mobile.loyalty.util

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.R
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Editing the alternate ids (e.g. phone numbers) of the loyalty card: each row checks its id,
 * reports changes by position, and the last remaining id cannot be deleted.
 */
@RunWith(RobolectricTestRunner::class)
class AlternateIdAdapterTest {

    /**
     * Each callback becomes a readable line such as "valid 1 false", so order and arguments can be
     * checked with a single list comparison.
     */
    private val events = mutableListOf<String>()
    private val listener = object : AlternateIdAdapter.EditAltIdClickListener {
        override fun onDeleteClicked(alternateIdEntity: AlternateIdEntity) { events += "delete ${alternateIdEntity.alternateId}" }
        override fun updateAltId(adapterPosition: Int, alternateId: String) { events += "update $adapterPosition $alternateId" }
        override fun altIdValidator(adapterPosition: Int, isValid: Boolean) { events += "valid $adapterPosition $isValid" }
    }

    /**
     * Builds an entity with the given value and row id; every other field is the same for each
     * row.
     */
    private fun id(value: String, id: Int) = AlternateIdEntity(id, 1, value, "014", "ACTIVE")

    private fun rows(vararg ids: AlternateIdEntity): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = AlternateIdAdapter(listener, ids.toList())
        }
        activity.setContentView(list)
        // Idles the looper, then measures and lays the list out at a fixed 1080 by 1920. Without a
        // layout pass no holders would be bound, and findViewHolderForAdapterPosition would return
        // null.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * The !! fails the test when no holder is bound at that position.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun anEditedIdIsCheckedAndReportedForItsRow() {
        val list = rows(id("5135550100", 1), id("5135550101", 2))
        val input = list.row(1).findViewById<KdsGenericInput>(R.id.kds_edit_alt_id)
        // Drops callbacks fired while the rows were first bound, so only the typing below is
        // recorded.
        events.clear()

        // The five-digit text is reported invalid for position 1. The ten-digit text is reported
        // valid and then as an update carrying row 1's adapter position.
        input.text = "51355"
        input.text = "5135550199"

        assertEquals(listOf("valid 1 false", "valid 1 true", "update 1 5135550199"), events)
    }

    @Test
    fun onlyASecondIdCanBeDeleted() {
        val two = rows(id("5135550100", 1), id("5135550101", 2))
        // Deleting the first of two reports that id, and the second row keeps a visible delete
        // control.
        two.row(0).findViewById<View>(R.id.delete_existing_alt_id).performClick()
        assertEquals(View.VISIBLE, two.row(1).findViewById<View>(R.id.delete_existing_alt_id).visibility)
        assertEquals(listOf("delete 5135550100"), events)

        val one = rows(id("5135550100", 1))
        // With a single id the delete control is GONE, so the last id cannot be removed.
        assertEquals(View.GONE, one.row(0).findViewById<View>(R.id.delete_existing_alt_id).visibility)

        // typing the stored id back is no change
        events.clear()
        one.row(0).findViewById<KdsGenericInput>(R.id.kds_edit_alt_id).text = "5135550100"
        // No validity event fires either, so an unchanged value produces no callback at all.
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun aReusedRowComparesWithTheIdItShowsNow() {
        val list = rows(id("5135550100", 1), id("5135550101", 2))
        // The list reuses the first row's holder for the second id, as it does while scrolling.
        val reused = list.findViewHolderForAdapterPosition(0)!!
        (list.adapter as AlternateIdAdapter).bindViewHolder(reused, 1)
        // Binding to position 1 fires callbacks of its own, and they are cleared before the check.
        events.clear()

        // typing the stored id of the id shown back is no change
        reused.itemView.findViewById<KdsGenericInput>(R.id.kds_edit_alt_id).text = "5135550101"
        // The empty list shows the comparison uses the id bound last, 5135550101, not the
        // 5135550100 the holder showed first.
        assertEquals(emptyList<String>(), events)
    }
}
