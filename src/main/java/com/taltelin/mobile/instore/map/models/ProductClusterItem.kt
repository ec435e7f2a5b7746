/*
 * Wraps an in-store product, its map position, floor id and checked flag so the maps clustering
 * library can group it. Position comes from latLng, and title and snippet are always empty
 * strings.
 */
package com.taltelin.mobile.instore.map.models

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class ProductClusterItem(
    val product: InStoreProduct,
    val latLng: LatLng,
    val zIndex: Float = MapMarkerData.PRODUCT_MARKERS_ZINDEX,
    val floorId: String,
    val isChecked: Boolean = false
) : ClusterItem {

    /**
     * Worked out again on every read from the product's monetization details, so it follows the
     * product's current state.
     */
    val isFeatured: Boolean
        get() = product.hasMonetizationDetails()

    override fun getPosition(): LatLng {
        return latLng
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getSnippet(): String {
        return ""
    }
}
