package com.taltelin.mobile.ui.util

import android.widget.AdapterView

/**
 * An [AdapterView.OnItemSelectedListener] for listeners that only react to a selection: clearing
 * the selection does nothing.
 */
interface SimpleOnItemSelectedListener : AdapterView.OnItemSelectedListener {

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
