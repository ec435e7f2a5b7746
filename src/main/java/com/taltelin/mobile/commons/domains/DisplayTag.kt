/*
 * Describes a tag with text, a style, an optional icon and three flags, and converts it to and
 * from a JSONObject using the keys held in the companion. fromJson returns null for a null object
 * and reads every value as a string before converting it.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class DisplayTag constructor(
    @Expose val text: String,
    @Expose val style: Style,
    @Expose val icon: String? = null,
    @Expose val pc: Boolean = false,
    @Expose val cc: Boolean = false,
    @Expose val pdp: Boolean = false
) : Parcelable {

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        // Android's JSONObject.put drops the key when the value is null, so a tag without an icon
        // has no "icon" entry.
        return JSONObject()
            .put(DISPLAY_TAG_TEXT_JSON_KEY, text)
            .put(DISPLAY_TAG_STYLE_JSON_KEY, style)
            .put(DISPLAY_TAG_ICON_JSON_KEY, icon)
            .put(DISPLAY_TAG_PC_JSON_KEY, pc)
            .put(DISPLAY_TAG_CC_JSON_KEY, cc)
            .put(DISPLAY_TAG_PDP_JSON_KEY, pdp)
    }

    /**
     * The serialized names only affect Gson. fromJson uses valueOf, which needs the constant name
     * such as "GREEN" and throws IllegalArgumentException for "green" or a missing style.
     */
    enum class Style {
        @SerializedName("green")
        GREEN,

        @SerializedName("purple")
        PURPLE,

        @SerializedName("blueBox")
        BLUE
    }

    companion object {
        private const val DISPLAY_TAG_TEXT_JSON_KEY = "text"
        private const val DISPLAY_TAG_STYLE_JSON_KEY = "style"
        private const val DISPLAY_TAG_ICON_JSON_KEY = "icon"
        private const val DISPLAY_TAG_PC_JSON_KEY = "pc"
        private const val DISPLAY_TAG_CC_JSON_KEY = "cc"
        private const val DISPLAY_TAG_PDP_JSON_KEY = "pdp"

        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): DisplayTag? {
            var displayTag: DisplayTag? = null

            jsonObject?.let { json ->
                val text = json.optString(DISPLAY_TAG_TEXT_JSON_KEY).toString()
                val style = json.optString(DISPLAY_TAG_STYLE_JSON_KEY).toString()
                // optString gives an empty string for a missing key, so the icon is then "" rather
                // than null.
                val icon = json.optString(DISPLAY_TAG_ICON_JSON_KEY).toString()
                // toBoolean is true only for "true" in any letter case, so a missing key or any
                // other text gives false.
                val pc = json.optString(DISPLAY_TAG_PC_JSON_KEY).toBoolean()
                val cc = json.optString(DISPLAY_TAG_CC_JSON_KEY).toBoolean()
                val pdp = json.optString(DISPLAY_TAG_PDP_JSON_KEY).toBoolean()

                displayTag = DisplayTag(text, Style.valueOf(style), icon, pc, cc, pdp)
            }
            return displayTag
        }
    }
}
