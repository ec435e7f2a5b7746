package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonClass

/**
 * Display details of one UPC of the order, keyed by UPC in [SubstitutionsOrder.upcDetails].
 */
@JsonClass(generateAdapter = true)
data class UpcDetail(
    val customerFacingSize: String? = null,
    val description: String? = null,
    val imageUri: String? = null
)
