package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * A message about whether a product can be had for a modality, e.g. "Pick up available".
 */
@Parcelize
data class AvailabilityMessage(
    @Expose @SerializedName("text") val message: String,
    @Expose val color: AvailabilityMessageColor,
    @Expose val icon: AvailabilityMessageIcon
) : Parcelable {

    /**
     * The message text.
     */
    val text: String
        get() = message

    /**
     * The message as stored in the product caches: {"text", "color", "icon"}, the last two by
     * enum name.
     */
    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject = JSONObject()
        .put(TEXT_JSON_KEY, message)
        .put(COLOR_JSON_KEY, color.name)
        .put(ICON_JSON_KEY, icon.name)

    companion object {
        private const val TEXT_JSON_KEY = "text"
        private const val COLOR_JSON_KEY = "color"
        private const val ICON_JSON_KEY = "icon"

        /**
         * Reads a message written by [toJsonObject].
         *
         * @throws JSONException when a field is missing or names no known color or icon
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): AvailabilityMessage {
            val color = json.getString(COLOR_JSON_KEY)
            val icon = json.getString(ICON_JSON_KEY)
            return AvailabilityMessage(
                json.getString(TEXT_JSON_KEY),
                AvailabilityMessageColor.values().firstOrNull { it.name.equals(color, ignoreCase = true) }
                    ?: throw JSONException("Unknown availability message color $color"),
                AvailabilityMessageIcon.values().firstOrNull { it.name.equals(icon, ignoreCase = true) }
                    ?: throw JSONException("Unknown availability message icon $icon")
            )
        }
    }
}
