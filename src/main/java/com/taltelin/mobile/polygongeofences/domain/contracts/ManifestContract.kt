/*
 * Holds manifest fields. Gson maps the hyphenated "imdf-generator-version" key onto an Int, so a
 * non-numeric value there makes parsing fail.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.google.gson.annotations.SerializedName

data class ManifestContract (
    val appleIndoorPositioningEnabled: String,
    val banner: String,
    val created: String,
    val division: String,
    @SerializedName("imdf-generator-version")
    val imdfGeneratorVersion: Int,
    val store: String,
    val version: String
) {}
