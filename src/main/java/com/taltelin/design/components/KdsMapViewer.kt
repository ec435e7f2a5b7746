/*
 * Hosts a map in a fragment added into this layout's container and groups location markers into
 * clusters once the map loads. Construction adds the fragment and requests the map asynchronously;
 * onMapReady then applies the raw style and UI settings, builds the cluster manager and renderer,
 * and finally calls the caller's ready callback. Click listeners are stored in fields and handed
 * to the renderer only during that setup, so they must be set before the map is ready. Data and
 * camera calls depend on state created in onMapReady: setData and clearData do nothing before it,
 * and setCenterAndZoom needs the map to exist.
 */
package com.taltelin.design.components

import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMap.OnMapClickListener
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.ClusterManager.OnClusterClickListener
import com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener
import com.taltelin.design.R
import com.taltelin.design.extensions.visible
import android.content.Context
import android.util.AttributeSet

class KdsMapViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
), OnMapReadyCallback {

    /**
     * Both null until onMapReady builds them; every use below goes through ?. or a !! taken right
     * after creation.
     */
    private var clusterManager: ClusterManager<LocationItem>? = null
    private var markerClusterRenderer: MarkerClusterRenderer? = null

    /**
     * Held here until setUpClusterManager copies them into the renderer; changing one after that
     * point does not reach the renderer.
     */
    private var clusterClickListener: OnClusterClickListener<LocationItem>? = null
    private var clusterItemClickListener: OnClusterItemClickListener<LocationItem>? = null
    private var onMapClickListener: OnMapClickListener? = null
    private var customMarkerClickListener: MarkerClusterRenderer.CustomMarkerClickListener? = null

    private var recenterOnClickListener: OnClickListener? = null

    private var onMapReadyCallback: OnMapReadyCallback? = null

    /**
     * Set in onMapReady; setCenterAndZoom dereferences it with !! and throws if called before
     * then.
     */
    private var mMap: GoogleMap? = null

    init {
        // The cast requires the view to be created with an AppCompatActivity context; any other
        // context throws ClassCastException. The fragment goes into fragment_container from the
        // inflated layout, so inflation must come first.
        LayoutInflater.from(context).inflate(R.layout.kds_map_view, this, true)

        // fragment load into container
        val googleMapFragment = SupportMapFragment.newInstance()
        (context as AppCompatActivity).supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, googleMapFragment).commit()

        // The map arrives later through this view's onMapReady, not during construction.
        googleMapFragment.getMapAsync(this)
    }

    private fun setUpClusterManager(googleMap: GoogleMap) {
        clusterManager = ClusterManager(context, googleMap)

        markerClusterRenderer = MarkerClusterRenderer(
            context,
            googleMap,
            clusterManager!!
        )
        clusterManager?.renderer = markerClusterRenderer

        // The manager re-clusters when the camera stops moving, so zooming regroups markers, and
        // it receives marker clicks to route them to clusters or items.
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)

        markerClusterRenderer?.setClusterClickListener(clusterClickListener)
        markerClusterRenderer?.setClusterItemClickListener(clusterItemClickListener)
        markerClusterRenderer?.setMapClickListener(onMapClickListener)
        markerClusterRenderer?.setCustomMarkerClickListener(customMarkerClickListener)
    }

    fun setOnClusterClickListener(clusterClickListener: OnClusterClickListener<LocationItem>?) {
        this.clusterClickListener = clusterClickListener
    }

    fun setOnClusterItemClickListener(clusterItemClickListener: OnClusterItemClickListener<LocationItem>?) {
        this.clusterItemClickListener = clusterItemClickListener
    }

    fun setOnMapClickListener(mapClickListener: OnMapClickListener?) {
        this.onMapClickListener = mapClickListener
    }

    fun setOnCustomMarkerClickListener(customMarkerClickListener: MarkerClusterRenderer.CustomMarkerClickListener?) {
        this.customMarkerClickListener = customMarkerClickListener
    }

    fun setMapReadyCallback(onMapReadyCallback: OnMapReadyCallback) {
        this.onMapReadyCallback = onMapReadyCallback
    }

    /**
     * addItems appends, so repeated calls accumulate markers; call clearData first to replace
     * them. cluster() redraws after the change. Before onMapReady the list is dropped because the
     * manager is still null.
     */
    fun setData(locations: List<LocationItem>) {
        clusterManager?.addItems(locations)
        clusterManager?.cluster()
    }

    fun clearData() {
        clusterManager?.clearItems()
        clusterManager?.cluster()
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap

        // if user doesn't want the default map styling, they could remove this block from onMapReady
        try {
            val success = googleMap!!.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style)
            )
            // setMapStyle returns false when the style cannot be parsed; a missing raw resource
            // instead throws and is caught below. Both are only logged, so the map keeps its
            // default look.
            if (success == false) {
                Log.e(TAG, "Style parsing failed.")
            }
        } catch (e: Resources.NotFoundException) {
            Log.e(TAG, "Style parsing failed.")
        }

        googleMap?.apply {
            uiSettings?.isZoomControlsEnabled = false
            uiSettings?.isMapToolbarEnabled = false
            uiSettings?.isRotateGesturesEnabled = true
            uiSettings?.isTiltGesturesEnabled = true
            uiSettings?.isCompassEnabled = false
            uiSettings?.isMyLocationButtonEnabled = false
            isBuildingsEnabled = true
        }

        googleMap?.let {
            setUpClusterManager(it)    // set up clustering for the markers
        }

        // Called last so the caller's callback sees the cluster manager built and can call setData
        // right away.
        onMapReadyCallback?.onMapReady(googleMap)
    }

    fun setCenterAndZoom(location: LatLng, zoom: Float) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, zoom)
        // Animates over 600 ms with no completion callback.
        mMap!!.animateCamera(cameraUpdate, 600, null)
    }

    fun enableMyLocation(onClickListener: OnClickListener) {
        visible(findViewById(R.id.kds_map_view_recenter))
        recenterOnClickListener = onClickListener
        // The click handler reads the field at click time, so a later call only swaps the
        // listener; the announcement is spoken after the caller's listener runs.
        findViewById<ImageButton>(R.id.kds_map_view_recenter).setOnClickListener { view ->
            recenterOnClickListener?.onClick(view)
            view.announceForAccessibility("Recenter button is clicked!")
        }
    }

    enum class MarkerType {
        DEFAULT_SELECTED, SHELL, STORE, BP, WALGREENS, FUEL
    }

    companion object {
        /**
         * Log tag used for the style failures reported in onMapReady.
         */
        const val TAG = "KdsMapViewer"
    }
}
