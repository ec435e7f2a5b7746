package com.taltelin.mobile.mypurchases.common.model

import android.os.Parcelable
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import com.taltelin.mobile.components.extensions.isLessThan1DayAgo
import com.taltelin.mobile.mypurchases.R
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate

/**
 * This class contains summary information about an order.
 *
 * @property orderNo the id of the order
 * @property status the status of the order
 * @property creationDate the date the order was placed
 * @property purchaseType the type of purchase (pickup/delivery/ship/in store/fuel)
 * @property pickupDate the formatted date the order is expected to be picked up
 * @property pickupBeginTime the designated pickup time for the order
 * @property pickupEndTime the designated pickup time for the order
 * @property zuluBeginDateTime ISO8601 begin date-time of the order window
 * @property zuluEndDateTime ISO8601 end date-time of the order window
 * @property grandTotal the total cost of the order
 * @property storeId the store ID associated with this order
 * @property receiptSummaryInfo object containing data needed to show the receipt page
 * @property storeFeatures the features of the store associated with this order, if any
 */
@Parcelize
data class OrderSummary(
        val orderNo: String,
        val status: OrderStatus,
        val creationDate: String?,
        val purchaseType: PurchaseType,
        val pickupDate: String?,
        val pickupBeginTime: String?,
        val pickupEndTime: String?,
        val zuluBeginDateTime: String?,
        val zuluEndDateTime: String?,
        val grandTotal: Double,
        val storeId: String?,
        val receiptSummaryInfo: ReceiptSummaryInfo?,
        val isCheckoutV2: Boolean,
        val storeFeatures: StoreFeatures? = null
) : Parcelable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString, and it reads
     * back null after parceling.
     */
    @IgnoredOnParcel
    var details: PurchaseDetails? = null

    val sortDate: String
        get() {
            // Ship orders, and orders with no window start, sort by creation date. An empty window
            // start is not null, so it is used as it is.
            val sortDate = if (isShip || zuluBeginDateTime == null) {
                creationDate
            } else {
                zuluBeginDateTime
            }

            // With no date at all this is empty, which orders before any non-empty string.
            return sortDate ?: ""
        }

    val isPending: Boolean
        get() = status.isPending

    val isDelivery: Boolean
        get() = purchaseType.isDelivery

    val isInstacart: Boolean
        get() = purchaseType.isInstacart

    val isPickup: Boolean
        get() = purchaseType.isPickup

    val isShip: Boolean
        get() = purchaseType.isShip

    val isInStore: Boolean
        get() = purchaseType.isInStore

    val isFuel: Boolean
        get() = purchaseType.isFuel

    val isEComm: Boolean
        get() = isPickup || isDelivery || isShip

    val pastIconRes: Int
        get() = when {
            // The first match wins; pickup, and any type not listed here, gets the pickup icon.
            isDelivery -> R.drawable.kds_icons_delivery
            isShip -> R.drawable.kds_icons_ship
            isInStore -> R.drawable.kds_icons_shop_in_store
            isFuel -> R.drawable.kds_icons_fuel_pump
            else -> R.drawable.kds_icons_pickup
        }

    val pastStatusTextColorRes: Int
        @AttrRes get() = when {
            // Types other than ship, pickup and delivery always get the subdued color, whatever
            // their status.
            !isShip && !isPickup && !isDelivery -> R.attr.inkSubdued
            status == OrderStatus.COMPLETE -> R.attr.inkPositive
            status == OrderStatus.CANCELED -> R.attr.inkNegative
            else -> R.attr.inkSubdued
        }

    val purchaseTypeDisplayRes: Int
        @StringRes get() = if (shouldShowDeliveryCallout) {
            R.string.purchase_type_delivery_callout
        } else {
            purchaseType.displayTextRes
        }

    val shouldShowDeliveryCallout: Boolean
        get() = when {
            // Only pending delivery orders created less than a day ago show the callout.
            // creationDate must be an ISO date such as "2020-01-31", or parse throws.
            isDelivery && isPending -> {
                creationDate?.let { date ->
                    val permalinkDate = LocalDate.parse(date)
                    permalinkDate.isLessThan1DayAgo()
                }
            }
            else -> null
        } ?: false

    // Store id holds the division in its first three characters and the store number in the next five
    val divisionNumber: String
        get() = try {
            // For a storeId of "12345678" this gives "123". A null or shorter id gives "invalid".
            storeId!!.substring(0..2)
        } catch (e: Exception) {
            "invalid"
        }

    val storeNumber: String
        get() = try {
            // For "12345678" this gives "45678". It needs at least eight characters, and
            // characters past the eighth are ignored.
            storeId!!.substring(3..7)
        } catch (e: Exception) {
            "invalid"
        }
}
