package com.taltelin.mobile.mypurchases.common.model

import android.os.Parcelable
import com.taltelin.mobile.store.model.Address
import kotlinx.android.parcel.Parcelize

/**
 * The summary part of an order's details, as the order details call returns it.
 *
 * @property orderNo the id of the order
 * @property status the status of the order
 * @property creationDate the ISO date the order was placed
 * @property purchaseType the type of purchase (pickup/delivery/ship/in store/fuel)
 * @property pickupDate the ISO date of the order window, if any
 * @property pickupBeginTime the begin time of the order window, if any
 * @property pickupEndTime the end time of the order window, if any
 * @property zuluBeginDateTime ISO8601 begin date-time of the order window
 * @property zuluEndDateTime ISO8601 end date-time of the order window
 * @property modifiableUntil the time until which the order can be changed, if it can
 * @property hasPendingRefund true while a refund of the order is being processed
 * @property address the address of the order's store
 * @property deliveryAddress the address a delivery goes to, if any
 * @property lineSubTotal the sum of the order's lines
 * @property taxTotal the tax of the order, if known
 * @property serviceCharge the fulfillment fee before its discount
 * @property discountedServiceCharge the part of the fulfillment fee taken off
 * @property discount the savings of the order
 * @property grandTotal the total cost of the order
 * @property itemsCount the number of items of the order
 * @property storeId the store ID (division and store number) of the order
 * @property isCheckoutV2 true when the order was placed through checkout v2
 * @property kcpOrderId the id of the order the sub-order [orderNo] belongs to, if any
 * @property version the sub-order's version, which a return request names
 */
@Parcelize
data class OrderDetailedSummary(
    val orderNo: String,
    val status: OrderStatus,
    val creationDate: String,
    val purchaseType: PurchaseType,
    val pickupDate: String? = null,
    val pickupBeginTime: String? = null,
    val pickupEndTime: String? = null,
    val zuluBeginDateTime: String? = null,
    val zuluEndDateTime: String? = null,
    val modifiableUntil: String? = null,
    val hasPendingRefund: Boolean = false,
    val address: Address? = null,
    val deliveryAddress: Address? = null,
    val lineSubTotal: Double = 0.0,
    val taxTotal: Double? = null,
    val serviceCharge: Double = 0.0,
    val discountedServiceCharge: Double = 0.0,
    val discount: Double = 0.0,
    val grandTotal: Double = 0.0,
    val itemsCount: Int = 0,
    val storeId: String? = null,
    val isCheckoutV2: Boolean = false,
    val kcpOrderId: String? = null,
    val version: String? = null
) : Parcelable {

    /**
     * True when part of the fulfillment fee was taken off.
     */
    val hasServiceChargeDiscount: Boolean
        get() = discountedServiceCharge > 0.0

    fun isInstacartOrder() = purchaseType.isInstacart

    @JvmName("isCheckoutV2Order")
    fun isCheckoutV2() = isCheckoutV2
}
