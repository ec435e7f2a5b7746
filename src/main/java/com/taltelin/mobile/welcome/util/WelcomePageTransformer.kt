package com.taltelin.mobile.welcome.util

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Custom [ViewPager.PageTransformer] to provide a custom transformation animation on the welcome
 * page.
 */
class WelcomePageTransformer : ViewPager.PageTransformer {

    /**
     * Handles transform animation.
     *
     * @param page animated view - the page being scrolled from/to.
     * @param position position representing the percentage of how much a user has scrolled through
     * the pages. Values outside -1 to +1 mean the page is off screen. -1 means a user is scrolling
     * between the previous page and this page. A value of zero means the user has scrolled
     * completely to this page. A positive number means the user is scrolling from the current page
     * to the next page.
     */
    override fun transformPage(page: View, position: Float) {
        when {
            // The page is entirely off screen to the left, so it is hidden.
            position < -1 -> {
                page.alpha = 0f
            }
            // The page is centred or coming in from the left. It stays opaque and is not offset.
            position <= 0 -> {
                page.alpha = 1f
                page.translationX = 0f
            }
            // The page is leaving to the right. It fades and gets a counter-offset. At 0.5 with
            // width 1000 px, alpha is 0.5 and translationX is -100 px.
            position <= 1 -> {
                page.alpha = 1 - position
                page.translationX = page.width * position * -DRAG_COEFFICIENT
            }
            else -> {
                page.alpha = 0f
            }
        }
    }

    companion object {
        /**
         * The counter-offset as a fraction of page width. Larger values make the outgoing page lag
         * more.
         */
        private const val DRAG_COEFFICIENT = 0.2f
    }
}
