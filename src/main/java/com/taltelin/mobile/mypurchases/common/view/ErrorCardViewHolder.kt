/*
 * Builds a RecyclerView view holder for an error card: the factory inflates the error card layout
 * under the given parent and sets its message text from the given string resource.
 */
package com.taltelin.mobile.mypurchases.common.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.ui.extensions.inflate

class ErrorCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup, @StringRes errorMessageRes: Int): ErrorCardViewHolder {
            return ErrorCardViewHolder(parent.inflate(R.layout.my_purchases_error_card))
                .apply {
                    // The message is set once at creation, and the holder has no code to change it
                    // later.
                    itemView.findViewById<TextView>(R.id.item_error_message)
                        .setText(errorMessageRes)
                }
        }
    }
}
