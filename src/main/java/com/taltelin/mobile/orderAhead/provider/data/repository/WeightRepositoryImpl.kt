/*
 * Loads the weights products can be ordered by, sending the session's division code and the
 * customer's email (null without a customer). The response goes through the mapper's weight
 * conversion, where a missing list becomes an empty wrapper rather than null.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.data.repository.mappers.OrderAheadDataMapper
import com.taltelin.mobile.orderAhead.provider.domain.WeightRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.WeightWrapperModel
import javax.inject.Inject

internal class WeightRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent,
    private val dataMapper: OrderAheadDataMapper
) : WeightRepository {

    override suspend fun fetchWeights(): WeightWrapperModel =
        dataMapper.convert(
            service.getWeights(
                divisionCode = component.getDivisionCode(),
                email = component.getCustomer()?.email
            )
        )
}
