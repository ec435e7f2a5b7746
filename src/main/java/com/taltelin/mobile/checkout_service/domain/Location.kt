/*
 * Where a checkout takes place; address, facility and store id may each be null.
 */
package com.taltelin.mobile.checkout_service.domain

import com.taltelin.mobile.addressdomain.AddressContract

data class Location(
    val address: AddressContract?,
    val facilityId: String?,
    val storeId: String?
)
