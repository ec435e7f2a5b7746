/*
 * Registers PrescriptionHistoryActivity with Dagger Android, which generates an activity-scoped
 * subcomponent to inject it. That subcomponent installs the fragments module and the view model
 * module, so the history fragments and their view models are resolved inside each activity's
 * scope.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.di

import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Pharmacy prescription history dagger module
 */
@Module
interface PrescriptionHistoryFeatureModule {

    /**
     * Binds pharmacy prescription history activity factory
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            PrescriptionHistoryFragmentsModule::class,
            PrescriptionHistoryModule::class
        ]
    )
    /**
     * Dagger never calls this; only the return type and annotations are used.
     */
    fun contributePrescriptionHistoryActivity(): PrescriptionHistoryActivity
}
