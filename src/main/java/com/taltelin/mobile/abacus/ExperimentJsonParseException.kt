/*
 * Subclasses Throwable, not Exception; catching Exception alone misses it, so catch Throwable.
 */
package com.taltelin.mobile.abacus

internal class ExperimentJsonParseException(message: String, throwable: Throwable? = null) : Throwable(message=message, cause=throwable)
