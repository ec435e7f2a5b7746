/*
 * Shows a mixed list of ConfirmationItem values, where ConfirmationHeader entries become header
 * rows and every other entry becomes a product card. getItemViewType tags each position, and
 * onCreateViewHolder inflates the matching binding from that tag. onBindViewHolder then casts the
 * item back according to the holder type, so all three must agree on the split.
 */
package com.taltelin.mobile.substitutions.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.substitutions.databinding.SubsProductCardBinding
import com.taltelin.mobile.substitutions.databinding.SubstitutionsConfirmationHeaderBinding
import com.taltelin.mobile.substitutions.models.ConfirmationHeader
import com.taltelin.mobile.substitutions.models.ConfirmationItem
import com.taltelin.mobile.substitutions.models.ConfirmationProductRow

class SubstitutionsConfirmationAdapter(private var data: List<ConfirmationItem> = listOf())
  :RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes shared by getItemViewType and onCreateViewHolder.
     */
    private val headerView = 0
    private val productView = 1
    fun setData(list: List<ConfirmationItem>) {
        data = list
        // Replacing the list redraws every row, since no diff against the old list is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == headerView) {
            val binding = SubstitutionsConfirmationHeaderBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = SubsProductCardBinding.inflate(inflater, parent, false)
            SubProductViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bindItem(data[position] as ConfirmationHeader)
            is SubProductViewHolder -> holder.bindItem(data[position] as ConfirmationProductRow)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a header maps to productView, and its bind then casts it to
        // ConfirmationProductRow.
        return if (data[position] is ConfirmationHeader) headerView
        else productView
    }
}
