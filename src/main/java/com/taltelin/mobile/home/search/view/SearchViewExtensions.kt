package com.taltelin.mobile.home.search.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.appbar.AppBarLayout

/**
 * Hides the keyboard of [searchView] as soon as the screen under this app bar is scrolled, so
 * the results are not covered while the customer browses them.
 */
fun AppBarLayout.hideKeyboardOnScrolling(searchView: View) {
    var lastOffset = 0
    addOnOffsetChangedListener(
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset != lastOffset) {
                lastOffset = verticalOffset
                val inputMethodManager =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.hideSoftInputFromWindow(searchView.windowToken, 0)
                searchView.clearFocus()
            }
        }
    )
}
