package com.taltelin.mobile.ui.util

import android.os.SystemClock
import android.view.View

/**
 * Click listeners that ignore the repeated taps of a double tap, so an action (a navigation, a
 * submit) runs once.
 */
object ListenerUtils {

    /**
     * Taps closer than this to the last accepted one are ignored.
     */
    internal const val SAFE_CLICK_INTERVAL_MS = 1000L

    /**
     * Sets a click listener on the view that calls [onSafeClick] at most once per
     * [SAFE_CLICK_INTERVAL_MS].
     */
    @JvmStatic
    fun setSafeOnClickListener(view: View, onSafeClick: (View) -> Unit) {
        view.setOnClickListener(SafeClickListener(onSafeClick))
    }

    /**
     * Sets a click listener on this view that calls [onSafeClick] at most once per
     * [SAFE_CLICK_INTERVAL_MS].
     */
    @JvmName("setSafeOnClickListenerOn")
    fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
        setSafeOnClickListener(this, onSafeClick)
    }

    /**
     * Forwards a click when the last forwarded one is at least [SAFE_CLICK_INTERVAL_MS] old.
     */
    private class SafeClickListener(private val onSafeClick: (View) -> Unit) : View.OnClickListener {

        private var lastClickTime = 0L

        override fun onClick(view: View) {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime != 0L && now - lastClickTime < SAFE_CLICK_INTERVAL_MS) {
                return
            }
            lastClickTime = now
            onSafeClick(view)
        }
    }
}

/**
 * Sets a click listener on this view that ignores repeated taps; see
 * [ListenerUtils.setSafeOnClickListener].
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    ListenerUtils.setSafeOnClickListener(this, onSafeClick)
}
