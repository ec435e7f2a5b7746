/*
 * Turns a map of pharmacy stores to their prescription data into a flat list of display rows plus
 * a summary for the tracker status screen. For each store, in the map's iteration order, it emits
 * a location header, pharmacy details, an order header and a prescription header. It then emits
 * each patient's row followed by that patient's medicine rows, and ends the store with a footer.
 * While walking the prescriptions it counts ready and in-process items and sums store totals into
 * the overview. The isMissingLastPaid field carries a flag from the loop to getOverViewCostValue
 * and is reset before the result is returned.
 */
package com.taltelin.mobile.pharmacy.rxtracker.utils

import android.content.Context
import androidx.annotation.StringRes
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.pharmacy.rxtracker.model.RxTrackerStore
import com.taltelin.mobile.pharmacy.rxtracker.newui.status.RxTrackerStatusViewModel.OverView
import com.taltelin.mobile.pharmacy.rxtracker.newui.status.RxTrackerStatusViewModel.TrackerItems
import com.taltelin.mobile.pharmacy.rxtracker.newui.status.RxTrackerStatusViewModel.TrackerWrapper
import com.taltelin.mobile.pharmacy.rxtracker.utils.RxTrackerManager.RXTrackerDataWrapper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Utility class to handle the business logic of the RxTracker Status Screen
 *
 * @param context the `Context` of the app. Used when constructing the string to display for
 * `TrackerItems`
 * @param banner a `TaltelinBanner` to handle banner-specific logic
 */
