/*
 * Groups an optional address with optional facility and store ids.
 */
package com.taltelin.mobile.checkout_service.domain

import com.taltelin.mobile.addressdomain.AddressContract

data class StoreLocation(val address: AddressContract?, val facilityId: String?, val storeId: String?)
