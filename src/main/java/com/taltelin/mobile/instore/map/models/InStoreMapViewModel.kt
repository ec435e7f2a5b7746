/*
 * Loads the indoor map for the user's active store, draws one floor at a time, and places product
 * pins on it, exposing the results to the UI through LiveData. fetchMap finds the store matching
 * the active modality, fetches its IMDF features and hands them to successfulGeoJson, which splits
 * them into per-level GeoJSON and sections and draws floor 0 through getMapLevelFeatures. The
 * IMDF, level GeoJSON, sections, product pins and selected floor id are shared by drawing, level
 * controls and pin display, so pins and level changes only show once a fetch has succeeded. User
 * actions such as search, cluster taps, sorting and back presses become MapStateChanger states,
 * and startObservingForStates passes each emitted state to handleMapState. setConfiguration should
 * run first, because default states and back handling depend on the current configuration.
 */
package com.taltelin.mobile.instore.map.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.instore.map.interactors.MapStateChanger
import com.taltelin.mobile.instore.map.shoppinglist.model.InStoreMapShoppingListHelper
import com.taltelin.mobile.instore.map.ui.adapter.InStoreMapContainerFragment
import com.taltelin.mobile.instore.map.ui.adapter.MapLevelConfig
import com.taltelin.mobile.instore.map.util.PolygonMapUtils
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.polygongeofences.api.InStoreImdfEnabledStores
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceProvider
import com.taltelin.mobile.polygongeofences.domain.Feature
import com.taltelin.mobile.polygongeofences.domain.GeoJson
import com.taltelin.mobile.polygongeofences.domain.Imdf
import com.taltelin.mobile.polygongeofences.domain.PolygonKind
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem

import java.util.UUID
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.json.JSONObject

