package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * Class designed for showing all the Primary Department data under the Family Tree.
 *
 * @param name the name of primary department
 * @param code the code of primary department
 * @param recapDepartment the RecapDepartment instance
 */
@Parcelize
data class FamilyTreePrimaryDepartment(
    val name: String,
    val code: String,
    val recapDepartment: RecapDepartment?
) : Parcelable {

    companion object {
        private const val JSON_KEY_RECAP_DEPARTMENT = "recap_department"

        /**
         * Factory method for constructing a FamilyTreePrimaryDepartment from a json object.
         */
        fun fromJson(
            jsonObject: JSONObject?
        ): FamilyTreePrimaryDepartment {
            // optJSONObject returns null for a null object or a missing or non-object
            // "recap_department", and that null is still passed to RecapDepartment.fromJson.
            val recapDepartmentJson = jsonObject?.optJSONObject(JSON_KEY_RECAP_DEPARTMENT)
            val recapDepartment = RecapDepartment.fromJson(recapDepartmentJson)

            // A null input gives an empty department with no recap department instead of throwing.
            return if (jsonObject != null) {
                FamilyTreePrimaryDepartment(
                    name = jsonObject.optString("KEY", ""),
                    code = jsonObject.optString("CODE", ""),
                    recapDepartment = recapDepartment
                )
            } else {
                FamilyTreePrimaryDepartment(
                    name = "",
                    code = "",
                    recapDepartment = null
                )
            }
        }
    }

    /**
     * Method to convert the instance of FamilyTreePrimaryDepartment to JSONObject
     */
    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject = JSONObject().apply {
        // The name lives under "KEY", matching what fromJson reads, so output parses back.
        put("KEY", name)
        put("CODE", code)
        // A null recap department removes the key, so the written object omits "recap_department".
        put(JSON_KEY_RECAP_DEPARTMENT, recapDepartment?.toJsonObject())
    }
}
