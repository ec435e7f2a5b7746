package com.taltelin.mobile.savings.common.view.viewholder

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.taltelin.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The amount field of cash out: digits are read as cents, shown right-aligned around the decimal
 * point, stepped up and down by a cent, and kept under the highest amount.
 */
@RunWith(RobolectricTestRunner::class)
class CashOutEditTextTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val amounts = mutableListOf<Double?>()
    private val field = CashOutEditText(activity, Robolectric.buildAttributeSet().build()).apply {
        setOnDataChangedListener { amounts += it }
        activity.setContentView(this)
    }

    private fun shown(): String {
        val digits = field.findViewById<ViewGroup>(R.id.digit_container)
        return (0 until digits.childCount).joinToString("") {
            digits.getChildAt(it).findViewById<TextView>(R.id.digit_tv).text
        }
    }

    private fun click(id: Int) = field.findViewById<android.view.View>(id).performClick()

    @Test
    fun anAmountIsEnteredInCentsAndSteppedUp() {
        field.text = "1234"
        assertEquals("12.34", shown())
        assertEquals(12.34, amounts.last()!!, 0.0001)

        click(R.id.cash_out_increment_button)

        assertEquals("1235", field.text.toString())
        assertEquals("12.35", shown())
        assertEquals(12.35, amounts.last()!!, 0.0001)
    }

    @Test
    fun theAmountStaysWithinItsLimits() {
        field.text = "123"
        assertEquals("01.23", shown())

        field.text = "9999" // 99.99 is the highest amount: no stepping up past it
        assertFalse(field.findViewById<android.view.View>(R.id.cash_out_increment_button).isEnabled)
        click(R.id.cash_out_increment_button)
        assertEquals("9999", field.text.toString())

        field.text = "5000"
        assertTrue(field.findViewById<android.view.View>(R.id.cash_out_increment_button).isEnabled)

        field.text = "1"
        click(R.id.cash_out_decrement_button) // down to nothing clears the field
        assertEquals("", field.text.toString())
        assertEquals("00.00", shown())
        assertNull(amounts.last())

        click(R.id.cash_out_increment_button) // an empty field steps up to one cent
        assertEquals("00.01", shown())
    }
}
