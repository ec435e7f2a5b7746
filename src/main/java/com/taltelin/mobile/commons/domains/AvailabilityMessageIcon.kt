package com.taltelin.mobile.commons.domains

/**
 * Icon shown with an availability message: a check mark, an exclamation mark ("bang") or a cross.
 */
enum class AvailabilityMessageIcon {
    CHECK,
    BANG,
    CROSS
}
