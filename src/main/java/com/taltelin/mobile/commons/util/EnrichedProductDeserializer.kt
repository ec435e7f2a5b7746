package com.taltelin.mobile.commons.util

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.util.log.Log
import java.lang.reflect.Type

/**
 * Reads the products of a product service answer ({"items": [...], ...}) one by one, so that a
 * product the app cannot read is left out instead of failing the whole answer.
 */
class EnrichedProductDeserializer : JsonDeserializer<List<EnrichedProduct>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<EnrichedProduct> {
        val items = json?.takeIf { it.isJsonObject }?.asJsonObject?.get(ITEMS)
            ?.takeIf { it.isJsonArray }?.asJsonArray
            ?: return emptyList()
        return items.mapNotNull { item ->
            try {
                gson.fromJson(item, EnrichedProduct::class.java)
            } catch (e: JsonParseException) {
                Log.w(LOG_TAG, "Skipping a product that could not be read", e)
                null
            }
        }
    }

    private companion object {
        const val LOG_TAG = "EnrichedProductDeserializer"
        const val ITEMS = "items"
        val gson = Gson()
    }
}
