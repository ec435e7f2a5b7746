package com.taltelin.mobile.espot.view.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.espot.R
import com.taltelin.mobile.espot.view.custom.ESpotToaView
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.ui.extensions.inflate

/**
 * [RecyclerView.ViewHolder] for the [ESpotToaView].
 */
class ESpotToaViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    companion object {

        /**
         * Create the [ESpotToaViewHolder] using the [R.layout.espot_toa_list_item] layout.
         * @param parent [ViewGroup], Already inflated parent view.
         */
        fun create(parent: ViewGroup): ESpotToaViewHolder {
            // Inflated against the parent so layout params resolve.
            return ESpotToaViewHolder(
                parent.inflate(
                    R.layout.espot_toa_list_item
                )
            )
        }
    }

    /**
     * Binds the latest data from the [ESpotToaViewModel]
     * to the [ESpotToaView]
     */
    fun bind(
        lifecycleOwner: LifecycleOwner,
        viewModel: ESpotToaViewModel
    ) {
        // The view observes the view model itself, so later updates render without another bind.
        // Each bind registers a new observer with the given owner.
        val eSpotView = itemView.findViewById<ESpotToaView>(R.id.espot_toa_view)
        eSpotView.bind(lifecycleOwner, viewModel)
    }
}
