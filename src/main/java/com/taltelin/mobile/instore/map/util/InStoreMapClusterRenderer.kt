/*
 * Draws product pins and grouped clusters on the in-store map. Three pin bitmaps are built once at
 * construction from an inflated marker layout, each with its own icon and tint. Each product item
 * then picks one of them, with featured first, then checked, then regular. Cluster icons are built
 * fresh from a separate layout that shows the item count, both when a cluster marker is first
 * drawn and when an existing one changes. One IconGenerator is shared by every bitmap build, so
 * each build sets its own content view and clears the background before calling makeIcon.
 */
package com.taltelin.mobile.instore.map.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.instore.R
import com.taltelin.mobile.instore.map.models.ProductClusterItem

/**
 * Manages the customization of the Marker cluster and the cluster item Markers.
 */
class InStoreMapClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ProductClusterItem>
) : DefaultClusterRenderer<ProductClusterItem>(context, map, clusterManager) {
    private var iconGenerator = IconGenerator(context)
    private var layoutInflater = LayoutInflater.from(context)
    /**
     * These prebuilt descriptors are reused for every item marker, so no bitmap is rendered per
     * item.
     */
    private val featuredMarker: BitmapDescriptor
    private val regularMarker: BitmapDescriptor
    private val checkedMarker: BitmapDescriptor

    init {
        // Two or more nearby items collapse into one cluster, while a lone item stays a single
        // pin.
        minClusterSize = 2
        // Featured and regular pins share the action colour and differ only by icon, while checked
        // pins use the positive colour.
        featuredMarker = createProductMarkerView(
            R.drawable.kds_icons_flag,
            context.resolveColorAttribute(R.attr.surfaceAction)
        )
        regularMarker = createProductMarkerView(
            R.drawable.kds_icons_plus,
            context.resolveColorAttribute(R.attr.surfaceAction)
        )
        checkedMarker = createProductMarkerView(
            R.drawable.kds_icons_check_mark,
            context.resolveColorAttribute(R.attr.surfacePositive)
        )
    }

    override fun onBeforeClusterItemRendered(
        item: ProductClusterItem,
        markerOptions: MarkerOptions
    ) {
        // Featured wins over checked, so an item that is both shows the flag, not the check mark.
        markerOptions.icon(
            if (item.isFeatured) {
                featuredMarker
            } else if (item.isChecked) {
                checkedMarker
            } else {
                regularMarker
            }
        )
        // Item pins keep each item's own stacking order, while clusters use MAP_CLUSTER_Z_INDEX.
        markerOptions.zIndex(item.zIndex)
    }

    /**
     * Runs when an existing cluster marker is reused for a changed cluster, and rebuilds the icon
     * so the count stays current.
     */
    override fun onClusterUpdated(cluster: Cluster<ProductClusterItem>, marker: Marker) {
        marker.setIcon(getClusterIcon(cluster))
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<ProductClusterItem>,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(getClusterIcon(cluster)).zIndex(MAP_CLUSTER_Z_INDEX)
    }

    /**
     * Inflates a new view on each call, so one cluster's count never carries into another's icon;
     * for example, seven items show "7".
     */
    private fun getClusterIcon(cluster: Cluster<ProductClusterItem>): BitmapDescriptor {
        val clusterView = layoutInflater.inflate(com.taltelin.mobile.R.layout.in_store_cluster_marker, null)

        iconGenerator.setContentView(clusterView)
        // Clearing the generator's default bubble lets the layout's own shape form the icon
        // outline.
        iconGenerator.setBackground(null)

        val label = clusterView.findViewById<TextView>(com.taltelin.mobile.R.id.cluster_label_text)
        label.text = cluster.size.toString()

        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }

    private fun createProductMarkerView(
        @DrawableRes icon: Int,
        @ColorInt tintColor: Int
    ): BitmapDescriptor {
        val clusterView = layoutInflater.inflate(com.taltelin.mobile.R.layout.in_store_icon_marker, null)
        val iconView = clusterView.findViewById<ImageView>(com.taltelin.mobile.R.id.marker_icon)
        iconView.setImageDrawable(
            ContextCompat.getDrawable(iconView.context, icon)
        )
        val background = clusterView.findViewById<View>(com.taltelin.mobile.R.id.marker_background)
        // The tint colours only the backing shape, while the icon image keeps its own drawable.
        background.background.setTint(tintColor)

        iconGenerator.setContentView(clusterView)
        iconGenerator.setBackground(null)

        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }
}

/**
 * Fixed stacking value for cluster markers, applied in onBeforeClusterRendered.
 */
internal const val MAP_CLUSTER_Z_INDEX = 5.0F
