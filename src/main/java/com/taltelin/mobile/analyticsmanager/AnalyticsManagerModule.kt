package com.taltelin.mobile.analyticsmanager

import dagger.Binds
import dagger.Module

/**
 * This module contains the dagger bindings or instances of [AnalyticsManager].
 */
@Module
abstract class AnalyticsManagerModule {
    /**
     * Every AnalyticsManager injection receives DefaultAnalyticsManager, without a provider method
     * body.
     */
    @Binds
    abstract fun bindAnalyticsManager(analyticsManager: DefaultAnalyticsManager): AnalyticsManager
}
