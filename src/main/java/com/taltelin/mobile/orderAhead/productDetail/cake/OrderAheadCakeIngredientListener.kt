package com.taltelin.mobile.orderAhead.productDetail.cake

import com.taltelin.mobile.orderAhead.model.ProductVariant

/**
 * Told which of the product's variants (a cake's size or flavor) the customer picked.
 */
interface OrderAheadCakeIngredientListener {
    fun onVariantSelected(variant: ProductVariant)
}
