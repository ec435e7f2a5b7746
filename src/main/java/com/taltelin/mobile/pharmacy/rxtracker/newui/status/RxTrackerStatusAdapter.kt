/*
 * Shows a prescription tracker status screen as one RecyclerView list of TrackerItems: a screen
 * header, pharmacy details with opening hours, a prescription header, patient details, one row per
 * medicine and a cost footer. setData replaces the whole list. getItemViewType maps each item's
 * subtype to its layout resource ID, onCreateViewHolder turns that ID back into the matching
 * holder, and onBindViewHolder casts the item to the subtype that holder expects. Each nested
 * holder caches its views when it is built and copies item fields into them on every bind. The
 * companion object holds the zero-amount constant and the English day abbreviation used to
 * highlight today's opening hours.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui.status

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsTags
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.util.isNightMode
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.RxTrackerStatusFooterBinding
import com.taltelin.mobile.databinding.RxTrackerStatusHeaderBinding
import com.taltelin.mobile.databinding.RxTrackerStatusMedicineDetailsBinding
import com.taltelin.mobile.databinding.RxTrackerStatusPatientDetailsBinding
import com.taltelin.mobile.databinding.RxTrackerStatusPharmacyDetailsBinding
import com.taltelin.mobile.databinding.RxTrackerStatusPrescriptionHeaderBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Rows appear in exactly the order of the list given to setData, so where the header and footer
 * land depends entirely on the caller.
 */
class RxTrackerStatusAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter-owned copy of the items, indexed directly by adapter position; it must change only
     * through setData, which also tells the RecyclerView to redraw.
     */
    private val trackerItems = ArrayList<RxTrackerStatusViewModel.TrackerItems>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<RxTrackerStatusViewModel.TrackerItems>) {
        this.trackerItems.clear()
        this.trackerItems.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * viewType is a layout resource ID from getItemViewType, so each branch here must stay paired
     * with one branch there; an ID with no branch throws IllegalStateException. Views are inflated
     * with attachToRoot false because RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.rx_tracker_status_header -> {
                val rxTrackerStatusHeaderBinding = RxTrackerStatusHeaderBinding
                        .inflate(layoutInflater, parent, false)
                HeaderViewHolder(rxTrackerStatusHeaderBinding)
            }
            R.layout.rx_tracker_status_pharmacy_details -> {
                val rxTrackerStatusPharmacyDetailsBinding = RxTrackerStatusPharmacyDetailsBinding
                        .inflate(layoutInflater, parent, false)
                PharmacyDetailsViewHolder(rxTrackerStatusPharmacyDetailsBinding)
            }
            R.layout.rx_tracker_status_prescription_header -> {
                val rxTrackerStatusPrescriptionHeaderBinding = RxTrackerStatusPrescriptionHeaderBinding
                        .inflate(layoutInflater, parent, false)
                PrescriptionHeaderViewHolder(rxTrackerStatusPrescriptionHeaderBinding)
            }
            R.layout.rx_tracker_status_patient_details -> {
                val rxTrackerStatusPatientDetailsBinding = RxTrackerStatusPatientDetailsBinding
                        .inflate(layoutInflater, parent, false)
                PatientDetailsViewHolder(rxTrackerStatusPatientDetailsBinding)
            }
            R.layout.rx_tracker_status_medicine_details -> {
                val rxTrackerStatusMedicineDetailsBinding = RxTrackerStatusMedicineDetailsBinding
                        .inflate(layoutInflater, parent, false)
                MedicineDetailsViewHolder(rxTrackerStatusMedicineDetailsBinding)
            }
            R.layout.rx_tracker_status_footer -> {
                val rxTrackerStatusFooterBinding = RxTrackerStatusFooterBinding
                        .inflate(layoutInflater, parent, false)
                PrescriptionFooterViewHolder(rxTrackerStatusFooterBinding)
            }
            else -> throw IllegalStateException("Illegal State exception")
        }
    }

    /**
     * The layout resource ID serves as the view type, which is unique per layout and tells
     * onCreateViewHolder what to inflate without a separate constant table. The when has no else,
     * so a new TrackerItems subtype will not compile until it gets a branch here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (trackerItems[position]) {
            is RxTrackerStatusViewModel.TrackerItems.Header -> R.layout.rx_tracker_status_header
            is RxTrackerStatusViewModel.TrackerItems.PharmacyDetails -> R.layout.rx_tracker_status_pharmacy_details
            is RxTrackerStatusViewModel.TrackerItems.PrescriptionHeader -> R.layout.rx_tracker_status_prescription_header
            is RxTrackerStatusViewModel.TrackerItems.PatientDetails -> R.layout.rx_tracker_status_patient_details
            is RxTrackerStatusViewModel.TrackerItems.MedicineDetails -> R.layout.rx_tracker_status_medicine_details
            is RxTrackerStatusViewModel.TrackerItems.PrescriptionFooter -> R.layout.rx_tracker_status_footer
        }
    }

    /**
     * The casts below hold because each holder was created from the view type of an item of the
     * same subtype; if the pairings in getItemViewType and onCreateViewHolder drift apart, a
     * ClassCastException is thrown here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val trackerItem = trackerItems[position]
        when (holder) {
            is HeaderViewHolder -> {
                holder.onBindView(trackerItem as RxTrackerStatusViewModel.TrackerItems.Header)
            }
            is PharmacyDetailsViewHolder -> {
                holder.onBindView(trackerItem as RxTrackerStatusViewModel.TrackerItems.PharmacyDetails)
            }
            is PatientDetailsViewHolder -> {
                holder.onBindView(trackerItem as RxTrackerStatusViewModel.TrackerItems.PatientDetails)
            }
            is PrescriptionHeaderViewHolder -> {
                holder.onBindView(trackerItem as RxTrackerStatusViewModel.TrackerItems.PrescriptionHeader)
            }
            is MedicineDetailsViewHolder -> {
                holder.onBindView(trackerItem as RxTrackerStatusViewModel.TrackerItems.MedicineDetails)
            }
            is PrescriptionFooterViewHolder -> {
                holder.onBindView(trackerItem as RxTrackerStatusViewModel.TrackerItems.PrescriptionFooter)
            }
        }
    }

    override fun getItemCount() = trackerItems.size

    /**
     * logo is a drawable resource ID passed to setImageResource, not a bitmap or URL.
     */
    class HeaderViewHolder(binding: RxTrackerStatusHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        private val headerIcon = binding.rxTrackerStatusHeaderIcon
        private val headerText = binding.rxTrackerStatusHeaderText

        fun onBindView(header: RxTrackerStatusViewModel.TrackerItems.Header) {
            headerIcon.setImageResource(header.logo)
            headerText.setText(header.headerText)
        }
    }

    class PharmacyDetailsViewHolder(binding: RxTrackerStatusPharmacyDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        private val pharmacyLogo = binding.rxTrackerPharmacyDetailsBannerLogo
        private val pharmacyName = binding.rxTrackerPharmacyDetailsName
        private val address1 = binding.rxTrackerPharmacyDetailsAddress1
        private val address2 = binding.rxTrackerPharmacyDetailsAddress2
        private val hoursTitleText = binding.rxTrackerPharmacyDetailsHoursTitle
        private val weekdays = binding.rxTrackerPharmacyDetailsHoursWeekdays
        private val saturday = binding.rxTrackerPharmacyDetailsHoursSaturday
        private val sunday = binding.rxTrackerPharmacyDetailsHoursSunday
        private val hoursOfOperationText = binding.rxTrackerPharmacyDetailsHoursOfOperationText

        /**
         * Computed once when the holder is built, so a holder that stays alive past midnight still
         * highlights the day it was created on.
         */
        private val currentDay = getCurrentDayShortText()

        fun onBindView(pharmacyDetails: RxTrackerStatusViewModel.TrackerItems.PharmacyDetails) {
            pharmacyLogo.setImageResource(pharmacyDetails.logo)
            val context = pharmacyLogo.context
            // In night mode the logo is tinted with the theme's inkDefault colour. The else branch
            // clears any tint, because a recycled holder may still carry one from an earlier bind.
            if (isNightMode(context)) {
                pharmacyLogo.setColorFilter(resolveColorAttribute(context, R.attr.inkDefault))
            } else {
                pharmacyLogo.clearColorFilter()
            }
            pharmacyName.text = pharmacyDetails.name
            address1.text = pharmacyDetails.address1
            address2.text = pharmacyDetails.address2
            hoursTitleText.text = pharmacyDetails.pharmacyHoursText

            // Bolds the first seven characters of the weekday line and the first three of the
            // Saturday and Sunday lines. A line shorter than that is shown plain, and a null line
            // is shown as empty.
            val weekday = setBoldSpannable(pharmacyDetails.weekdayHours, 0, 7)
            val sat = setBoldSpannable(pharmacyDetails.saturdayHours, 0, 3)
            val sun = setBoldSpannable(pharmacyDetails.sundayHours, 0, 3)

            // Highlight the row matching today's day
            when {
                // currentDay is an English three-letter abbreviation, so a row matches only when
                // its hours text starts with that same abbreviation, for example "Sat". Any day
                // that matches neither the Saturday nor the Sunday text, including every weekday,
                // colours the weekday row.
                sat.startsWith(currentDay) -> {
                    saturday.setTextColor(ContextCompat.getColor(itemView.context, R.color.kds_ink_color_positive_800))
                }
                sun.startsWith(currentDay) -> {
                    sunday.setTextColor(ContextCompat.getColor(itemView.context, R.color.kds_ink_color_positive_800))
                }
                else -> {
                    weekdays.setTextColor(ContextCompat.getColor(itemView.context, R.color.kds_ink_color_positive_800))
                }
            }

            weekdays.text = weekday
            saturday.text = sat
            sunday.text = sun
            hoursOfOperationText.text = pharmacyDetails.normalHoursText
        }

        /**
         * Returns the text, or an empty string for null, with a bold span over [start, end) only
         * when the text is at least end characters long; for "Sat 9-5" with end 3, only "Sat" is
         * bold. SPAN_INCLUSIVE_INCLUSIVE only affects text later inserted at the span edges.
         */
        private fun setBoldSpannable(text: String?, start: Int, end: Int): SpannableString {
            val span = SpannableString(text.orEmpty())
            if (span.length >= end) span.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            return span
        }
    }

    class PrescriptionHeaderViewHolder(binding: RxTrackerStatusPrescriptionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBindView(prescriptionHeader: RxTrackerStatusViewModel.TrackerItems.PrescriptionHeader) {
        }
    }

    /**
     * Copies the patient name and prescription count text straight from the item, with no
     * formatting here.
     */
    class PatientDetailsViewHolder(binding: RxTrackerStatusPatientDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        private val patientName = binding.rxTrackerStatusPatientDetailsPatientName
        private val noOfPrescription = binding.rxTrackerStatusPatientDetailsRxCount

        fun onBindView(patientDetails: RxTrackerStatusViewModel.TrackerItems.PatientDetails) {
            patientName.text = patientDetails.patientName
            noOfPrescription.text = patientDetails.noOfPrescriptions
        }
    }

    class MedicineDetailsViewHolder(binding: RxTrackerStatusMedicineDetailsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Gives weekday, month and day, then "at" and a 12-hour time. It is built per holder with
         * the device locale, so day and month names follow the user's language.
         */
        private val format = SimpleDateFormat("EEE, MMM d 'at' h:mm a", Locale.getDefault())

        private val medName = binding.rxTrackerStatusMedicineTitle
        private val medStatus = binding.rxTrackerStatusMedicineStatus
        private val medAmountTitle = binding.rxTrackerStatusMedicineAmountTitle
        private val medAmountValue = binding.pharmacyRxTrackerMedicineAmountValue
        private val medSeparator = binding.rxTrackerStatusMedicineSeparator
        private val medEstimatedPickupTitle = binding.pharmacyRxTrackerMedicineEstPickupTitle
        private val medEstimatedPickupValue = binding.pharmacyRxTrackerMedicineEstPickupValue

        /**
         * Both branches set the label, amount title, amount, separator and pickup texts, so a
         * recycled holder does not keep those values from a row in the other state.
         */
        fun onBindView(medicineDetails: RxTrackerStatusViewModel.TrackerItems.MedicineDetails) {
            medName.text = medicineDetails.rxName
            if (medicineDetails.isReady) {
                medStatus.setTagType(KdsTags.TYPE_POSITIVE)
                medStatus.setTagLabelString(itemView.resources.getString(R.string.pharmacy_rx_tracker_med_ready_text))
                medAmountTitle.text = itemView.resources.getString(R.string.pharmacy_rx_tracker_med_cost_label)
                medAmountValue.text = medicineDetails.cost
                // Ready rows hide the separator and blank the pickup texts instead of hiding those
                // views.
                medSeparator.visibility = View.GONE
                medEstimatedPickupTitle.text = ""
                medEstimatedPickupValue.text = ""
            } else {
                medStatus.setTagIconDrawable(R.drawable.kds_icons_in_progress)
                medStatus.setTagType(KdsTags.TYPE_CALLOUT)
                medStatus.setTagLabelString(itemView.resources.getString(R.string.pharmacy_rx_tracker_med_in_progress_text))
                medAmountTitle.text = itemView.resources.getString(R.string.pharmacy_rx_tracker_med_last_paid_label)
                // Only the exact text "$0.00" is replaced by the not-available string; any other
                // form of zero, such as "$0", is shown unchanged.
                medAmountValue.text = if (medicineDetails.lastPaid == ZERO_DOLLAR) {
                    itemView.resources.getString(R.string.pharmacy_rx_tracker_med_last_paid_na)
                } else {
                    medicineDetails.lastPaid
                }
                medSeparator.visibility = View.VISIBLE
                medEstimatedPickupTitle.text = itemView.resources.getString(R.string.pharmacy_rx_tracker_med_estimated_pickup_label)
                medEstimatedPickupValue.text = formatPromiseTime(medicineDetails.estPickupTime)
            }
        }

        /**
         * Expects epoch milliseconds as a decimal string. Null or non-numeric input yields the
         * same not-available string used for a zero amount. The replacements lower-case AM/PM and
         * then drop ":00 ", so whole hours get shorter: "at 1:00 PM" becomes "at 1pm", while "at
         * 1:30 PM" becomes "at 1:30 pm".
         */
        private fun formatPromiseTime(promiseTime: String?): String {
            promiseTime ?: return itemView.context.resources.getString(R.string.pharmacy_rx_tracker_med_last_paid_na)
            return try {
                val date = promiseTime.toLong()
                // SimpleDateFormat.format accepts the Long as a Number and reads it as
                // milliseconds since the epoch, in the device's default time zone.
                format.format(date)
                        .replace("AM", "am")
                        .replace("PM", "pm")
                        .replace(":00 ", "")
            } catch (e: NumberFormatException) {
                itemView.context.resources.getString(R.string.pharmacy_rx_tracker_med_last_paid_na)
            }
        }
    }

    /**
     * Shows three strings from the item that arrive already formatted; no currency or label
     * formatting happens here.
     */
    class PrescriptionFooterViewHolder(binding: RxTrackerStatusFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        private val costLabel = binding.rxTrackerStatusFooterTextCostLabel
        private val costValue = binding.rxTrackerStatusFooterTextCostValue
        private val amountDue = binding.rxTrackerStatusFooterTextAmountDue

        fun onBindView(prescriptionFooter: RxTrackerStatusViewModel.TrackerItems.PrescriptionFooter) {
            costLabel.text = prescriptionFooter.totalEstimatedCostLabel
            costValue.text = prescriptionFooter.totalEstimatedCostValue
            amountDue.text = prescriptionFooter.amountDueText
        }
    }

    companion object {
        /**
         * Compared by exact string equality with lastPaid, so a last-paid value counts as zero
         * only when it is formatted exactly this way.
         */
        private const val ZERO_DOLLAR = "\$0.00"

        /**
         * Formats the current time with pattern "EE" in Locale.ENGLISH, which gives a three-letter
         * English abbreviation such as "Sat" whatever the device language, using the default time
         * zone. The result is matched against the start of the Saturday and Sunday hours text.
         */
        private fun getCurrentDayShortText(): String {
            val calendar = Calendar.getInstance()
            val now = calendar.time
            val sdf = SimpleDateFormat("EE", Locale.ENGLISH)
            return sdf.format(now.time)
        }
    }
}
