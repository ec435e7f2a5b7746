/*
 * Fetches a store's departments from the order-ahead service and turns the raw reply into a domain
 * model through the shared data mapper.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.DepartmentRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentWrapperModel
import javax.inject.Inject

class DepartmentRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : DepartmentRepository {

    /**
     * Unlike the ingredient lookup, the division code comes from the caller rather than the
     * component, and it may be null.
     */
    override suspend fun getDepartments(divisionCode: String?, storeNumber: String): DepartmentWrapperModel? {

        // The third service parameter is left at its default value.
        val response = service.getDepartments(
            divisionCode = divisionCode,
            storeNumber = storeNumber,
            email = component.getCustomer()?.email
        )

        // The result is nullable, so callers must handle a missing model.
        return dataMapper.convert(response)
    }
}
