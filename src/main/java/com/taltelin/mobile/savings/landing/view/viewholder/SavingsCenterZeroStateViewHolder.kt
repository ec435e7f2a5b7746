/*
 * Shows a single caller-supplied message in a carousel slot, with its text colour taken from a
 * theme attribute.
 */
package com.taltelin.mobile.savings.landing.view.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.extensions.inflate

class SavingsCenterZeroStateViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Convenience constructor that inflates the layout into the parent, defaulting to the carousel
     * zero-state layout.
     */
    constructor(
        parent: ViewGroup,
        @LayoutRes layout: Int = R.layout.savings_center_carousel_zero_state
    ) : this(parent.inflate(layout))

    /**
     * The colour attribute is resolved against the view's current theme at bind time and defaults
     * to inkInverse.
     */
    fun bind(carouselText: String, @AttrRes textColorAttribute: Int = com.taltelin.mobile.savings.R.attr.inkInverse) {
        itemView.findViewById<TextView>(R.id.savings_center_zero_state_text).apply {
            text = carouselText
            setTextColor(context.resolveColorAttribute(textColorAttribute))
        }
    }
}
