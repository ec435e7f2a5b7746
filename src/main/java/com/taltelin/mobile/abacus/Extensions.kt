/*
 * Parses a variant name regardless of case; when no constant matches, it logs a parse error
 * through the logger and returns A.
 */
package com.taltelin.mobile.abacus

import android.content.Context
import com.taltelin.mobile.abacus.configuration.Logger
import java.util.Locale

internal fun String.toVariant(context: Context, logger: Logger):Variant {
    return try{
        Variant.valueOf(this.uppercase(Locale.US))
    }catch (throwable: Throwable){
        logger.error(
            ExperimentVariantParseException(
                message = context.getString(
                    R.string.unknown_experiment_variant,
                    this.uppercase(Locale.US)
                ),
                throwable = throwable
            )
        )
        // For example, "x" becomes "X", fails valueOf, and yields A rather than throwing.
        Variant.A
    }
}