class RxTrackerStatusUtil @Inject constructor(
    private val context: Context,
    private val banner: TaltelinBanner
) {

    /**
     * Function to manipulate the `RxTrackerDataWrapper` and `OverView` into a viewable
     * list of `RxTrackerItems`. The `overViewCost` is shown as to be determined when an
     * in-process prescription is missing its last paid amount.
     *
     * @param rxMap the `Map<RxTrackerStore, RXTrackerDataWrapper>` to be displayed
     *
     * @return the flat list of `TrackerItems` along with the calculated `OverView`
     */
    suspend fun convertMapToRxTrackerItemList(
        rxMap: Map<RxTrackerStore, RXTrackerDataWrapper>
    ): TrackerWrapper {
        // All building happens on the IO dispatcher; the caller suspends until the wrapper is
        // returned.
        return withContext(Dispatchers.IO) {
            val trackerItemList = mutableListOf<TrackerItems>()
            val headerCount = rxMap.keys.size
            var footerAmountLabel = context.getString(
                R.string.rx_tracker_status_footer_total_amount_label_cost
            )

            // The sum starts at zero, so an empty map yields an overview cost formatted from 0.
            var overViewTotalCost = BigDecimal(0.0)
            var footerAmount: String
            // This starts as the ready text and switches to the working-order text once any
            // prescription in any store is in process.
            var overViewDescription = context.getString(
                R.string.rx_tracker_status_overview_prescriptions_ready_text
            )
            var overViewWorkingOrders = 0
            var overViewReady = 0
            // This is incremented before use, so headers are numbered from 1, for example 1 and 2
            // when there are two stores.
            var headerCt = 0
            rxMap.entries.forEach { entry ->
                ++headerCt

                val pharmacy = entry.key
                val wrapper = entry.value
                // The label is reset for each store, so only that store's in-process prescriptions
                // turn its footer label into the estimated-cost label.
                var storeFooterAmountLabel = context.getString(
                    R.string.rx_tracker_status_footer_total_amount_label_cost
                )
                // This starts as the store's formatted total and may be replaced by the
                // to-be-determined text further down.
                footerAmount = formatCost(wrapper.total.toDouble())

                val pharmacyTitle = buildTextForHeader(
                    headerCt,
                    headerCount,
                    R.string.pharmacy_rx_tracker_store_header_label_text
                )

                trackerItemList.add(
                    TrackerItems.Header(R.drawable.kds_icons_location_rx, pharmacyTitle)
                )

                trackerItemList.add(
                    TrackerItems.PharmacyDetails.buildPharmacy(context, pharmacy, banner)
                )

                val orderTitle = buildTextForHeader(
                    headerCt,
                    headerCount,
                    R.string.pharmacy_rx_tracker_detail_header_label_text
                )

                trackerItemList.add(
                    TrackerItems.Header(R.drawable.kds_icons_refill_from_list, orderTitle)
                )

                trackerItemList.add(TrackerItems.PrescriptionHeader)

                // Each patient row is emitted before that patient's medicine rows, so the list
                // reads patient, medicines, next patient.
                for (i in wrapper.patientMap.entries) {
                    val patient = i.key
                    val prescriptionCount = i.value.size

                    val patientTitle =
                        context.getString(
                            R.string.rx_tracker_status_patient_full_name,
                            patient.firstName,
                            patient.lastName
                        )

                    // The plural form is picked by prescriptionCount, and the same count fills the
                    // format argument.
                    val patientSubtitle =
                        context.resources.getQuantityString(
                            R.plurals.numberOfPrescriptions,
                            prescriptionCount,
                            prescriptionCount
                        )

                    trackerItemList.add(
                        TrackerItems.PatientDetails(patientTitle, patientSubtitle)
                    )

                    for (prescription in i.value) {
                        if (prescription.inProcess) {
                            overViewWorkingOrders++
                            storeFooterAmountLabel =
                                context.getString(
                                    R.string.rx_tracker_status_footer_total_amount_label_estimated_cost
                                )
                            overViewDescription =
                                context.getString(
                                    R.string.rx_tracker_status_overview_working_order_text
                                )
                            // The overview label takes the estimated-cost label once any store has
                            // an in-process prescription, and no later store sets it back.
                            footerAmountLabel = storeFooterAmountLabel
                        } else {
                            overViewReady++
                        }

                        // Only in-process prescriptions without a last paid amount switch the
                        // store footer to to-be-determined; ready ones keep the formatted total.
                        if (prescription.isMissingLastPaid() && prescription.inProcess) {
                            footerAmount = context.getString(
                                R.string.pharmacy_rx_tracker_footer_total_amount_tbd
                            )
                            // Setting this flag makes the overall overview cost read as
                            // to-be-determined as well.
                            isMissingLastPaid = true
                        }

                        trackerItemList.add(
                            TrackerItems.MedicineDetails(
                                prescription.name,
                                prescription.ready,
                                formatCost(prescription.cost),
                                formatCost(prescription.lastPaid),
                                prescription.promiseTime
                            )
                        )
                    }
                }

                val footerCaption =
                    context.getString(R.string.pharmacy_rx_tracker_footer_caption_label)
                trackerItemList.add(
                    TrackerItems.PrescriptionFooter(
                        storeFooterAmountLabel,
                        footerAmount,
                        footerCaption
                    )
                )
                // Rounding to two places with HALF_EVEN after each addition keeps the running sum
                // in cents; for example, totals of 10.005 and 5.00 give 10.00, then 15.00.
                overViewTotalCost = overViewTotalCost.add(wrapper.total)
                overViewTotalCost = overViewTotalCost.setScale(2, RoundingMode.HALF_EVEN)
            }

            // This must run before the flag is reset at the end, because getOverViewCostValue
            // reads it.
            val overViewCost = getOverViewCostValue(overViewTotalCost)

            val overViewObj =
                OverView(
                    overViewDescription,
                    overViewWorkingOrders,
                    overViewReady,
                    footerAmountLabel,
                    overViewCost
                )

            // The flag lives on the instance, so clearing it here stops the next call from
            // starting out as to-be-determined.
            isMissingLastPaid = false
            return@withContext TrackerWrapper(trackerItemList, overViewObj)
        }
    }

    /**
     * Lazy property for the formatter used to convert costs
     * to the proper currency format.
     */
    private val formatter: NumberFormat by lazy {
        // The formatter is built on the first formatCost call and always uses US currency
        // formatting, for example 12.5 becomes "$12.50".
        NumberFormat.getCurrencyInstance(Locale.US)
    }

    /**
     * This is set inside convertMapToRxTrackerItemList and read by getOverViewCostValue within the
     * same call.
     */
    private var isMissingLastPaid: Boolean = false

    private fun formatCost(amount: Double?): String {
        // A null amount is formatted as a zero amount rather than left blank.
        val amt = amount ?: 0.0
        return formatter.format(amt)
    }

    /**
     * Private function to handle getting the `overViewCost`, shown as to be determined
     * when a last paid amount is missing, otherwise the formatted `value`
     */
    private fun getOverViewCostValue(value: BigDecimal): String {
        return if (isMissingLastPaid) {
            context.getString(R.string.pharmacy_rx_tracker_footer_total_amount_tbd)
        } else {
            formatCost(value.toDouble())
        }
    }

    private fun buildTextForHeader(
        index: Int,
        total: Int,
        @StringRes titleResource: Int
    ): String {
        // With two stores, index 1 produces the title followed by the position text filled with 1
        // and 2; a single store gets the plain title.
        return if (total > 1) {
            // More than one pharmacy, so the header shows the position
            context.getString(titleResource) +
                context.getString(R.string.rx_tracker_status_item_of_count_text, index, total)
        } else {
            // Single pharmacy
            context.getString(titleResource)
        }
    }
}
