package com.taltelin.mobile.ui.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

/**
 * Helpers for screen readers: whether one is on, spoken announcements and accessibility focus.
 */
object AccessibilityUtil {

    private fun accessibilityManager(context: Context?): AccessibilityManager? =
        context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

    /**
     * Whether an accessibility service is on.
     */
    @JvmStatic
    fun isAccessibilityModeEnabled(context: Context?): Boolean =
        accessibilityManager(context)?.isEnabled == true

    /**
     * Whether a service that gives spoken feedback (a screen reader such as TalkBack) is on.
     */
    @JvmStatic
    fun isSpokenFeedbackAccessibilityModeEnabled(context: Context?): Boolean {
        val manager = accessibilityManager(context) ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled &&
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
    }

    /**
     * Has the screen reader speak the text, after what it is already saying, from the view.
     */
    @JvmStatic
    fun announcement(view: View?, text: CharSequence?) {
        if (view == null || text.isNullOrEmpty()) {
            return
        }
        view.announceForAccessibility(text)
    }

    /**
     * Has the screen reader speak the text now, when one is on.
     */
    @JvmStatic
    fun announcementNow(context: Context?, text: CharSequence?) {
        val manager = accessibilityManager(context) ?: return
        if (!manager.isEnabled || text.isNullOrEmpty()) {
            return
        }
        @Suppress("DEPRECATION")
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            this.text.add(text)
            className = AccessibilityUtil::class.java.name
            packageName = context?.packageName
        }
        manager.sendAccessibilityEvent(event)
    }

    /**
     * Has the screen reader speak the text now, as coming from the view.
     */
    @JvmStatic
    fun announcementNow(context: Context?, view: View?, text: CharSequence?) {
        val manager = accessibilityManager(context) ?: return
        if (!manager.isEnabled || text.isNullOrEmpty()) {
            return
        }
        @Suppress("DEPRECATION")
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            this.text.add(text)
            className = view?.javaClass?.name ?: AccessibilityUtil::class.java.name
            packageName = context?.packageName
            if (view != null) {
                setSource(view)
            }
        }
        manager.sendAccessibilityEvent(event)
    }

    /**
     * Moves the screen reader's focus to the view, when a screen reader is on.
     */
    @JvmStatic
    fun setAdaFocus(context: Context?, view: View?) {
        if (view == null || !isAccessibilityModeEnabled(context)) {
            return
        }
        view.isFocusable = true
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        view.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
