package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * The customer orders are placed for. [id] is the order-ahead customer id, null until the service
 * gave one.
 */
class CustomerModel(
    var id: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var phone: String? = null
) : BaseModel()
