/*
 * Holds a code and name pair that can be parcelled and converted to and from a JSON object keyed
 * by CODE_JSON_KEY and NAME_JSON_KEY.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class SubCommodity(
    val code: String,
    val name: String
) : Parcelable {

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put(CODE_JSON_KEY, code)
        jsonObject.put(NAME_JSON_KEY, name)

        return jsonObject
    }

    companion object {
        /**
         * A null object or missing keys give empty strings rather than an error, so callers always
         * get a SubCommodity back.
         */
        fun fromJson(jsonObject: JSONObject?): SubCommodity {
            return jsonObject?.run {
                SubCommodity(
                        code = optString(CODE_JSON_KEY, ""),
                        name = optString(NAME_JSON_KEY, "")
                )
            } ?: SubCommodity("", "")
        }
    }
}
