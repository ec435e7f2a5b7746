/*
 * Loads outages for the component's division and converts the response to a domain model, sending
 * the stored customer's email when one is set.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.OutageRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.OutageWrapperModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OutageRepositoryImpl @Inject internal constructor(
        private val service: OrderAheadService,
        private val component: OrderAheadComponent,
        private val dataMapper: OrderAheadDataMapper
) : OutageRepository {

    /**
     * withContext runs the service call and the mapping on Dispatchers.IO and resumes the caller
     * on its own context with the result.
     */
    override suspend fun getOutages(): OutageWrapperModel = withContext(Dispatchers.IO) {

        val response = service.getOutages(
                divisionNumber = component.getDivisionCode(),
                customerEmail = component.getCustomer()?.email
        )
        dataMapper.convert(response)

    }
}
