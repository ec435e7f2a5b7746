package com.taltelin.mobile.checkout.tipping

import android.view.ContextThemeWrapper
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.taltelin.mobile.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/**
 * The custom tip entry of checkout: typed digits are read as cents and shown as dollars, and the
 * done button hands over the amount unless it is above the allowed tip.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyEntryViewTest {

    private val view = MoneyEntryView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Base_AppTheme))
    private val input = view.findViewById<TextInputEditText>(R.id.money_entry_edittext)
    private val layout = view.findViewById<TextInputLayout>(R.id.money_entry_text_input)
    private val done = view.findViewById<Button>(R.id.money_entry_done_button)
    private val tips = mutableListOf<BigDecimal>()

    init {
        view.setDoneButtonListener(object : MoneyEntryView.DoneButtonInterface {
            override fun onDoneClicked(amount: BigDecimal) { tips += amount }
        })
    }

    private fun type(digits: String) = digits.map { input.append(it.toString()); input.text.toString() }

    @Test
    fun aTypedTipIsShownInDollarsAndHandedOverOnDone() {
        view.setMaxAmount(2000.0) // cents

        assertEquals(listOf("$0.01", "$0.12", "$1.23", "$12.34"), type("1234"))
        done.performClick()

        assertEquals(listOf(BigDecimal("12.34")), tips)
        assertFalse(layout.isErrorEnabled)
    }

    @Test
    fun aTipSetInDollarsIsShownAsThatAmount() {
        view.setValue(12.5)

        assertEquals("$12.50", input.text.toString())
    }

    @Test
    fun aTipAboveTheMaximumIsRefusedAndAZeroTipClearsTheField() {
        view.errorText = "Tip is too high"
        view.setMaxAmount(1000.0)
        type("1001")
        done.performClick()

        assertTrue(tips.isEmpty())
        assertTrue(layout.isErrorEnabled)
        assertEquals("Tip is too high", layout.error)

        // Typing again clears the error; a zero amount leaves the field empty, and done then does nothing.
        input.setText("0")
        assertFalse(layout.isErrorEnabled)
        assertEquals("", input.text.toString())
        done.performClick()
        assertTrue(tips.isEmpty())
    }
}
