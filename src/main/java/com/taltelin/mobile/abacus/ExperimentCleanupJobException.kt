/*
 * Extends Throwable directly, so catch blocks for Exception will not catch it.
 */
package com.taltelin.mobile.abacus

internal class ExperimentCleanupJobException(message: String, throwable: Throwable? = null) :
    Throwable(message = message, cause = throwable)
