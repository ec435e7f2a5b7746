/*
 * Holds a department's name and code with an optional FamilyTreeDepartment, converting it to and
 * from a JSONObject so it can be stored or passed as a Parcelable.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class RecapDepartment constructor(
  val name: String,
  val code: String,
  val department: FamilyTreeDepartment?
) : Parcelable {

  @Throws(JSONException::class)
  fun toJsonObject(): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put(JSON_KEY_KEY, name)
    jsonObject.put(JSON_KEY_CODE, code)
    // A null department makes put remove the key, so the output then has no department entry.
    jsonObject.put(JSON_KEY_FAMILY_TREE_DEPARTMENT, department?.toJsonObject())
    return jsonObject
  }

  companion object {
    private const val JSON_KEY_KEY = "KEY"
    private const val JSON_KEY_CODE = "CODE"
    private const val JSON_KEY_FAMILY_TREE_DEPARTMENT = "department"

    fun fromJson(jsonObject: JSONObject?): RecapDepartment {
      // This runs before the null check, so FamilyTreeDepartment.fromJson receives null when
      // jsonObject is null or lacks the key.
      val familyTreeDepartment = FamilyTreeDepartment.fromJson(jsonObject?.optJSONObject(
          JSON_KEY_FAMILY_TREE_DEPARTMENT))
      return jsonObject?.let {
        RecapDepartment(it.optString(JSON_KEY_KEY, ""), it.optString(JSON_KEY_CODE, ""),
            familyTreeDepartment)
      } ?: RecapDepartment("", "", null)
    }
  }
}
