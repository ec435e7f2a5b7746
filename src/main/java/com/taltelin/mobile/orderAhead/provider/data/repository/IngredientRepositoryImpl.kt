/*
 * Fetches the ingredient list for one product, identified by store, department, category and
 * product ids, and converts the service reply with the shared data mapper.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.IngredientRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.IngredientWrapperModel
import javax.inject.Inject

class IngredientRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : IngredientRepository {

    override suspend fun getIngredients(storeNumber: String, departmentId: String, categoryId: String, productId: String): IngredientWrapperModel? {

        // Division code and customer email are read from the component on each call, so they
        // reflect its state at request time; email is null without a customer.
        val response = service.getIngredients(
            divisionCode = component.getDivisionCode(),
            storeNumber = storeNumber,
            departmentId = departmentId,
            categoryId = categoryId,
            productId = productId,
            email = component.getCustomer()?.email
        )
        // A null result from conversion passes straight to the caller.
        return dataMapper.convert(response)
    }

}
