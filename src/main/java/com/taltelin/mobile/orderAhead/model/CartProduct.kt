package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import kotlinx.android.parcel.Parcelize

/**
 * A product in the order-ahead cart, with the quantity and the options the customer chose.
 *
 * @property dbId the row of the local cart; 0 before it is saved.
 * @property ingredients names of the chosen ingredients.
 */
@Parcelize
data class CartProduct(
    val dbId: Long,
    val product: Product,
    val quantity: Int,
    val variant: ProductVariant?,
    val weight: Weight?,
    val thickness: Thickness?,
    val ingredients: List<String>,
    val specialInstructions: String?
) : Parcelable {

    /**
     * What this line costs: the product's price times the quantity.
     */
    val total: Double
        get() = (variant?.effectivePrice ?: product.effectivePrice) * quantity

    /**
     * The model the cart repository stores.
     */
    fun toModel() = CartProductModel(
        dbId = dbId,
        product = product.toModel(),
        quantity = quantity,
        variant = variant?.toModel(),
        weight = weight?.toModel(),
        specialInstructions = specialInstructions,
        thickness = thickness?.name,
        ingredients = ingredients
    )

    companion object {
        fun from(model: CartProductModel) = CartProduct(
            dbId = model.dbId,
            product = Product.from(model.product),
            quantity = model.quantity,
            variant = model.variant?.let { ProductVariant.from(it) },
            weight = model.weight?.let { Weight.from(it) },
            thickness = model.thickness?.let { name -> Thickness.values().firstOrNull { it.name == name } },
            ingredients = model.ingredients,
            specialInstructions = model.specialInstructions
        )
    }
}
