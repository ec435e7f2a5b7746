/*
 * Holds a recycler row that tells the user offers are loading.
 */
package com.taltelin.mobile.circular.view.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.ui.extensions.setText

/**
 * The viewholder for loading offer items
 */
class WeeklyAdLoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind() {
        // Looked up on every bind; the offers label fills the loading template's argument.
        itemView.findViewById<TextView>(R.id.txt_loading).setText(
            R.string.common_loading_template,
            itemView.context.getString(R.string.offers)
        )
    }
}
