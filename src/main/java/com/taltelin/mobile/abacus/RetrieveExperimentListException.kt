/*
 * Subclasses Throwable, so catch clauses for Exception will not catch it.
 */
package com.taltelin.mobile.abacus

internal class RetrieveExperimentListException(
  message: String,
  throwable: Throwable? = null
) : Throwable(message, throwable)
