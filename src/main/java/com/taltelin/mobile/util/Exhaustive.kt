package com.taltelin.mobile.util

/**
 * Makes a `when` used as a statement exhaustive: `when (x) { ... }.exhaustive` does not compile
 * until every case is handled.
 */
val <T> T.exhaustive: T
    get() = this
