/*
 * Models a properties object read from JSON through Gson, holding category, localized names, level
 * and building references, a display point, address parts and opening details as plain fields.
 * Nested name and display point objects map to their own contract types, while fields typed Any?
 * keep whatever JSON value arrives.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves null rather than failing.
 * Snake_case keys reach camelCase names through SerializedName, while correlation_id matches its
 * key by its own name. Gson fills Any? fields with maps, lists, strings, doubles or booleans, so
 * readers must check the runtime type.
 */
data class PropertiesContract(
    val category: String?,
    @SerializedName("alt_name")
    val altName: LocalizedNameContract?,
    @SerializedName("level_id")
    val levelId: String?,
    val restriction: String?,
    val accessibility: Any?,
    @SerializedName("address_id")
    val addressId: String?,
    val aisle: String?,
    @SerializedName("building_ids")
    val buildingIds: List<String>?,
    @SerializedName("access_control")
    val accessControl: Any?,
    val address: String?,
    @SerializedName("anchor_id")
    val anchorId: Any?,
    val bay: String?,
    val correlation_id: Any?,
    val country: String?,
    @SerializedName("display_point")
    val displayPoint: DisplayPointContract?,
    val door: Any?,
    val hours: Any?,
    val locality: String?,
    val name: LocalizedNameContract?,
    val ordinal: Int?,
    val outdoor: Boolean?,
    val parents: Any?,
    val phone: Any?,
    @SerializedName("postal_code_ext")
    val postalCodeExt: String?,
    @SerializedName("postal_code_vanity")
    val postalCodeVanity: String?,
    @SerializedName("postal_code")
    val postalCode: String?,
    val province: String?,
    @SerializedName("short_name")
    val shortName: LocalizedNameContract?,
    val side: String?,
    val unit: Any?,
    val website: String?
)
