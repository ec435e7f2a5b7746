/*
 * Lets Dagger inject RedeemedCouponsFilterOnboardingFragment by generating a subcomponent for it.
 */
package com.taltelin.mobile.coupon.onboarding.di

import com.taltelin.mobile.coupon.onboarding.view.redeemedcoupon.RedeemedCouponsFilterOnboardingFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the coupon feature introductions.
 */
@Module
interface FeatureOnboardingModule {

    /**
     * The generated subcomponent carries FragmentScope, so bindings with that scope live for one
     * fragment instance.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributesRedeemedCouponsFilterOnboardingFragment(): RedeemedCouponsFilterOnboardingFragment
}
