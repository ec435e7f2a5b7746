package com.taltelin.mobile.bootstrap

import com.taltelin.mobile.cache.BootstrapFeatureCache
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.service.ServiceEvent
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.util.BootstrapNotifier
import com.taltelin.mobile.util.log.Log
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gets the bootstrap features: from the cache while it is fresh, otherwise from the bootstrap
 * service. The features go into the configuration, and every end is announced with a
 * [BootstrapFeaturesServiceEvent] and to the [BootstrapNotifier].
 */
@Singleton
class BootstrapServiceRepository @Inject constructor(
    private val bootstrapApi: BootstrapApi,
    private val taltelinContext: TaltelinContext,
    private val configurationClient: ConfigurationClient,
    private val bootstrapNotifier: BootstrapNotifier,
    private val banner: TaltelinBanner
) : BootstrapRefresh {

    /**
     * Gets the features, asking the service only when the cache is expired or empty.
     *
     * @param storeId the store to get the features for, or null for the banner's defaults.
     */
    suspend fun getBootstrapResponse(cache: BootstrapFeatureCache, storeId: StoreId?): BootstrapResult =
        withContext(Dispatchers.IO) {
            val cached = if (cache.isCacheExpired(taltelinContext.preferencesManager)) {
                null
            } else {
                // getCachedData also puts the cached features into the configuration.
                cache.getCachedData(taltelinContext)
            }
            val result = cached?.let { BootstrapResult.Success(it, fromCache = true) }
                ?: fetch(cache, storeId)
            announce(result)
            result
        }

    override suspend fun refreshBootstrap(storeId: StoreId?) {
        val cache = BootstrapFeatureCache.getInstance()
        cache.expireCache(taltelinContext)
        getBootstrapResponse(cache, storeId)
    }

    private fun fetch(cache: BootstrapFeatureCache, storeId: StoreId?): BootstrapResult {
        val result = try {
            val response = bootstrapApi.getBootstrapFeatures(banner.bannerKey, storeId?.toString()).execute()
            val features = response.body()?.features
            if (response.isSuccessful && features != null) {
                configurationClient.updateBootstrapFeatures(features)
                cache.setCachedData(taltelinContext.preferencesManager, features)
                BootstrapResult.Success(features, fromCache = false)
            } else {
                BootstrapResult.Failure(IOException("Bootstrap service answered ${response.code()}"))
            }
        } catch (e: IOException) {
            BootstrapResult.Failure(e)
        } catch (e: RuntimeException) {
            // An answer that cannot be read counts as no answer.
            BootstrapResult.Failure(e)
        }
        if (result is BootstrapResult.Failure) {
            Log.w(LOG_TAG, "Bootstrap features could not be fetched", result.cause)
            // The last known features, even expired ones, are better than none.
            cache.getCachedData(taltelinContext)
        }
        return result
    }

    private fun announce(result: BootstrapResult) {
        when (result) {
            is BootstrapResult.Success -> {
                BootstrapFeaturesServiceEvent(ServiceEvent.ServiceResponseType.Success).post()
                bootstrapNotifier.bootstrapRefreshed(BootstrapNotifier.STATUS.SUCCESS)
            }
            is BootstrapResult.Failure -> {
                BootstrapFeaturesServiceEvent(ServiceEvent.ServiceResponseType.Error).post()
                bootstrapNotifier.bootstrapRefreshed(BootstrapNotifier.STATUS.FAILURE)
            }
        }
    }

    private companion object {
        const val LOG_TAG = "BootstrapServiceRepository"
    }
}
