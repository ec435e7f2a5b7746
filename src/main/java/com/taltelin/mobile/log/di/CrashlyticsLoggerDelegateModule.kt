/*
 * Any class that asks for a CrashlyticsLoggerDelegate gets a CrashlyticsLogger, which Dagger
 * builds through its @Inject constructor.
 */
package com.taltelin.mobile.log.di

import com.taltelin.mobile.log.CrashlyticsLogger
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import dagger.Binds
import dagger.Module

/**
 * Supplies the app's [CrashlyticsLoggerDelegate]: the Crashlytics one.
 */
@Module
abstract class CrashlyticsLoggerDelegateModule {

    @Binds
    abstract fun bindCrashlyticsLoggerDelegate(logger: CrashlyticsLogger): CrashlyticsLoggerDelegate
}
