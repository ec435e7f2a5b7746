package com.taltelin.mobile.esbg.repository

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.File
import java.io.IOException

/**
 * Reads the store's scan, bag, go exceptions from the file the app keeps them in ([FILE_NAME] in
 * the app's files), a JSON array of [SbgExceptionsItem].
 */
class LoadExceptionsCacheFromFileUseCase(private val context: Context) {

    /**
     * @return the cached exceptions; empty when the file is missing; null when it is unreadable.
     */
    operator fun invoke(): List<SbgExceptionsItem>? {
        val file = File(context.filesDir, FILE_NAME)
        if (!file.exists()) return emptyList()
        return try {
            Gson().fromJson(file.readText(), Array<SbgExceptionsItem>::class.java)?.toList().orEmpty()
        } catch (e: IOException) {
            null
        } catch (e: JsonParseException) {
            null
        }
    }

    companion object {
        const val FILE_NAME = "sbg_exceptions_cache.json"
    }
}
