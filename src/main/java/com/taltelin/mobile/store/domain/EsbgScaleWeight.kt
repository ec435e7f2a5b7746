package com.taltelin.mobile.store.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * What a store scale last weighed, for weighted products scanned with scan-bag-go.
 *
 * @property weight in pounds.
 */
data class EsbgScaleWeight(
    @Expose @SerializedName("scaleId") val scaleId: String?,
    @Expose @SerializedName("weight") val weight: Double?
)
