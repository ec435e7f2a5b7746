/*
 * Shows the editable refill cart: one row per prescription refill, a member-name header above the
 * first of each run of refills for the same member, and a remove icon on every row. For each row,
 * binding compares the refill with the one before it to decide whether to show a header. It then
 * sets the header and the call-doctor notice, fills in the name, prescription number and price,
 * and connects the remove icon to the listener passed to the constructor. The adapter never
 * changes its own list; it only reports removal by position to that listener.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
 * An [RecyclerView.Adapter] to manage getting refills in the rx cart.
 */
class RxCartAdapter(
    private val refills: List<PrescriptionRefill>,
    val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * viewType is ignored because getItemViewType returns one constant for every position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RxCartSummaryItemHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.pharmacy_refills_cart_item, parent, false)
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
        // Formats in the default locale, so a patientPay of 3 shows as "$3.00" under US English.
        val formatter = NumberFormat.getCurrencyInstance()
        val isSectionHeader = willDisplaySectionHeader(position, refills[position])
        setRefillCellData(refills[position], isSectionHeader, cellHolder)

        cellHolder.rxCartMedName.text = refills[position].drugName
        // The prefix is upper-cased in the default locale and the prescription number is appended
        // with no separator.
        cellHolder.rxCartRxNumber.text =
            resources.getString(R.string.pharmacy_prescription_history_prescription_number_prefix_text)
                .uppercase(Locale.getDefault()) + refills[position].prescriptionNumber

        cellHolder.rxCartRefillPrice.text = formatter.format(refills[position].patientPay)
        // Setting the listener on every bind replaces the one left from the holder's previous row;
        // the value passed on is the position this row was bound at.
        cellHolder.rxCartRemoveMedication.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener.onRemoveIconClick(position)
            }

        })
    }

    fun getItem(position: Int): PrescriptionRefill? {
        return refills[position]
    }

    /**
     * Returns true for position 0, and otherwise when the member's full name differs from the
     * previous refill's, ignoring case. For "Bo Wu", "BO WU" and "Ana Lee", headers appear at
     * positions 0 and 2 only. A member's refills must be adjacent, or that member's header
     * repeats.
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
        // The notice shows only for refills flagged isCallDoctor; the GONE branch clears state
        // left by a recycled row.
        cellHolder.rxCartRefillableWithDocCall.visibility =
            if (refill.isCallDoctor) View.VISIBLE else View.GONE
    }

    private fun setSectionHeader(
        refill: PrescriptionRefill,
        isSectionHeader: Boolean,
        cellHolder: RxCartSummaryItemHolder
    ) {
        if (isSectionHeader) {
            val memberName = refill.patientInfo.personInfo.fullName
            // capitalizeFully lower-cases the name and then capitalizes each word, so "bo WU"
            // becomes "Bo Wu".
            cellHolder.prescriptionSectionHeaderTextView.text = WordUtils.capitalizeFully(memberName)
            cellHolder.prescriptionSectionHeaderLayout.visibility = View.VISIBLE
            ViewCompat.setImportantForAccessibility(
                cellHolder.prescriptionSectionHeaderTextView,
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
            )
        } else {
            // The header must be hidden explicitly, or a recycled holder that showed a header for
            // an earlier position would keep it.
            cellHolder.prescriptionSectionHeaderLayout.visibility = View.GONE
        }
    }

    // specify an viewHolder
    private class RxCartSummaryItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rxCartMedName: TextView = itemView.findViewById(R.id.pharmacy_rx_cart_med_name)
        val rxCartRxNumber: TextView = itemView.findViewById(R.id.pharmacy_rx_cart_rx_num)
        val rxCartRefillPrice: TextView = itemView.findViewById(R.id.pharmacy_rx_cart_refill_price)
        val rxCartRefillableWithDocCall: TextView =
            itemView.findViewById(R.id.pharmacy_rx_cart_refillable_with_doc)
        /**
         * This is the only view in this holder that takes a click listener, set in
         * onBindViewHolder.
         */
        val rxCartRemoveMedication: ImageView =
            itemView.findViewById(R.id.pharmacy_rx_cart_remove_med)
        val prescriptionSectionHeaderLayout: LinearLayout =
            itemView.findViewById(R.id.pharmacy_rx_cart_refills_section_header_layout)
        val prescriptionSectionHeaderTextView: TextView =
            itemView.findViewById(R.id.pharmacy_rx_cart_refills_section_header)
    }

    /**
     * Returns a layout resource id as the type; because it is constant, all rows share one
     * recycled pool.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.pharmacy_refills_cart_item
    }

    /**
     * Callback for the remove icon. It receives the position the row was bound at, and the
     * implementer decides how to update the cart and notify the adapter.
     */
    interface OnItemClickListener {
        fun onRemoveIconClick(position: Int)
    }
}
