package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * The variants a product is offered in.
 */
data class VariantGroupModel(
    var name: String = "",
    var variants: List<VariantModel> = emptyList()
)
