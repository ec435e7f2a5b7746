package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The properties of a product that decide how it can be fulfilled (age check, hazmat, cold chain,
 * package size).
 */
data class QuoteProductWrapper(
    @Expose @SerializedName("isAlcohol") val isAlcohol: Boolean,
    @Expose @SerializedName("hazardous") val hazardous: String?,
    @Expose @SerializedName("isHeatSensitive") val isHeatSensitive: Boolean,
    @Expose @SerializedName("packageHeight") val packageHeight: String?,
    @Expose @SerializedName("packageWidth") val packageWidth: String?,
    @Expose @SerializedName("packageLength") val packageLength: String?,
    @Expose @SerializedName("isProp65") val isProp65: Boolean,
    @Expose @SerializedName("averageWeightPerUnit") val averageWeightPerUnit: String?
)
