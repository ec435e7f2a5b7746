package com.taltelin.mobile.util.log

/**
 * Reports a caught exception to crash reporting as a non-fatal, so it is seen without the app
 * crashing.
 */
interface CrashlyticsLoggerDelegate {
    fun log(throwable: Throwable)
}
