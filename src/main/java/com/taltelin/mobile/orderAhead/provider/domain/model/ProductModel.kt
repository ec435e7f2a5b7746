package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * A product of a store's order-ahead departments.
 *
 * @property maxOrderAllow how many of the department's products one order may hold; 0 or less
 * when the store sets no limit.
 * @property priceChange whether the price changed since the product was put in the cart.
 */
class ProductModel(
    var id: String = "",
    var name: String = "",
    var description: String? = null,
    var imageUrl: String? = null,
    var departmentId: String = "",
    var departmentGroupId: String? = null,
    var categoryModel: CategoryModel = CategoryModel(),
    var price: Double = 0.0,
    var specialPrice: Double? = null,
    var maxOrderAllow: Int = 0,
    var isOutOfStock: Boolean = false,
    var isActive: Boolean = true,
    var priceChange: Boolean = false,
    var variantGroup: VariantGroupModel? = null
) : BaseModel() {

    val hasVariant: Boolean
        get() = !variantGroup?.variants.isNullOrEmpty()

    /**
     * The price the customer pays: the special price when there is one.
     */
    val effectivePrice: Double
        get() = specialPrice ?: price

    /**
     * The most of the department's products one order may hold; without a limit from the store,
     * any quantity.
     */
    fun maxAllowQuantityPerOrder(): Int = if (maxOrderAllow > 0) maxOrderAllow else Int.MAX_VALUE
}
