package com.taltelin.mobile.pharmacy.refillslist.ui.pay

import android.view.View

import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.util.AccessibilityUtil

/**
 * Wrapper pager fragment.
 */
abstract class PharmacyRefillPagerFragment : AbstractFragment() {

    /**
     * The accessibility wait time before performing an action.
     */
    companion object {
        const val ACCESSIBILITY_WAIT_TIME = 1000L
    }

    /**
     * Runs the accessibility event task for the given view.
     */
    fun runAccessibilityEvent(view: View, event: Int) {
        if (AccessibilityUtil.isAccessibilityModeEnabled(view.context)) {
            // Runs only when accessibility mode is on. After ACCESSIBILITY_WAIT_TIME (1000 ms) the
            // event is sent on the view's UI thread.
            view.postDelayed({ view.sendAccessibilityEvent(event) }, ACCESSIBILITY_WAIT_TIME)
        }
    }
}
