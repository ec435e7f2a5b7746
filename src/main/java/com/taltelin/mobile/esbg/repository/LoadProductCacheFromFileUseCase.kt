package com.taltelin.mobile.esbg.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.File
import java.io.IOException

/**
 * Reads the store's product cache from the file the app keeps it in ([FILE_NAME] in the app's
 * files), a JSON array of [SbgProductCacheItem].
 */
class LoadProductCacheFromFileUseCase(private val context: Context) {

    /**
     * @return the cached products; empty when the file is missing; null when it is unreadable.
     */
    operator fun invoke(): List<SbgProductCacheItem>? {
        val file = File(context.filesDir, FILE_NAME)
        if (!file.exists()) return emptyList()
        return try {
            Gson().fromJson(file.readText(), Array<SbgProductCacheItem>::class.java)?.toList().orEmpty()
        } catch (e: IOException) {
            null
        } catch (e: JsonParseException) {
            null
        }
    }

    companion object {
        const val FILE_NAME = "sbg_product_cache.json"
    }
}
