/*
 * Maps one JSON feature with Gson, where SerializedName binds the geometry, properties and
 * feature_type keys to fields with other names; id and featureType are nullable.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.google.gson.annotations.SerializedName

data class FeatureContract(
    @SerializedName("geometry")
    val geometryContract: GeometryContract,

    @SerializedName("properties")
    val propertiesContract: PropertiesContract,

    val type: String,
    val id: String?,

    @SerializedName("feature_type")
    val featureType: String?
)
