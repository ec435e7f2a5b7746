/*
 * Shows patient rows in a RecyclerView, replaces its whole list on each update, and reports taps
 * to the supplied listener with a 1-based row position; every row is marked to get a divider.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.components.recyclerview.PaddedDividerItemDecoration
import com.taltelin.mobile.databinding.PrescriptionHistoryPatientItemBinding
import com.taltelin.mobile.ui.util.setSafeOnClickListener

/**
 * Used to bind a patient list to the recyclerview.
 */
class PatientListAdapter(
    private val patientSelectedListener: (PrescriptionHistoryPatient, Int) -> Unit
) :
    RecyclerView.Adapter<PrescriptionHistoryPatientViewHolder>(),
    PaddedDividerItemDecoration.DecorationAdapter {
    private val patientList: MutableList<PrescriptionHistoryPatient> = mutableListOf()

    init {
        // Ids come from the data-class hashCode in getItemId, so a row whose selected flag or
        // other field changes gets a new id.
        setHasStableIds(true)
    }

    /**
     * Update the list of patients available to select from.
     */
    fun setPatientList(patients: List<PrescriptionHistoryPatient>) {
        // Clears and refills the same backing list, then redraws all rows, since no per-item
        // difference is computed.
        patientList.clear()
        patientList.addAll(patients)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PrescriptionHistoryPatientViewHolder {
        val binding = PrescriptionHistoryPatientItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PrescriptionHistoryPatientViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrescriptionHistoryPatientViewHolder, position: Int) {
        holder.bind(patientList[position], position)
        holder.itemView.setSafeOnClickListener {
            // Passes position + 1, so tapping the first row reports 1; the view model forwards
            // this number to analytics.
            patientSelectedListener(patientList[position], position + 1)
        }
    }

    override fun getItemCount(): Int = patientList.size

    override fun getItemId(position: Int): Long {
        return patientList[position].hashCode().toLong()
    }

    override fun shouldShowDecoration(viewType: Int, adapterPos: Int) = true
}
