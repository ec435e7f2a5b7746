/*
 * Shows a read-only list of prescription refills for order review, one row per refill, with a
 * member-name header above the first row of each run of refills for the same member. For each row,
 * onBindViewHolder compares the refill with the one before it to decide whether a header is due.
 * It then sets the header and the call-doctor notice and fills in the drug name, prescription
 * number and price. There is only one row layout, so every holder is the private holder type, and
 * the adapter keeps no state beyond the list it is given.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill

import java.text.NumberFormat
import java.util.Locale

import org.apache.commons.lang3.text.WordUtils

/**
 * An [RecyclerView.Adapter] to manage displaying refills in the review order screen.
 */
class RefillsReviewOrderAdapter(
    private val refills: List<PrescriptionRefill>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored because getItemViewType returns the same layout id for every position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RxCartSummaryItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pharmacy_refills_review_order_cart_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return refills.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast succeeds because onCreateViewHolder only creates this holder type.
        val cellHolder = holder as RxCartSummaryItemHolder
        val context = holder.itemView.context
        val resources = context.resources
        // Formats in the device's default locale, so a patientPay of 12.5 shows as "$12.50" under
        // US English.
        val formatter = NumberFormat.getCurrencyInstance()
        val isSectionHeader = willDisplaySectionHeader(position, refills[position])
        setRefillCellData(refills[position], isSectionHeader, cellHolder)

        cellHolder.rxCartMedName.text = refills[position].drugName
        // The prefix is upper-cased in the default locale and joined directly to the number with
        // no separator added.
        cellHolder.rxCartRxNumber.text =
            resources.getString(R.string.pharmacy_prescription_history_prescription_number_prefix_text)
                .uppercase(Locale.getDefault()) + refills[position].prescriptionNumber

        cellHolder.rxCartRefillPrice.text = formatter.format(refills[position].patientPay)
    }

    fun getItem(position: Int): PrescriptionRefill? {
        return refills[position]
    }

    /**
     * Returns true for position 0, and otherwise only when this refill's member full name differs
     * from the previous refill's, ignoring case. For members "ANA LEE", "Ana Lee" and "Bo Wu",
     * headers appear at positions 0 and 2. Refills for one member must be next to each other in
     * the list, or that member's header appears again after each interruption.
     */
    private fun willDisplaySectionHeader(
        position: Int,
        thisRefill: PrescriptionRefill
    ): Boolean {
        var displaySectionHeader = true
        if (position > 0) {

            val previousRefill: PrescriptionRefill? = getItem(position - 1)
            val thisMemberName = thisRefill.patientInfo.personInfo.fullName
            val prevMemberName = previousRefill!!.patientInfo.personInfo.fullName

            displaySectionHeader =
                thisMemberName.lowercase(Locale.getDefault()) != prevMemberName.lowercase(
                    Locale.getDefault()
                )
        }
        return displaySectionHeader
    }

    private fun setRefillCellData(
        refill: PrescriptionRefill,
        isSectionHeader: Boolean,
        cellHolder: RxCartSummaryItemHolder
    ) {
        setSectionHeader(refill, isSectionHeader, cellHolder)
        setPrescriptionMessages(refill, cellHolder)
    }

    private fun setSectionHeader(
        refill: PrescriptionRefill,
        isSectionHeader: Boolean,
        cellHolder: RxCartSummaryItemHolder
    ) {
        // capitalizeFully lower-cases the name and then capitalizes each word, so "ANA LEE"
        // becomes "Ana Lee".
        if (isSectionHeader) {
            val memberName = refill.patientInfo.personInfo.fullName
            cellHolder.prescriptionSectionHeaderTextView.text = WordUtils.capitalizeFully(memberName)
            cellHolder.prescriptionSectionHeaderLayout.visibility = View.VISIBLE
            ViewCompat.setImportantForAccessibility(
                cellHolder.prescriptionSectionHeaderTextView,
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
            )
        } else {
            // The header must be hidden explicitly because rows are recycled; otherwise a holder
            // that showed a header for an earlier position would keep showing it.
            cellHolder.prescriptionSectionHeaderLayout.visibility = View.GONE
        }
    }

    private fun setPrescriptionMessages(
        refill: PrescriptionRefill,
        cellHolder: RxCartSummaryItemHolder
    ) {
        // The notice shows only for refills flagged isCallDoctor; the GONE branch clears a notice
        // left over from a recycled row.
        cellHolder.rxCartRefillableWithDocCall.visibility =
            if (refill.isCallDoctor) View.VISIBLE else View.GONE
    }

    // specify an viewHolder
    private class RxCartSummaryItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once when the holder is created, so binding does not search the
         * layout again.
         */
        val rxCartMedName: TextView = itemView.findViewById(R.id.pharmacy_rx_cart_med_name)
        val rxCartRxNumber: TextView = itemView.findViewById(R.id.pharmacy_rx_cart_rx_num)
        val rxCartRefillPrice: TextView = itemView.findViewById(R.id.pharmacy_rx_cart_refill_price)
        val rxCartRefillableWithDocCall: TextView =
            itemView.findViewById(R.id.pharmacy_rx_cart_refillable_with_doc)
        val prescriptionSectionHeaderLayout: LinearLayout =
            itemView.findViewById(R.id.pharmacy_rx_cart_refills_section_header_layout)
        val prescriptionSectionHeaderTextView: TextView =
            itemView.findViewById(R.id.pharmacy_rx_cart_refills_section_header)
    }

    /**
     * Returns a layout resource id as the type; because the value is constant, all rows share one
     * recycled pool.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.pharmacy_refills_review_order_cart_item
    }
}
