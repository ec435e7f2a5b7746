/*
 * A RecyclerView holder for one Espot in a carousel. bind shows the container, loads the image
 * with loadImageWithGlideApp, and reports taps with the bound position. hide collapses the
 * container.
 */
package com.taltelin.mobile.espot.view.viewholder

import android.view.View
import android.widget.ImageView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.espot.R
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.listeners.EspotViewHolderActionListener
import com.taltelin.mobile.ui.extensions.loadImageWithGlideApp

class EspotCarouselItemViewHolder(view: View) : AbstractEspotViewHolder(view, false) {

    override fun bind(
        espot: Espot,
        position: Int,
        actionListener: EspotViewHolderActionListener,
        useImagePlaceHolder: Boolean
    ) {
        espotContainer.visible()
        espotBannerView.loadImageWithGlideApp(espot.imageUrl, true)
        // The listener is reassigned on each bind, so a recycled holder reports only its current
        // espot and position.
        espotBannerView.setOnClickListener {
            actionListener.onEspotClicked(espot, position)
        }
    }

    override fun hide() {
        espotContainer.gone()
    }

    private val espotContainer: View = itemView.findViewById(R.id.espot_container)

    private val espotBannerView: ImageView = itemView.findViewById(R.id.espot_carousel_image)

    companion object {
        // Callers inflating this holder use this layout. It must contain espot_container and
        // espot_carousel_image for the field lookups to succeed.
        val LAYOUT_ID: Int = R.layout.carousel_espots
    }
}
