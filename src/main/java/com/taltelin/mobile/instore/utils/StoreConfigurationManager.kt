/*
 * Loads a store's EsbgConfiguration either from a per-store JSON cache in preferences or from
 * StoreLocatorService. It returns Success or Failure instead of throwing. Both public entry points
 * switch to the IO dispatcher because the service call and the preference reads block. The fuel
 * path uses a fresh cache as it is, while the Scan Bag Go path also requires the cached
 * configuration to report ESBG open and fetches again otherwise. Each successful service response
 * rewrites the cached JSON and its timestamp.
 */
package com.taltelin.mobile.instore.utils

import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.store.domain.EsbgConfiguration
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.util.json.JsonHelper

import dagger.Reusable

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Class for extracting [EsbgConfiguration] data via cache or service calls. Scan Bag Go caching
 * logic is different from fuel caching logic.
 */
@Reusable
class StoreConfigurationManager @Inject constructor(
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val storeLocatorService: StoreLocatorService
) {

    /**
     * Object for representing services responses, either a success with [EsbgConfiguration]
     * object or a failure.
     */
    sealed class StoreConfigurationResults {
        class Success(val configuration: EsbgConfiguration) : StoreConfigurationResults()
        object Failure : StoreConfigurationResults()
    }

    suspend fun getFuelStoreConfiguration(storeId: StoreId): StoreConfigurationResults {
        return withContext(Dispatchers.IO) {
            // If the cache is fresh but its JSON fails to parse, the result is Failure, and the
            // service is not called again.
            if (isSessionCacheInValid(storeId)) {
                fetchSessionFromService(storeId)
            } else {
                fetchCachedSession(storeId)
            }
        }
    }

    suspend fun getScanBagGoStoreConfiguration(storeId: StoreId): StoreConfigurationResults {
        return withContext(Dispatchers.IO) {
            val cachedResults = fetchCachedSession(storeId)

            // use cache if not expired and esbg is open, otherwise call service
            if (cachedResults is StoreConfigurationResults.Success) {
                // A cached closed status is always rechecked against the service, even while the
                // cache is still fresh.
                if (!isSessionCacheInValid(storeId) && cachedResults.configuration.isESBGOpen) {
                    cachedResults
                } else {
                    fetchSessionFromService(storeId)
                }
            } else {
                fetchSessionFromService(storeId)
            }
        }
    }

    private fun fetchSessionFromService(storeId: StoreId): StoreConfigurationResults {
        return try {
            val response =
                storeLocatorService.esbgConfiguration(storeId.division, storeId.store).execute()
            if (response.isSuccessful) {
                // A null body makes !! throw, and the catch below turns that into Failure, as it
                // does for network and parsing errors.
                val configuration = EsbgConfiguration.fromContract(response.body()!!)
                setSessionCache(configuration, storeId)
                StoreConfigurationResults.Success(configuration)
            } else {
                StoreConfigurationResults.Failure
            }
        } catch (throwable: Throwable) {
            StoreConfigurationResults.Failure
        }
    }

    private fun fetchCachedSession(storeId: StoreId): StoreConfigurationResults {
        val configuration = JsonHelper.parse(
            taltelinPreferencesManager.getString(buildConfigCacheKey(storeId)),
            EsbgConfiguration::class.java
        )
        return if (configuration != null) {
            StoreConfigurationResults.Success(configuration)
        } else {
            StoreConfigurationResults.Failure
        }
    }

    /**
     * Each key is the prefix followed by the StoreId's string form, so each store gets its own
     * entries.
     */
    private fun buildTimeStampCacheKey(storeId: StoreId) =
        "$STORE_CONFIG_CACHE_TIME_STAMP_KEY$storeId"

    private fun buildConfigCacheKey(storeId: StoreId) = "$STORE_CONFIG_CACHE_KEY$storeId"

    private fun isSessionCacheInValid(storeId: StoreId): Boolean {
        val lastUpdatedTime: Long =
            taltelinPreferencesManager.getLong(buildTimeStampCacheKey(storeId), 0L)
        val currentTime = System.currentTimeMillis()
        // The cache length is in milliseconds, so 3,000,000 ms is 50 minutes. A missing timestamp
        // reads as 0L, which makes the difference the whole current epoch time, so the cache
        // counts as expired.
        val resultsIsExpired = currentTime - lastUpdatedTime > STORE_CONFIGURATION_CACHE_LENGTH

        // The cache is also invalid when the stored configuration string is empty, even if the
        // timestamp is recent.
        return resultsIsExpired || taltelinPreferencesManager.getString(
            buildConfigCacheKey(storeId)
        ).isEmpty()
    }

    private fun setSessionCache(esbgConfig: EsbgConfiguration, storeId: StoreId) {
        taltelinPreferencesManager.setLong(
            buildTimeStampCacheKey(storeId),
            System.currentTimeMillis()
        )
        taltelinPreferencesManager.setString(
            buildConfigCacheKey(storeId),
            JsonHelper.encode(esbgConfig)
        )
    }

    companion object {
        const val STORE_CONFIG_CACHE_TIME_STAMP_KEY = "STORE_CONFIGURATION_TIME_STAMP_CACHE_V2"
        const val STORE_CONFIG_CACHE_KEY = "STORE_CONFIGURATION_CACHE_V2"
        private const val STORE_CONFIGURATION_CACHE_LENGTH: Int = 3000000
    }
}
