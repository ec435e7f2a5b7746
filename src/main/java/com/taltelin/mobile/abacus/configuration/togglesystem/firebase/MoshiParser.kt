/*
 * JsonParser that builds Moshi with the status and variant adapters registered. It wraps any
 * failure in ExperimentJsonParseException, which carries a localized message.
 */
package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import android.content.Context
import com.taltelin.mobile.abacus.ExperimentJsonParseException
import com.taltelin.mobile.abacus.R
import com.taltelin.mobile.abacus.configuration.JsonParser
import com.taltelin.mobile.abacus.configuration.Logger
import com.squareup.moshi.Moshi

/**
 * Implementation of [JsonParser] using [Moshi].
 */
internal class MoshiParser(private val context: Context, private val logger: Logger) : JsonParser {
    @Suppress("TooGenericExceptionCaught")
    override fun <T : Any> fromJson(jsonString: String, clazz: Class<T>): T =
        try {
            // A new Moshi instance and adapter are built on every call, so both adapters use this
            // parser's context and logger.
            Moshi.Builder()
                .add(ExperimentStatusAdapter(context, logger))
                .add(FirebaseVariantAdapter(context, logger))
                .build()
                .adapter(clazz)
                .fromJson(jsonString) as T
        } catch (throwable: Throwable) {
            val errorMessage = context.getString(R.string.error_parsing_experiment_json)
            // The original throwable is kept as the cause.
            throw ExperimentJsonParseException(errorMessage, throwable)
        }
}
