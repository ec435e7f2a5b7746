/*
 * Shows the empty-state row. The holder keeps the message TextView from its binding, and bind
 * copies the Empty item's message into it on each bind.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.databinding.PrescriptionHistoryEmptyStateBinding

class PrescriptionHistoryEmptyViewHolder(
    val binding: PrescriptionHistoryEmptyStateBinding,
) : RecyclerView.ViewHolder(binding.root) {

    val textView: TextView = binding.emptyStateMessage

    fun bind(emptyState: PrescriptionHistoryViewModel.HistoryItems.Empty) {
        textView.text = emptyState.message
    }
}
