/*
 * Draws an in-store floor map on a Google Map and keeps it in step with an activity-scoped view
 * model. When the map is ready, it styles the base map, locks gestures and registers LiveData
 * observers. Those observers draw the GeoJSON floor plan, show or hide two zoom-dependent marker
 * collections, cluster product pins and move the camera. The GoogleMap reference is shared state
 * that the lazily built clusterManager, clusterRenderer and markerManager all read, so none of
 * them may be touched before onMapReady stores a non-null map. After each floor draw, camera moves
 * report zoom to the view model, which feeds cameraZoomLiveData back into showMarkers.
 */
package com.taltelin.mobile.instore.map.ui

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.data.geojson.GeoJsonLineStringStyle
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle
import com.taltelin.design.util.isNightMode
import com.taltelin.mobile.R
import com.taltelin.mobile.instore.map.models.InStoreMapConfiguration
import com.taltelin.mobile.instore.map.models.InStoreMapViewModel
import com.taltelin.mobile.instore.map.models.MapMarkerData
import com.taltelin.mobile.instore.map.models.ProductClusterItem
import com.taltelin.mobile.instore.map.util.InStoreMapClusterRenderer
import com.taltelin.mobile.instore.map.util.InStoreMapInfoWindow
import com.taltelin.mobile.polygongeofences.domain.PolygonKind
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Registers itself as the cluster and cluster-item click listener, so taps on product pins reach
 * the view model through onClusterClick and onClusterItemClick.
 */
