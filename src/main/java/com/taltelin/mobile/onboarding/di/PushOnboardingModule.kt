/*
 * Lets Dagger supply the push notifications onboarding presenter wherever the contract's Presenter
 * interface is injected.
 */
package com.taltelin.mobile.onboarding.di

import com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingContract
import com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingPresenter
import dagger.Binds
import dagger.Module

/**
 * The presenter of the push notifications onboarding.
 */
@Module
interface PushOnboardingModule {

    /**
     * This binding only compiles if the parameter's type implements the interface it returns.
     */
    @Binds
    fun bindPushNotificationsOnboardingPresenter(
        presenter: PushNotificationsOnboardingPresenter
    ): PushNotificationsOnboardingContract.Presenter
}
