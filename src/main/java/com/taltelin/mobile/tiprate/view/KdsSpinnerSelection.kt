package com.taltelin.mobile.tiprate.view

import android.widget.AdapterView
import android.widget.Spinner
import com.taltelin.design.R
import com.taltelin.design.components.input.KdsSpinner

/**
 * The listener of the spinner inside a [KdsSpinner], as a property for the report problem rows.
 */
internal var KdsSpinner.onItemSelectedListener: AdapterView.OnItemSelectedListener?
    get() = findViewById<Spinner>(R.id.spinner_entry).onItemSelectedListener
    set(value) {
        findViewById<Spinner>(R.id.spinner_entry).onItemSelectedListener = value
    }

/**
 * Position of the reason selected in a [KdsSpinner].
 */
internal val KdsSpinner.selectedItemPosition: Int
    get() = getSelectedItemPosition()
