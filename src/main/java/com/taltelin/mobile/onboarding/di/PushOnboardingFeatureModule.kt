/*
 * Declares fragment-scoped Dagger Android subcomponents for the push notification onboarding
 * fragment and the app update dialog fragment. Each subcomponent installs its own module, either
 * PushOnboardingModule or AppUpdateOnboardingModule, alongside the fragment's injector.
 */
package com.taltelin.mobile.onboarding.di

import com.taltelin.mobile.onboarding.features.appupdate.AppUpdateAvailableDialogFragment
import com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingDialogFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Push Onboarding DI
 */
@Module
interface PushOnboardingFeatureModule {

    @Suppress("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = [PushOnboardingModule::class])
    fun contributePushNotificationsOnboardingDialogFragment(): PushNotificationsOnboardingDialogFragment

    @Suppress("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = [AppUpdateOnboardingModule::class])
    fun contributeAppUpdateAvailableDialogFragment(): AppUpdateAvailableDialogFragment
}
