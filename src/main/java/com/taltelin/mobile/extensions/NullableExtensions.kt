package com.taltelin.mobile.extensions

/**
 * This value, or [default] when it is null.
 */
infix fun <T> T?.or(default: T): T = this ?: default
