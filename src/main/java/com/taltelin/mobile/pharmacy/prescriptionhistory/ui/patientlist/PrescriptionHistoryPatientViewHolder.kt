/*
 * Fills one patient row of the list from a PrescriptionHistoryPatient, using its selected flag to
 * choose the name colour and whether the check icon shows.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.patientlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.PrescriptionHistoryPatientItemBinding

class PrescriptionHistoryPatientViewHolder(
    private val binding: PrescriptionHistoryPatientItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val name = binding.patientName
    private val dob = binding.patientDob
    private val patientSelectedIcon = binding.patientSelectedIcon

    fun bind(
        patient: PrescriptionHistoryPatient,
        position: Int
    ) {
        // Both branches set a colour because holders are reused; a row shown as selected would
        // otherwise keep inkNeutral when rebound to an unselected patient.
        if (patient.selected) {
            name.setTextColor(resolveColorAttribute(binding.root.context, R.attr.inkNeutral))
        } else {
            name.setTextColor(resolveColorAttribute(binding.root.context, R.attr.inkDefault))
        }
        name.text = patient.name
        dob.text = binding.root.context.getString(R.string.prescription_history_patient_dob, patient.dob)
        // Also set on every bind, so a reused holder never keeps the previous row's icon state.
        patientSelectedIcon.visibility = if (!patient.selected) View.GONE else View.VISIBLE
    }
}
