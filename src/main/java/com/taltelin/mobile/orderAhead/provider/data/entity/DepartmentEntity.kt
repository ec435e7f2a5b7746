/*
 * Gson models for the department, ingredient, weight and outage replies. Gson fills fields by
 * reflection and bypasses Kotlin's null checks. A non-null field such as an id can therefore still
 * be null when the reply leaves it out.
 */
package com.taltelin.mobile.orderAhead.provider.data.entity

import com.google.gson.annotations.SerializedName

data class DepartmentResponse(
    @SerializedName("departmentGroups") val departmentGroups: List<DepartmentGroup>?
) {
    /**
     * A group holds its departments; a null departments list means the reply sent none.
     */
    data class DepartmentGroup(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?,
        @SerializedName("departments") val departments: List<Department>?
    )

    data class Department(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?,
        @SerializedName("imageUrl") val imageUrl: String?
    )
}

data class IngredientResponse(
    @SerializedName("ingredients") val ingredients: List<Ingredient>?
) {
    /**
     * isDefault is null when the reply omits the flag.
     */
    data class Ingredient(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?,
        @SerializedName("default") val isDefault: Boolean?
    )
}

data class WeightResponse(
    @SerializedName("weights") val weights: List<Weight>?
) {
    data class Weight(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String?
    )
}

data class OutageResponse(
    @SerializedName("outages") val outages: List<Outage>?
) {
    data class Outage(
        @SerializedName("message") val message: String?,
        @SerializedName("startTime") val startTime: Long?,
        @SerializedName("endTime") val endTime: Long?
    )
}
