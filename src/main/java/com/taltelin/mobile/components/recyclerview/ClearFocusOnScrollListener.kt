package com.taltelin.mobile.components.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.ui.util.GUIUtil

/**
 * Takes the focus from [view] (a search field, typically) and hides the keyboard when the user
 * starts scrolling the list.
 */
open class ClearFocusOnScrollListener(private val view: View?) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && view?.hasFocus() == true) {
            view.clearFocus()
            GUIUtil.hideSoftKeyboard(view)
        }
    }
}
