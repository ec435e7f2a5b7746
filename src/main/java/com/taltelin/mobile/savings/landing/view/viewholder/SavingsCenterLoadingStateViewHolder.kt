/*
 * Shows a skeleton placeholder card: bind sets the body layout's background to a
 * SkeletonLoadingState built from the holder's context and its loading-state card view.
 */
package com.taltelin.mobile.savings.landing.view.viewholder

import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.util.SkeletonLoadingState
import com.taltelin.mobile.R

class SavingsCenterLoadingStateViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    fun bind() {
        itemView.findViewById<LinearLayout>(R.id.cardview_body).background =
            SkeletonLoadingState(itemView.context, itemView.findViewById<CardView>(R.id.cardview_loading_state))
    }
}
