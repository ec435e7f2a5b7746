package com.taltelin.mobile.service

import com.taltelin.mobile.aislefeedback.di.AisleLocationModule
import com.taltelin.mobile.aislefeedback.service.AisleLocationFeedbackIntentService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injects the [AisleLocationFeedbackIntentService], which sends customers' reports of products not
 * found at their listed aisle; its feedback API comes from [AisleLocationModule].
 */
@Module
abstract class AisleLocationFeedbackModule {

    @ContributesAndroidInjector(modules = [AisleLocationModule::class])
    abstract fun contributeAisleLocationFeedbackIntentService(): AisleLocationFeedbackIntentService
}
