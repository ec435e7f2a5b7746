/*
 * Holds the cart's products together with the load status inherited from BaseModel.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

class CartProductWrapperModel(
    var cartProducts: List<CartProductModel> = emptyList()
) : BaseModel()
