/*
 * Binds a search-results banner whose Espot is fetched from an EspotController by adapter
 * position. The image loads through loadImageWithCallback. Only on success does the holder report
 * the render, attach the tap listener through ListenerUtils, and set the content description. On
 * failure it runs the caller's failureCallback, which by default does nothing.
 */
package com.taltelin.mobile.espot.view.viewholder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.espot.R
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.viewmodel.EspotController
import com.taltelin.mobile.ui.extensions.loadImageWithCallback
import com.taltelin.mobile.ui.util.ListenerUtils

class SearchEspotBannerViewHolder(
    itemView: View,
    val onEspotRendered: (espot: Espot) -> Unit,
    val onEspotTapped: (espot: Espot) -> Unit
) : RecyclerView.ViewHolder(itemView) {
    fun bind(
        eSpotsController: EspotController,
        position: Int,
        failureCallback: () -> Unit = {}
    ) {

        // Clearing the listener first stops a recycled row from sending taps for an earlier Espot
        // while the new image is loading or after it fails.
        itemView.findViewById<ImageView>(R.id.espot_banner_image).setOnClickListener(null)
        // When the controller has no Espot for this position, nothing loads and the row keeps the
        // cleared listener.
        eSpotsController.eSpotForPosition(position)?.let { espot ->
            itemView.findViewById<ImageView>(R.id.espot_banner_image).loadImageWithCallback(
                espot.imageUrl,
                successCallback = {
                    onEspotRendered(espot)
                    ListenerUtils.setSafeOnClickListener(itemView.findViewById<ImageView>(R.id.espot_banner_image)) {
                        // A tap can only be reported after onEspotRendered has already fired for
                        // the same Espot.
                        onEspotTapped(espot)
                    }
                    itemView.findViewById<ImageView>(R.id.espot_banner_image).contentDescription = espot.name
                },
                failureCallback = failureCallback
            )
        }
    }
}
