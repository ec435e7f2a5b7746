package com.taltelin.mobile.pharmacy.prescriptionhistory.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PastPrescriptionDetailsViewModel
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsViewModel
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryViewModel
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist.PHPatientListViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Prescription History module provides instances of the following ViewModels:
 *  1. [PrescriptionHistoryViewModel]
 *  2. [PHPatientListViewModel]
 *  3. [PrescriptionHistoryDetailsViewModel]
 *  4. [PastPrescriptionDetailsViewModel]
 */
@Module(
    includes = [
        PrescriptionHistoryApiModule::class
    ]
)
interface PrescriptionHistoryModule {

    /**
     * Returns [ViewModel] for [PrescriptionHistoryViewModel].
     *
     * @param prescriptionHistoryViewModel to inject viewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionHistoryViewModel::class)
    fun bindPrescriptionHistoryViewModel(
        prescriptionHistoryViewModel: PrescriptionHistoryViewModel
    ): ViewModel

    /**
     * Returns [ViewModel] for [PHPatientListViewModel].
     *
     * @param phPatientListViewModel to inject viewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PHPatientListViewModel::class)
    fun bindPHPatientListViewModel(
        phPatientListViewModel: PHPatientListViewModel
    ): ViewModel

    /**
     * Returns [ViewModel] for [PrescriptionHistoryDetailsViewModel].
     *
     * @param prescriptionHistoryDetailsViewModel to inject viewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PrescriptionHistoryDetailsViewModel::class)
    fun bindPrescriptionHistoryDetailsViewModel(
        prescriptionHistoryDetailsViewModel: PrescriptionHistoryDetailsViewModel
    ): ViewModel

    /**
     * Returns [ViewModel] for [PastPrescriptionDetailsViewModel].
     *
     * @param pastPrescriptionDetailsViewModel to inject viewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PastPrescriptionDetailsViewModel::class)
    fun bindPastPrescriptionDetailsViewModel(
        pastPrescriptionDetailsViewModel: PastPrescriptionDetailsViewModel
    ): ViewModel
}
