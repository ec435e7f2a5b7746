/*
 * Internal Throwable with a message and an optional cause that defaults to none.
 */
package com.taltelin.mobile.abacus

internal class ExperimentDoesNotExistException(
  message: String,
  throwable: Throwable? = null
) : Throwable(message, throwable)
