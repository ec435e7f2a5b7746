/*
 * Wraps a product's ingredients together with the load status from BaseModel.
 */
package com.taltelin.mobile.orderAhead.provider.domain.model

class IngredientWrapperModel(
    var ingredients: List<IngredientModel> = emptyList()
) : BaseModel()
