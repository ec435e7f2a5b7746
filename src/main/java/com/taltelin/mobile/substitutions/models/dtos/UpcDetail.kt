package com.taltelin.mobile.substitutions.models.dtos

/**
 * Display details of one UPC of the order, keyed by UPC in [SubstitutionsOrder.upcDetails].
 */
data class UpcDetail(
    val customerFacingSize: String? = null,
    val description: String? = null,
    val imageUri: String? = null
)
