package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * One variant of a product (a size or a flavor) with its own prices. Variants are the same when
 * their ids are, so a variant saved in the cart still matches after its prices change.
 */
class VariantModel(
    var id: String = "",
    var name: String = "",
    var price: Double = 0.0,
    var specialPrice: Double? = null,
    var isDefault: Boolean = false
) {
    override fun equals(other: Any?): Boolean = other is VariantModel && other.id == id

    override fun hashCode(): Int = id.hashCode()
}
