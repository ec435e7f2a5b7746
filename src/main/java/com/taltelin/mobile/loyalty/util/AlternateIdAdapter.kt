/*
 * Shows an editable list of alternate IDs in a RecyclerView. Each row is inflated from the same
 * layout and given an AlternateIdViewHolder that shares one click listener. Rows are numbered from
 * 1, and the delete button is hidden when the list holds exactly one entry. Deletes, edits and
 * validity results go back out through EditAltIdClickListener.
 */
package com.taltelin.mobile.loyalty.util

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity

class AlternateIdAdapter(
    private val editAltIdClickListener: EditAltIdClickListener,
    private var alternateIdEntityList: List<AlternateIdEntity>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.edit_alt_id_row, parent, false)
        return AlternateIdViewHolder(v, editAltIdClickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The only remaining ID cannot be deleted
        var hideDeleteButton = false
        // Only a size of exactly 1 hides the button; in a two-item list both rows show delete.
        if (!alternateIdEntityList.isNullOrEmpty() && alternateIdEntityList.size == 1) {
            hideDeleteButton = true
        }
        (holder as AlternateIdViewHolder).bindCard(position + 1, alternateIdEntityList[position], hideDeleteButton)
    }

    override fun getItemCount(): Int {
        return alternateIdEntityList.size
    }

    /**
     * Item IDs are the positions themselves, so an ID follows the row slot rather than the entity
     * in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.edit_alt_id_row
    }

    /**
     * A delete passes the entity itself, while edits and validity changes pass the adapter
     * position.
     */
    interface EditAltIdClickListener {
        fun onDeleteClicked(alternateIdEntity: AlternateIdEntity)
        fun updateAltId(adapterPosition: Int, alternateId: String)
        fun altIdValidator(adapterPosition: Int, isValid: Boolean)
    }
}
