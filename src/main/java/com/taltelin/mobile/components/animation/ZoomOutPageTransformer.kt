package com.taltelin.mobile.components.animation

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Shrinks and fades the pages of a [ViewPager] as they move away from the center, so the page in
 * front stands out from its neighbours.
 */
class ZoomOutPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val width = page.width
        val height = page.height
        when {
            // Far off-screen to the left or the right.
            position < -1 || position > 1 -> page.alpha = 0f
            else -> {
                val scale = max(MIN_SCALE, 1 - abs(position))
                val verticalMargin = height * (1 - scale) / 2
                val horizontalMargin = width * (1 - scale) / 2
                // Keep the shrunk page next to its neighbour.
                page.translationX = if (position < 0) {
                    horizontalMargin - verticalMargin / 2
                } else {
                    -horizontalMargin + verticalMargin / 2
                }
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
            }
        }
    }

    private companion object {
        const val MIN_SCALE = 0.85f
        const val MIN_ALPHA = 0.5f
    }
}
