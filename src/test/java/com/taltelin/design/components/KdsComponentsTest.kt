/*
 * Robolectric tests that build each component in a themed context and drive it through its public
 * setters or its own listeners. For the accordion tests, laidOut measures and lays out the view so
 * that its RecyclerView creates a holder for each row, and holders() then looks those holders up
 * by adapter position.
 */
package com.taltelin.design.components

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.R
import com.taltelin.design.components.input.KdsDatePicker
import com.taltelin.design.components.input.KdsSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/**
 * The design system's price model, input views, message and accordion: what they hand back and show
 * for a value set on them or picked in them.
 */
@RunWith(RobolectricTestRunner::class)
class KdsComponentsTest {

    /**
     * The components' layouts are inflated with this theme applied.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Base_AppTheme)

    @Test
    fun aPriceSetOnAModelGivesTheModelWithThatPrice() {
        val model = KdsPriceModel(displayPrice = "$1.00", priceInt = "1", priceDecimal = "00")

        // A number is split into display text, whole part and two-digit decimal part, and a new
        // model is returned and compared by equality.
        assertEquals(KdsPriceModel("$2.50", "2", "50"), model.setPrice(2.5))
        // A text price is used as the display price just as given.
        assertEquals("Free", model.setPrice("Free").displayPrice)
    }

    @Test
    fun aSpinnerWithoutEntriesHasNoSelectedItem() {
        assertNull(KdsSpinner(context).getSelectedItem())
    }

    @Test
    fun aValuePickedInTheSnapSlidersSpinnerBecomesItsValueAndIsReported() {
        val slider = KdsSeekBarSnap(context) // 0..10 in two snaps: 0 and 10
        val reported = mutableListOf<Int>()
        slider.registerListener(object : KdsSeekBarSnap.Listener {
            override fun onSeekProgressChange(progress: Int) { reported += progress }
        })

        // Calling the spinner's listener directly stands in for the user picking index 1, the
        // second snap.
        slider.findViewById<KdsSpinner>(R.id.kdsSeekBarSnapSpinner).onItemSelectedListener!!
            .onItemSelected(null, null, 1, 1L)

        assertEquals(10, slider.currentValue)
        assertEquals(listOf(10), reported)
    }

    @Test
    fun aDateGivenInTheLayoutIsShownAndHeld() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.currentDate, "03/09/2024").build()
        val picker = KdsDatePicker(context, attrs)

        assertEquals("03/09/2024", picker.findViewById<TextView>(R.id.kds_date_picker_textview).text.toString())
        // Calendar.MONTH counts from zero, so 2 is the third month.
        assertEquals(listOf(2024, 2, 9), picker.date!!.run { listOf(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH)) })
    }

    @Test
    fun aGlobalMessagesDefaultTitleFollowsItsStateAndAGivenTitleStays() {
        val message = KdsMessage(context) // global, info: titled "Info"
        val shownTitle = { message.findViewById<TextView>(R.id.tv_message_title).text.toString() }

        // With no title set, the title follows the state, so the error state shows the
        // message_error string.
        message.configureMessage(ValidationMessageState.ERROR)
        assertEquals(context.getString(R.string.message_error), shownTitle())

        // Once a title has been given, later state changes keep it.
        message.messageTitle = "Store closed"
        message.configureMessage(ValidationMessageState.ALERT)
        assertEquals("Store closed", shownTitle())
    }

    @Test
    fun anAccordionRowShowsTheCheckOfTheItemItIsBoundTo() {
        val rows = accordionRows(laidOut(KdsMultiLevelAccordion(context).apply { sectionPair = listOf("Apples" to 1, "Pears" to 2) }))
        val adapter = rows.adapter as MultiLevelAccordionAdapter
        val (apples, pears) = rows.holders()
        (apples.radioButton.parent as View).performClick()

        adapter.onBindViewHolder(apples, 1) // the checked row recycled for Pears, and Pears' row for Apples
        adapter.onBindViewHolder(pears, 0)
        // The check follows the bound item, not the holder: the holder first used for Apples now
        // shows Pears unchecked, and the other holder shows Apples checked.
        assertEquals(listOf(false, true), listOf(apples, pears).map { it.radioButton.isChecked })
    }

    @Test
    fun newItemsInAnAccordionStartUnchecked() {
        val accordion = laidOut(KdsMultiLevelAccordion(context).apply { sectionPair = listOf("Apples" to 1, "Pears" to 2) })
        val rows = accordionRows(accordion)
        (rows.holders()[1].radioButton.parent as View).performClick()

        // Replacing the items clears the earlier check, even though the same row positions are
        // reused.
        accordion.sectionPair = listOf("Plums" to 3, "Figs" to 4)
        laidOut(accordion)
        assertEquals(listOf(false, false), rows.holders().map { it.radioButton.isChecked })
    }

    private fun accordionRows(accordion: KdsMultiLevelAccordion) = accordion.findViewById<RecyclerView>(R.id.rv_multi_level_accordion)

    private fun RecyclerView.holders() = (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it) as MultiLevelAccordionAdapter.ViewHolder }

    private fun <V : View> laidOut(view: V) = view.apply {
        // The exact width with an unspecified height lets the RecyclerView lay out every row, so
        // each position has a holder for holders() to find.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1000, measuredHeight)
    }
}
