/*
 * A list view holder for the savings error state that forwards refresh-button taps, with the
 * holder's adapter position, to a listener and shows the button's loading state.
 */
package com.taltelin.mobile.savings.common.view.viewholder

import android.view.View
import android.view.ViewGroup

import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.R
import com.taltelin.mobile.components.view.viewholder.AbstractFullSpanViewHolder
import com.taltelin.mobile.ui.extensions.inflate

class SavingsErrorViewHolder(
    view: View
) : AbstractFullSpanViewHolder(view) {

    private val refreshButton: KdsStatefulButton = itemView.findViewById(R.id.coupon_button_refresh)

    /**
     * Inflates the given layout into the parent, defaulting to the carousel error-state layout.
     */
    constructor(
        parent: ViewGroup,
        layout: Int = R.layout.savings_center_carousel_error_state
    ) : this(parent.inflate(layout))

    fun bind(
        actionListener: SavingsErrorActionListener,
        isLoading: Boolean = false
    ) {
        super.bind()

        // The position is read when tapped, not when bound.
        refreshButton.setOnClickListener { actionListener.onRefreshClicked(adapterPosition) }
        refreshButton.setLoading(isLoading)
    }

    interface SavingsErrorActionListener {
        /**
         * The empty default lets implementers ignore refresh taps.
         */
        fun onRefreshClicked(position: Int) {}
    }
}