class InStoreMapFragment :
    SupportMapFragment(),
    OnMapReadyCallback,
    ClusterManager.OnClusterClickListener<ProductClusterItem>,
    ClusterManager.OnClusterItemClickListener<ProductClusterItem> {

    /**
     * Must be set by injection before inStoreMapViewModel is first read, because the delegate
     * builds the view model with this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val inStoreMapViewModel: InStoreMapViewModel by activityViewModels { viewModelFactory }

    private var googleMap: GoogleMap? = null
    private var geoJsonLayer: GeoJsonLayer? = null

    /**
     * The cluster manager and the GeoJSON layer share one MarkerManager. The first read of
     * clusterManager also creates markerManager, whose !! throws if googleMap is still null.
     */
    private val clusterManager by lazy {
        ClusterManager<ProductClusterItem>(requireContext(), googleMap, markerManager)
    }
    private val clusterRenderer by lazy {
        InStoreMapClusterRenderer(requireContext(), googleMap!!, clusterManager)
    }
    private val markerManager by lazy {
        MarkerManager(googleMap!!)
    }
    /**
     * Used only as the info window adapter of the medium-zoom collection.
     */
    private val sectionInfoWindow by lazy {
        InStoreMapInfoWindow(requireContext())
    }

    /**
     * Starting camera target, shown at zoom 3 until a store floor plan is drawn.
     */
    private val america = LatLng(39.8283, -98.5795)

    /**
     * If readyMap is null, the observers and fetchMap still run, but every googleMap?. call
     * becomes a no-op. Observing with viewLifecycleOwner requires the fragment's view to exist
     * when this callback arrives.
     */
    override fun onMapReady(readyMap: GoogleMap?) {
        readyMap?.let {
            googleMap = readyMap
            configureBaseMap()
        }

        // A DrawMap state redraws the whole floor plan. A Failure state opens a blocking dialog
        // that ends the activity.
        inStoreMapViewModel.mapPolygonLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is InStoreMapViewModel.InStoreMapState.DrawMap -> drawMap(it.mapConfig)
                is InStoreMapViewModel.InStoreMapState.Failure -> showErrorDialog()
            }
        }

        // Each zoom config toggles the medium and low zoom marker collections.
        inStoreMapViewModel.cameraZoomLiveData.observe(viewLifecycleOwner) {
            showMarkers(it)
        }

        inStoreMapViewModel.mapProductMarksLiveData.observe(viewLifecycleOwner) {
            plotProductPoints(it)
        }

        // MapCenter centres on the bounds' centre at the given zoom and keeps the current bearing.
        // ProductCenter instead fits the bounds with padding.
        inStoreMapViewModel.recenterOnLatLng.observe(viewLifecycleOwner) {
            if (it is InStoreMapViewModel.CenterCamera.MapCenter) {
                readyMap?.let { map ->
                    map.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            buildNewCameraPosition(
                                it.latLngBounds.center,
                                it.zoomLevel,
                                map.cameraPosition.bearing
                            )
                        )
                    )
                }
            } else if (it is InStoreMapViewModel.CenterCamera.ProductCenter) {
                moveCameraOnToProduct(it)
            }
        }

        // Starts loading only after every observer above is registered.
        inStoreMapViewModel.fetchMap()
        inStoreMapViewModel.startObservingForStates()
    }

    /**
     * Injection happens before super.onAttach so the factory is ready. getMapAsync later calls
     * onMapReady on this fragment.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        getMapAsync(this)
    }

    /**
     * The padding is in pixels and keeps the product bounds away from the screen edges.
     */
    private fun moveCameraOnToProduct(move: InStoreMapViewModel.CenterCamera.ProductCenter) {
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                move.latLngBounds,
                move.padding
            )
        )
    }

    /**
     * The dialog cannot be cancelled. Only the positive button acts: it records that the user left
     * the error, sends analytics with the shown message and finishes the activity. Any other
     * button value is ignored.
     */
    private fun showErrorDialog() {
        val errorString = getString(R.string.map_error_message)
        AlertDialogFragment.alertDialogFragment(
            okButton = getString(com.taltelin.mobile.instore.R.string.common_close),
            message = errorString
        )
            .withTitle(getString(R.string.map_error_title))
            .withCancelable(false)
            .withClickListener(object : AlertDialogFragment.AlertDialogClickListener {
                override fun onClick(dialogId: Int, which: Int) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        inStoreMapViewModel.userExitedMapError()
                        inStoreMapViewModel.sendErrorAnalytics(errorString = errorString)
                        activity?.finish()
                    }
                }
            }, 0)
            .build()
            .show(parentFragmentManager, "AlertDialogWithListener")
    }

    /**
     * Picks the dark or light raw style by night mode. It disables rotate and scroll gestures,
     * which drawMap turns back on once its camera animation ends. This is the first read of
     * clusterManager, so it also creates the shared MarkerManager.
     */
    private fun configureBaseMap() {
        googleMap?.apply {
            setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    requireContext(),
                    if (requireContext().isNightMode()) {
                        R.raw.store_mode_map_style_dark
                    } else {
                        R.raw.store_mode_map_style_light
                    }
                )
            )

            uiSettings.apply {
                isRotateGesturesEnabled = false
                isCompassEnabled = false
                isScrollGesturesEnabled = false
            }

            // The cluster manager re-clusters whenever the camera goes idle.
            setOnCameraIdleListener(clusterManager)

            clusterManager.setOnClusterClickListener(this@InStoreMapFragment)
            clusterManager.setOnClusterItemClickListener(this@InStoreMapFragment)

            clusterManager.renderer = clusterRenderer

            moveCamera(CameraUpdateFactory.newLatLngZoom(america, 3f))
        }
    }

    /**
     * Removes the previous layer first, so redrawing for a new configuration does not stack
     * layers. Z-order places the level background at 0, sections and openings at 1, and aisles
     * (the default style) at 2 on top. Features with any other featureType keep the default aisle
     * style.
     */
    private fun drawMap(
        mapConfig: InStoreMapConfiguration
    ) {
        googleMap?.apply {
            geoJsonLayer?.removeLayerFromMap()
            val layer = GeoJsonLayer(
                this,
                mapConfig.geoJson,
                markerManager,
                null,
                null,
                null
            )
            layer.defaultPolygonStyle.apply {
                fillColor = ContextCompat.getColor(requireContext(), R.color.map_aisle_fill)
                strokeColor = ContextCompat.getColor(requireContext(), R.color.map_aisle_outline)
                strokeWidth = AISLE_STROKE_WIDTH
                zIndex = 2f
            }

            // Only the first LEVEL feature gets the background style; any further LEVEL features
            // stay in the default aisle style.
            val levelFeature = layer.features.firstOrNull {
                it.getProperty(FEATURE_TYPE) == PolygonKind.LEVEL.polygonKind
            }

            levelFeature?.apply {
                polygonStyle = GeoJsonPolygonStyle().apply {
                    zIndex = 0f
                    strokeWidth = STORE_OUTLINE_STROKE_WIDTH
                    fillColor =
                        ContextCompat.getColor(requireContext(), R.color.map_background_fill)
                    strokeColor =
                        ContextCompat.getColor(requireContext(), R.color.map_background_outline)
                }
            }

            layer.features.forEach {
                // A section is restyled only when MapMarkerData returns data for its name
                // property; an unknown name keeps the default aisle style.
                if (it.getProperty(FEATURE_TYPE) == PolygonKind.SECTION.polygonKind) {
                    val name = it.getProperty("name")
                    MapMarkerData.getMapSectionData(sectionName = name)?.let { mapSectionData ->
                        it.polygonStyle = GeoJsonPolygonStyle().apply {
                            fillColor = ContextCompat.getColor(requireContext(), mapSectionData.fillColor)
                            strokeWidth = SECTION_OUTLINE_STROKE_WIDTH
                            strokeColor = ContextCompat.getColor(requireContext(), mapSectionData.strokeColor)
                            zIndex = 1f
                        }
                    }
                } else if (it.getProperty(FEATURE_TYPE) == PolygonKind.OPENING.polygonKind) {
                    // Openings are drawn as lines whose colour comes from the opening entry's fill
                    // colour.
                    MapMarkerData.getMapSectionData(PolygonKind.OPENING.polygonKind)
                        ?.let { mapSectionData ->
                            it.lineStringStyle = GeoJsonLineStringStyle().apply {
                                width = STORE_OUTLINE_STROKE_WIDTH
                                color = ContextCompat.getColor(requireContext(), mapSectionData.fillColor)
                                zIndex = 1f
                            }
                        }
                }
            }

            layer.addLayerToMap()
            geoJsonLayer = layer

            // Keeps the camera target inside the store bounds.
            setLatLngBoundsForCameraTarget(mapConfig.mapBounds)

            createZoomCollections(mapConfig.overlays)

            // Both onFinish and onCancel run the same code, so gestures, the minimum zoom and the
            // zoom listener are set up even if another camera move interrupts this animation.
            animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    buildNewCameraPosition(
                        mapConfig.mapBounds.center,
                        mapConfig.zoomLevel,
                        cameraPosition.bearing
                    )
                ),
                object : GoogleMap.CancelableCallback {
                    override fun onFinish() {
                        uiSettings.apply {
                            isRotateGesturesEnabled = true
                            isScrollGesturesEnabled = true
                        }

                        // Stops the user from zooming out past the configured store zoom.
                        setMinZoomPreference(mapConfig.zoomLevel)
                        clusterManager.cluster()
                        setOnCameraMoveListener {
                            onCameraChange()
                        }
                    }

                    override fun onCancel() {
                        onFinish()
                    }
                }
            )
        }
    }

    /**
     * Tilt is left at the builder default, so every animated move resets it to zero.
     */
    private fun buildNewCameraPosition(
        target: LatLng,
        zoom: Float,
        bearing: Float
    ): CameraPosition {
        return CameraPosition.Builder()
            .target(target)
            .zoom(zoom)
            .bearing(bearing)
            .build()
    }

    /**
     * Visible for tests so they can simulate a camera move. It reports the current zoom to the
     * view model.
     */
    @VisibleForTesting
    internal fun onCameraChange() {
        googleMap?.cameraPosition?.let {
            inStoreMapViewModel.onZoomChanged(it.zoom)
        }
    }

    /**
     * Both collections are created only by the first drawMap, so a zoom state that arrives earlier
     * finds no collection and changes nothing.
     */
    private fun showMarkers(zoomState: InStoreMapViewModel.InStoreMapZoomConfig) {
        markerManager.getCollection(MEDIUM_ZOOM_COLLECTION)?.let {
            if (zoomState.showMediumZoom) {
                it.showAll()
            } else {
                it.hideAll()
            }
        }

        markerManager.getCollection(LOW_ZOOM_COLLECTION)?.let {
            if (zoomState.showLowZoom) {
                it.showAll()
            } else {
                it.hideAll()
            }
        }
    }

    /**
     * We create multiple collections to view different merchandising content sections of the map
     */
    private fun createZoomCollections(overlays: Pair<List<MarkerOptions>, List<MarkerOptions>>) {
        // An existing collection is cleared and refilled, so repeated draws replace its markers.
        // It keeps the adapter or listener set when it was created. The false argument adds
        // markers hidden until showMarkers reveals them.
        markerManager.getCollection(MEDIUM_ZOOM_COLLECTION)?.let {
            it.clear()
            it.addAll(overlays.first, false)
        } ?: markerManager.newCollection(MEDIUM_ZOOM_COLLECTION).apply {
            addAll(overlays.first, false)
            setInfoWindowAdapter(sectionInfoWindow)
        }

        markerManager.getCollection(LOW_ZOOM_COLLECTION)?.let {
            it.clear()
            it.addAll(overlays.second, false)
        } ?: markerManager.newCollection(LOW_ZOOM_COLLECTION).apply {
            addAll(overlays.second, false)
            // aisleMarkerClickListener is already set here even though it is declared after the
            // companion, because properties initialise at construction.
            setOnMarkerClickListener(aisleMarkerClickListener)
        }
    }

    /**
     * Always clears the old pins and re-clusters, so an empty product list removes every pin. The
     * camera moves only when products exist and moveCamera is set. The minimum cluster size is
     * applied before the items are added.
     */
    private fun plotProductPoints(productPinning: InStoreMapViewModel.ProductPinning) {
        googleMap?.let {
            clusterManager.clearItems()
            clusterRenderer.setMinClusterSize(productPinning.clusterSize)
            if (productPinning.products.isNotEmpty()) {
                if (productPinning.moveCamera) {
                    it.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(productPinning.latLngBounds, InStoreMapViewModel.PRODUCT_PIN_ZOOM_PADDING)
                    )
                }
                clusterManager.addItems(productPinning.products)
            }
            clusterManager.cluster()
        }
    }

    /**
     * A null cluster is passed on as an empty list. Returning false leaves the click unconsumed.
     */
    override fun onClusterClick(cluster: Cluster<ProductClusterItem>?): Boolean {
        inStoreMapViewModel.onClusterClick(cluster?.items?.toList() ?: emptyList())
        return false
    }

    override fun onClusterItemClick(clusterItem: ProductClusterItem?): Boolean {
        inStoreMapViewModel.onClusterItemClick(clusterItem)
        return false
    }

    companion object {
        fun newInstance() = InStoreMapFragment()
        const val FRAGMENT_TAG = "InStoreMapFragment"
        private const val MEDIUM_ZOOM_COLLECTION = "medium_zoom"
        private const val LOW_ZOOM_COLLECTION = "low_zoom"
        private const val SECTION_OUTLINE_STROKE_WIDTH = 3.0f
        private const val STORE_OUTLINE_STROKE_WIDTH = 2.0f
        private const val AISLE_STROKE_WIDTH = 2.0f
        /**
         * GeoJSON property key whose value is compared with the PolygonKind strings to choose each
         * feature's style.
         */
        private const val FEATURE_TYPE = "featureType"
    }

    // Consumes aisle marker clicks so nothing else happens on tap
    private val aisleMarkerClickListener = GoogleMap.OnMarkerClickListener {
        true
    }
}
