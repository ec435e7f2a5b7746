/*
 * Loads the ingredients a product offers; nullable, since the mapper gives null when the product
 * lists none.
 */
package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientWrapperModel

interface IngredientRepository {

    suspend fun getIngredients(storeNumber: String, departmentId: String, categoryId: String, productId: String): IngredientWrapperModel?
}
