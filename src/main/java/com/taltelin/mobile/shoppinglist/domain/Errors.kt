package com.taltelin.mobile.shoppinglist.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * What went wrong with a shopping list request: a machine-readable [code] and a human-readable
 * [reason].
 */
data class Errors(
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("reason") val reason: String? = null
)
