/*
 * Raised by String.toVariant as the logged error when a variant name does not match.
 */
package com.taltelin.mobile.abacus

internal class ExperimentVariantParseException(message:String, throwable: Throwable? = null):
    Throwable(message=message, cause=throwable)
