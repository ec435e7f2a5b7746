/*
 * Binds one alternate-ID row: it titles the input "ID n", fills in the entity's ID and shows or
 * hides the delete button. One text watcher is attached on the first bind and kept when the holder
 * is reused. The watcher reads the current entity from boundEntity, so each bind must set that
 * field first. Text of exactly 10 characters clears the validation message and, if it differs from
 * the stored ID, is reported as valid and sent on; any other length is reported as invalid and
 * shows the message.
 */
package com.taltelin.mobile.loyalty.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity

class AlternateIdViewHolder(
    itemView: View,
    private val editAltIdClickListener: AlternateIdAdapter.EditAltIdClickListener
) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Entity from the latest bind, read by the watcher so that retyping the stored ID sends
     * nothing.
     */
    private var boundEntity: AlternateIdEntity? = null
    /**
     * Stops a recycled holder from stacking watchers, which would fire each callback once per
     * earlier bind.
     */
    private var watcherAdded = false

    fun bindCard(idNumber: Int, alternateIdEntity: AlternateIdEntity, hideDeleteButton: Boolean) {
        boundEntity = alternateIdEntity
        itemView.findViewById<KdsGenericInput>(R.id.kds_edit_alt_id).setInputTitle(
            StringBuilder("ID ").append(idNumber).toString()
        )
        alternateIdEntity.alternateId?.let { itemView.findViewById<KdsGenericInput>(R.id.kds_edit_alt_id).setText(it) }
        if (hideDeleteButton) {
            itemView.findViewById<ImageButton>(R.id.delete_existing_alt_id).gone()
        } else {
            itemView.findViewById<ImageButton>(R.id.delete_existing_alt_id).visible()
            // The listener is replaced on each bind, so it deletes the entity from the latest
            // bind.
            itemView.findViewById<ImageButton>(R.id.delete_existing_alt_id).setOnClickListener {
                editAltIdClickListener.onDeleteClicked(alternateIdEntity)
            }
        }
        if (!watcherAdded) itemView.findViewById<KdsGenericInput>(R.id.kds_edit_alt_id).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // An alternate ID is valid only with exactly 10 characters
                if (editable.toString().length == 10) {
                    itemView.findViewById<KdsGenericInput>(R.id.kds_edit_alt_id).showValidationMessage(false)
                    // With stored "1234567890", typing "1234567890" again sends nothing, while
                    // "1234567891" sends both a validity result and an update.
                    if (editable.toString() != boundEntity?.alternateId) {
                        editAltIdClickListener.altIdValidator(adapterPosition, true)
                        editAltIdClickListener.updateAltId(
                            adapterPosition,
                            itemView.findViewById<KdsGenericInput>(R.id.kds_edit_alt_id).text
                        )
                    }
                } else {
                    // For example, a 9-character entry reports invalid at once, with no update
                    // sent.
                    editAltIdClickListener.altIdValidator(adapterPosition, false)
                    itemView.findViewById<KdsGenericInput>(R.id.kds_edit_alt_id).showValidationMessage(true)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                // no implement
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // no implement
            }
        })
        // Set after the first attach so later binds skip the block above.
        watcherAdded = true
    }
}
