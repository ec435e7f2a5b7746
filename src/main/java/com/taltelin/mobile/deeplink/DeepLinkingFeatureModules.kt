package com.taltelin.mobile.deeplink

import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module of the deep link entry point, for the application component: the activity that receives
 * app links and dynamic links, with the registry its dispatchers resolve links against.
 */
@Module
abstract class DeepLinkingFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [DeepLinkingModule::class])
    abstract fun contributeDeepLinkingActivityInjector(): DeepLinkingActivity
}
