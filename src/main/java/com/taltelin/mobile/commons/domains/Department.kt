/*
 * Holds a department's code and name, made Parcelable by @Parcelize, and converts it to and from a
 * JSONObject under the keys "CODE" and "NAME". fromJson never returns null: a null object or a
 * missing key gives empty strings.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class Department(
    val code: String,
    val name: String
) : Parcelable {

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        return JSONObject()
            .put("CODE", code)
            .put("NAME", name)
    }

    companion object {

        fun fromJson(jsonObject: JSONObject?): Department {
            return if (jsonObject != null) {
                Department(
                    code = jsonObject.optString("CODE", ""),
                    name = jsonObject.optString("NAME", "")
                )
            } else {
                Department("", "")
            }
        }
    }

}
