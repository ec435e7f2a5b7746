/*
 * Gson reads the JSON "data" field into dataContract, so the Kotlin property name can differ from
 * the key.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.google.gson.annotations.SerializedName

data class IndoorGeomapListContract(
    @SerializedName("data")
    val dataContract: ImdfDataContract
)
