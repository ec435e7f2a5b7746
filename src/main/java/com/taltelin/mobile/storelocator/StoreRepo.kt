package com.taltelin.mobile.storelocator

import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.preferredstore.domain.PreferredStoreRequest
import com.taltelin.mobile.store.StoreManagerComponent
import com.taltelin.mobile.store.contract.StoreContract
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.storefinder.StoreMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Finds stores with the store locator, looks single stores up and saves the user's preferred
 * store, on the server for a signed-in user and on the device for everyone.
 */
class StoreRepo @Inject constructor(
    private val storeLocatorService: StoreLocatorService,
    private val preferredStoreApi: PreferredStoreApi,
    private val storeManager: StoreManagerComponent,
    private val banner: TaltelinBanner
) {

    /**
     * Searches the place [query] names (city, ZIP code or address). One matching place gives the
     * stores near it, several give the places for the user to choose from.
     *
     * @param storeResults the most stores to return.
     * @param zoomRadius the search radius in miles.
     */
    suspend fun findStores(query: String, storeResults: Int, zoomRadius: String): FindStoresResult =
        withContext(Dispatchers.IO) {
            val response = runCatching {
                storeLocatorService.findSimilar(banner.bannerKey, query).execute()
            }.getOrNull()
            if (response == null || !response.isSuccessful) return@withContext FindStoresResult.Failure

            // Places without usable coordinates cannot be searched near, so they are left out.
            val addresses = response.body()?.addresses.orEmpty()
                .filter { it.latitude.toDoubleOrNull() != null && it.longitude.toDoubleOrNull() != null }
                .map { Address(it.name, it.latitude, it.longitude) }
            when (addresses.size) {
                0 -> FindStoresResult.NoResults
                1 -> searchNear(
                    latitude = addresses[0].latitude,
                    longitude = addresses[0].longitude,
                    chain = banner.bannerKey,
                    limit = storeResults.toString(),
                    radius = zoomRadius
                )
                else -> FindStoresResult.Addresses(addresses)
            }
        }

    /**
     * The stores of [chain] within [radius] miles of the given coordinates, nearest first, at
     * most [limit] of them.
     */
    suspend fun findStores(
        latitude: String,
        longitude: String,
        chain: String,
        limit: String,
        radius: String
    ): FindStoresResult = withContext(Dispatchers.IO) {
        searchNear(latitude, longitude, chain, limit, radius)
    }

    private fun searchNear(
        latitude: String,
        longitude: String,
        chain: String,
        limit: String,
        radius: String
    ): FindStoresResult {
        val response = runCatching {
            storeLocatorService.searchNearLocation(
                chain,
                latitude,
                longitude,
                null,
                chain,
                limit,
                null,
                null,
                null,
                radius,
                null
            ).execute()
        }.getOrNull()
        if (response == null || !response.isSuccessful) return FindStoresResult.Failure

        val stores = response.body()?.stores.orEmpty().map { StoreMapper.map(it) }
        return if (stores.isEmpty()) FindStoresResult.NoResults else FindStoresResult.Stores(stores)
    }

    /**
     * Looks up store [storeId] of division [divisionId] in the banner [bannerName].
     */
    suspend fun storeLookup(bannerName: String, divisionId: String, storeId: String): StoreLookupResult =
        withContext(Dispatchers.IO) {
            val response = try {
                storeLocatorService.storeInfo(bannerName, divisionId, storeId).execute()
            } catch (exception: Exception) {
                return@withContext StoreLookupResult.StoreLookupFailed(NO_RESPONSE_STATUS_CODE)
            }
            val body = response.body()
            if (response.isSuccessful && body != null) {
                StoreLookupResult.Success(body)
            } else {
                StoreLookupResult.StoreLookupFailed(response.code())
            }
        }

    /**
     * Saves [store] as the signed-in customer's preferred store on the server, then on the device.
     */
    suspend fun setStoreAsPreferred(store: TaltelinStore): SetPreferredStoreResult =
        withContext(Dispatchers.IO) {
            val request = PreferredStoreRequest(
                preferredStoreDivisionNumber = store.divisionNumber,
                preferredStoreNumber = store.storeNumber
            )
            val response = try {
                preferredStoreApi.updatePreferredStore(banner.bannerKey, request).execute()
            } catch (exception: Exception) {
                return@withContext SetPreferredStoreResult.Failure(exception.message.orEmpty())
            }
            if (response.isSuccessful) {
                storeManager.setPreferredStore(store)
                SetPreferredStoreResult.PreferredStoreUpdated
            } else {
                SetPreferredStoreResult.Failure(response.error()?.getMessage().orEmpty())
            }
        }

    /**
     * Keeps [store] as the preferred store on the device only, for a user who is not signed in.
     */
    fun setStoreAsPreferredUnauthed(store: TaltelinStore) {
        storeManager.setPreferredStore(store)
    }

    /**
     * A place the store locator matched a search with, its coordinates as text.
     */
    data class Address(val name: String, val latitude: String, val longitude: String)

    sealed class FindStoresResult {
        /** The search named several places; the user picks one to search near. */
        data class Addresses(val addresses: List<Address>) : FindStoresResult()

        /** The stores found, nearest first; never empty. */
        data class Stores(val stores: List<TaltelinStore>) : FindStoresResult()

        object NoResults : FindStoresResult()

        object Failure : FindStoresResult()
    }

    sealed class SetPreferredStoreResult {
        object PreferredStoreUpdated : SetPreferredStoreResult()

        data class Failure(val errorMessage: String) : SetPreferredStoreResult()
    }

    sealed class StoreLookupResult {
        data class Success(val storeContract: StoreContract) : StoreLookupResult()

        /** [statusCode] is the HTTP status, or [NO_RESPONSE_STATUS_CODE] when no answer came. */
        data class StoreLookupFailed(val statusCode: Int) : StoreLookupResult()
    }

    companion object {
        const val NO_RESPONSE_STATUS_CODE = -1
    }
}
