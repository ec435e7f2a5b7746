package com.taltelin.mobile.esbg.utils

import android.view.View
import android.view.animation.Interpolator
import com.taltelin.mobile.ui.util.ListenerUtils
import kotlin.math.cos
import kotlin.math.pow

/**
 * Sets a click listener that ignores a second tap arriving right after the first.
 */
fun View.setDoubleClickSafeListener(onClick: (View) -> Unit) {
    ListenerUtils.setSafeOnClickListener(this, onClick)
}

/**
 * Small view helpers shared by the scan, bag, go screens.
 */
object SbgUtils {

    /**
     * Sets a click listener on [view] that ignores a second tap arriving right after the first,
     * so a double tap opens a page or accepts the terms only once.
     */
    fun setDoubleClickSafeListener(view: View, onClick: (View) -> Unit) {
        view.setDoubleClickSafeListener(onClick)
    }

    /**
     * A damped bounce: the animation overshoots its end and settles on it, swinging [frequency]
     * times per unit of time, each swing scaled down by e^(-time / [amplitude]).
     */
    class MyBounceInterpolator(
        private val amplitude: Double,
        private val frequency: Double
    ) : Interpolator {
        override fun getInterpolation(time: Float): Float =
            (-1 * Math.E.pow(-time / amplitude) * cos(frequency * time) + 1).toFloat()
    }
}
