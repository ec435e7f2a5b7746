/*
 * Converts a name and code pair to and from a JSONObject using the shared JSON_KEY_NAME and
 * JSON_KEY_CODE keys, and implements Parcelable.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONObject

@Parcelize
data class FamilyTreeCommodity(
    val name: String,
    val code: String
) : Parcelable {
    fun toJsonObject(): JSONObject {
        val familyTreeCommodityJson = JSONObject()
        familyTreeCommodityJson.put(JSON_KEY_NAME, name)
        familyTreeCommodityJson.put(JSON_KEY_CODE, code)
        return familyTreeCommodityJson
    }

    companion object {
        /**
         * Never throws on bad input: a null object gives two empty fields, and a missing key
         * leaves only that field empty.
         */
        fun fromJson(jsonObject: JSONObject?): FamilyTreeCommodity =
            if (jsonObject != null) {
                val name = jsonObject.optString(JSON_KEY_NAME, "")
                val code = jsonObject.optString(JSON_KEY_CODE, "")
                FamilyTreeCommodity(name, code)
            } else {
                FamilyTreeCommodity("", "")
            }
    }
}
