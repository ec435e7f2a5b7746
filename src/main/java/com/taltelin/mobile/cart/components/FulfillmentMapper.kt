package com.taltelin.mobile.cart.components

import android.content.Context
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.modality.ModalityType

/**
 * Maps fulfillment types to the names shown to the user.
 */
object FulfillmentMapper {

    /**
     * @return the user-facing name of [fulfillmentType], the name of the modality it belongs to,
     * e.g. "Pickup" for curbside.
     */
    fun getDisplayName(context: Context, fulfillmentType: FulfillmentType): String =
        (ModalityType.byValue(fulfillmentType.name) ?: ModalityType.PICKUP).displayName
}
