package com.taltelin.mobile.util.cache

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager

/**
 * When each named cache (e.g. the yellow tags of one store) was last filled, kept in the
 * preferences under "CACHE_" + the cache's name.
 */
object CacheHelper {

    const val CACHE_KEY_PREFIX = "CACHE_"

    /** Notes that the cache [cacheName] was filled now. */
    @JvmStatic
    fun setCacheTimestamp(taltelinContext: TaltelinContext, cacheName: String) {
        taltelinContext.preferencesManager.setLong(CACHE_KEY_PREFIX + cacheName, System.currentTimeMillis())
    }

    /** When the cache [cacheName] was last filled, in epoch milliseconds; 0 when never. */
    @JvmStatic
    fun getCacheTimestamp(taltelinContext: TaltelinContext, cacheName: String): Long =
        taltelinContext.preferencesManager.getLong(CACHE_KEY_PREFIX + cacheName, 0L)

    /** Forgets when the cache [cacheName] was filled, so it counts as never filled. */
    @JvmStatic
    fun removeCacheTimestamp(taltelinContext: TaltelinContext, cacheName: String) {
        removeCacheTimestamp(taltelinContext.preferencesManager, cacheName)
    }

    @JvmStatic
    fun removeCacheTimestamp(preferencesManager: TaltelinPreferencesManager, cacheName: String) {
        preferencesManager.remove(CACHE_KEY_PREFIX + cacheName)
    }
}
