package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * A product in the order-ahead cart with the options the customer chose. Two cart products are
 * equal when they hold the same product with the same variant and weight, whatever their
 * quantities and cart rows: such rows are merged into one.
 *
 * @property dbId the cart row; 0 for a product not saved in the cart yet.
 * @property thickness the slice thickness chosen for a product sold by weight; null when none.
 * @property ingredients names of the chosen ingredients.
 */
class CartProductModel(
    var dbId: Long = 0,
    var product: ProductModel = ProductModel(),
    var quantity: Int = 1,
    var variant: VariantModel? = null,
    var weight: WeightModel? = null,
    var specialInstructions: String? = null,
    var thickness: String? = null,
    var ingredients: List<String> = emptyList()
) : BaseModel() {

    /**
     * What the store is told to do with the product: the slice thickness, the chosen ingredients
     * and the customer's own instructions; null when there is nothing to tell.
     */
    val orderInstructions: String?
        get() = listOfNotNull(
            thickness,
            ingredients.takeIf { it.isNotEmpty() }?.joinToString(", "),
            specialInstructions?.takeIf { it.isNotBlank() }
        ).takeIf { it.isNotEmpty() }?.joinToString("; ")

    override fun equals(other: Any?): Boolean =
        other is CartProductModel &&
            other.product.id == product.id &&
            other.variant == variant &&
            other.weight == weight

    override fun hashCode(): Int = (product.id.hashCode() * 31 + (variant?.hashCode() ?: 0)) * 31 +
        (weight?.hashCode() ?: 0)
}
