package com.taltelin.mobile.polygongeofences.api

import com.taltelin.mobile.polygongeofences.domain.Imdf
import com.taltelin.mobile.polygongeofences.domain.ImdfEnabledStores
import com.taltelin.mobile.polygongeofences.room.PolygonGeofenceDao
import com.taltelin.mobile.polygongeofences.util.PolygonGeoFenceConverter
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches polygon geofences into the device's store, and the indoor maps of the stores that have
 * them.
 */
class PolygonGeofenceProvider @Inject constructor(
    private val api: PolygonGeofenceApi,
    private val converter: PolygonGeoFenceConverter,
    private val dao: PolygonGeofenceDao
) {

    /**
     * Refreshes the stored geofences of [division] unless unexpired ones are stored already;
     * expired ones of every division are dropped first. A failed call keeps what is stored.
     */
    suspend fun fetchGeofences(division: String, bannerKey: String) = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        dao.deleteExpired(now)
        if (dao.countValidInDivision(division, now) > 0) return@withContext

        val contract = runCatching { api.getGeofences(bannerKey, division) }
            .getOrNull()
            ?.takeIf { it.isSuccessful }
            ?.body()
            ?: return@withContext
        val geofences = converter.convertContractToGeofencePolygons(contract)
        if (geofences.isNotEmpty()) {
            dao.replaceDivision(division, geofences)
        }
    }

    /**
     * The stores with indoor maps on the banner site [bannerUrl] (a host name, no scheme).
     */
    suspend fun getPolygonStores(bannerUrl: String): ImdfEnabledStoreListResults = withContext(Dispatchers.IO) {
        try {
            val response = api.getIndoorGeomaps(buildUrl(bannerUrl))
            val body = response.body()
            if (response.isSuccessful && body != null) {
                ImdfEnabledStoreListResults.Success(
                    body.dataContract.indoorgeomaps.map { ImdfEnabledStores.fromContract(it) }
                )
            } else {
                ImdfEnabledStoreListResults.Failure(IllegalStateException("Indoor geomaps failed: ${response.code()}"))
            }
        } catch (exception: Exception) {
            ImdfEnabledStoreListResults.Failure(exception)
        }
    }

    /**
     * The indoor map of version [store] on the banner site [bannerUrl], for [environment]
     * ("prod" or "nonProd").
     */
    suspend fun getPolygonStoreFeatures(bannerUrl: String, store: String, environment: String): ImdfResults =
        withContext(Dispatchers.IO) {
            try {
                val response = api.getIndoorGeomap(buildUrl(bannerUrl), store, environment)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    ImdfResults.Success(Imdf.fromContract(body.dataContract.indoorGeomapList))
                } else {
                    ImdfResults.Failure(IllegalStateException("Indoor geomap failed: ${response.code()}"))
                }
            } catch (exception: Exception) {
                ImdfResults.Failure(exception)
            }
        }

    private fun buildUrl(bannerUrl: String) = "https://$bannerUrl${PolygonGeofenceApi.INDOOR_GEOMAPS_PATH}"

    sealed class ImdfEnabledStoreListResults {
        data class Success(val storesWithImdf: List<ImdfEnabledStores>) : ImdfEnabledStoreListResults()
        data class Failure(val exception: Exception) : ImdfEnabledStoreListResults()
    }

    sealed class ImdfResults {
        data class Success(val imdf: Imdf) : ImdfResults()
        data class Failure(val exception: Exception) : ImdfResults()
    }
}
