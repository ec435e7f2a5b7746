package com.taltelin.mobile.log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import javax.inject.Inject

/**
 * Records caught exceptions in Firebase Crashlytics as non-fatal reports.
 */
open class CrashlyticsLogger @Inject constructor() : CrashlyticsLoggerDelegate {

    override fun log(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
