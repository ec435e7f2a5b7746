package com.taltelin.design.components.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.ListItem

/**
 * View holder of a KDS list row. The title, subtitle and row views are always there; the icons,
 * badge, metadata and right container are optional parts of the row's layout.
 */
abstract class KdsBaseListItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract val titleView: TextView
    abstract val iconView: ImageView?
    abstract val subTitleView: TextView
    abstract val rowView: View
    abstract val rightIconView: ImageView?
    abstract val badgeView: TextView?
    abstract val rightContainerView: ConstraintLayout?
    abstract val metadataView: TextView?

    /**
     * Shows [item] in the row.
     */
    abstract fun <T : ListItem> bind(item: T)

    /**
     * Shows the parts of the row [item] has content for, and hides the others.
     */
    abstract fun <T : ListItem> setVisibility(item: T)
}
