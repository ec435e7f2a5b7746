package com.taltelin.mobile.commons.domains

/**
 * Colour an availability message is shown in: green when the product can be had, red when it runs
 * low, gray when it cannot be had.
 */
enum class AvailabilityMessageColor {
    GREEN,
    RED,
    GRAY
}
