package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * The category a product is listed under within its department.
 */
data class CategoryModel(
    var id: String = "",
    var name: String = ""
)
