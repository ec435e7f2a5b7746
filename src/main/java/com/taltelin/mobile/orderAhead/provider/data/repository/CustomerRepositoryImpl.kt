/*
 * Sends customer lookups to the order-ahead service, adding the division code from the injected
 * component, and maps the replies onto customer and phone models.
 */
package com.taltelin.mobile.orderAhead.provider.data.repository

import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.data.OrderAheadService
import com.taltelin.mobile.orderAhead.provider.domain.CustomerRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.PhoneModel
import javax.inject.Inject

class CustomerRepositoryImpl @Inject constructor(
    private val service: OrderAheadService,
    private val component: OrderAheadComponent
) : CustomerRepository {

    override suspend fun getId(deviceId: String, customerModel: CustomerModel): CustomerModel {
        val response = service.getId(component.getDivisionCode(), customerModel.email, deviceId)
        // Writes the id into the caller's model in place; the returned object is that same
        // instance.
        customerModel.id = response.customer.id
        return customerModel
    }

    override suspend fun getSMSOptInStatus(phoneNumber: String): PhoneModel {
        // Email is null when the component has no customer; the result keeps the given phone
        // number.
        val response = service.getSMSOptInStatus(component.getDivisionCode(), component.getCustomer()?.email, phoneNumber)
        return PhoneModel(phoneNumber, response.isOptIn)
    }
}
