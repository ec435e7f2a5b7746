package com.taltelin.mobile.orderAhead.provider.domain

import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.PhoneModel

interface CustomerRepository {

    /**
     * Gets the order-ahead id of the customer and sets it on [customerModel], which is returned.
     */
    suspend fun getId(deviceId: String, customerModel: CustomerModel): CustomerModel

    suspend fun getSMSOptInStatus(phoneNumber: String): PhoneModel
}
