package com.taltelin.mobile.bootstrap

import com.taltelin.mobile.store.model.StoreId

/**
 * Gets the bootstrap features anew, skipping the cache.
 */
interface BootstrapRefresh {

    /**
     * @param storeId the store to get the features for, or null for the banner's defaults.
     */
    suspend fun refreshBootstrap(storeId: StoreId?)
}
