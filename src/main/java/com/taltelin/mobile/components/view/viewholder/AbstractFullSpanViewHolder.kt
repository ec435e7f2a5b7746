package com.taltelin.mobile.components.view.viewholder

import android.view.View
import com.taltelin.mobile.ui.recyclerview.viewholder.AbstractViewHolder

/**
 * Abstract View Holder for any View Holder that wants to used StaggeredGridLayoutManager.
 * A full span view holder (the implementation details are in [AbstractViewHolder]) spans
 * across all the columns in a StaggeredGridLayoutManager as opposed to one column.
 */
abstract class AbstractFullSpanViewHolder(view: View) : AbstractViewHolder(
    itemView = view,
    fullSpan = true
)
