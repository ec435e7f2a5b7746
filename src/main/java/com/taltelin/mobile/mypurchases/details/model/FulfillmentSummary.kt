package com.taltelin.mobile.mypurchases.details.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.common.model.DeliverySubStatus
import com.taltelin.mobile.mypurchases.common.model.OrderStatus
import com.taltelin.mobile.mypurchases.common.model.PurchaseType
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Represents the fulfillment section in a purchase's details.
 *
 * @property orderNumber Order number.
 * @property terminalNumber Terminal number of the purchase.
 * @property status The order's status.
 * @property date Date the order was placed.
 * @property purchaseType The type of order fulfillment.
 * @property windowDate Date of the pickup/delivery window.
 * @property windowStartTime Start time of the pickup/delivery window.
 * @property windowEndTime End time of the pickup/delivery window.
 * @property address Address associated with the order.
 * @property total Grand total of the order.
 * @property savings Discounts.
 * @property itemCount Total number of items associated to purchase.
 * @property deliverySubStatus Sub status of a delivery order, if any.
 * @property isPending Whether this purchase is in progress.
 * @property isCompleted Whether this purchase is complete.
 * @property isCanceled Whether this purchase was canceled.
 * @property isShip Whether this purchase is of fulfillment type ship.
 * @property isInStore Whether this purchase is of fulfillment type in-store.
 * @property isDelivery Whether this purchase is of fulfillment type delivery.
 * @property isFuel Whether this purchase is of fulfillment type fuel.
 * @property referenceNumber Order number, or terminal number when there is no order number.
 * @property referenceNumberLabel String resource label for [referenceNumber].
 * @property showOrderDetailsHeader Whether the header section should be visible.
 * @property showOrderDate Whether the date should be visible.
 * @property showReferenceNumber Whether reference number section should be visible.
 * @property pastIconRes Icon for the purchase's fulfillment type.
 * @property canceledDeliveryActionRes Label to display for actions on a canceled delivery order.
 */
data class FulfillmentSummary(
  val orderNumber: String,
  val terminalNumber: String = "",
  val status: OrderStatus,
  val date: LocalDate,
  val purchaseType: PurchaseType,
  val windowDate: LocalDate?,
  val windowStartTime: LocalTime?,
  val windowEndTime: LocalTime?,
  val address: String,
  val total: Double,
  val savings: Double,
  val itemCount: Int,
  val deliverySubStatus: DeliverySubStatus? = null
) {
  /**
   * Evaluated once at construction from the constructor values. They stay out of equals and
   * hashCode, and copy() derives them again.
   */
  val isPending = status == OrderStatus.IN_PROGRESS
  val isCompleted = status == OrderStatus.COMPLETE
  val isCanceled = status == OrderStatus.CANCELED
  val isShip = purchaseType.isShip
  val isInStore = purchaseType.isInStore
  val isDelivery = purchaseType.isDelivery
  val isFuel = purchaseType.isFuel

  /**
   * The order number wins when present, otherwise the terminal number. With both empty the result
   * is "", which hides the reference section through showReferenceNumber.
   */
  val referenceNumber = when {
    orderNumber.isEmpty() -> when (terminalNumber.isNotEmpty()) {
      true -> terminalNumber
      else -> ""
    }
    else -> orderNumber
  }

  /**
   * Completed non-ship purchases are labeled as a checkout ID whichever number referenceNumber
   * picked. All others, including completed ship orders, use the order-number label.
   */
  @StringRes
  val referenceNumberLabel =
    if (isCompleted && !isShip) R.string.my_purchases_checkout_id else R.string.my_purchases_order_number

  /**
   * Pending orders show the header, while non-pending ones show the date and reference instead, so
   * these never show together.
   */
  val showOrderDetailsHeader = status.isPending
  val showOrderDate = !status.isPending
  val showReferenceNumber = referenceNumber.isNotEmpty() && !status.isPending

  @get:DrawableRes
  val pastIconRes
    get() = when {
      // The first match wins, so the check order matters if a type reports more than one flag.
      // Anything not matched falls back to the pickup icon.
      isDelivery -> R.drawable.kds_icons_delivery
      isShip -> R.drawable.kds_icons_ship
      isInStore -> R.drawable.kds_icons_shop_in_store
      isFuel -> R.drawable.kds_icons_fuel_pump
      else -> R.drawable.kds_icons_pickup
    }

  @get:StringRes
  val canceledDeliveryActionRes
    get() = when {
      // Returns 0, not a valid resource ID, for any type other than delivery or ship. Callers must
      // treat 0 as no label.
      isDelivery -> R.string.fulfillment_delivering_to
      isShip -> R.string.fulfillment_ships_to
      else -> 0
    }
}
