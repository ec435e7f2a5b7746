/*
 * Internal Throwable; the cause parameter is optional and passes straight to Throwable.
 */
package com.taltelin.mobile.abacus

internal class RetrieveExperimentException(message: String, throwable: Throwable? = null) :
    Throwable(message = message, cause = throwable)
