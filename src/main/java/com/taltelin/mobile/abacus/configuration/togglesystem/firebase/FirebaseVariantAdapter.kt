package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import android.content.Context
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.abacus.configuration.Logger
import com.taltelin.mobile.abacus.toVariant
import com.squareup.moshi.FromJson

/**
 * Converts from Firebase's String values to [Variant]; an unknown name is logged and read as A.
 */
internal class FirebaseVariantAdapter(
    private val context: Context,
    private val logger: Logger
) {
    @FromJson
    fun fromJson(json: String): Variant = json.toVariant(context, logger)
}
