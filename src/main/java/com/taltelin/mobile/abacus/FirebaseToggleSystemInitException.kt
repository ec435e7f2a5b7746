/*
 * Direct Throwable subclass carrying a message and an optional underlying cause.
 */
package com.taltelin.mobile.abacus

internal class FirebaseToggleSystemInitException(
  message: String,
  throwable: Throwable? = null
) : Throwable(message, throwable)
