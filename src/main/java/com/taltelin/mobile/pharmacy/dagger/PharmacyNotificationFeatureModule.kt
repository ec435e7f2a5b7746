/*
 * Gives four signed-in patient screens one Dagger Android subcomponent each: notifications,
 * profile, profile contacts and pharmacy settings. Each subcomponent installs the same two
 * pharmacy modules. The screens are generated only when a component includes this module.
 */
package com.taltelin.mobile.pharmacy.dagger

import com.taltelin.mobile.pharmacy.patientnotifications.PatientNotificationsActivity
import com.taltelin.mobile.pharmacy.patientprofile.PatientProfileActivity
import com.taltelin.mobile.pharmacy.patientprofile.contacts.PatientProfileContactsActivity
import com.taltelin.mobile.pharmacy.pharmacysettings.PharmacySettingsActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Screens of the signed-in patient's notifications, profile (with its contacts) and pharmacy settings.
 */
@Module
abstract class PharmacyNotificationFeatureModule {
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePatientNotificationsActivity(): PatientNotificationsActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePatientProfileActivity(): PatientProfileActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePatientProfileContactsActivity(): PatientProfileContactsActivity

    /**
     * PharmacyModule's providers carry no scope, so each injection point gets the result of a new
     * retrofit.create call.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PharmacyBindsModule::class, PharmacyModule::class])
    abstract fun contributePharmacySettingsActivity(): PharmacySettingsActivity
}
