package com.taltelin.mobile.inauthfraud

import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import dagger.Binds
import dagger.Module

/**
 * Provides the InAuth fraud service: one instance for the app, as it keeps the device registration
 * and the logs being sent.
 */
@Module
interface InAuthFraudModule {
    @Binds
    fun bindInAuthFraudService(service: InAuthFraudServiceImpl): InAuthFraudService
}
