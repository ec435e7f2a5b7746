package com.taltelin.mobile.storefinder

import com.google.android.gms.maps.model.LatLng
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.storefinder.model.LocationSearchResult
import com.taltelin.mobile.storefinder.model.StoreListResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the store locator where a search points to and which stores (or fuel centers) are near a
 * place, for the store finder.
 */
class StoreFinderRepository @Inject constructor(
    private val storeLocatorService: StoreLocatorService
) {

    /**
     * Turns the free-form [search] (city, ZIP code or address) into a place: one match gives its
     * coordinates, several give the places to choose from.
     */
    suspend fun getLocationFromSearch(bannerKey: String, search: String): LocationSearchResult =
        withContext(Dispatchers.IO) {
            val response = runCatching {
                storeLocatorService.findSimilar(bannerKey, search).execute()
            }.getOrNull()
            if (response == null || !response.isSuccessful) {
                return@withContext LocationSearchResult.ErrorRetrievingInformation
            }

            // Places without usable coordinates cannot be searched near, so they are left out.
            val addresses = response.body()?.addresses.orEmpty()
                .filter { it.latitude.toDoubleOrNull() != null && it.longitude.toDoubleOrNull() != null }
            when (addresses.size) {
                0 -> LocationSearchResult.NoLocationFound
                1 -> LocationSearchResult.Success(
                    LatLng(addresses[0].latitude.toDouble(), addresses[0].longitude.toDouble())
                )
                else -> LocationSearchResult.LocationClarification(addresses)
            }
        }

    /**
     * The stores of [bannerKey] near the coordinates, narrowed to the facility types in
     * [storeFilter] (comma separated; empty for all).
     */
    suspend fun getStoreListFromLocation(
        bannerKey: String,
        storeFilter: String,
        latitude: String,
        longitude: String
    ): StoreListResult = searchNear(
        bannerKey = bannerKey,
        latitude = latitude,
        longitude = longitude,
        filter = storeFilter.takeIf { it.isNotBlank() }
    )

    /**
     * The fuel centers of [bannerKey] near the coordinates.
     */
    suspend fun getFuelListFromLocation(
        bannerKey: String,
        latitude: String,
        longitude: String
    ): StoreListResult = searchNear(
        bannerKey = bannerKey,
        latitude = latitude,
        longitude = longitude,
        filter = FacilityType.FUEL_CENTER.value
    )

    private suspend fun searchNear(
        bannerKey: String,
        latitude: String,
        longitude: String,
        filter: String?
    ): StoreListResult = withContext(Dispatchers.IO) {
        val response = runCatching {
            storeLocatorService.searchNearLocation(
                bannerKey,
                latitude,
                longitude,
                filter,
                bannerKey,
                MAX_RESULTS,
                null,
                null,
                null,
                RADIUS_IN_MILES,
                null
            ).execute()
        }.getOrNull()
        if (response == null || !response.isSuccessful) {
            return@withContext StoreListResult.ErrorRetrievingInformation
        }

        val stores = response.body()?.stores.orEmpty().map { StoreMapper.map(it) }
        if (stores.isEmpty()) StoreListResult.NoNearbyStores else StoreListResult.Success(stores)
    }

    companion object {
        private const val MAX_RESULTS = "50"
        private const val RADIUS_IN_MILES = "50"
    }
}
