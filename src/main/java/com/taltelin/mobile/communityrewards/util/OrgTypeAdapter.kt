/*
 * Shows organization types as checkbox rows and keeps the one checked code in selectedCode. The
 * filter fragment seeds it from the view model, sets orgTypes once they load, and reads
 * selectedCode back when the filter is applied.
 */
package com.taltelin.mobile.communityrewards.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.communityrewards.databinding.OrganizationTypeRowBinding
import com.taltelin.mobile.rewards.domain.OrgType

/**
 * The organization types to filter the community rewards search by, one checkable row each; at
 * most one type is checked at a time.
 */
class OrgTypeAdapter(selectedCode: String) : RecyclerView.Adapter<OrgTypeAdapter.OrgTypeViewHolder>() {

    /**
     * The code of the checked type.
     */
    var selectedCode: String = selectedCode
        private set

    /**
     * Replacing the list keeps selectedCode; a code not in it leaves no row checked.
     */
    var orgTypes: List<OrgType> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrgTypeViewHolder =
        OrgTypeViewHolder(OrganizationTypeRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OrgTypeViewHolder, position: Int) {
        holder.bind(orgTypes[position])
    }

    override fun getItemCount(): Int = orgTypes.size

    inner class OrgTypeViewHolder(private val binding: OrganizationTypeRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(orgType: OrgType) {
            // Cleared first so setting isChecked on a recycled row cannot fire the listener of the
            // row it showed before.
            binding.orgTypeCheckbox.setOnCheckedChangeListener(null)
            binding.orgTypeCheckbox.text = orgType.description
            binding.orgTypeCheckbox.isChecked = orgType.code == selectedCode
            // Any change, even unchecking, selects this row, and the rebind unchecks the previous
            // one, so a tap never leaves nothing selected.
            binding.orgTypeCheckbox.setOnCheckedChangeListener { _, _ ->
                selectedCode = orgType.code
                notifyDataSetChanged()
            }
            // Tapping anywhere on the row goes through the checkbox listener.
            binding.childContainer.setOnClickListener { binding.orgTypeCheckbox.performClick() }
        }
    }
}
