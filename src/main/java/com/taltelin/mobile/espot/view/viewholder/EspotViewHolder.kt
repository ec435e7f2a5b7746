package com.taltelin.mobile.espot.view.viewholder

import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.listeners.EspotViewHolderActionListener

/**
 * A view holder that shows one eSpot.
 */
interface EspotViewHolder {

    /**
     * Shows [espot] at adapter [position]; taps go to [actionListener].
     *
     * @param useImagePlaceHolder whether a placeholder shows while the image loads.
     */
    fun bind(
        espot: Espot,
        position: Int,
        actionListener: EspotViewHolderActionListener,
        useImagePlaceHolder: Boolean = true
    )

    /**
     * Hides the holder, for a recycled row that shows no eSpot.
     */
    fun hide()
}
