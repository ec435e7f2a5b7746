/*
 * Pairs a time string with an optional fulfillment type.
 */
package com.taltelin.mobile.modifyorder.datamodel

import com.taltelin.mobile.checkout.domain.FulfillmentType

data class ModifiableUntilModel(
    val time: String,
    val fulfillment: FulfillmentType?
)
