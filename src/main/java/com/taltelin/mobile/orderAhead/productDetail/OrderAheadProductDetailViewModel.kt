package com.taltelin.mobile.orderAhead.productDetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.ProductVariant
import com.taltelin.mobile.orderAhead.model.Thickness
import com.taltelin.mobile.orderAhead.model.Weight
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseAddCartProduct
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductModel
import javax.inject.Inject

/**
 * The choices made on the product details screen (kept across configuration changes), and adding
 * the product to the cart with them.
 */
class OrderAheadProductDetailViewModel @Inject constructor(
    private val useCaseAddCartProduct: UseCaseAddCartProduct
) : ViewModel() {

    /**
     * The cart line being edited; null until the screen starts it.
     */
    var cartProduct: CartProduct? = null
        private set

    fun start(initial: CartProduct) {
        if (cartProduct == null) cartProduct = initial
    }

    private fun change(block: CartProduct.() -> CartProduct) {
        cartProduct = cartProduct?.block()
    }

    fun setQuantity(quantity: Int) = change { copy(quantity = quantity) }

    fun setVariant(variant: ProductVariant) = change { copy(variant = variant) }

    fun setWeight(weight: Weight) = change { copy(weight = weight) }

    fun setThickness(thickness: Thickness) = change { copy(thickness = thickness) }

    fun setIngredients(ingredients: List<String>) = change { copy(ingredients = ingredients) }

    fun setSpecialInstructions(instructions: String) = change { copy(specialInstructions = instructions.takeIf { it.isNotBlank() }) }

    /**
     * Saves the line to the cart (a line already saved is updated). The model comes back marked
     * ERROR when the department's limit per order would be passed.
     */
    fun addToCart(): LiveData<CartProductModel>? {
        val line = cartProduct ?: return null
        return useCaseAddCartProduct.execute(UseCaseAddCartProduct.Params(line.toModel(), isUpdate = line.dbId != 0L))
    }
}
