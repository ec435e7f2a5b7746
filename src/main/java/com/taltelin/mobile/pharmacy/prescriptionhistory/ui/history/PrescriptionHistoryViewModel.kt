/*
 * Loads a patient's prescription history and turns it into view states and one-time navigation
 * events for a screen. On init it fires a page analytics event, starts observing the host's
 * patient selection, and requests history for the repository's default profile, or posts a failure
 * if there is none. Each request cancels the previous one, posts Loading, calls the helper, then
 * maps the result to a flat list of headers, empty messages and wrapped rows: recent orders first,
 * then past orders. The observer registered in init is removed in onCleared.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PastPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PrescriptionHistory
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist.PrescriptionHistoryPatient
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryAnalytics
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryHelper
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryManager
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryResult
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class PrescriptionHistoryViewModel @Inject constructor(
    private val helper: PrescriptionHistoryHelper,
    private val taltelinContext: TaltelinContext,
    private val context: Context,
    private val host: PrescriptionHistoryHost,
    private val historyAnalytics: PrescriptionHistoryAnalytics
) : ViewModel() {

    /**
     * Resolved on first use, so the repository lookup happens when init runs, not at construction.
     */
    private val pharmacyRepo: PharmacyUserRepo by lazy { PharmacyUserUtil.getPharmacyUserRepo(taltelinContext) }

    /**
     * Holds the running history request so that a newer patient selection can cancel it, and a
     * slower earlier response cannot overwrite the newer one.
     */
    private var historyJob: Job? = null

    private val _historyViewState = MutableLiveData<HistoryViewState>()
    internal val historyViewState: LiveData<HistoryViewState> = _historyViewState

    private val _historyNavigation = SingleLiveEvent<HistoryNavigation>()
    internal val historyNavigation: LiveData<HistoryNavigation> = _historyNavigation

    /**
     * Parses year-month-day strings from the service, and the UI formatter rewrites them as
     * month/day/year. Locale.US keeps both patterns independent of the device locale.
     */
    private val serviceDateFormatter: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.US) }
    private val uiDateFormatter: SimpleDateFormat by lazy { SimpleDateFormat("MM/dd/yyyy", Locale.US) }

    /**
     * Reloads history whenever the host's selectPatient emits. It is registered with
     * observeForever, so no lifecycle removes it, and onCleared must do that.
     */
    internal val patientSelectorObserver = object : Observer<PrescriptionHistoryPatient> {
        override fun onChanged(patient: PrescriptionHistoryPatient) {
            getPrescriptionHistory(patient)
        }
    }

    /**
     * If selectPatient already holds a value, observeForever delivers it at once and starts a
     * request for that patient. The default-profile request below then cancels it, so the default
     * profile's history is what ends up shown.
     */
    fun init() {
        historyAnalytics.fireInitAppScenario(AnalyticsPageName.Rx.PrescriptionHistory)
        host.selectPatient.observeForever(patientSelectorObserver)

        // With no default profile, the screen goes straight to the generic error state and no
        // request is made.
        pharmacyRepo.defaultProfile?.let { patientProfile ->
            getPrescriptionHistory(PrescriptionHistoryPatient.build(patientProfile))
        } ?: _historyViewState.postValue(HistoryViewState.Failure(getString(R.string.pharmacy_checkout_generic_error)))
    }

    private fun getPrescriptionHistory(patient: PrescriptionHistoryPatient) {
        historyJob?.cancel()
        historyJob = viewModelScope.launch {
            // Loading is posted at the start of every request, so switching patients shows
            // progress again before the new result arrives.
            _historyViewState.postValue(HistoryViewState.Loading)
            val result = helper.getPrescriptionHistory(patient.patientNumber)
            // Throws if this job was cancelled while the helper call was pending, which drops a
            // superseded result before it can post a state.
            ensureActive()
            handleHistoryResult(result, patient)
        }
    }

    fun navigateToRefillDetails(item: RecentPrescriptionItem) {
        _historyNavigation.postValue(HistoryNavigation.RefillDetails(item))
    }

    /**
     * The past section's title is sent with the row position for analytics before the details
     * navigation is emitted with the patient and record numbers.
     */
    fun navigateToPrescriptionDetails(item: PastPrescriptionItem, position: Int) {
        val pastTitle = context.getString(R.string.pharmacy_prescription_history_past_header_text)
        historyAnalytics.fireStartNavigateForPrescriptionDetail(position, pastTitle)
        _historyNavigation.postValue(HistoryNavigation.PrescriptionDetails(item.patientNumber, item.rxRecordNumber))
    }

    private fun handleHistoryResult(
        result: PrescriptionHistoryResult,
        patient: PrescriptionHistoryPatient
    ) {
        when (result) {
            is PrescriptionHistoryResult.Success -> {
                // The patient header data comes from the requested patient, not from the response.
                val wrapper = PatientDataWrapper.buildFromPatientProfile(patient)
                val historyItems = buildHistoryList(result.wrapper, patient.patientNumber)
                _historyViewState.postValue(HistoryViewState.Success(historyItems, wrapper))
            }
            is PrescriptionHistoryResult.Failure -> {
                // A 401 signs the user out of pharmacy and posts UnauthorizedUser instead of an
                // error message. Any other failure shows the generic error.
                if (result.responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    pharmacyRepo.signOutOfPharmacy()
                    _historyViewState.postValue(HistoryViewState.UnauthorizedUser)
                } else {
                    _historyViewState.postValue(HistoryViewState.Failure(getString(R.string.pharmacy_checkout_generic_error)))
                }
            }
        }
    }

    private fun buildHistoryList(
        wrapper: PrescriptionHistoryManager.PrescriptionHistoryDataWrapper,
        patientNumber: String?
    ): List<HistoryItems> {
        // Each section always contributes its header followed by either one Empty item or one row
        // per order. For example, 2 recent and 0 past orders give Header, Row, Row, Header, Empty.
        val list: MutableList<HistoryItems> = mutableListOf()
        list.addAll(buildRecentList(wrapper.recentOrders))
        list.addAll(buildPastList(wrapper.pastOrders, patientNumber))
        return list
    }

    private fun buildRecentList(prescriptionList: List<PrescriptionHistory>): List<HistoryItems> {
        val list: MutableList<HistoryItems> = mutableListOf()

        // The recent header has no warning text, unlike the past header.
        list.add(HistoryItems.Header(getString(R.string.pharmacy_prescription_history_recent_header_text), null))
        if (prescriptionList.isEmpty()) {
            list.add(HistoryItems.Empty(getString(R.string.pharmacy_prescription_history_recent_none_exist_text)))
        } else {
            prescriptionList.forEachIndexed { index, item ->
                val shipDate = formatDate(item.shipDateAsDate)
                val filledDate = formatDate(item.lastFilledDateString)
                // analyticsPosition is 1-based. The corner flags mark the first and last rows, so
                // a list with a single order sets both flags on that row.
                list.add(HistoryItems.RecentPrescriptionWrapper(
                    item = RecentPrescriptionItem.build(item, shipDate, filledDate),
                    analyticsPosition = index + 1,
                    showHeaderCorner = index == 0,
                    showFooterCorner = index == prescriptionList.lastIndex
                ))
            }
        }
        return list
    }

    private fun buildPastList(
        prescriptionList: List<PrescriptionHistory>,
        patientNumber: String?
    ): List<HistoryItems> {
        val list: MutableList<HistoryItems> = mutableListOf()

        list.add(HistoryItems.Header(
            header = getString(R.string.pharmacy_prescription_history_past_header_text),
            warningText = getString(R.string.pharmacy_prescription_history_past_header_subtext)
        ))

        if (prescriptionList.isEmpty()) {
            list.add(HistoryItems.Empty(getString(R.string.pharmacy_prescription_history_past_none_exist_text)))
        } else {
            prescriptionList.forEachIndexed { index, item ->
                val filledDate = formatDate(item.lastFilledDateString)
                list.add(HistoryItems.PastPrescriptionWrapper(
                    item = PastPrescriptionItem.build(
                        prescriptionHistory = item,
                        lastFillDate = filledDate,
                        patientNumber = patientNumber ?: ""
                    ),
                    analyticsPosition = index + 1,
                    showHeaderCorner = index == 0,
                    showFooterCorner = index == prescriptionList.lastIndex
                ))
            }
        }
        return list
    }

    /**
     * Returns null for null input or for a string that fails to parse, since the catch swallows
     * the parse error. Otherwise the date is rewritten, so a year-month-day value comes out as
     * month/day/year.
     */
    private fun formatDate(serviceDate: String?): String? {
        return try {
            serviceDate?.let { serviceDateFormatter.parse(it)?.let { date -> uiDateFormatter.format(date) } }
        } catch (e: Exception) {
            null
        }
    }

    private fun getString(@StringRes stringRes: Int): String {
        return context.getString(stringRes)
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the host's LiveData would keep this ViewModel reachable and keep starting
        // requests in a cancelled scope.
        host.selectPatient.removeObserver(patientSelectorObserver)
    }

    /**
     * States published through historyViewState. UnauthorizedUser follows a pharmacy sign-out, and
     * Failure carries a message that is already resolved.
     */
    sealed class HistoryViewState {
        object Loading : HistoryViewState()
        object UnauthorizedUser : HistoryViewState()
        data class Success(
            val historyItems: List<HistoryItems>,
            val patient: PatientDataWrapper
        ) : HistoryViewState()
        data class Failure(val errorMessage: String) : HistoryViewState()
    }

    /**
     * One-time navigation events. RefillDetails carries the whole recent item, while
     * PrescriptionDetails carries only the two identifiers.
     */
    sealed class HistoryNavigation {
        data class RefillDetails(val item: RecentPrescriptionItem) : HistoryNavigation()
        data class PrescriptionDetails(
            val patientNumber: String,
            val rxRecordNum: String
        ) : HistoryNavigation()
    }

    /**
     * Row types of the flat history list, in the order the build methods produce them.
     */
    sealed class HistoryItems {
        data class Header(
            val header: String,
            val warningText: String?
        ) : HistoryItems()

        data class Empty(val message: String) : HistoryItems()

        data class RecentPrescriptionWrapper(
            val item: RecentPrescriptionItem,
            val analyticsPosition: Int,
            val showHeaderCorner: Boolean,
            val showFooterCorner: Boolean
        ) : HistoryItems()

        data class PastPrescriptionWrapper(
            val item: PastPrescriptionItem,
            val analyticsPosition: Int,
            val showHeaderCorner: Boolean,
            val showFooterCorner: Boolean
        ) : HistoryItems()
    }

    data class PatientDataWrapper(
        val name: String,
        val dob: String,
        val gender: String,
        val patientNumber: String
    ) {
        companion object {
            /**
             * The patient's type is mapped to the gender field.
             */
            fun buildFromPatientProfile(patient: PrescriptionHistoryPatient) =
                PatientDataWrapper(
                    name = patient.name,
                    dob = patient.dob,
                    gender = patient.type,
                    patientNumber = patient.patientNumber
                )
        }
    }

    // Analytics
    companion object {
        /**
         * Fixed labels sent with the switch-patient and tracking navigation analytics.
         */
        private const val SWITCH = "switch"
        private const val TRACK_PACKAGE = "track package"
    }

    /**
     * Analytics-only hooks for view actions; none of them changes state or emits navigation.
     */
    fun fireAnalyticsForCallPPS(phoneNumber: String) {
        historyAnalytics.fireClickToCallScenarioForCallPPS(phoneNumber)
    }

    fun fireAnalyticsForTrackingLink(destination: String) {
        historyAnalytics.fireStartNavigateForTracking(destination, TRACK_PACKAGE)
    }

    fun fireAnalyticsForSwitchPatient() {
        historyAnalytics.startNavigateScenarioForSwitchPatient(SWITCH)
    }

    fun fireAnalyticsForFillDetails(position: Int) {
        // Mirrors navigateToPrescriptionDetails, but for rows in the recent section, whose header
        // title is sent with the position.
        val recentTitle = getString(R.string.pharmacy_prescription_history_recent_header_text)
        historyAnalytics.fireStartNavigateForFillDetails(position, recentTitle)
    }
}
