package com.taltelin.mobile.substitutions.extensions

import android.os.Handler
import android.view.View

/**
 * Moves accessibility focus to [view] after [delay] milliseconds, on this handler.
 */
fun Handler.redirectToAccessibilityField(view: View, delay: Long = 750) =
    redirectToAccessibilityField(this, view, delay)
