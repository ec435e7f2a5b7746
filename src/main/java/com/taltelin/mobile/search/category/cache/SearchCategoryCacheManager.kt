package com.taltelin.mobile.search.category.cache

import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.search.category.model.Category
import com.taltelin.mobile.search.category.model.StoreCategories
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Keeps the categories fetched for each store in the preferences, a day long: a store whose
 * categories are older than that, or were never fetched, reads as having none until they are
 * fetched again.
 */
class SearchCategoryCacheManager(
    private val preferencesManager: TaltelinPreferencesManager,
    private val clock: () -> Long = System::currentTimeMillis
) {

    /**
     * The categories cached for [divStore]; none when they are missing or expired.
     */
    fun getCategoriesForStore(divStore: String): StoreCategories {
        val cached = read(divStore) ?: return StoreCategories(divStore)
        return if (isExpired(cached)) StoreCategories(divStore) else cached
    }

    /**
     * Whether fresh categories are cached for [divStore].
     */
    fun hasCategoriesForStore(divStore: String): Boolean =
        getCategoriesForStore(divStore).allCategories.isNotEmpty()

    fun saveCategories(divStore: String, categories: List<Category>) {
        val json = JSONObject()
            .put(KEY_FETCHED_AT, clock())
            .put(
                KEY_CATEGORIES,
                JSONArray().also { array ->
                    categories.forEach {
                        array.put(
                            JSONObject()
                                .put(KEY_ID, it.id)
                                .put(KEY_NAME, it.name)
                                .put(KEY_IMAGE_URL, it.imageUrl)
                        )
                    }
                }
            )
        synchronized(this) {
            preferencesManager.setString(prefKey(divStore), json.toString())
            val stores = preferencesManager.getStringSet(PREF_STORES, emptySet()) + divStore
            preferencesManager.setStringSet(PREF_STORES, stores)
        }
    }

    /**
     * Drops the categories of every store that are older than the cache's lifetime.
     */
    fun clearExpiredCache() {
        synchronized(this) {
            val stores = preferencesManager.getStringSet(PREF_STORES, emptySet())
            val expired = stores.filter { store -> read(store)?.let { isExpired(it) } ?: true }
            expired.forEach { preferencesManager.remove(prefKey(it)) }
            preferencesManager.setStringSet(PREF_STORES, stores - expired.toSet())
        }
    }

    private fun isExpired(categories: StoreCategories): Boolean =
        clock() - categories.fetchedAtMillis > CACHE_LIFETIME_MILLIS

    private fun read(divStore: String): StoreCategories? {
        val text = preferencesManager.getString(prefKey(divStore), null) ?: return null
        return try {
            val json = JSONObject(text)
            val array = json.getJSONArray(KEY_CATEGORIES)
            val categories = (0 until array.length()).map { index ->
                val item = array.getJSONObject(index)
                Category(
                    name = item.getString(KEY_NAME),
                    id = item.getString(KEY_ID),
                    imageUrl = item.optString(KEY_IMAGE_URL)
                )
            }
            StoreCategories(divStore, categories, json.getLong(KEY_FETCHED_AT))
        } catch (e: JSONException) {
            // Unreadable entries count as missing; the next fetch overwrites them.
            null
        }
    }

    private fun prefKey(divStore: String) = "$PREF_PREFIX$divStore"

    private companion object {
        const val PREF_PREFIX = "SEARCH_CATEGORIES_"
        const val PREF_STORES = "SEARCH_CATEGORIES_STORES"
        const val KEY_FETCHED_AT = "fetchedAt"
        const val KEY_CATEGORIES = "categories"
        const val KEY_ID = "id"
        const val KEY_NAME = "name"
        const val KEY_IMAGE_URL = "imageUrl"
        val CACHE_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
