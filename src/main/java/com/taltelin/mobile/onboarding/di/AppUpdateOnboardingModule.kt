/*
 * Lets Dagger supply the app update onboarding's presenter implementation wherever that contract's
 * Presenter type is injected.
 */
package com.taltelin.mobile.onboarding.di

import com.taltelin.mobile.onboarding.features.appupdate.AppUpdateAvailableOnboardingContract
import com.taltelin.mobile.onboarding.features.appupdate.AppUpdateAvailableOnboardingPresenter
import dagger.Binds
import dagger.Module

/**
 * The presenter of the app update onboarding.
 */
@Module
interface AppUpdateOnboardingModule {

    @Binds
    fun bindAppUpdateAvailableOnboardingPresenter(
        presenter: AppUpdateAvailableOnboardingPresenter
    ): AppUpdateAvailableOnboardingContract.Presenter
}
