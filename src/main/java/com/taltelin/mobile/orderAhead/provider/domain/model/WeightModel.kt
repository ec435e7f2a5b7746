package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * A weight a product can be ordered by (deli meat and cheese).
 */
data class WeightModel(
    var id: String = "",
    var name: String = ""
)
