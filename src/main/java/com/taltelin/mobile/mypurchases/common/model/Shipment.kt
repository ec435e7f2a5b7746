package com.taltelin.mobile.mypurchases.common.model

import android.os.Parcelable
import com.taltelin.mobile.components.extensions.parseLocalDateOrNull
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * One shipment of a ship order.
 *
 * @property status The fulfillment status of the shipment
 * @property contents The order lines, and the quantity of each, sent in this shipment
 * @property trackingUrl The carrier's tracking page, if any
 * @property shippingMethod The shipping method of the shipment
 * @property date The ISO date the shipment was processed, if any
 */
@Parcelize
data class Shipment(
    val status: ShipmentStatus,
    val contents: List<ShipmentContent> = listOf(),
    val trackingUrl: String? = null,
    val shippingMethod: String = "",
    val date: String? = null
) : Parcelable {

    fun dateAsLocalDate(): LocalDate? = date.parseLocalDateOrNull()

    /**
     * One order line of a shipment, matched to the order's items by [lineItemReference].
     */
    @Parcelize
    data class ShipmentContent(
        val lineItemReference: String?,
        val quantity: Int
    ) : Parcelable
}
