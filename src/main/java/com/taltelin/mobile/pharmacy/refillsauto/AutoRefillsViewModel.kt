package com.taltelin.mobile.pharmacy.refillsauto

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillEnrollRequest
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillsInfoResponse.AutoRefillPrescription
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.service.ws.PatientNumberBody
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

/**
 * The auto refills of the patient the signed-in pharmacy user is looking at: the patient's
 * prescriptions with their enrollment, and enrolling or leaving one.
 */
class AutoRefillsViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val pharmacyApi: PharmacyApi
) : ViewModel() {

    private val _autoRefills = MutableLiveData<Lce<List<AutoRefillPrescription>>>()

    /** Loading, then the patient's prescriptions or the failure. */
    val autoRefills: LiveData<Lce<List<AutoRefillPrescription>>> = _autoRefills

    private val patientNumber: String?
        get() {
            val repo = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
            return repo.patientProfiles?.getOrNull(repo.patientProfileIndexBeingUsed)?.patientNumber
        }

    /**
     * Loads the prescriptions of the patient profile in use; without a signed-in patient the
     * result is an error.
     */
    fun loadAutoRefills() {
        val patient = patientNumber ?: run {
            _autoRefills.value = Error(ApplicationException("No pharmacy patient is signed in"))
            return
        }
        _autoRefills.value = Loading
        viewModelScope.launch {
            _autoRefills.value = withContext(Dispatchers.IO) {
                try {
                    Content(call(pharmacyApi.getAutoRefillsInfoForPatient(PatientNumberBody(patient)))?.prescriptions.orEmpty())
                } catch (e: ApplicationException) {
                    Error(e)
                }
            }
        }
    }

    /**
     * Enrolls each prescription of [enrollments] (by its record number) whose value is true and
     * takes out each whose value is false, then loads the prescriptions again.
     */
    fun saveEnrollments(enrollments: Map<String, Boolean>) {
        val patient = patientNumber ?: return
        _autoRefills.value = Loading
        viewModelScope.launch {
            val failure = withContext(Dispatchers.IO) {
                try {
                    enrollments.forEach { (rxRecordNumber, enroll) ->
                        call(pharmacyApi.postAutoRefillEnrollmentForPrescription(AutoRefillEnrollRequest(patient, rxRecordNumber, enroll)))
                    }
                    null
                } catch (e: ApplicationException) {
                    e
                }
            }
            if (failure == null) loadAutoRefills() else _autoRefills.value = Error(failure)
        }
    }

    /** The body of a successful [call] (null for an empty one); a failed call throws. */
    private fun <T> call(call: Call<T>): T? {
        val response = try {
            call.execute()
        } catch (e: IOException) {
            throw ApplicationException("Network error during auto refills call", e, null)
        }
        if (!response.isSuccessful) {
            throw ApplicationException(response.code().toString())
        }
        return response.body()
    }
}
