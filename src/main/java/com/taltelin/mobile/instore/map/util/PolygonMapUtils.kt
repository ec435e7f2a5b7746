/*
 * Turns indoor map feature data into Google Maps overlay inputs: GeoJson feature collections
 * grouped per level, product cluster items, and marker options for labels and aisles.
 * getPolygonsToDraw splits the section features into a details list and groups the drawable
 * features by level id. That details list is what buildProductMarkers searches for product
 * positions. Geometry work always goes the same way: Gson serializes a feature's geometry, the
 * JSON is wrapped in a JSONObject, GeoJsonParser parses it, and bounds or centers come from the
 * parsed coordinates. The suspend functions switch to Dispatchers.IO and hand finished results
 * back to the caller to place on the map.
 */
package com.taltelin.mobile.instore.map.util

import android.content.Context
import android.view.LayoutInflater
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.maps.android.data.geojson.GeoJsonLineString
import com.google.maps.android.data.geojson.GeoJsonParser
import com.google.maps.android.data.geojson.GeoJsonPoint
import com.google.maps.android.data.geojson.GeoJsonPolygon
import com.google.maps.android.ui.IconGenerator
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.ProductLocation
import com.taltelin.mobile.instore.map.models.InStoreProduct
import com.taltelin.mobile.instore.map.models.MapMarkerData
import com.taltelin.mobile.instore.map.models.ProductClusterItem
import com.taltelin.mobile.polygongeofences.domain.Feature
import com.taltelin.mobile.polygongeofences.domain.GeoJson
import com.taltelin.mobile.polygongeofences.domain.Imdf
import com.taltelin.mobile.polygongeofences.domain.PolygonKind
import com.taltelin.mobile.ui.views.StrokeTextView
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Utility class for methods associated to in-store map polygon features
 */
