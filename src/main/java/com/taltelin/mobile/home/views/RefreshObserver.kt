package com.taltelin.mobile.home.views

import androidx.lifecycle.Observer

/**
 * Follows the pull-to-refresh state of a [RefreshNestedScrollView]: while a refresh drag is under
 * way the view's drag handling (set up by [RefreshNestedScrollView.configure]) takes the touches,
 * so the whole view follows the finger; once the view has sprung back it scrolls normally again.
 */
internal class RefreshObserver(
    private val scrollView: RefreshNestedScrollView
) : Observer<Boolean> {

    override fun onChanged(inRefreshState: Boolean?) {
        scrollView.setOnTouchListener(if (inRefreshState == true) scrollView.touchListener else null)
    }
}
