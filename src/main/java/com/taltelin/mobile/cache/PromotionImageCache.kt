package com.taltelin.mobile.cache

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.promotion.domain.PromotionImage

/**
 * Keeps the last promotion images (the home page's hero banners) in the preferences, so the home
 * page shows them at once while fresh ones are fetched.
 */
class PromotionImageCache private constructor() {

    private val gson = Gson()

    /**
     * @return the cached images, or null when nothing (readable) is cached.
     */
    fun getCachedData(taltelinContext: TaltelinContext): List<PromotionImage>? =
        readImages(taltelinContext.preferencesManager)

    /**
     * Replaces the cached images.
     */
    fun setCachedData(preferencesManager: TaltelinPreferencesManager, images: List<PromotionImage>) {
        preferencesManager.setString(KEY_IMAGES, gson.toJson(images))
    }

    private fun readImages(preferencesManager: TaltelinPreferencesManager): List<PromotionImage>? {
        val json = preferencesManager.getString(KEY_IMAGES, null)
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<List<PromotionImage>>(json, IMAGE_LIST_TYPE)
        } catch (e: JsonParseException) {
            null
        }
    }

    companion object {
        private const val KEY_IMAGES = "PROMOTION_IMAGE_CACHE"

        private val IMAGE_LIST_TYPE = object : TypeToken<List<PromotionImage>>() {}.type

        private val INSTANCE by lazy { PromotionImageCache() }

        @JvmStatic
        fun getInstance(): PromotionImageCache = INSTANCE
    }
}
