/*
 * A RecyclerView holder for a single Espot banner image. bind calls the parent's bind, makes the
 * container visible, loads the image, and points taps at the listener with the bound position.
 * hide collapses the container with gone. The views are looked up once from itemView.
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
import com.taltelin.mobile.ui.extensions.loadImageWithGlideAppNoPlaceHolder

class EspotBannerViewHolder(view: View) : AbstractEspotViewHolder(view, true) {

    override fun bind(
        espot: Espot,
        position: Int,
        actionListener: EspotViewHolderActionListener,
        useImagePlaceHolder: Boolean
    ) {
        super.bind()
        espotContainer.visible()
        // useImagePlaceHolder only chooses which Glide extension loads the image. The carousel
        // holder has no such choice and always uses loadImageWithGlideApp.
        if (useImagePlaceHolder) {
            espotBannerView.loadImageWithGlideApp(espot.imageUrl, true)
        } else {
            espotBannerView.loadImageWithGlideAppNoPlaceHolder(espot.imageUrl, true)
        }
        // The lambda captures this call's espot and position, so rebinding a recycled holder
        // replaces the earlier target.
        espotBannerView.setOnClickListener {
            actionListener.onEspotClicked(espot, position)
        }
    }

    override fun hide() {
        espotContainer.gone()
    }

    /**
     * These fields are resolved once when the holder is built, so the layout must contain
     * espot_container and espot_banner_image.
     */
    private val espotContainer: View = itemView.findViewById(R.id.espot_container)
    private val espotBannerView: ImageView = itemView.findViewById(R.id.espot_banner_image)
}
