/*
 * Applies one of three color schemes to a TabLayout, chosen by the KdsTabStyles value: a
 * background, a selected-indicator color and a tab text color selector. The first two come from
 * theme attributes, and the last uses fixed colors and removes the background.
 */
package com.taltelin.design.util

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.taltelin.design.R
import com.taltelin.design.extensions.getColorStateListSafely
import com.taltelin.design.extensions.resolveColorAttribute

fun TabLayout.setStyle(styles: KdsTabStyles) {
    when(styles){
        KdsTabStyles.TAB_PRIMARY -> {
            // context.run brings the Context extensions into scope, while the unqualified setters
            // still resolve against the TabLayout.
            context.run {
                setBackgroundColor(resolveColorAttribute(R.attr.appBarBackground))
                setSelectedTabIndicatorColor(resolveColorAttribute(R.attr.inkInverse))
                setTabTextColors(getColorStateListSafely(R.color.kds_tabs_color_selector))
            }
        }
        KdsTabStyles.TAB_INVERSE -> {
            context.run {
                setBackgroundColor(resolveColorAttribute(R.attr.surfaceContentBackground))
                setSelectedTabIndicatorColor(resolveColorAttribute(R.attr.inkAction))
                setTabTextColors(getColorStateListSafely(R.color.kds_tabs_color_selector_inverse))
                // Only the inverse style sets elevation; the other branches leave it unchanged.
                elevation = resources.getDimension(R.dimen.kds_elevation_0)
            }
        }
        KdsTabStyles.TAB_ON_COLOR_BACKGROUND -> {
            // This removes the background drawable instead of painting a color, and the indicator
            // uses a fixed white color instead of a theme attribute.
            background = null
            setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.kds_ink_color_white))
            setTabTextColors(context.getColorStateListSafely(R.color.kds_tabs_color_selector_on_color_background))
        }
    }
}
