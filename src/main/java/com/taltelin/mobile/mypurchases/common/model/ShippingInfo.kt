package com.taltelin.mobile.mypurchases.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Shipping details of a ship or delivery order.
 *
 * @property shippingMethod The shipping method chosen for the order
 * @property shippingAddress The address the order goes to
 */
@Parcelize
data class ShippingInfo(
    val shippingMethod: String?,
    val shippingAddress: ShippingAddress?
) : Parcelable {

    @Parcelize
    data class ShippingAddress(
        val addressLines: List<String> = listOf(),
        val city: String? = null,
        val state: String? = null,
        val postalCode: String? = null
    ) : Parcelable {

        /**
         * The address's last line, e.g. "Cincinnati, OH 45202".
         */
        val cityStatePostCode: String
            get() = "${city ?: ""}, ${state ?: ""} ${postalCode ?: ""}".trim()
    }
}
