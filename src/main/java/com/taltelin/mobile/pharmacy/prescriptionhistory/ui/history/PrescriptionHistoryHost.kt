/*
 * Relays a patient choice within one activity scope: whatever posts a selection through
 * postSelectedPatient reaches the observers of selectPatient that share this injected instance.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history

import androidx.lifecycle.LiveData
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatient
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

/**
 * Relays the selected patient to its observers.
 */
@ActivityScope
class PrescriptionHistoryHost @Inject constructor() {
    private val _selectPatient = SingleLiveEvent<PrescriptionHistoryPatient>()
    internal val selectPatient: LiveData<PrescriptionHistoryPatient> = _selectPatient

    fun postSelectedPatient(selectedPatient: PrescriptionHistoryPatient) {
        // postValue may be called from any thread and delivers the value on the main thread. If
        // several posts happen before dispatch, only the last one is delivered.
        _selectPatient.postValue(selectedPatient)
    }
}