@Reusable
class PolygonMapUtils @Inject constructor(
    private val context: Context,
    private val gson: Gson
) {
    /**
     * Fallback point for getGeometryBounds when the geometry is not a polygon, giving a zero-size
     * bounds at latitude 0, longitude 0.
     */
    private val defaultLatLng = LatLng(ZERO_LAT_LNG, ZERO_LAT_LNG)

    /**
     * We only need to check the sections for the drawSection property to determine if the polygon
     * needs to be drawn on the map
     **/
    suspend fun getPolygonsToDraw(imdf: Imdf): Pair<Map<String, GeoJson>, List<Feature>> =
        withContext(Dispatchers.IO) {
            // Keys are level ids, so every polygon that shares a floor ends up in one list and
            // later in one GeoJson collection.
            val groupedPolygons = mutableMapOf<String, MutableList<Feature>>()
            val mapDetails = mutableListOf<Feature>()
            imdf.section?.features?.forEach {
                // Sections whose name gets no MapMarkerData entry are left out of both results;
                // both branches add to mapDetails, and only drawSection true also groups the
                // polygon for drawing.
                MapMarkerData.getMapSectionData(it.properties.name)?.let { mapSectionData ->
                    if (!mapSectionData.drawSection) {
                        // if we shouldn't draw the map section polygon on the map
                        // we need to add it to the mapDetails list
                        mapDetails.add(it)
                    } else {
                        mapDetails.add(it)
                        addPolygonToDrawToMap(it, groupedPolygons)
                    }
                }
            }

            // Openings, levels and fixtures have no drawSection check, so each one is grouped for
            // drawing.
            imdf.opening?.features?.forEach {
                addPolygonToDrawToMap(it, groupedPolygons)
            }

            imdf.level?.features?.forEach {
                addPolygonToDrawToMap(it, groupedPolygons)
            }

            imdf.fixture?.features?.forEach {
                addPolygonToDrawToMap(it, groupedPolygons)
            }

            // The keys of groupedPolygons are already the level ids of the polygons to draw
            val mappedGroupedPolygons = groupedPolygons
                .mapValues { groupedPolygonsEntry ->
                    // Building a GeoJson object. This class' instances
                    // are the data model for the polygon overlays.
                    // In this context, the type parameter in the GeoJson model
                    // defines the type of feature collection we're building.
                    // FeatureCollection types are used to create layers for
                    // objects to display on a map.
                    GeoJson(
                        groupedPolygonsEntry.value.toList(),
                        "FeatureCollection",
                        ""
                    )
                }
            // The first value maps level id to a FeatureCollection; the second holds the section
            // features used later for product and label lookups.
            Pair(mappedGroupedPolygons, mapDetails)
        }

    private fun addPolygonToDrawToMap(
        it: Feature,
        groupedPolygons: MutableMap<String, MutableList<Feature>>
    ) {
        // A level is keyed by its own id, while other features use properties.levelId. For
        // example, a level with id "L1" and a fixture with levelId "L1" both land under "L1".
        val polygonId = if (it.featureType == PolygonKind.LEVEL) {
            it.id
        } else {
            it.properties.levelId
        }
        // The first feature for a key creates the list and later ones are appended, so input order
        // is kept within each level.
        if (groupedPolygons.containsKey(polygonId)) {
            groupedPolygons.getValue(polygonId).add(it)
        } else {
            groupedPolygons[polygonId] = mutableListOf(it)
        }
    }

    private fun buildAisleMarkers(details: List<Feature>, floorId: String): List<MarkerOptions> {
        // The text style is set once for all aisle icons, and the background is cleared again
        // before each one.
        val iconGenerator = IconGeneratorFactory.getIconGenerator(context).apply {
            setTextAppearance(R.style.InStore_MapMarkerText)
        }
        return details.mapNotNull {
            // Features on other floors are never parsed and map to null, which mapNotNull drops.
            val geoJsonPoint = if (it.properties.levelId == floorId) {
                GeoJsonParser.parseGeometry(
                    convertObjectToJSONObject(it.geometry)
                )
            } else {
                null
            }

            // Only point geometries become aisle markers. The centered anchor puts the aisle text
            // on the point, and zIndex 4 draws it above the label markers at 3.
            when (geoJsonPoint) {
                is GeoJsonPoint -> {
                    iconGenerator.setBackground(null)
                    MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(it.properties.aisle)))
                        .position(geoJsonPoint.coordinates)
                        .anchor(0.5f, 0.5f)
                        .zIndex(4.0f)
                }
                else -> null
            }
        }
    }

    suspend fun buildProductMarkers(
        products: List<InStoreProduct>,
        details: List<Feature>
    ): List<ProductClusterItem> = withContext(Dispatchers.IO) {
        // Only the first location of each product is used. A product with a null or empty location
        // list, or with no matching section, is left out.
        products.mapNotNull { productEntry ->
            productEntry.locationList?.firstOrNull()?.let { location ->
                fetchLocationLatLng(location, details)?.let {
                    ProductClusterItem(
                        productEntry,
                        it.first,
                        floorId = it.second,
                        isChecked = productEntry.isChecked
                    )
                }
            }
        }
    }

    private fun fetchLocationLatLng(
        productLocation: ProductLocation,
        details: List<Feature>
    ): Pair<LatLng, String>? {
        // The first matching section wins. A valid location matches on aisleSideBayFormat.
        // Otherwise the section name must contain the aisle description, ignoring case, and a null
        // or empty description matches nothing.
        val mapSection = details.firstOrNull {
            if (productLocation.isLocationValid) {
                it.aisleSideBayFormat() == productLocation.aisleSideBayFormat()
            } else {
                !productLocation.aisleDescription.isNullOrEmpty() &&
                    it.properties.name.contains(productLocation.aisleDescription.orEmpty(), true)
            }
        }
        return if (mapSection != null) {
            when (
                val geometry = GeoJsonParser.parseGeometry(convertObjectToJSONObject(mapSection.geometry))
            ) {
                is GeoJsonPolygon -> {
                    // A polygon is placed at the center of the bounding box of all its rings, not
                    // at its centroid. For example, corners (0,0), (0,2), (2,2) and (2,0) give
                    // (1,1).
                    val polygonBounds = buildLatLngBounds(geometry.coordinates.flatten()).center
                    Pair(
                        polygonBounds,
                        mapSection.properties.levelId
                    )
                }
                is GeoJsonPoint -> {
                    // A point geometry is used as it is, paired with the section's level id as the
                    // floor.
                    Pair(
                        geometry.coordinates,
                        mapSection.properties.levelId
                    )
                }
                else -> null
            }
        } else {
            null
        }
    }

    fun getGeometryBounds(geometry: Any): LatLngBounds {
        // Any result other than a polygon gives the degenerate bounds at defaultLatLng instead of
        // throwing.
        return when (val geoJsonGeometry = GeoJsonParser.parseGeometry(convertObjectToJSONObject(geometry))) {
            is GeoJsonPolygon -> {
                buildLatLngBounds(geoJsonGeometry.coordinates.flatten())
            }
            else -> LatLngBounds.Builder().include(defaultLatLng).build()
        }
    }

    // build bounds around the given points
    fun buildLatLngBounds(points: List<LatLng>): LatLngBounds =
        points.fold(LatLngBounds.Builder()) { builder, locationPoint ->
            builder.apply { include(locationPoint) }
        }.build()

    // convert object to JSONObject
    fun convertObjectToJSONObject(item: Any): JSONObject {
        // Any exception, for example when the item serializes to JSON that is not an object, gives
        // an empty JSONObject instead of propagating.
        return try {
            JSONObject(gson.toJson(item))
        } catch (e: Exception) {
            JSONObject()
        }
    }

    // Create zoom overlaysMarkers in the background for the aisle, drop pins, store entry, store exit
    // And return them to add to the map
    suspend fun createMapZoomOverLays(
        mapAisleMarkers: List<Feature>,
        mapSections: List<Feature>,
        mapOpenings: List<Feature>,
        floor: String
    ): Pair<List<MarkerOptions>, List<MarkerOptions>> = withContext(Dispatchers.IO) {
        // One generator and one inflated layout are shared by every label. Each label writes its
        // text into the layout before buildLabelMarkerOption renders it, so that order must be
        // kept or icons show the wrong text.
        val iconGenerator = IconGeneratorFactory.getIconGenerator(context)

        val labelMarkerLayout = LayoutInflater.from(context).inflate(R.layout.in_store_label_marker, null)
        iconGenerator.apply {
            setContentView(labelMarkerLayout)
            setBackground(null)
        }

        // List of label markers for the store entry and exit
        var finalzoomMarkers =
            mapOpenings.mapNotNull {
                // Only openings on this floor with LineString geometry produce markers. Each is
                // placed at the center of the line's bounding box and gets no title.
                if (it.properties.levelId == floor) {
                    (GeoJsonParser.parseGeometry(convertObjectToJSONObject(it.geometry)) as? GeoJsonLineString)?.run {
                        coordinates?.let { lineCoordinate ->
                            val label = context.getString(R.string.map_entry_exit)
                            labelMarkerLayout.findViewById<StrokeTextView>(R.id.map_label_text).text = label
                            buildLabelMarkerOption(
                                iconGenerator,
                                label, buildLatLngBounds(lineCoordinate).center,
                                Pair(0.5f, 0.5f), false
                            )
                        }
                    }
                } else {
                    null
                }
            }

        // List of label markers for the map section drop pins
        finalzoomMarkers = finalzoomMarkers.plus(
            mapSections.mapNotNull {
                if (it.properties.levelId == floor) {
                    val displayPoint = it.properties.displayPoint
                    if (displayPoint != null) {
                        // displayPoint coordinates are in GeoJSON order, longitude then latitude,
                        // so they are swapped here. For example, [-93.2, 44.9] becomes
                        // LatLng(44.9, -93.2).
                        val markerPoint =
                            LatLng(
                                displayPoint.coordinates.last().toDouble(),
                                displayPoint.coordinates.first().toDouble()
                            )
                        labelMarkerLayout.findViewById<StrokeTextView>(R.id.map_label_text).text = it.properties.name
                        buildLabelMarkerOption(
                            iconGenerator,
                            it.properties.name, markerPoint,
                            Pair(0.5f, 0.5f)
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        ).toList()

        // The aisle markers are built from the aisle features for the same floor and returned
        // separately from the labels.
        val aisleMarkers = buildAisleMarkers(mapAisleMarkers, floor)

        // The first list holds the entry and exit labels followed by the section labels; the
        // second holds the aisle markers.
        Pair(finalzoomMarkers, aisleMarkers)
    }

    private fun buildLabelMarkerOption(
        iconGenerator: IconGenerator,
        label: String,
        position: LatLng,
        anchors: Pair<Float, Float>,
        addTitle: Boolean = true
    ): MarkerOptions {
        return MarkerOptions().apply {
            // makeIcon with no text renders the generator's content view as it stands, so it shows
            // whatever text the caller last set in the layout.
            icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
            position(position)
            anchor(anchors.first, anchors.second)
            // zIndex 3 keeps labels below the aisle markers drawn at 4.
            zIndex(3.0f)
            // The title is only attached when asked for; entry and exit labels pass false.
            if (addTitle) {
                title(label)
            }
        }
    }

    /**
     * LatLngBounds.Builder.build throws IllegalStateException when no point was included, so an
     * empty pin list fails here.
     */
    fun buildProductsBound(productPins: List<ProductClusterItem>) =
        buildLatLngBounds(productPins.map { it.latLng })

    companion object {
        private const val ZERO_LAT_LNG = 0.0
    }
}
