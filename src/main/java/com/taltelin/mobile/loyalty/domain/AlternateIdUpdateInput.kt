package com.taltelin.mobile.loyalty.domain

import com.google.gson.annotations.SerializedName

/**
 * One change of the customer's alternate ids: [currentAlternateId] null adds [newAlternateId],
 * [newAlternateId] null deletes [currentAlternateId], both set replace one with the other.
 */
data class AlternateIdUpdateInput(
    @SerializedName("currentAlternateId")
    val currentAlternateId: String?,
    @SerializedName("newAlternateId")
    var newAlternateId: String?
)
