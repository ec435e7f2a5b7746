package com.taltelin.mobile.util

/**
 * Outcome of checking user input, carried by a [ValidationResponse].
 */
enum class ValidationResult {
    VALID,
    INVALID
}
