/*
 * Supplies a custom info window for map section markers, using section data looked up from the
 * marker title. One view is inflated once and reused for every marker, with its icon and
 * background tint set on each call. Markers with no matching data get null, which leaves the map's
 * default handling in place.
 */
package com.taltelin.mobile.instore.map.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.taltelin.mobile.R
import com.taltelin.mobile.instore.map.models.MapMarkerData

/**
 * Manages displaying an InfoWindow for a Marker.
 */
class InStoreMapInfoWindow(private val context: Context) : GoogleMap.InfoWindowAdapter {
    /**
     * This view is shared by every marker, so each field it shows must be set on every call.
     */
    private val labelView: View = LayoutInflater.from(context)
        .inflate(R.layout.in_store_section_info_window, null)

    override fun getInfoWindow(marker: Marker): View? {
        // A null title is looked up as an empty string rather than skipped.
        val data = MapMarkerData.getMapSectionData(marker.title ?: "")
        data?.let {
            val iconView = labelView.findViewById<ImageView>(R.id.info_window_icon)
            val backgroundView = labelView.findViewById<View>(R.id.info_window_background)

            iconView.setImageDrawable(ContextCompat.getDrawable(context, it.icon))
            // mutate gives this background its own state, so the tint does not change other users
            // of the same drawable resource.
            backgroundView.background?.let { background ->
                background.mutate()
                background.setTint(
                    ColorUtils.setAlphaComponent(
                        ContextCompat.getColor(context, it.fillColor), FULL_ALPHA
                    )
                )
            }

            return labelView
        }

        return null
    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    companion object {
        private const val FULL_ALPHA = 255
    }
}
