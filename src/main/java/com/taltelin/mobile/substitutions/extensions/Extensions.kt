/*
 * Small UI helpers that delay an accessibility focus event, open a URI in the browser app, and
 * format doubles to fixed decimals.
 */
package com.taltelin.mobile.substitutions.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.accessibility.AccessibilityEvent

fun redirectToAccessibilityField(handler: Handler, view: View, delay: Long = 750) {
    // The event is sent from the handler's looper after delay ms, which is 750 by default.
    handler.postDelayed({
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }, delay)
}

fun Activity.redirectToBrowser(url: Uri) {
    Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER).apply {
        data = url
    }.also {
        startActivity(it)
    }
}
/**
 * Uses the default locale, so 3.14159.format(2) is "3.14" but may use a comma elsewhere.
 */
fun Double.format(digits: Int) = "%.${digits}f".format(this)
