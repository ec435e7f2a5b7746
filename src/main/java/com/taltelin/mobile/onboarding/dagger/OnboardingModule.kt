/*
 * Lets Dagger hand out the autonomous delivery modal's presenter wherever the modal contract's
 * Presenter type is injected.
 */
package com.taltelin.mobile.onboarding.dagger

import com.taltelin.mobile.onboarding.features.nuro.NuroDeliveryModalContract
import com.taltelin.mobile.onboarding.features.nuro.NuroDeliveryModalPresenter
import dagger.Binds
import dagger.Module

/**
 * The presenter of the autonomous delivery modal.
 */
@Module
interface OnboardingModule {

    @Binds
    fun bindNuroDeliveryModalPresenter(
        presenter: NuroDeliveryModalPresenter
    ): NuroDeliveryModalContract.Presenter
}
