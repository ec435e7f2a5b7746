/*
 * Declares fragment-scoped Dagger Android subcomponents for three onboarding fragments, so each
 * can be injected through ContributesAndroidInjector. The location and delivery fragments install
 * LocationServicesModule or OnboardingModule in their subcomponents, while the savings center
 * fragment gets none. The unused suppression applies because Dagger, not app code, consumes these
 * abstract methods.
 */
package com.taltelin.mobile.onboarding.dagger

import com.taltelin.mobile.onboarding.features.location.LocationServicesDialogFragment
import com.taltelin.mobile.onboarding.features.nuro.NuroDeliveryModalDialogFragment
import com.taltelin.mobile.onboarding.features.savingsCenter.SavingsCenterOnBoardingFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Feature specific onboarding DI definitions.
 */
@Module
interface OnboardingFeatureModule {

    @Suppress("unused")
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeSavingsCenterDialogFragment(): SavingsCenterOnBoardingFragment

    @Suppress("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = [LocationServicesModule::class])
    fun contributeLocationServicesDialogFragment(): LocationServicesDialogFragment

    @Suppress("unused")
    @FragmentScope
    @ContributesAndroidInjector(modules = [OnboardingModule::class])
    fun contributeNuroDeliveryModalDialogFragment(): NuroDeliveryModalDialogFragment
}
