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
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.service.ws.PatientNumberBody
import com.taltelin.mobile.pharmacy.service.ws.PharmacyApi
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The auto refills of the patient the signed-in pharmacy user is looking at.
 */
class AutoRefillsViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val pharmacyApi: PharmacyApi
) : ViewModel() {

    private val _autoRefills = MutableLiveData<Lce<List<PrescriptionRefill>>>()

    /** Loading, then the patient's auto refills or the failure. */
    val autoRefills: LiveData<Lce<List<PrescriptionRefill>>> = _autoRefills

    /**
     * Loads the auto refills of the patient profile in use; without a signed-in patient the
     * result is an error.
     */
    fun loadAutoRefills() {
        val repo = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
        val patientNumber = repo.patientProfiles
            ?.getOrNull(repo.patientProfileIndexBeingUsed)
            ?.patientNumber
        if (patientNumber == null) {
            _autoRefills.value = Error(ApplicationException("No pharmacy patient is signed in"))
            return
        }
        _autoRefills.value = Loading
        viewModelScope.launch {
            _autoRefills.value = withContext(Dispatchers.IO) {
                try {
                    val response = pharmacyApi.getAutoRefillsForPatient(PatientNumberBody(patientNumber)).execute()
                    if (response.isSuccessful) {
                        Content(response.body().orEmpty())
                    } else {
                        Error(ApplicationException(response.code().toString()))
                    }
                } catch (e: IOException) {
                    Error(ApplicationException("Network error during get auto refills call", e, null))
                }
            }
        }
    }
}
