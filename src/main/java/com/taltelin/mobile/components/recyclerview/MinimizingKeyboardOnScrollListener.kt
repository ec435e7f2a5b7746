package com.taltelin.mobile.components.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.ui.util.GUIUtil

/**
 * Hides the soft keyboard when the user starts scrolling the list.
 */
class MinimizingKeyboardOnScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            GUIUtil.hideSoftKeyboard(recyclerView)
        }
    }
}