@FlowPreview
@ExperimentalCoroutinesApi
internal class InStoreMapViewModel @Inject constructor(
    private val userModalityManager: UserModalityManager,
    internal val polygonMapUtils: PolygonMapUtils,
    private val preferenceManager: TaltelinPreferencesManager,
    private val inStoreSwitcher: InStoreSwitcher,
    private val inStoreImdfEnabledStores: InStoreImdfEnabledStores,
    private val bannerAnalytics: BannerAnalytics,
    internal val mapStateChanger: MapStateChanger,
    internal val shoppingListHelper: InStoreMapShoppingListHelper,
    internal val inStoreMapFlow: InStoreMapFlow,
) : ViewModel() {
    /**
     * IMDF from the last successful fetch, used for aisle markers, openings and bays; null until
     * fetchMap succeeds.
     */
    private var mapImdf: Imdf? = null
    /**
     * Level GeoJSON keyed by level feature id: getMapLevelFeatures looks it up by selectedFloorId,
     * and buildLevelControls matches each key to the feature with that id.
     */
    private var mapLevelGeoJson: Map<String, GeoJson>? = null
    /**
     * Section features from the second half of getPolygonsToDraw's result, used both for zoom
     * overlays and for placing product markers.
     */
    private var mapSections: List<Feature>? = null
    /**
     * Pins for every floor; displayProductPins filters them to the selected floor, and level
     * controls count them per floor.
     */
    private var currentProductPins: List<ProductClusterItem>? = null
    /**
     * Id of the level feature currently drawn; null before any floor resolves or after a lookup
     * finds no level.
     */
    private var selectedFloorId: String? = null
    /**
     * Fallback bounds with both corners at 0,0, used only when there are no pins on the floor and
     * no map has been drawn.
     */
    private val emptyLatLngBounds = LatLngBounds(LatLng(ZERO_LAT_LNG, ZERO_LAT_LNG), LatLng(ZERO_LAT_LNG, ZERO_LAT_LNG))
    /**
     * Collector for shopping list plots, held so stopObservingListItems can cancel it.
     */
    private var shoppingListItemJob: Job? = null

    // Base Map Live Data
    private val _mapPolygonLiveData = MutableLiveData<InStoreMapState>()
    val mapPolygonLiveData: LiveData<InStoreMapState> = _mapPolygonLiveData
    private val _mapProductMarksLiveData = MutableLiveData<ProductPinning>()
    val mapProductMarksLiveData: LiveData<ProductPinning> = _mapProductMarksLiveData
    /**
     * Single-shot event, so a camera move is delivered once and not replayed to a new observer.
     */
    private val _recenterOnLatLng = SingleLiveEvent<CenterCamera>()
    val recenterOnLatLng: LiveData<CenterCamera> = _recenterOnLatLng
    private val _cameraZoomState: MutableStateFlow<InStoreMapZoomConfig> = MutableStateFlow(InStoreMapZoomConfig())
    /**
     * StateFlow skips values equal to the current one, so zoom changes within the same band emit
     * nothing new to the LiveData.
     */
    val cameraZoomLiveData: LiveData<InStoreMapZoomConfig> = _cameraZoomState.asLiveData()
    private val _taltelinMapControlsLiveData = MutableLiveData<TaltelinMapControls>()
    val taltelinMapControlsLiveData: LiveData<TaltelinMapControls> = _taltelinMapControlsLiveData

    // Map State Live Data
    private val _inStoreMapStateData = MutableLiveData<InStoreMapStateData>()
    /**
     * Reads fall back to the default data for the current configuration until a value exists.
     * Writes use postValue, so a read right after a write can still return the old value until the
     * main thread applies the post.
     */
    var mapStateData: InStoreMapStateData
        get() = inStoreMapStateData.value ?: inStoreMapFlow.getDefaultInStoreMapStateData(currentConfiguration)
        set(value) {
            _inStoreMapStateData.postValue(value)
        }
    val inStoreMapStateData: LiveData<InStoreMapStateData> = _inStoreMapStateData

    /**
     * Passed to buildPreviousStep when working out the back navigation target.
     */
    internal var shouldShowSearchCTA = false

    // Trigger Search Live Data
    internal val _searchStateLiveEvent = MutableLiveData<Boolean>()
    val searchStateLiveEvent: LiveData<Boolean> = _searchStateLiveEvent

    // Map loading Live Data
    private val _loadingStateLiveData = SingleLiveEvent<Boolean>()
    val loadingStateLiveData: LiveData<Boolean> = _loadingStateLiveData

    // Weekly Ad PDP Live Data
    internal val _navigateToWeeklyAdPdp = SingleLiveEvent<WeeklyAdItem>()
    val navigateToWeeklyAdPdp: LiveData<WeeklyAdItem> = _navigateToWeeklyAdPdp

    // Base Map States
    private val lowZoomState = InStoreMapZoomConfig(
        showHighZoom = true,
        showMediumZoom = true,
        showLowZoom = true,
    )

    /**
     * Chosen by onZoomChanged for camera zoom in the medium band (e.g. 19.0): the high and medium
     * layers show, the low layer is hidden.
     */
    private val mediumZoomState = InStoreMapZoomConfig(
        showHighZoom = true,
        showMediumZoom = true,
        showLowZoom = false,
    )

    /**
     * Chosen for camera zoom in the high band (e.g. 18.0): only the high layer shows. Zoom above
     * the medium band (e.g. 20.0) selects lowZoomState, which shows all three layers.
     */
    private val highZoomState = InStoreMapZoomConfig(
        showHighZoom = true,
        showMediumZoom = false,
        showLowZoom = false,
    )
    /**
     * AllFeatures until setConfiguration replaces it; the mapStateData getter and
     * shouldHandleBackPress read it.
     */
    private var currentConfiguration: InStoreMapContainerFragment.MapConfiguration =
        InStoreMapContainerFragment.MapConfiguration.AllFeatures()

    /**
     * The configuration is assigned before setDefaultStates, so both defaults are built for the
     * new configuration and not the old one.
     */
    fun setConfiguration(configuration: InStoreMapContainerFragment.MapConfiguration) {
        this.currentConfiguration = configuration
        setDefaultStates()
    }

    private fun setDefaultStates() {
        mapStateChanger.updateMapState(inStoreMapFlow.getDefaultMapStateChangerData(currentConfiguration))
        mapStateData = inStoreMapFlow.getDefaultInStoreMapStateData(currentConfiguration)
    }

    /**
     * Builds one control per level entry whose key matches a feature id in its own GeoJSON;
     * entries without a match are dropped, and with no GeoJSON the list is empty. The label is
     * ordinal + 1 (ordinal 0 shows "1"), and the count is the number of pins whose floorId equals
     * the level id, 0 when no pins exist.
     */
    private fun buildLevelControls() {
        _taltelinMapControlsLiveData.postValue(
            TaltelinMapControls.LevelControls(
                mapLevelGeoJson?.mapNotNull { levels ->
                    levels.value.features.find {
                        it.id == levels.key
                    }?.let { level ->
                        MapLevelConfig(
                            (level.properties.ordinal + 1).toString(),
                            level.id == selectedFloorId,
                            currentProductPins?.count { item -> item.floorId == level.id } ?: 0,
                            level.properties.ordinal,
                        )
                    }
                } ?: emptyList(),
            ),
        )
    }

    /**
     * Posts the map loading state
     */
    internal fun loading(loading: Boolean) {
        _loadingStateLiveData.postValue(loading)
    }

    /**
     * Have they seen the map onboarding screen
     */
    fun hasMapOnBoardingBeenSeen(): Boolean {
        // Returns false if the preference has never been written.
        return preferenceManager.getBoolean("InStoreMapOnBoarding", false)
    }

    /**
     * User has closed the in store map. Reset the map state and mark the home page map as inactive
     */
    fun userExitedMap() {
        // Resets the shared map state before marking the switcher as exited and the home page map
        // inactive.
        mapStateChanger.resetMapState()
        inStoreSwitcher.userExitedMap()
        setHomePageMap(false)
    }

    /**
     * User has had loading error with in store map. Mark the home page map as inactive
     */
    fun userExitedMapError() {
        inStoreSwitcher.userExitedMapError()
        setHomePageMap(false)
    }

    private fun setHomePageMap(isActive: Boolean) {
        inStoreSwitcher.setHomePageMapActive(isActive)
    }

    /**
     * Marks the home page map active before any network work. With no active modality nothing is
     * posted. A store matches only when both division and store number equal the modality's, and
     * its features are fetched by that store's version. Every failure path posts Failure.
     */
    fun fetchMap(): Job =
        viewModelScope.launch {
            setHomePageMap(true)
            userModalityManager.getActiveModality()?.let { modality ->
                when (val result = inStoreImdfEnabledStores.fetchStores()) {
                    is PolygonGeofenceProvider.ImdfEnabledStoreListResults.Success -> {
                        // Find the store with the matching division and store number
                        result.storesWithImdf.find {
                            it.division == modality.divisionNumber &&
                                it.store == modality.storeNumber
                        }?.let { store ->
                            when (val imdfResult = inStoreImdfEnabledStores.fetchStoreFeatures(store.version)) {
                                is PolygonGeofenceProvider.ImdfResults.Success -> {
                                    successfulGeoJson(imdfResult.imdf)
                                }

                                is PolygonGeofenceProvider.ImdfResults.Failure ->
                                    unSuccessfulGeoJson()
                            }
                            // Ends the coroutine once the matched store is handled, so the elvis
                            // fallback runs only when no store matched.
                            return@launch
                        } ?: unSuccessfulGeoJson()
                    }

                    is PolygonGeofenceProvider.ImdfEnabledStoreListResults.Failure ->
                        unSuccessfulGeoJson()
                }
            }
        }

    /**
     * Begin observing what the map state is currently doing.
     */
    fun startObservingForStates() {
        // Collects for the life of viewModelScope; each call launches another collector, so each
        // state would be handled once per call.
        viewModelScope.launch {
            mapStateChanger.mapStateFlow
                .onEach { newState ->
                    handleMapState(newState)
                }
                .collect()
        }
    }

    /**
     * The shopping list collector survives only SelectedShoppingList and NavigateToWeeklyAdPdp;
     * any other state cancels it.
     */
    internal fun checkForListObserving(newState: MapStateChanger.MapState) {
        when (newState) {
            is MapStateChanger.MapState.SelectedShoppingList,
            is MapStateChanger.MapState.NavigateToWeeklyAdPdp,
            -> {
                // keep observing the list items
            }

            else -> {
                stopObservingListItems()
            }
        }
    }

    fun startSearch() {
        // A fresh random id makes each InitiateSearch a distinct state value, even when two
        // searches are started in a row.
        val id = UUID.randomUUID().toString()
        mapStateChanger.updateMapState(MapStateChanger.MapState.InitiateSearch(id))
    }

    /**
     * Picks the first LEVEL feature, across all level GeoJSONs, whose ordinal equals floorLevel,
     * then draws that level's GeoJSON with aisle, section and opening overlays. It returns quietly
     * when no GeoJSON is loaded. It posts Failure when the level, sections or aisles are missing,
     * when the level's GeoJSON is absent (an empty JSONObject has length 0), or when any exception
     * is thrown.
     */
    private suspend fun getMapLevelFeatures(floorLevel: Int) {
        try {
            val geoJsonMap = mapLevelGeoJson ?: return
            val feature = geoJsonMap.values.mapNotNull { geoJson ->
                geoJson.features.find {
                    it.featureType == PolygonKind.LEVEL &&
                        it.properties.ordinal == floorLevel
                }
            }.firstOrNull()

            // Set before validation, so after a failed lookup it is null and later pin filtering
            // matches only pins with a null floorId.
            selectedFloorId = feature?.id

            val geoJsonFeature =
                polygonMapUtils.convertObjectToJSONObject(
                    geoJsonMap[selectedFloorId] ?: JSONObject(),
                )

            val aisles: List<Feature>? = mapImdf?.aislemarker?.features
            val polygonType: List<Feature>? = mapSections
            if (feature == null ||
                polygonType == null ||
                aisles == null ||
                geoJsonFeature.length() <= 0
            ) {
                _mapPolygonLiveData.postValue(InStoreMapState.Failure)
                return
            }
            // The camera fits the level geometry, and the zoom is fixed at MAX_ZOOM_LEVEL.
            val bounds = polygonMapUtils.getGeometryBounds(feature.geometry)
            val openings = mapImdf?.opening?.features ?: listOf()
            val zoomOverlays =
                polygonMapUtils.createMapZoomOverLays(
                    aisles,
                    polygonType,
                    openings,
                    feature.id,
                )
            // Assigned synchronously rather than posted, so displayProductPins below already reads
            // the new DrawMap bounds. This requires running on the main thread.
            _mapPolygonLiveData.value =
                InStoreMapState.DrawMap(
                    InStoreMapConfiguration(
                        geoJson = geoJsonFeature,
                        mapBounds = bounds,
                        zoomLevel = MAX_ZOOM_LEVEL,
                        overlays = zoomOverlays,
                        floors = geoJsonMap.size,
                    ),
                )
            // Level controls and pins are rebuilt after selectedFloorId changes, so the selected
            // flag and floor filtering use the new floor.
            buildLevelControls()
            // will start with the default cluster amount
            displayProductPins(clusterSize = DEFAULT_CLUSTER_SIZE)
        } catch (ex: Exception) {
            _mapPolygonLiveData.postValue(InStoreMapState.Failure)
        }
    }

    fun endSearch() {
        _searchStateLiveEvent.postValue(false)
    }

    private fun unSuccessfulGeoJson() {
        _mapPolygonLiveData.postValue(InStoreMapState.Failure)
    }

    /**
     * Caches the IMDF and the split polygons, then always opens ordinal 0 as the first floor.
     */
    private suspend fun successfulGeoJson(imdf: Imdf) {
        mapImdf = imdf
        val polygons = polygonMapUtils.getPolygonsToDraw(imdf)
        mapLevelGeoJson = polygons.first
        mapSections = polygons.second
        getMapLevelFeatures(0)
    }

    /**
     * Does nothing unless a map has been drawn; otherwise it recentres to the drawn level's bounds
     * and zoom.
     */
    fun recenterMap() {
        val mapState = mapPolygonLiveData.value
        if (mapState is InStoreMapState.DrawMap) {
            recenterOnLocation(
                CenterCamera.MapCenter(
                    mapState.mapConfig.mapBounds,
                    mapState.mapConfig.zoomLevel,
                ),
            )
        }
    }

    internal fun recenterOnLocation(centerCamera: CenterCamera) {
        _recenterOnLatLng.postValue(centerCamera)
    }

    /**
     * Returns the position of the first pin with the same UPC, which may be on a different floor.
     * Returns null when there are no pins or no match.
     */
    internal fun getProductLatLongOnMap(product: InStoreProduct): LatLng? {
        val productMark = currentProductPins?.find { productClusterItem ->
            productClusterItem.product.upc == product.upc
        }
        return productMark?.latLng
    }

    /**
     * Replaces all pins across every floor with markers placed against bays plus sections. Items
     * with monetization details are dropped unless showFeatured is true. Level counts and the
     * visible pins are then refreshed.
     */
    internal suspend fun buildMapPlots(
        searchItemsToShow: List<InStoreProduct> = listOf(),
        showFeatured: Boolean = false,
        moveCamera: Boolean = true,
        clusterSize: Int = DEFAULT_CLUSTER_SIZE,
    ) {
        val polygonType: List<Feature> = (mapImdf?.bay?.features ?: listOf()) + (mapSections ?: listOf())
        val filteredList: List<InStoreProduct> = if (showFeatured) {
            searchItemsToShow
        } else {
            // only allow non featured items to show
            searchItemsToShow.filter { !it.hasMonetizationDetails() }
        }
        currentProductPins = polygonMapUtils.buildProductMarkers(filteredList, polygonType)
        buildLevelControls()
        displayProductPins(moveCamera, clusterSize = clusterSize)
    }

    /**
     * Shows only pins on the selected floor and fits the camera to them. Example: with 3 pins of
     * which 1 is on the selected floor, a single pin is posted with bounds built from it. With
     * none on the floor, the drawn map's bounds are used, else the zero bounds.
     */
    private fun displayProductPins(moveCamera: Boolean = true, clusterSize: Int = DEFAULT_CLUSTER_SIZE) {
        val filteredList = currentProductPins?.filter { it.floorId == selectedFloorId } ?: emptyList()
        val latLng: LatLngBounds = if (filteredList.isNotEmpty()) {
            polygonMapUtils.buildProductsBound(filteredList)
        } else {
            val mapState = mapPolygonLiveData.value as? InStoreMapState.DrawMap
            mapState?.mapConfig?.mapBounds ?: emptyLatLngBounds
        }

        _mapProductMarksLiveData.postValue(
            ProductPinning(
                products = filteredList,
                latLngBounds = latLng,
                moveCamera = moveCamera,
                clusterSize = clusterSize,
            ),
        )
    }

    /**
     * Open an empathy search for the given term
     */
    fun doPerformEmpathySearch(searchTerm: String = "") {
        mapStateChanger.updateMapState(MapStateChanger.MapState.EmpathySearch(searchTerm))
    }

    /**
     * Classic Item Search
     */
    fun initialiseProductSearch(keyWord: String?) {
        mapStateChanger.updateMapState(MapStateChanger.MapState.PerformSearch(keyWord))
    }

    /**
     * Camera zoom level changed. Determine what Zoom state we should be in
     */
    fun onZoomChanged(cameraZoom: Float) {
        // Example: 18.0 is in the high range and gives highZoomState, 19.0 gives mediumZoomState,
        // and 20.0 falls to the else branch and gives lowZoomState.
        _cameraZoomState.value = when (cameraZoom) {
            in HighZoomLevelRange -> {
                highZoomState
            }

            in MediumZoomLevelRange -> {
                mediumZoomState
            }

            else -> {
                lowZoomState
            }
        }
    }

    /**
     * floorInt is matched against level ordinals. Mapped items are replotted only after the floor
     * is drawn, so their pins are filtered to the new floor; featured items are kept.
     */
    fun levelSelected(levelConfig: MapLevelConfig) {
        viewModelScope.launch {
            getMapLevelFeatures(levelConfig.floorInt)
            if (mapStateData.mappedItems.isNotEmpty()) {
                buildMapPlots(mapStateData.mappedItems, showFeatured = true)
            }
        }
    }

    /**
     * An empty cluster produces no state change.
     */
    fun onClusterClick(clusterItems: List<ProductClusterItem>) {
        if (clusterItems.isNotEmpty()) {
            mapStateChanger.updateMapState(
                MapStateChanger.MapState.ClusterSelected(
                    clusterItems.map {
                        it.product
                    },
                ),
            )
        }
    }

    /**
     * A null item is ignored; otherwise the product is selected with fromMap set to true.
     */
    fun onClusterItemClick(clusterItem: ProductClusterItem?) {
        clusterItem ?: return
        mapStateChanger.updateMapState(MapStateChanger.MapState.ProductSelected(clusterItem.product, fromMap = true))
    }

    /**
     * User has hit the back button. We'll need to handle this navigation.
     */
    fun goToPreviousState(): Job {
        // When buildPreviousStep returns null, no state is pushed and the map stays where it is.
        return viewModelScope.launch {
            inStoreMapFlow.buildPreviousStep(mapStateData, shouldShowSearchCTA)?.let { state ->
                mapStateChanger.updateMapState(state)
            }
        }
    }

    fun sendErrorAnalytics(errorString: String) {
        bannerAnalytics.sendScenario { buildErrorScenario(errorString) }
    }

    fun shouldHandleBackPress(): Boolean {
        // The decision depends on both the configuration and the current state data, so it is only
        // as current as the last applied post.
        return inStoreMapFlow.shouldMapHandleBackPress(currentConfiguration, mapStateData)
    }

    /**
     * Shopping List Stuff
     */
    internal fun observeListItems(shoppingList: ShoppingList) {
        // Stores the job so stopObservingListItems can cancel it; each emitted result goes to
        // handleShoppingListItemResults.
        shoppingListItemJob = viewModelScope.launch {
            shoppingListHelper.shoppingListItemPlots(shoppingList)
                .onEach { results ->
                    handleShoppingListItemResults(results)
                }
                .collect()
        }
    }

    private fun stopObservingListItems() {
        // Cancels with a named CancellationException; clearing the field afterwards makes repeated
        // calls no-ops.
        shoppingListItemJob?.cancel(
            CancellationException("InStoreMapListJob"),
        )
        shoppingListItemJob = null
    }

    /**
     * Only acts in the shopping list state with a selected list; otherwise nothing is sent.
     */
    fun onListSortSelected() {
        (mapStateData as? InStoreMapStateData.MapShoppingListState)?.let { listData ->
            listData.selectedShoppingList?.let {
                mapStateChanger.updateMapState(
                    MapStateChanger.MapState.SortShoppingList(it),
                )
            }
        }
    }

    /**
     * Cancels the list collector explicitly when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        stopObservingListItems()
    }

    /**
     * Everything the UI needs to draw pins: the pins on the selected floor, the bounds to fit,
     * whether to move the camera, and the cluster threshold.
     */
    data class ProductPinning(
        val products: List<ProductClusterItem>,
        val latLngBounds: LatLngBounds,
        val moveCamera: Boolean = true,
        val clusterSize: Int = DEFAULT_CLUSTER_SIZE,
    )

    // States for each zoom level
    data class InStoreMapZoomConfig(
        val showHighZoom: Boolean = true,
        val showMediumZoom: Boolean = false,
        val showLowZoom: Boolean = false,
    )

    /**
     * Camera targets: ProductCenter fits bounds with pixel padding, and MapCenter fits bounds at a
     * set zoom, which recenterMap uses.
     */
    sealed class CenterCamera(val latLngBounds: LatLngBounds) {
        class ProductCenter(
            latLngBounds: LatLngBounds,
            val padding: Int,
        ) : CenterCamera(latLngBounds)

        class MapCenter(
            latLngBounds: LatLngBounds,
            val zoomLevel: Float,
        ) : CenterCamera(latLngBounds)
    }

    sealed class TaltelinMapControls {
        data class LevelControls(
            val levels: List<MapLevelConfig> = emptyList(),
        ) : TaltelinMapControls()
    }

    /**
     * Outcome of drawing: DrawMap carries the level GeoJSON, bounds, zoom, overlays and floor
     * count; Failure covers every load or draw error.
     */
    sealed class InStoreMapState {
        data class DrawMap(val mapConfig: InStoreMapConfiguration) : InStoreMapState()

        object Failure : InStoreMapState()
    }

    companion object {
        const val NOT_RELEVANT = "-1"
        const val ENDPOINT_GEOJSON = "/mobile/geojson"
        /**
         * Zoom used when a level is drawn; 18.0 lies inside HighZoomLevelRange, so a freshly drawn
         * map maps to highZoomState.
         */
        const val MAX_ZOOM_LEVEL = 18.0f
        private val HighZoomLevelRange = 0.0f..18.499998f
        private val MediumZoomLevelRange = 18.5f..19.499998f
        private const val ZERO_LAT_LNG = 0.0
        const val PRODUCT_PIN_ZOOM_PADDING = 275
        /**
         * Cluster threshold used when a floor is drawn and as the default when plotting.
         */
        const val DEFAULT_CLUSTER_SIZE = 4
        const val LIST_ITEM_CLUSTER_SIZE = 100
    }
}
