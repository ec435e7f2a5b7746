package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * Class designed for showing more data in the Family Tree
 * Family Tree -> Department -> Primary Department -> SubCommodity.
 *
 * @param name the name of sub commodity
 * @param code the code of sub commodity
 */
@Parcelize
data class FamilyTreeSubCommodity(
    val name: String,
    val code: String
) : Parcelable {

    companion object {
        /**
         * Factory method for constructing a FamilyTreeSubCommodity from a json object.
         */
        fun fromJson(jsonObject: JSONObject?): com.taltelin.mobile.commons.domains.FamilyTreeSubCommodity =
            if (jsonObject != null) {
                // Missing "KEY" or "CODE" fields default to empty strings.
                com.taltelin.mobile.commons.domains.FamilyTreeSubCommodity(
                    name = jsonObject.optString("KEY", ""),
                    code = jsonObject.optString("CODE", "")
                )
            } else {
                com.taltelin.mobile.commons.domains.FamilyTreeSubCommodity(
                    name = "",
                    code = ""
                )
            }
    }

    /**
     * Method to convert the instance of FamilyTreeSubCommodity to JSONObject
     */
    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject = JSONObject().apply {
        // Keys mirror fromJson, so toJsonObject output parses back into an equal instance.
        put("KEY", name)
        put("CODE", code)
    }
}
