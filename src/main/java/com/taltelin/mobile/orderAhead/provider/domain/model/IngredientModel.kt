/*
 * An ingredient of a product; isDefault is false when the service sends no flag.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

data class IngredientModel(
    var id: String = "",
    var name: String = "",
    var isDefault: Boolean = false
)
