package com.taltelin.mobile.orderAhead.productDetail.ingredient

/**
 * Told which ingredients the customer wants on the product (their names), after each change.
 */
interface OrderAheadIngredientListener {
    fun onIngredientsChanged(ingredients: List<String>)
}
