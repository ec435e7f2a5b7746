/*
 * Loads one past prescription's details for a patient and record number and turns them into an
 * ordered list of label/value rows, followed by refill events, for the details screen. init fires
 * page analytics and checks both ids. It then posts Loading and asks the helper for the detail
 * inside viewModelScope. handlePrescriptionDetailResult turns the result into either a Success
 * list or a Failure carrying the generic error text. Row labels come from the injected Context,
 * and the mail-order row depends on the default profile from the lazily fetched user repo.
 * detailsViewState holds no value until init has run.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PharmacyFillLocation
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PhoneNumber
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RefillHistory
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details.PrescriptionHistoryDetailsViewModel.FillDetailItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionDetailResult
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryAnalytics
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryHelper
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The injected Context is used only to resolve string resources. The helper does the detail fetch,
 * and historyAnalytics receives both the page-load and refill-navigation events.
 */
class PastPrescriptionDetailsViewModel @Inject constructor(
    val context: Context,
    val taltelinContext: TaltelinContext,
    val helper: PrescriptionHistoryHelper,
    val historyAnalytics: PrescriptionHistoryAnalytics
) :
    ViewModel() {

    /**
     * Values are set only with postValue, so both the early-return path in init and the coroutine
     * can publish state.
     */
    private val _detailsViewState = MutableLiveData<DetailsViewState>()
    internal val detailsViewState: LiveData<DetailsViewState> = _detailsViewState

    /**
     * Carries the RecentPrescriptionItem built from a tapped refill event. Only detailsDestination
     * is exposed, so the screen cannot post to it.
     */
    private val _detailsDestination = SingleLiveEvent<RecentPrescriptionItem>()
    internal val detailsDestination: LiveData<RecentPrescriptionItem> = _detailsDestination

    /**
     * The repo is resolved on first access in buildPrescriptionDetailList, not at construction. A
     * Failure result never touches it.
     */
    private val pharmacyUserRepo: PharmacyUserRepo by lazy {
        PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
    }


    /**
     * Analytics fires before validation, so invalid ids still record the page. A null or empty
     * patientId or rxRecordNumber posts Failure with the generic error and returns. In that case
     * no Loading state is posted and no fetch is made.
     */
    fun init(patientId: String?, rxRecordNumber: String?) {
        // Fire Analytics
        historyAnalytics.fireInitAppScenario(AnalyticsPageName.Rx.PrescriptionHistoryDetails)

        if (patientId.isNullOrEmpty() || rxRecordNumber.isNullOrEmpty()) {
            val failure =
                DetailsViewState.Failure(getStringFromResId(R.string.pharmacy_checkout_generic_error))

            _detailsViewState.postValue(failure)

            return
        }

        // The job is tied to viewModelScope and ends when the ViewModel is cleared. Loading is
        // posted before the fetch and is replaced by whatever handlePrescriptionDetailResult
        // posts.
        viewModelScope.launch {
            // Show the loading state while the detail is fetched
            _detailsViewState.postValue(DetailsViewState.Loading)
            // Both ids are smart-cast to non-null here because isNullOrEmpty returned false above.
            val result: PrescriptionDetailResult = helper.getPrescriptionDetail(
                patientId,
                rxRecordNumber
            )
            // This runs only after getPrescriptionDetail returns, so Success or Failure always
            // follows Loading.
            handlePrescriptionDetailResult(result)
        }
    }

    /**
     * analyticsPosition is the one-based index assigned in buildPrescriptionDetailList. The screen
     * title string is sent with the analytics event before the destination is posted.
     */
    fun navigateToFillDetailsFromRefillEvent(item: FillDetailItem.RefillEvent) {
        historyAnalytics.fireStartNavigateForRefillHistory(
            item.analyticsPosition,
            this@PastPrescriptionDetailsViewModel.getStringFromResId(R.string.pharmacy_prescription_detail_item_fill_screen_title_text)
        )

        _detailsDestination.postValue(RecentPrescriptionItem.buildFromRefillEvent(item))
    }

    private fun handlePrescriptionDetailResult(result: PrescriptionDetailResult) {
        when (result) {
            is PrescriptionDetailResult.Success -> {
                // build list for rx detail view.
                val prescriptionDetailList: List<FillDetailItem> =
                    buildPrescriptionDetailList(result)

                // post list to the view state.
                _detailsViewState.postValue(DetailsViewState.Success(prescriptionDetailList))
            }

            is PrescriptionDetailResult.Failure -> {
                _detailsViewState.postValue(
                    DetailsViewState.Failure(getStringFromResId(R.string.pharmacy_checkout_generic_error))
                )
            }
        }
    }

    /**
     * Row order is fixed: patient, optional fulfillment type, prescriber, drug name, rx number,
     * dosing, prescribed date, expiration, refills remaining, next refill, optional fill location,
     * then a header and one event per refill. For example, a retail fill with a mail-order profile
     * and two refills gives 14 rows. A non-retail fill with no mail-order profile and no history
     * gives 9.
     */
    private fun buildPrescriptionDetailList(result: PrescriptionDetailResult.Success): List<FillDetailItem> {
        val prescriptionDetailList: MutableList<FillDetailItem> = mutableListOf()

        val rxDetail = result.prescriptionDetail

        // add patient name
        prescriptionDetailList.add(
            getPatientName(
                rxDetail.patientName
            )
        )

        // add fulfillment type if metadata allows
        pharmacyUserRepo.defaultProfile?.let {
            // The fulfillment row appears only when a default profile exists and its mailOrder
            // flag is true. A null profile skips the row.
            if (it.mailOrder) {
                prescriptionDetailList.add(
                    getFulfillmentType(rxDetail.isRetail)
                )
            }
        }

        // add prescriber name
        prescriptionDetailList.add(getPrescriberName(rxDetail.prescriber.fullName))

        // add prescription Name
        prescriptionDetailList.add(getPrescriptionName(rxDetail.drugName))

        // add prescription Number
        prescriptionDetailList.add(getPrescriptionNumber(rxDetail.rxNumber))

        // add dosage info
        prescriptionDetailList.add(getDosingInfo(rxDetail.drugDirections))

        // add prescribed date
        prescriptionDetailList.add(getPrescribedDate(rxDetail.prescribedDate))

        // add refill expiration date
        prescriptionDetailList.add(getRefillExpirationDueDate(rxDetail.expirationDate))

        // add refills remaining
        prescriptionDetailList.add(getRefillsRemainingCount(rxDetail.refillsRemainingCount))

        // add next refill date
        prescriptionDetailList.add(getNextRefillDueDate(rxDetail.nextRefillDueDate))

        // add fill location
        if (rxDetail.isRetail) {
            // The fill location row is added only for retail fills, so non-retail details never
            // build an address or phone string.
            prescriptionDetailList.add(getFillLocation(rxDetail.pharmacyFillLocation))
        }

        // A null or empty history adds neither the header nor any events, so a header is never
        // shown with no events beneath it. Events are numbered index + 1, giving the first event
        // position 1. Each event also takes the parent rxNumber and isRetail flag rather than
        // values from the history item.
        rxDetail.refillHistory.let { refillHistoryList ->
            if (!refillHistoryList.isNullOrEmpty()) {
                // Add refill event source list header
                prescriptionDetailList.add(
                    FillDetailItem.Header(
                        getStringFromResId(R.string.pharmacy_prescription_detail_refill_history_text)
                    )
                )

                // add refill history
                refillHistoryList.forEachIndexed { index, historyItem ->
                    prescriptionDetailList.add(
                        getRefillHistory(historyItem, rxDetail.rxNumber, rxDetail.isRetail, index + 1)
                    )
                }
            }
        }

        return prescriptionDetailList
    }

    private fun getPatientName(patientName: String): FillDetailItem.DetailsItemWrapper {
        return FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_patient_text),
            patientName
        )
    }

    /**
     * true selects the retail-order text and false selects the mail-order text. Both are shown
     * under the same fulfillment-type label.
     */
    private fun getFulfillmentType(retail: Boolean): FillDetailItem.DetailsItemWrapper {
        val resId =
            if (retail) {
                R.string.pharmacy_add_prescription_retail_order_text
            } else {
                R.string.pharmacy_add_prescription_mail_order_text
            }

        val fulfillment = getStringFromResId(resId)

        return FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_fulfillment_type_text),
            fulfillment
        )
    }

    private fun getPrescriberName(prescriberName: String): FillDetailItem.DetailsItemWrapper {
        return FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_prescriber_text),
            prescriberName
        )
    }

    private fun getPrescriptionName(prescriptionName: String): FillDetailItem.DetailsItemWrapper {
        return FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_prescription_name_text),
            prescriptionName
        )
    }

    private fun getPrescriptionNumber(prescriptionNumber: String): FillDetailItem.DetailsItemWrapper {
        return FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_prescription_number_text),
            prescriptionNumber
        )
    }

    private fun getDosingInfo(dosing: String): FillDetailItem.DetailsItemWrapper {
        return FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_dosing_text),
            dosing
        )
    }

    private fun getPrescribedDate(date: String): FillDetailItem.DetailsItemWrapper {
        return FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_prescribed_date_text),
            date
        )
    }

    private fun getRefillExpirationDueDate(date: String): FillDetailItem.DetailsItemWrapper {
        return FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_refill_exp_text),
            date
        )
    }

    /**
     * The count is shown as its plain decimal text, so 3 becomes "3" and 0 becomes "0".
     */
    private fun getRefillsRemainingCount(count: Int): FillDetailItem.DetailsItemWrapper {
        return FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_remaining_text),
            "$count"
        )
    }

    private fun getNextRefillDueDate(date: String): FillDetailItem.DetailsItemWrapper {
        return FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_next_refill_text),
            date
        )
    }

    private fun getFillLocation(fillLocation: PharmacyFillLocation): FillDetailItem.DetailsItemWrapper {
        // Assigned only inside the branch below, when the address object's toString() is not
        // empty.
        lateinit var address: StringBuilder

        if (fillLocation.pharmacyAddress.toString().isNotEmpty()) {
            val addressItem = fillLocation.pharmacyAddress

            // Builds three lines: the pharmacy name, then address1, then city, a comma and space,
            // state, a space and the zip code.
            address =
                StringBuilder("${fillLocation.pharmacyName}\n").apply {
                    append("${addressItem.address1}\n")
                    append("${addressItem.city}, ")
                    append("${addressItem.state} ")
                    append("${addressItem.zipCode}")
                }
        }

        // This is the only row built with a third value, the formatted pharmacy phone number,
        // placed after the multi-line address.
        return FillDetailItem.DetailsItemWrapper(
            getStringFromResId(R.string.pharmacy_prescription_detail_fill_location_text),
            address.toString(),
            formatPhoneNumber(fillLocation.pharmacyPhoneNumber)
        )
    }

    private fun getRefillHistory(
        history: RefillHistory,
        rxNumber: String,
        isRetail: Boolean,
        analyticsPosition: Int
    ): FillDetailItem.RefillEvent {
        // A null fillDate is replaced by the "order placed" text, so an event always has a date
        // string to show. The remaining fields are passed through from the history item.
        return FillDetailItem.RefillEvent(
            rxNumber = rxNumber,
            eventDate = history.fillDate
                ?: getStringFromResId(R.string.prescription_history_item_order_placed),
            amountPaid = history.amountPaid,
            prescriptionName = history.prescriptionName,
            ndcQuantity = history.quantity,
            supplyDays = history.supplyDays,
            requestMethod = history.requestMethod,
            insurer = history.insurers,
            refillDetailAddressItem = history.detailsAddress,
            isRetail = isRetail,
            analyticsPosition = analyticsPosition
        )
    }

    /**
     * The parameter is shadowed by the local phoneNumber string below. Its first three characters
     * go before the hyphen and the rest after, so areaCode "555" with number "1234567" gives
     * "(555) 123-4567". The number must have at least three characters or substring throws.
     */
    private fun formatPhoneNumber(phoneNumber: PhoneNumber): String {
        val areaCode: String = phoneNumber.areaCode
        val phoneNumber: String = phoneNumber.phoneNumber
        val areaCodeString = phoneNumber.substring(0, 3)
        val phoneCodeString = phoneNumber.substring(3)

        return "($areaCode) $areaCodeString-$phoneCodeString"
    }

    /**
     * Convenience method for referencing Strings
     * @param resId Reference to string resource from R class
     * @return Requested String from strings.xml
     */
    private fun getStringFromResId(
        @StringRes resId: Int
    ): String {
        // The text is resolved against the injected Context, so labels follow that Context's
        // resources and locale.
        return context.getString(resId)
    }

    /**
     * Loading is a single shared object. Success carries the rows in display order, and Failure
     * carries error text that is already resolved rather than a resource id.
     */
    sealed class DetailsViewState {
        object Loading : DetailsViewState()
        data class Success(val detailItems: List<FillDetailItem>) : DetailsViewState()
        data class Failure(val errorMessage: String) : DetailsViewState()
    }
}
