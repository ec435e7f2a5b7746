/*
 * View model behind the prescription tracker status screen. init takes a map from each store to
 * its tracker data, fires a page-init analytics event, and posts either an empty state or a
 * success state to trackerItems. The success state carries display-ready TrackerItems rows and an
 * OverView summary, both read from the result of RxTrackerStatusUtil's conversion. Separate
 * helpers report whether a pharmacy user is signed in and build a banner-specific enroll URL.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui.status

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.rxtracker.model.RxTrackerStore
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerAnalytics
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerManager
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerStatusUtil
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

class RxTrackerStatusViewModel @Inject constructor(
    private val context: Context,
    private val banner: TaltelinBanner,
    private val taltelinContext: TaltelinContext,
    private val rxAnalytics: RxTrackerAnalytics,
    private val rxTrackerStatusUtil: RxTrackerStatusUtil
) : ViewModel() {

    /**
     * Only init writes this, through postValue from inside its coroutine; observers get the
     * read-only trackerItems view.
     */
    private val _trackerItems = MutableLiveData<RxTrackerStatus>()
    val trackerItems: LiveData<RxTrackerStatus> = _trackerItems

    /**
     * The sealed classes here represent the items shown in the tracker status list,
     * already formatted for display.
     */
    sealed class TrackerItems {
        object PrescriptionHeader : TrackerItems()

        /**
         * The prescription count is held as a String, so any formatting happens before the row is
         * built.
         */
        data class PatientDetails(
            val patientName: String,
            val noOfPrescriptions: String
        ) : TrackerItems()

        data class MedicineDetails(
            val rxName: String,
            val isReady: Boolean,
            val cost: String,
            val lastPaid: String,
            val estPickupTime: String? = null
        ) : TrackerItems()

        data class PrescriptionFooter(
            val totalEstimatedCostLabel: String,
            val totalEstimatedCostValue: String,
            val amountDueText: String
        ) : TrackerItems()

        data class Header(
            @DrawableRes val logo: Int,
            val headerText: String
        ) : TrackerItems()

        /**
         * Hours fields are nullable because each depends on the store having enough consolidated
         * day entries.
         */
        data class PharmacyDetails(
            @DrawableRes val logo: Int,
            val name: String,
            val address1: String,
            val address2: String,
            val pharmacyHoursText: String,
            val weekdayHours: String?,
            val saturdayHours: String?,
            val sundayHours: String?,
            val normalHoursText: String
        ) : TrackerItems() {
            companion object {
                /**
                 * Reads consolidatedDays by position: index 0 fills weekdayHours, 1 saturdayHours
                 * and 2 sundayHours. getOrNull turns a missing entry into null, so a store with
                 * two entries gets a null sundayHours. Each present entry is formatted as its day
                 * range plus its open hours, upper-cased in the default locale.
                 */
                fun buildPharmacy(
                    context: Context,
                    store: RxTrackerStore,
                    banner: TaltelinBanner
                ): PharmacyDetails = PharmacyDetails(
                    logo = banner.logoResourceId,
                    name = store.name,
                    address1 = store.address1,
                    address2 = store.address2,
                    pharmacyHoursText = context.getString(R.string.pharmacy_rx_tracker_store_hours_title),
                    weekdayHours = store.consolidatedDays.getOrNull(0)?.let {
                        context.getString(
                            R.string.pharmacy_rx_tracker_store_operational_hours,
                            it.dayRange,
                            it.openHours.toUpperCase(Locale.getDefault())
                        )
                    },
                    saturdayHours = store.consolidatedDays.getOrNull(1)?.let {
                        context.getString(
                            R.string.pharmacy_rx_tracker_store_operational_hours,
                            it.dayRange,
                            it.openHours.toUpperCase(Locale.getDefault())
                        )
                    },
                    sundayHours = store.consolidatedDays.getOrNull(2)?.let {
                        context.getString(
                            R.string.pharmacy_rx_tracker_store_operational_hours,
                            it.dayRange,
                            it.openHours.toUpperCase(Locale.getDefault())
                        )
                    },
                    normalHoursText = context.getString(R.string.pharmacy_rx_tracker_store_normal_hours_of_operation)
                )
            }
        }
    }

    /**
     * The screen state is either a filled list with its overview or an empty marker; there is no
     * loading or error case.
     */
    sealed class RxTrackerStatus {
        data class RxMapSuccess(
            val trackerList: List<TrackerItems>,
            val overViewItems: OverView
        ) : RxTrackerStatus()

        /**
         * Posted when init receives a null or empty map.
         */
        object RxMapEmpty : RxTrackerStatus()
    }

    fun init(rxMap: Map<RxTrackerStore, RxTrackerManager.RXTrackerDataWrapper>?) {
        /**
         * The map is converted into display-ready tracker items inside the view model scope,
         * and the result is posted to the LiveData.
         */
        viewModelScope.launch {
            // Fires on every init call before the emptiness check, so the empty state is tracked
            // too.
            rxAnalytics.fireRxStatusPageInit()
            // A null map and an empty map lead to the same state; return@launch ends only this
            // coroutine.
            if (rxMap == null || rxMap.isEmpty()) {
                _trackerItems.postValue(RxTrackerStatus.RxMapEmpty)
                return@launch
            }

            // The conversion result is unpacked into RxMapSuccess, so the util owns the row
            // ordering and the overview totals.
            rxTrackerStatusUtil.convertMapToRxTrackerItemList(rxMap).let {
                _trackerItems.postValue(RxTrackerStatus
                    .RxMapSuccess(trackerList = it.rxList, overViewItems = it.overViewItems))
            }
        }
    }

    /**
     * Looks the repository up again on each call, so the answer reflects the current sign-in state
     * rather than a cached value.
     */
    fun isPharmacyUserSignedIn(): Boolean {
        val pharmacyUserRepo = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
        return pharmacyUserRepo.isUserPharmacySignedIn
    }

    /**
     * Takes the dashboard URL string resource and passes it, with the injected banner, to
     * BannerizeHelper.bannerize, so the URL depends on which banner was injected.
     */
    fun getPharmacyEnrollUrl(): String {
        return BannerizeHelper.bannerize(
            context.getString(R.string.pharmacy_url_v1_dashboard),
            banner
        )
    }

    /**
     * Summary shown above the list: counts stay numeric while the cost label and value arrive
     * already formatted.
     */
    data class OverView(
        val overViewHeaderText: String,
        val inProgressRxCount: Int,
        val readyRxCount: Int,
        val totalCostLabel: String,
        val totalCostValue: String
    )

    /**
     * Pairs the row list with its overview; init reads these same two fields, rxList and
     * overViewItems, from the conversion result.
     */
    data class TrackerWrapper(
        val rxList: List<TrackerItems>,
        val overViewItems: OverView
    )
}
