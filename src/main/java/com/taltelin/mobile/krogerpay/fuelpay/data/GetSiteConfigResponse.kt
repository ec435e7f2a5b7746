/*
 * Site configuration reply; the JSON pumps array becomes pumpList of PumpIdResponse.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetSiteConfigResponse(
    @Expose
    @SerializedName("pumps")
    val pumpList: List<PumpIdResponse>
)
