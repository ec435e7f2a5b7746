/*
 * Request body naming division, store and pump; Gson writes siteConfigDataToken under the JSON key
 * dataToken.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetRewardsRequest(
    @Expose
    val division: String,
    @Expose
    val store: String,
    @Expose
    val pumpId: String,
    @Expose
    @SerializedName("dataToken")
    val siteConfigDataToken: String
)
