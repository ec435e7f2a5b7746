package com.taltelin.mobile.rewards.domain

import com.google.gson.annotations.SerializedName

/**
 * A type of organization the organization search can be filtered by, e.g. schools.
 *
 * @property code the type's code, sent with the search.
 * @property description the type's name as shown.
 */
data class OrgType(
    @SerializedName("code") val code: String = "",
    @SerializedName("description") val description: String = ""
)
