/*
 * Groups a commodity, department and sub-commodity into one parcelable record. It is written as a
 * JSON object holding one nested object for each part, under the keys declared below, and fromJson
 * reads the same layout back.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlin.jvm.JvmStatic
import kotlinx.android.parcel.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class Taxonomy(
    val commodity: Commodity,
    val department: Department,
    val subCommodity: SubCommodity
) : Parcelable {

    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        // Each part builds its own nested object, so the field names inside come from that part's
        // class.
        jsonObject.put(COMMODITY, commodity.toJsonObject())
        jsonObject.put(DEPARTMENT, department.toJsonObject())
        jsonObject.put(SUB_COMMODITY, subCommodity.toJsonObject())

        return jsonObject
    }

    companion object {
        @JvmStatic
        fun fromJson(jsonObject: JSONObject): Taxonomy {
            // optJSONObject gives null for a missing or non-object entry; SubCommodity.fromJson
            // turns that null into empty fields.
            val commodity = Commodity.fromJson(jsonObject.optJSONObject(COMMODITY))
            val department = Department.fromJson(jsonObject.optJSONObject(DEPARTMENT))
            val subCommodity = SubCommodity.fromJson(jsonObject.optJSONObject(SUB_COMMODITY))

            return Taxonomy(commodity, department, subCommodity)
        }

        private const val COMMODITY = "commodity"
        private const val DEPARTMENT = "department"
        private const val SUB_COMMODITY = "sub_commodity"
    }
}
