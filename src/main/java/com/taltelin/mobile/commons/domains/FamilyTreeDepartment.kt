/*
 * Mirrors FamilyTreeCommodity for departments: a Parcelable name and code pair that is read from
 * and written to JSON through the shared JSON_KEY_NAME and JSON_KEY_CODE keys.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONObject

@Parcelize
data class FamilyTreeDepartment(
    val name: String,
    val code: String
) : Parcelable {
    fun toJsonObject(): JSONObject {
        val familyTreeDepartmentJson = JSONObject()
        familyTreeDepartmentJson.put(JSON_KEY_NAME, name)
        familyTreeDepartmentJson.put(JSON_KEY_CODE, code)
        return familyTreeDepartmentJson
    }

    companion object {
        /**
         * A null object becomes FamilyTreeDepartment("", ""); otherwise an absent key sets only
         * that field to an empty string.
         */
        fun fromJson(jsonObject: JSONObject?): FamilyTreeDepartment =
            if (jsonObject != null) {
                val name = jsonObject.optString(JSON_KEY_NAME, "")
                val code = jsonObject.optString(JSON_KEY_CODE, "")
                FamilyTreeDepartment(name, code)
            } else {
                FamilyTreeDepartment("", "")
            }
    }
}
