/*
 * Turns a polygon API contract into PolygonGeofence records on the IO dispatcher. Each feature
 * collection's features are filtered down to geofence-kind features with "Polygon" geometry. Each
 * remaining feature's geometry is serialized with Gson to a JSONObject, parsed by GeoJsonParser,
 * and its rings become Location lists. One expiration timestamp is computed per conversion and
 * shared by every geofence produced. A feature whose conversion throws is skipped, and it is
 * logged to Crashlytics only in non-debug builds.
 */
package com.taltelin.mobile.polygongeofences.util

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.maps.android.data.geojson.GeoJsonParser
import com.google.maps.android.data.geojson.GeoJsonPolygon
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.core.application.BuildInfoComponent
import com.taltelin.mobile.polygongeofences.domain.GeoFenceQueryPoints
import com.taltelin.mobile.polygongeofences.domain.GeofenceLocation
import com.taltelin.mobile.polygongeofences.domain.GeometryShape
import com.taltelin.mobile.polygongeofences.domain.PolygonGeofence
import com.taltelin.mobile.polygongeofences.domain.PolygonKind
import com.taltelin.mobile.polygongeofences.domain.PolygonType
import com.taltelin.mobile.polygongeofences.domain.contracts.FeatureCollection
import com.taltelin.mobile.polygongeofences.domain.contracts.FeatureContract
import com.taltelin.mobile.polygongeofences.domain.contracts.GeometryContract
import com.taltelin.mobile.polygongeofences.domain.contracts.PolygonApiContract
import com.taltelin.mobile.polygongeofences.exception.PolygonParsingException
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Holds no state of its own. The injected Gson does the serialization, while the logger and build
 * info only decide whether a failed feature gets reported.
 */
class PolygonGeoFenceConverter @Inject constructor(
    private val gson: Gson,
    private val crashlyticsLogger: CrashlyticsLoggerDelegate,
    private val buildInfo: BuildInfoComponent
) {

    /**
     * Converts the contract model into PolygonGeofence objects
     */
    suspend fun convertContractToGeofencePolygons(contract: PolygonApiContract):
            List<PolygonGeofence> {
        // The whole conversion, including JSON serialization and parsing, runs on Dispatchers.IO,
        // so a main-thread caller is not blocked; the call suspends until the list is complete.
        return withContext(Dispatchers.IO) {
            convertPolygonToGeofence(contract.featureCollection)
        }
    }

    private fun convertPolygonToGeofence(
        featureCollections: List<FeatureCollection>
    ): List<PolygonGeofence> {
        val geofencePolygons = mutableListOf<PolygonGeofence>()
        // Computed once before the loop, so every geofence from one call carries an identical ttl.
        val expirationTime = getExpirationTime()

        // Features that are not of geofence kind, or whose geometry type is anything other than
        // "Polygon", are dropped here without any log entry.
        featureCollections.forEach { collection ->
            collection.features
                .filter { polygon: FeatureContract ->
                    polygon.featureType == PolygonKind.GEOFENCE.polygonKind &&
                        polygon.geometryContract.type == "Polygon"
                }.let {
                    it.forEach { polygon ->
                        try {
                            // buildPolygonType returns an empty ring list when parsing yields
                            // something other than a GeoJsonPolygon. In that case the
                            // first().first() below throws NoSuchElementException, which lands in
                            // the catch and skips the feature.
                            val polygonType = buildPolygonType(polygon.geometryContract)
                            // The id is a fresh random UUID, so converting the same contract twice
                            // gives the same feature different ids.
                            val geofencePolygon = PolygonGeofence(
                                id = UUID.randomUUID().toString(),
                                division = collection.division,
                                store = collection.store,
                                geofenceType = GeofenceLocation.byValue(
                                    polygon.propertiesContract.category
                                ),
                                polygonPlots = polygonType,
                                ttl = expirationTime,
                                queryPoints = buildSqlQueryPoints(
                                    coordinates = polygonType.polygonCoordinates.first().first()
                                )
                            )

                            geofencePolygons.add(geofencePolygon)
                        } catch (exception: Exception) {
                            // Failures are swallowed in every build. Only non-debug builds report
                            // them, wrapped in PolygonParsingException with division, store and
                            // the original message, e.g. "12 345 failed to parse geojson with
                            // message ...".
                            if (!buildInfo.isDebug()) {
                                val message = "${collection.division} ${collection.store} " +
                                    "failed to parse geojson with message ${exception.message}"
                                crashlyticsLogger.log(
                                    PolygonParsingException(
                                        message = message
                                    )
                                )
                            }
                        }
                    }
                }
        }

        return geofencePolygons
    }

    /**
     * Calendar.add rolls the month and year over as needed, so the result is 30 calendar days
     * after now, in the default time zone, as epoch milliseconds.
     */
    private fun getExpirationTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 30)
        return calendar.timeInMillis
    }

    private fun buildPolygonType(geometryContract: GeometryContract): PolygonType {
        val polygonCoordinates = mutableListOf<List<Location>>()
        // The contract is round-tripped through Gson into a JSONObject because
        // GeoJsonParser.parseGeometry takes an org.json object, not the contract type.
        val geometry = GeoJsonParser.parseGeometry(convertObjectToJSONObject(geometryContract))
        if (geometry is GeoJsonPolygon) {
            // Each ring maps to one Location list in the same order; in GeoJSON the first ring is
            // the outer boundary and any later rings are holes.
            geometry.coordinates.map { list: List<LatLng> ->
                val location = list.map { point -> Location(point.latitude, point.longitude) }
                polygonCoordinates.add(location)
            }
        }

        // The shape comes from the contract's type string, not from the parsed geometry.
        return PolygonType(
            shape = GeometryShape.byValue(geometryContract.type),
            polygonCoordinates = polygonCoordinates
        )
    }

    /**
     * Serializes the object with the injected gson instance
     * and parses the result into a JSONObject.
     */
    private fun convertObjectToJSONObject(item: Any): JSONObject {
        return try {
            JSONObject(gson.toJson(item))
        } catch (exception: Exception) {
            throw exception
        }
    }

    /**
     * The first vertex of the outer ring is stored as the single lat/lng pair used for querying.
     */
    private fun buildSqlQueryPoints(coordinates: Location): GeoFenceQueryPoints {
        return GeoFenceQueryPoints(
            clockLat = coordinates.lat,
            clockLng = coordinates.lng
        )
    }
}
