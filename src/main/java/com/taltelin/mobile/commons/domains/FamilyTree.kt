/*
 * Carries a three-level category path that can be sent as a Parcelable. toJsonObject writes each
 * level under a fixed snake_case key through that level's own toJsonObject, and fromJson reads the
 * same keys back.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONObject

@Parcelize
data class FamilyTree(
    val primaryDepartment: FamilyTreePrimaryDepartment? = null,
    val commodity: FamilyTreeCommodity? = null,
    val subCommodity: FamilyTreeSubCommodity? = null
) : Parcelable {
    fun toJsonObject(): JSONObject {
        val familyTreeJson = JSONObject()
        // A null level passes null to put, which drops the key instead of writing a JSON null.
        familyTreeJson.put(PRIMARY_DEPARTMENT, primaryDepartment?.toJsonObject())
        familyTreeJson.put(COMMODITY, commodity?.toJsonObject())
        familyTreeJson.put(SUB_COMMODITY, subCommodity?.toJsonObject())
        return familyTreeJson
    }

    companion object {
        private const val PRIMARY_DEPARTMENT = "primary_department"
        private const val COMMODITY = "commodity"
        private const val SUB_COMMODITY = "sub_commodity"

        /**
         * optJSONObject gives null for a missing or non-object key, and each level's fromJson
         * receives that null.
         */
        @JvmStatic
        fun fromJson(jsonObject: JSONObject): FamilyTree =
            FamilyTree(
                FamilyTreePrimaryDepartment.fromJson(jsonObject.optJSONObject(PRIMARY_DEPARTMENT)),
                FamilyTreeCommodity.fromJson(jsonObject.optJSONObject(COMMODITY)),
                FamilyTreeSubCommodity.fromJson(jsonObject.optJSONObject(SUB_COMMODITY))
            )
    }
}
