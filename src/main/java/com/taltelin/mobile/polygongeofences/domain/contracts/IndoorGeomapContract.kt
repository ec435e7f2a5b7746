/*
 * Wraps an IndoorGeomapDataContract that Gson reads from the JSON key "data".
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.google.gson.annotations.SerializedName

data class IndoorGeomapContract(
    @SerializedName("data")
    val dataContract :  IndoorGeomapDataContract
)
