package com.taltelin.mobile.circular.view

import android.view.View

/**
 * Opens the weekly ad search of [activity] when its search field gains focus.
 */
internal class QueryFocusChangeListener(
    private val activity: WeeklyAdCircularsActivity
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.openSearch()
        }
    }
}
