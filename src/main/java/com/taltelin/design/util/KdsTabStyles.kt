package com.taltelin.design.util

/**
 * Styles a TabLayout can take through [setStyle].
 */
enum class KdsTabStyles {
    TAB_PRIMARY,
    TAB_INVERSE,
    TAB_ON_COLOR_BACKGROUND
}
