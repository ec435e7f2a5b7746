/*
 * Moshi adapter that reads an ExperimentStatus from its JSON string by upper-casing it and
 * matching an enum name. Any unmatched value is logged and becomes NOT_STARTED rather than failing
 * the parse.
 */
package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import android.content.Context
import com.taltelin.mobile.abacus.ExperimentStatus
import com.taltelin.mobile.abacus.ExperimentStatusParseException
import com.taltelin.mobile.abacus.R
import com.taltelin.mobile.abacus.configuration.Logger
import com.squareup.moshi.FromJson
import java.util.Locale

/**
 * Converts from Firebase's String values to [ExperimentStatus]
 */
internal class ExperimentStatusAdapter(
    private val context: Context,
    private val logger: Logger
) {
    @FromJson
    fun fromJson(json: String): ExperimentStatus = try {
        // Locale.US keeps the upper-casing the same whatever the device locale is.
        ExperimentStatus.valueOf(json.toUpperCase(Locale.US))
    } catch (throwable: Throwable) {
        val unknownStatusMessage =
            context.getString(R.string.unknown_experiment_status, json.toUpperCase(Locale.US))
        logger.error(ExperimentStatusParseException(unknownStatusMessage, throwable))
        // This fallback stops one bad status from failing the whole experiment.
        ExperimentStatus.NOT_STARTED
    }
}
