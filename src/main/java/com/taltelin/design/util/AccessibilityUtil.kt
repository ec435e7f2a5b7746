package com.taltelin.design.util

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Announcements and focus changes for screen readers. Every function does nothing while
 * accessibility is off, and accepts a missing context or view.
 */
object AccessibilityUtil {

    /**
     * Whether any accessibility service is on.
     */
    @JvmStatic
    fun isAccessibilityModeEnabled(context: Context?): Boolean =
        context?.accessibilityManager()?.isEnabled == true

    /**
     * Whether a service that speaks (a screen reader such as TalkBack) is on.
     */
    @JvmStatic
    fun isSpokenFeedbackAccessibilityModeEnabled(context: Context?): Boolean {
        val manager = context?.accessibilityManager() ?: return false
        return manager.isEnabled &&
            manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isNotEmpty()
    }

    /**
     * Has the screen reader speak [announcement] at once, interrupting what it was reading.
     */
    @JvmStatic
    fun announcementNow(context: Context?, announcement: CharSequence?) {
        announcementNow(context, null, announcement)
    }

    /**
     * Has the screen reader speak [announcement] at once, as an announcement from [view].
     */
    @JvmStatic
    fun announcementNow(context: Context?, view: View?, announcement: CharSequence?) {
        val manager = context?.accessibilityManager() ?: return
        if (!manager.isEnabled || announcement.isNullOrEmpty()) return
        manager.interrupt()
        @Suppress("DEPRECATION")
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
            text.add(announcement)
            className = view?.javaClass?.name ?: AccessibilityUtil::class.java.name
            packageName = context.packageName
            view?.let { setSource(it) }
        }
        manager.sendAccessibilityEvent(event)
    }

    /**
     * Has [view] announce [announcement] once the current layout pass is done, queued after what
     * the screen reader is already saying.
     */
    @JvmStatic
    fun announcement(view: View?, announcement: CharSequence?) {
        if (view == null || announcement.isNullOrEmpty()) return
        if (!isAccessibilityModeEnabled(view.context)) return
        view.post { view.announceForAccessibility(announcement) }
    }

    /**
     * Moves the accessibility focus to [view], so the screen reader reads it next.
     */
    @JvmStatic
    fun setAdaFocus(context: Context?, view: View?) {
        if (view == null || !isAccessibilityModeEnabled(context)) return
        view.post {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    private fun Context.accessibilityManager(): AccessibilityManager? =
        getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
}
