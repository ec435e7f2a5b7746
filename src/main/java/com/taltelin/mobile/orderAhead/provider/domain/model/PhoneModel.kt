package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * A phone number and whether it is opted in to order text messages.
 */
class PhoneModel(
    var phoneNumber: String = "",
    var isOptIn: Boolean = false
) : BaseModel()
