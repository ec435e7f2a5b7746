/*
 * Binds one section-header row of the history list: it sets the title and shows the warning
 * message only when the header's warning text has some non-whitespace content.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.databinding.PrescriptionHistoryHeaderBinding

class PrescriptionHistoryHeaderViewHolder(
    binding: PrescriptionHistoryHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val headerText: TextView = binding.headerText
    private val headerWarningMessage: KdsMessage = binding.headerWarningMessage

    fun bindHeader(header: PrescriptionHistoryViewModel.HistoryItems.Header) {
        headerText.text = header.header
        // Null, empty and whitespace-only text all hide the message. Both branches set visibility
        // so that a recycled holder never keeps a previous row's warning.
        if (header.warningText.isNullOrBlank()) {
            headerWarningMessage.isVisible = false
        } else {
            headerWarningMessage.messageLabel = header.warningText
            headerWarningMessage.isVisible = true
        }
    }
}
