/*
 * Shows where a pending order is located: an address header, a street address, a banner logo and,
 * when bound to a store, a map with a marker plus a directions container. bindSimple hides the
 * progress bar and directions container but leaves the map's visibility as it was. bindWithStore
 * goes through setStore, which reuses the cached GoogleMap once one exists and otherwise starts
 * the MapView and caches the map in the async callback. The marker bitmap is drawn once at
 * construction and reused for every marker.
 */
package com.taltelin.mobile.mypurchases.details.view.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.util.log.Log

class PendingOrderLocationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = PendingOrderLocationView::class.java.simpleName
    }

    @LayoutRes
    private val layout = R.layout.pending_order_details_location_view
    private var googleMap: GoogleMap? = null
    /**
     * Property initializers and init blocks run in declaration order, so this bitmap is built
     * before the layout is inflated; it needs only the context, not any child views.
     */
    private val markerIcon: Bitmap = bitmapDescriptorFromVector(context)

    /**
     * Attaching the inflated children to this view is what lets every later findViewById call here
     * find them.
     */
    init {
        View.inflate(context, layout, this)
    }

    fun getLayout() = layout

    fun setAddress(address: String) {
        findViewById<TextView>(R.id.pending_order_street_address).text = address
    }

    fun bindSimple(@DrawableRes resourceID: Int, addressHeader: String) {
        findViewById<ProgressBar>(R.id.pending_order_progress_bar).gone()
        findViewById<LinearLayout>(R.id.pending_order_directions_icon_container).gone()
        showAddressHeader(addressHeader)
        findViewById<TextView>(R.id.pending_order_street_address).visible()
        showBannerIcon(resourceID)
    }

    fun bindWithStore(store: TaltelinStore) {
        findViewById<ProgressBar>(R.id.pending_order_progress_bar).gone()
        findViewById<LinearLayout>(R.id.pending_order_directions_icon_container).visible()
        findViewById<TextView>(R.id.pending_order_street_address).visible()
        setStore(store)
    }

    /**
     * Taps on the map and on the directions container both invoke the same callback.
     */
    fun setClickListeners(listener: () -> Unit) {
        findViewById<MapView>(R.id.pending_order_location_map).setOnClickListener { listener() }
        findViewById<LinearLayout>(R.id.pending_order_directions_icon_container)
            .setOnClickListener { listener() }
    }

    private fun setStore(store: TaltelinStore) {
        // If reading the coordinates throws NumberFormatException, the map is left untouched and
        // only a warning is logged; the header and logo below still get set because they sit
        // outside the try.
        try {
            val lng = LatLng(store.latitude, store.longitude)
            findViewById<MapView>(R.id.pending_order_location_map).visible()
            // On the first call googleMap is null, so initMap runs; on later calls the old markers
            // are cleared before the camera moves and a new marker is added.
            googleMap?.let {
                it.clear()
                // Zoom 17 with zero tilt and zero bearing, the same camera that initMap uses.
                it.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(lng, 17.0f, 0f, 0f)))
                addMarker(it, lng)
            } ?: initMap(lng)
        } catch (e: NumberFormatException) {
            Log.w(TAG, "setLocationData: Store latitude and longitude could not be parsed to double")
        }
        // A null vanityName still makes the header visible, with empty text.
        showAddressHeader(store.vanityName.orEmpty())
        // Stores with this flag get a fixed logo; all others take the logo of the banner looked up
        // from bannerKey.
        val logoResourceId = if (store.isWalgreensStore)
            R.drawable.ic_walgreens_logo_vector
        else
            Banners.fromKey(store.bannerKey).logoResourceId
        showBannerIcon(logoResourceId)
    }

    private fun showAddressHeader(name: String) {
        findViewById<TextView>(R.id.pending_order_address_header).visible()
        findViewById<TextView>(R.id.pending_order_address_header).text = name
    }

    private fun showBannerIcon(resourceId: Int) {
        findViewById<ImageView>(R.id.pending_order_store_logo).visible()
        findViewById<ImageView>(R.id.pending_order_store_logo).setImageResource(resourceId)
    }

    private fun initMap(location: LatLng) {
        val mapView = findViewById<MapView>(R.id.pending_order_location_map)
        // MapView needs onCreate before getMapAsync; null means there is no saved state to
        // restore.
        mapView.onCreate(null)
        mapView.getMapAsync { map ->
            googleMap = map
            map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(location, 17.0f, 0f, 0f)))
            addMarker(map, location)
        }
    }

    @VisibleForTesting
    internal fun addMarker(map: GoogleMap, location: LatLng) {
        map.addMarker(
            MarkerOptions()
                .position(location)
                .icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
        )
    }

    /**
     * Draws the store marker drawable into a [Bitmap] for use as a marker icon.
     */
    private fun bitmapDescriptorFromVector(context: Context): Bitmap {
        // The !! throws if the marker drawable cannot be loaded; setBounds is required because a
        // drawable paints only inside its bounds, which here match the bitmap's intrinsic size.
        return ContextCompat.getDrawable(context, R.drawable.ic_order_details_store_marker)!!.run {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            bitmap
        }
    }
}
