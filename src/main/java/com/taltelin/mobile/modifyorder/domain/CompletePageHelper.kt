package com.taltelin.mobile.modifyorder.domain

import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.modifyorder.andLineOrEmpty
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyReleaseResponseDTO

/**
 * Methods to assist formatting on the pickup or delivery address on the Modify Complete page.
 */
object CompletePageHelper {

    /**
     * Formats the store or delivery address for the given fulfillment type.
     */
    fun formatAddress(results: ModifyReleaseResponseDTO, fulfillment: FulfillmentType): String = when (fulfillment) {
        FulfillmentType.CURBSIDE -> {
            val store = results.store
            // The city, state and postal code line comes last, after the optional store lines.
            val city = "${store.address.city} ${store.address.state} ${store.address.postalCode}"
            "${andLineOrEmpty(store.vanityName)}" +
                andLineOrEmpty(store.address.streetAddress) +
                andLineOrEmpty(store.address.addressLine2) +
                city
        }
        FulfillmentType.HOME_DELIVERY -> {
            // A delivery address always gives exactly two lines, with no line skipped.
            val addr = results.deliveryAddress
            "${addr.streetAddress}\n${addr.city} ${addr.state} ${addr.postalCode}"
        }
        else -> {
            // Only curbside and home delivery are handled; a caller passing any other fulfillment
            // type gets this exception.
            throw IllegalArgumentException("I don't understand fulfillment type $fulfillment")
        }
    }
}
