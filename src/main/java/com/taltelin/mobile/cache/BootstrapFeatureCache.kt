package com.taltelin.mobile.cache

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import java.util.concurrent.TimeUnit

/**
 * Keeps the features of the last bootstrap answer in the preferences, so the app starts with the
 * configuration it had last time and only asks the bootstrap service again once the cache is older
 * than [CACHE_DURATION_MILLIS] or has been expired (sign-in and sign-out expire it).
 */
class BootstrapFeatureCache private constructor() {

    private val gson = Gson()

    /**
     * Reads the cached features and hands them to the configuration, so bootstrap features answer
     * from the last known state until a fresh answer arrives.
     *
     * @return the cached features, or null when nothing is cached.
     */
    fun getCachedData(taltelinContext: TaltelinContext): List<BootstrapFeatureWrapper>? {
        val features = readFeatures(taltelinContext.preferencesManager) ?: return null
        taltelinContext.getComponent(ConfigurationClient::class.java).updateBootstrapFeatures(features)
        return features
    }

    /**
     * Stores the features of a bootstrap answer, stamped with the current time.
     */
    fun setCachedData(preferencesManager: TaltelinPreferencesManager, features: List<BootstrapFeatureWrapper>) {
        preferencesManager.setString(KEY_FEATURES, gson.toJson(features))
        preferencesManager.setLong(KEY_TIMESTAMP, System.currentTimeMillis())
    }

    /**
     * @return true when the cache is missing, expired, or older than [CACHE_DURATION_MILLIS].
     */
    fun isCacheExpired(preferencesManager: TaltelinPreferencesManager): Boolean {
        if (!preferencesManager.exists(KEY_FEATURES)) return true
        val age = System.currentTimeMillis() - preferencesManager.getLong(KEY_TIMESTAMP, 0L)
        return age !in 0 until CACHE_DURATION_MILLIS
    }

    /**
     * Marks the cache as expired; the cached features stay readable until they are replaced.
     */
    fun expireCache(preferencesManager: TaltelinPreferencesManager) {
        preferencesManager.setLong(KEY_TIMESTAMP, 0L)
    }

    fun expireCache(taltelinContext: TaltelinContext) {
        expireCache(taltelinContext.preferencesManager)
    }

    private fun readFeatures(preferencesManager: TaltelinPreferencesManager): List<BootstrapFeatureWrapper>? {
        val json = preferencesManager.getString(KEY_FEATURES, null)
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<List<BootstrapFeatureWrapper>>(json, FEATURE_LIST_TYPE)
        } catch (e: JsonParseException) {
            null
        }
    }

    companion object {
        private const val KEY_FEATURES = "BOOTSTRAP_FEATURE_CACHE"
        private const val KEY_TIMESTAMP = "BOOTSTRAP_FEATURE_CACHE_TIMESTAMP"

        /**
         * The bootstrap answer is cached for a day.
         */
        private val CACHE_DURATION_MILLIS = TimeUnit.DAYS.toMillis(1)

        private val FEATURE_LIST_TYPE = object : TypeToken<List<BootstrapFeatureWrapper>>() {}.type

        private val instance = BootstrapFeatureCache()

        @JvmStatic
        fun getInstance(): BootstrapFeatureCache = instance
    }
}
