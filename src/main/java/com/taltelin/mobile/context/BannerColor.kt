package com.taltelin.mobile.context

/**
 * The main brand colour of a banner.
 */
enum class BannerColor {
    RED,
    BLUE
}
