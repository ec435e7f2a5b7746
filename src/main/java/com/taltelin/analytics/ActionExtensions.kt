/*
 * Copies an action, attaching a fudge block with its validation errors and, optionally, the
 * current call stack.
 */
package com.taltelin.analytics

fun Action.withFudge(validate: Boolean = true, stackTrace: Boolean = false): Action {
    val validationErrors = if (validate) { validate() } else { null }
    // A new Exception captures the stack at this call, one string per frame.
    val stackLines = if (stackTrace) { Exception().stackTrace.map { it.toString() } } else { null }
    val fudgeBlock = FudgeBlock(
        validationErrors,
        stackLines
    )
    return this.copy(
        fudgeBlock = fudgeBlock
    )
}
