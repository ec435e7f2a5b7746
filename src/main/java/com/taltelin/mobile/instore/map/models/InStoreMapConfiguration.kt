package com.taltelin.mobile.instore.map.models

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions

import org.json.JSONObject

/**
 * Data class to store all map configuration.
 */
data class InStoreMapConfiguration(
    val geoJson: JSONObject,
    val mapBounds: LatLngBounds,
    val zoomLevel: Float,
    val overlays: Pair<List<MarkerOptions>, List<MarkerOptions>>,
    val floors: Int = 1
)
