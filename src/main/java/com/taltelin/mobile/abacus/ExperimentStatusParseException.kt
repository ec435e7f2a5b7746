/*
 * Internal Throwable whose optional cause defaults to null when only a message is given.
 */
package com.taltelin.mobile.abacus

internal class ExperimentStatusParseException(message: String, throwable: Throwable? = null) : Throwable(message=message, cause=throwable)
