package com.taltelin.mobile.ui.extensions

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * Set the screen's background drawable
 */
fun Activity.setFullScreenBackground(
    @DrawableRes drawable: Int
) {
    val backgroundDrawable = ContextCompat.getDrawable(this, drawable)
    // The status bar is made transparent so the drawable shows behind it as well.
    this.setBackgroundTransparent()
    window.setBackgroundDrawable(backgroundDrawable)
}

/**
 * Sets the background to transparent
 */
fun Activity.setBackgroundTransparent() {
    window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
}

/**
 * Set the color of the container surrounding the status bar.
 */
fun Activity.setStatusBarColor(@ColorInt color: Int) {
    window.statusBarColor = color

    // isStatusBarContrastEnforced exists only from API 29 (Q), so the access is guarded.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        window.isStatusBarContrastEnforced
    }
}

/**
 * Get the screen width in pixels
 */
fun Activity.getScreenWidth(): Int {
    val outMetrics = DisplayMetrics()
    // Width follows the current orientation.
    this.windowManager.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
}
