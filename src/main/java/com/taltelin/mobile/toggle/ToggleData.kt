package com.taltelin.mobile.toggle

/**
 * The state of a [Toggle]: whether it is on, and its value when it carries one.
 */
data class ToggleData(
    val enabled: Boolean,
    val value: String?
) {
    val isEnabled: Boolean
        get() = enabled
}
