/*
 * Gives the patient selection screen of adding a prescription its own Dagger Android subcomponent,
 * injected with the pharmacy bindings.
 */
package com.taltelin.mobile.pharmacy.dagger

import com.taltelin.mobile.pharmacy.addprescription.SelectPatientActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Screens of adding or transferring a prescription.
 */
@Module
abstract class PharmacyAddRxModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributeSelectPatientActivity(): SelectPatientActivity
}
