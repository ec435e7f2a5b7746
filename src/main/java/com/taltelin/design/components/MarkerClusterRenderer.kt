/*
 * Draws clustered map markers for LocationItem, using a pin icon chosen by marker type for single
 * items and a count badge for clusters, and handles clicks on clusters, single items and the empty
 * map. The init block makes the GoogleMap send camera-idle and marker-click events to the
 * ClusterManager, which then calls back into this renderer's click handlers. onClusterItemRendered
 * fills locMap from item to marker, and item clicks look up their marker there. preMarker holds
 * the currently selected marker; its icon is set back to its type pin on the next item or map
 * click. A single inflated view is shared by all cluster icons, and its count text is rewritten
 * before each icon is made.
 */
package com.taltelin.design.components

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.taltelin.design.R
import com.taltelin.design.util.AccessibilityUtil

/**
 * This class handles creating custom markers and marker clusters.
 *
 * @param context Context
 * @param map GoogleMap
 * @param clusterManager ClusterManager<LocationItem>
 */
class MarkerClusterRenderer(
    context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<LocationItem>
) :
    DefaultClusterRenderer<LocationItem>(
        context,
        map,
        clusterManager
    ), ClusterManager.OnClusterClickListener<LocationItem>,
    GoogleMap.OnMapClickListener,
    ClusterManager.OnClusterItemClickListener<LocationItem> {

    /**
     * The selected marker, or null. Its tag holds the MarkerType used to put back its normal icon
     * when the selection changes.
     */
    private var preMarker: Marker? = null
    private var clusterIconGenerator: IconGenerator? = null
    private var layoutInflater: LayoutInflater? = null
    /**
     * Every cluster icon is rendered from this one view, so its count text must be set just before
     * each makeIcon call.
     */
    private var clusterItemView: View? = null
    private var clusterClickListener: ClusterManager.OnClusterClickListener<LocationItem>? = null
    private var clusterItemClickListener: ClusterManager.OnClusterItemClickListener<LocationItem>? =
        null
    private var customMarkerClickListener: CustomMarkerClickListener? = null
    private var onMapClickListener: GoogleMap.OnMapClickListener? = null
    private var googleMap: GoogleMap? = null
    private val context = context
    /**
     * Filled in onClusterItemRendered. An item with no rendered marker looks up to null here.
     */
    private var locMap: HashMap<LocationItem, Marker> = HashMap()

    /**
     * Receives the newly selected marker after its animation has started and its selection has
     * been announced.
     */
    interface CustomMarkerClickListener {
        /**
         * Called when a marker is clicked.
         *
         * @param marker The marker that was clicked.
         */
        fun onMarkerClicked(marker: Marker)
    }

    /**
     * The companion object contains the values used for animating markers and the camera.
     */
    companion object {
        /**
         * Padding in pixels around the cluster bounds when zooming to a clicked cluster.
         */
        const val clusterClickZoom = 200
        /**
         * Duration in milliseconds of the selected-pin animation run by animatingMarker.
         */
        const val markerAnimationDuration = 500L
        /**
         * Duration in milliseconds of the camera move to a clicked cluster's bounds.
         */
        const val cameraAnimationDuration = 1000

    }

    /**
     * Called when the map is clicked outside of any marker.
     *
     * @param latLng The clicked location.
     */
    override fun onMapClick(latLng: LatLng?) {
        // Puts the previous selection back to its type pin. A marker with no tag keeps whatever
        // icon it has.
        if (preMarker != null) {
            if (preMarker?.tag != null) {
                preMarker?.setIcon(getIcon(preMarker?.tag as KdsMapViewer.MarkerType))
            }
        }
        preMarker = null
        // Called after the selection is cleared, so the outside listener sees no selected marker.
        onMapClickListener?.onMapClick(latLng)
    }

    /**
     * Called when a marker is clicked.
     *
     * @param item The clicked marker.
     * @return Boolean
     */
    override fun onClusterItemClick(item: LocationItem?): Boolean {
        if (preMarker != null) {
            if (preMarker?.tag != null) {
                // Clicking the marker that is already selected consumes the click early, with no
                // new animation, announcement or listener calls.
                if (preMarker == locMap[item]) {
                    return true
                }
                preMarker?.setIcon(getIcon(preMarker?.tag as KdsMapViewer.MarkerType))
            }
        }
        // The outside listener's return value is ignored; this handler always consumes the click.
        clusterItemClickListener?.onClusterItemClick(item)
        preMarker = locMap[item]
        // The cast throws if the item has no entry in locMap.
        animatingMarker(preMarker as Marker)
        // Reads the selection aloud for accessibility, using the marker's title.
        AccessibilityUtil.announcementNow(context, "Marker ${preMarker?.title} is selected")
        customMarkerClickListener?.onMarkerClicked(preMarker!!)

        return true
    }

    /**
     * Makes an empty bitmap the size of the selected pin and a 0 to 1 animator lasting
     * markerAnimationDuration. PinAnimationListener receives both pins' offsets, the canvas, the
     * source bitmap and the marker.
     */
    private fun animatingMarker(marker: Marker) {
        val bmp: Bitmap = getBitmap(R.drawable.kds_ic_selected_pin)
        val animatedBitmap = Bitmap.createBitmap(bmp.width, bmp.height, Bitmap.Config.ARGB_8888)
        val bmpCanvas = Canvas(animatedBitmap)
        val anim = ValueAnimator.ofFloat(0f, 1f)
        anim.duration = markerAnimationDuration
        val sourceRect = Rect(0, 0, bmp.width, bmp.height)
        val destRect = RectF()
        val toDrawable = getBitmap(R.drawable.kds_ic_store_pin)
        // Centres the store pin inside the selected pin. For example, a 60x80 selected pin and a
        // 40x50 store pin give xOffset 10 and yOffset 15.
        val xOffset = (bmp.width - toDrawable.width).toFloat() / 2
        val yOffset = (bmp.height - toDrawable.height) / 2f
        anim.addUpdateListener(
            PinAnimationListener(
                destRect,
                xOffset,
                yOffset,
                sourceRect,
                bmpCanvas,
                bmp,
                marker,
                animatedBitmap
            )
        )
        anim.start()
    }


    /**
     * Handler for when clusters are clicked.
     *
     * @param cluster The clicked cluster.
     * @return Boolean if the click is consumed.
     */
    override fun onClusterClick(cluster: Cluster<LocationItem>?): Boolean {
        // A null cluster is passed on unconsumed, so the outside listener is not called.
        if (cluster == null) return false
        clusterClickListener?.onClusterClick(cluster)
        // Builds bounds that include every item's position. The camera then fits them with
        // clusterClickZoom pixels of padding.
        val builder = LatLngBounds.Builder()
        val title = cluster.size.toString()
        for (item in cluster.items) {
            builder.include(item.position)
        }
        val bounds = builder.build()
        AccessibilityUtil.announcementNow(context, "Cluster of $title items is clicked")

        // Any exception from the camera move is printed and dropped, so the click is still
        // consumed.
        try {
            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    clusterClickZoom
                ),
                cameraAnimationDuration,
                null
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    fun setClusterClickListener(clusterClickListener: ClusterManager.OnClusterClickListener<LocationItem>? = null) {
        this.clusterClickListener = clusterClickListener
    }

    fun setClusterItemClickListener(clusterItemClickListener: ClusterManager.OnClusterItemClickListener<LocationItem>? = null) {
        this.clusterItemClickListener = clusterItemClickListener
    }


    fun setMapClickListener(mapClickListener: GoogleMap.OnMapClickListener? = null) {
        this.onMapClickListener = mapClickListener
    }

    fun setCustomMarkerClickListener(customMarkerClickListener: CustomMarkerClickListener? = null) {
        this.customMarkerClickListener = customMarkerClickListener
    }

    /**
     * Sets the renderer as the cluster manager's cluster and item click listener and as the map's
     * click listener. Camera-idle events go to the cluster manager so it can recluster, and marker
     * clicks go to it so it can send them to the click handlers.
     */
    init {
        this.googleMap = map
        locMap = HashMap()
        layoutInflater = LayoutInflater.from(context)
        clusterItemView = layoutInflater?.inflate(R.layout.single_cluster_marker_view, null)
        clusterIconGenerator = IconGenerator(context)
        // A transparent background makes the cluster icon show only the inflated layout.
        clusterIconGenerator?.setBackground(ContextCompat.getDrawable(context, android.R.color.transparent))
        clusterIconGenerator?.setContentView(clusterItemView)
        clusterManager.setOnClusterClickListener(this)
        clusterManager.setOnClusterItemClickListener(this)
        googleMap?.setOnCameraIdleListener(clusterManager)
        googleMap?.setOnMarkerClickListener(clusterManager)
        googleMap?.setOnMapClickListener(this)
    }


    override fun onBeforeClusterItemRendered(item: LocationItem, markerOptions: MarkerOptions) {
        // The item's tag picks its pin. A null tag passes a null descriptor to the options.
        val descriptor: BitmapDescriptor? = item.getTag()?.let { getIcon(it) }
        markerOptions.icon(descriptor)
        markerOptions.title(item.title)
        markerOptions.snippet(item.snippet)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<LocationItem>,
        markerOptions: MarkerOptions
    ) {

        // Writes this cluster's size into the shared view before the icon is generated from it.
        clusterItemView?.run {
            val textView: TextView? =
                findViewById(R.id.singleClusterMarkerSizeTextView)
            textView?.text = cluster.size.toString()
        }

        // Generate a cluster marker with a custom layout.
        val descriptor = BitmapDescriptorFactory.fromBitmap(clusterIconGenerator?.makeIcon())
        markerOptions.icon(descriptor)
    }

    /**
     * This overriden method populates the locMap HashMap, storing new marker items.
     *
     * @param clusterItem LocationItem
     * @param marker Marker
     */
    override fun onClusterItemRendered(clusterItem: LocationItem, marker: Marker) {
        // Copies the type tag onto the marker, so onMapClick and onClusterItemClick can later
        // restore its icon from the marker alone.
        marker.tag = clusterItem.getTag()
        locMap.put(clusterItem, marker)
    }

    /**
     * Returns the descriptor for a cluster marker, made by the cluster icon generator.
     *
     * @param cluster Cluster<LocationItem>
     * @return BitmapDescriptor
     */
    override fun getDescriptorForCluster(cluster: Cluster<LocationItem>): BitmapDescriptor {
        // This writes the cluster's count into the shared view, then renders it.
        clusterItemView?.findViewById<TextView>(R.id.singleClusterMarkerSizeTextView)?.text =
            cluster.size.toString()
        // makeIcon renders the shared view as it is now, so the count written above is the one
        // shown.
        return BitmapDescriptorFactory.fromBitmap(clusterIconGenerator?.makeIcon())
    }

    /**
     * Returns a bitmap from a given drawable.
     *
     * @param drawableRes The drawable resource to convert.
     * @return Bitmap
     */
    private fun getBitmap(drawableRes: Int): Bitmap {
        // Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap. The drawable needs
        // a positive intrinsic width and height, because the bitmap uses those dimensions.
        val drawable = context.resources.getDrawable(drawableRes, context.theme)
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Gets the descriptor for the given marker type to render an item properly.
     *
     * @param type MakerType
     * @return BitmapDescriptor
     */
    private fun getIcon(type: KdsMapViewer.MarkerType): BitmapDescriptor? {
        // Each known type has its own pin, and any other type gets the selected pin. Every call
        // draws a new bitmap from the drawable.
        var descriptor: BitmapDescriptor?
        when (type) {
            KdsMapViewer.MarkerType.BP -> {
                descriptor = BitmapDescriptorFactory.fromBitmap(getBitmap(R.drawable.kds_ic_bp_pin))
            }
            KdsMapViewer.MarkerType.WALGREENS -> {
                descriptor =
                    BitmapDescriptorFactory.fromBitmap(getBitmap(R.drawable.kds_ic_walgreens_pin))
            }
            KdsMapViewer.MarkerType.SHELL -> {
                descriptor =
                    BitmapDescriptorFactory.fromBitmap(getBitmap(R.drawable.kds_ic_shell_pin))
            }
            KdsMapViewer.MarkerType.STORE -> {
                descriptor =
                    BitmapDescriptorFactory.fromBitmap(getBitmap(R.drawable.kds_ic_store_pin))
            }
            KdsMapViewer.MarkerType.FUEL -> {
                descriptor = BitmapDescriptorFactory.fromBitmap(getBitmap(R.drawable.kds_ic_fuel_pin))
            }
            else -> {
                descriptor = BitmapDescriptorFactory.fromBitmap(getBitmap(R.drawable.kds_ic_selected_pin))
            }
        }
        return descriptor
    }

    /**
     * Renders a cluster only when it holds more than one item.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<LocationItem>): Boolean {
        // A group with one item is drawn as a single marker, so a cluster icon appears only from
        // two items up.
        return cluster.getSize() > 1
    }


}
