package com.taltelin.mobile.pharmacy.prescriptionhistory.di

import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PastPrescriptionDetailsFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryFragment
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatientList
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Dagger module which lists all the Fragments participating in
 * the Prescription History.
 */
@Module
interface PrescriptionHistoryFragmentsModule {

    /**
     * Binds pharmacy prescription history fragment factory
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributePrescriptionHistoryFragment(): PrescriptionHistoryFragment

    /**
     * Binds pharmacy prescription history patient selection fragment factory
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributePrescriptionHistoryPatientList(): PrescriptionHistoryPatientList

    /**
     * Binds pharmacy prescription history details fragment factory
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributePrescriptionHistoryDetailsFragment(): PrescriptionHistoryDetailsFragment

    /**
     * Binds past pharmacy prescription details fragment factory
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributePastPrescriptionDetailsFragment(): PastPrescriptionDetailsFragment
}
