package com.taltelin.mobile.espot.network

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.espot.model.Espot

/**
 * Body of the eSpot service's answer.
 */
data class ESpotDTO(
    @SerializedName("espots")
    val espots: List<Espot>?
)
