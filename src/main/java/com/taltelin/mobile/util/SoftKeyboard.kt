package com.taltelin.mobile.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the on-screen keyboard.
 */
object SoftKeyboard {

    /**
     * Hides the keyboard opened for [view]'s window.
     */
    @JvmStatic
    fun hide(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
