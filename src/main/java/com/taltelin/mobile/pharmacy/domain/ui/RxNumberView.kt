package com.taltelin.mobile.pharmacy.domain.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.taltelin.mobile.R

/**
 * The entry of one prescription number (digits only) of an easy-fill refill.
 */
class RxNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        isSingleLine = true
        setHint(R.string.pharmacy_prescription_detail_prescription_number_text)
    }

    /** The number entered, without surrounding blanks. */
    val rxNumber: String
        get() = text?.toString()?.trim().orEmpty()

    /** Nothing was entered. */
    fun isEmpty(): Boolean = rxNumber.isEmpty()

    /** The entry is a prescription number: digits only. */
    fun isValidRxNumber(): Boolean = rxNumber.isNotEmpty() && rxNumber.all { it.isDigit() }
}
