/*
 * Pairs a validation result with integer error info; it counts as valid only when the result is
 * VALID.
 */
package com.taltelin.mobile.util

data class ValidationResponse(
    var result: ValidationResult,
    var errorInfo: List<Int> = emptyList()
) {
    fun isValid() = result == ValidationResult.VALID
}
