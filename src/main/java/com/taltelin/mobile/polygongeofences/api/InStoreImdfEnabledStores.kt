package com.taltelin.mobile.polygongeofences.api

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceProvider.ImdfEnabledStoreListResults
import com.taltelin.mobile.polygongeofences.api.PolygonGeofenceProvider.ImdfResults
import com.taltelin.mobile.polygongeofences.domain.ImdfEnabledStores
import com.taltelin.mobile.util.app.ApplicationEnvironment
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Caches the polygon store list and the last fetched store features so that repeated
 * requests can be served without calling the api again.
 */
@Singleton
class InStoreImdfEnabledStores @Inject constructor(
    private val environment: ApplicationEnvironmentComponent,
    private val banner: TaltelinBanner,
    private val polygonGeoFenceProvider: PolygonGeofenceProvider,
) {
    /**
     * Null means not fetched yet; once set, any result, including a non-success one, is kept for
     * the life of this singleton.
     */
    var polygonStores: ImdfEnabledStoreListResults? = null
    var polygonStoreFeatures: ImdfResults? = null

    /**
     * fetch all stores that have polygon data
     */
    suspend fun fetchStores(): ImdfEnabledStoreListResults = withContext(Dispatchers.IO) {
        // Only fetched while nothing is cached, so later calls return this result without
        // calling the api again.
        polygonStores ?: polygonGeoFenceProvider.getPolygonStores(banner.bannerUrl).also { polygonStores = it }
    }

    /**
     * fetch store polygon data
     * A cached non-success result, or a success whose version matches [store], is returned as is.
     */
    suspend fun fetchStoreFeatures(store: String): ImdfResults = withContext(Dispatchers.IO) {
        // Copying the mutable property to a local lets the `is` check smart cast it for the
        // version comparison.
        val storeVersion = polygonStoreFeatures

        // Refetches only when nothing is cached or a cached success has a manifest version
        // different from [store]. A cached non-success is returned for any [store].
        if (storeVersion == null || (storeVersion is ImdfResults.Success && storeVersion.imdf.manifest.version != store)) {
            getStoreFeatures(store).also { polygonStoreFeatures = it }
        } else {
            storeVersion
        }
    }

    /**
     * Maps the application environment name to the environment param passed to the api.
     *
     * - "prod" - always return production results.
     * - "nonProd" - return the matching non-prod environment results.
     */
    private fun getName(applicationEnvironment: ApplicationEnvironment): String =
        when (applicationEnvironment.name) {
            "Test", "Stage", "Development" -> "nonProd"
            else -> "prod"
        }

    /**
     * get all stores with polygon data for the given banner
     * @param banner - chosen banner
     */
    suspend fun getMappedLocationsByBanner(banner: String): List<ImdfEnabledStores> = withContext(Dispatchers.IO) {

        // fetchStores will cache and provide results if present
        when (val storeResult = fetchStores()) {
            // filter the stores by banner and return
            is ImdfEnabledStoreListResults.Success -> storeResult.storesWithImdf.filter { imdfStore ->
                imdfStore.banner.equals(banner, ignoreCase = true)
            }
            else -> listOf()
        }
    }

    /**
     * Request the polygon features of the given store for the current banner and environment.
     */
    private suspend fun getStoreFeatures(store: String): ImdfResults {
        // "Test", "Stage" and "Development" are sent as "nonProd"; any other environment name is
        // sent as "prod".
        return polygonGeoFenceProvider.getPolygonStoreFeatures(
            banner.bannerUrl,
            store,
            getName(environment.currentApplicationEnvironment)
        )
    }
}
