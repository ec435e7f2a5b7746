package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryHost
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryAnalytics
import javax.inject.Inject

/**
 *  Provides the list of patients available for the user and also allows user to switch to
 *  selected user
 *
 */
class PHPatientListViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val host: PrescriptionHistoryHost,
    private val historyAnalytics: PrescriptionHistoryAnalytics
) : ViewModel() {

    companion object {
        private const val SWITCH_PATIENT = "switch patient"
    }

    /**
     * The pharmacy user repo holding the patient profiles
     */
    private val pharmacyRepo: PharmacyUserRepo by lazy {
        // Resolved on first use, so the repo is looked up on the first init call and not when the
        // view model is built.
        PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
    }

    private val _patientList = MutableLiveData<List<PrescriptionHistoryPatient>>()

    /**
     * The list of patient profiles that can be displayed on the screen
     */
    internal val patientListLD: LiveData<List<PrescriptionHistoryPatient>> = _patientList

    /**
     * Load the patient list, marking the patient with the given number as selected.
     */
    fun init(selectedPatientNumber: String) {

        val patientList: List<PrescriptionHistoryPatient> =
            pharmacyRepo.getPatientProfiles().map { profile ->
                PrescriptionHistoryPatient.build(profile, selectedPatientNumber)
            }
        // postValue allows calling from any thread. If several lists are posted before the main
        // thread runs, observers get only the last one. No profiles posts an empty list.
        this._patientList.postValue(patientList)
    }

    /**
     * Report the selection and hand a different patient to the host.
     */
    fun selectPatient(selectedPatient: PrescriptionHistoryPatient, position: Int) {
        // Recorded on every tap, even when the tapped patient is already selected.
        historyAnalytics.startNavigateScenarioForSelectPatient(position, SWITCH_PATIENT)
        // Only a different patient is handed to the host, so tapping the current one does not
        // reload it.
        if (!selectedPatient.selected) {
            host.postSelectedPatient(selectedPatient)
        }
    }

}
