/*
 * Builds the header row for one shipment package in code and fills it from a ShipmentPackage on
 * each bind. createViewHolder makes a vertical LinearLayout root sized as a RecyclerView row. The
 * init block adds the five child views to that root, and bind sets each child's text and
 * visibility from the package's fields and flags.
 */
package com.taltelin.mobile.mypurchases.details.view

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.details.model.ShipmentPackage

/**
 * The header over the items of one shipment package of an order: its title ("Package 2",
 * "Pending"...), its status and date, its shipping method and the link to track it.
 */
class MyPurchasesDetailsShipmentHeaderViewHolder private constructor(
    private val root: LinearLayout
) : RecyclerView.ViewHolder(root) {

    private val icon = ImageView(root.context).apply { setImageResource(R.drawable.kds_icons_ship) }
    private val title = TextView(root.context).apply { setTypeface(typeface, Typeface.BOLD) }
    private val subHeader = TextView(root.context)
    private val shipmentMethod = TextView(root.context)
    private val tracking = TextView(root.context).apply { setText(R.string.pharmacy_prescription_history_track_package_text) }

    init {
        // The order of this list is the top-to-bottom order of the header's views.
        listOf(icon, title, subHeader, shipmentMethod, tracking).forEach { root.addView(it) }
    }

    /**
     * [onTrackClick] gets the package's tracking page when the tracking link is tapped.
     */
    fun bind(shipmentPackage: ShipmentPackage, onTrackClick: (String) -> Unit) {
        icon.isVisible = shipmentPackage.shouldShowIcon
        title.text = shipmentPackage.title
        subHeader.isVisible = shipmentPackage.shouldShowSubHeader
        subHeader.text = shipmentPackage.formattedStatusDate
        shipmentMethod.isVisible = shipmentPackage.shouldShowShipmentMethod
        shipmentMethod.text = shipmentPackage.shipmentMethod
        // The URL is copied into a local so the click listener uses this bind's value; a recycled
        // holder's next bind replaces both the link's visibility and its listener.
        val trackingUrl = shipmentPackage.trackingUrl
        // The link shows only when the package asks for tracking and also has a URL, so
        // shouldShowTracking with a null URL still hides it.
        tracking.isVisible = shipmentPackage.shouldShowTracking && trackingUrl != null
        tracking.setOnClickListener { trackingUrl?.let(onTrackClick) }
    }

    companion object {
        fun createViewHolder(parent: ViewGroup) = MyPurchasesDetailsShipmentHeaderViewHolder(
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                // Full list width, height from its content.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }
}
