package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.mobile.checkout.createorder.OrderAdjustmentType
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.time.DateTimeUtil
import java.util.Calendar
import kotlin.math.abs

/**
 * Returns the [SubmitOrder.PaymentMethod] for the [ClickListCheckout]
 */
fun ClickListCheckout.getAnalyticsSubmitOrderPaymentMethod() =
    when (selectedCardId) {
        "EBT_CARD_ID" -> SubmitOrder.PaymentMethod.Ebt
        else -> SubmitOrder.PaymentMethod.CreditCard
    }

/**
 * return the Analytics Order ID for the [ClickListCheckout]
 */
fun ClickListCheckout.getAnalyticsOrderID(): String = newOrderId.getAnalyticsOrderID()

/**
 * Returns the Total Sales Tax for the [ClickListCheckout]
 */
fun ClickListCheckout.getAnalyticsSalesTax() = adjustmentsList
    .filter { it.orderAdjustmentType == OrderAdjustmentType.TAX }
    .sumOf { it.adjustmentAmount }

/**
 * Returns the "Service Fees" for the [ClickListCheckout]
 */
fun ClickListCheckout.getAnalyticsServiceFees() = finalFee ?: shippingOptions.sumOf { it.option.costValue }

/**
 * Returns the Delivery Service for the [ClickListCheckout]
 */
fun ClickListCheckout.getAnalyticsSubmitOrderDeliveryService() = when (modalityType) {
    // Only delivery orders name a delivery service, chosen by isInstacartOrder. Every other
    // modality yields null.
    ModalityType.DELIVERY -> when (isInstacartOrder) {
        true -> SubmitOrder.DeliveryService.Instacartdelivery
        false -> SubmitOrder.DeliveryService.Homedelivery
    }
    else -> null
}

/**
 * Returns the Delivery Savings Pass Indicator for the [ClickListCheckout]
 */
fun ClickListCheckout.getAnalyticsDeliverySavingsPass() =
    isDspCustomer.takeIf { modalityType == ModalityType.DELIVERY }

/**
 * Fallback Delivery Indicator for the [ClickListCheckout]
 */
fun ClickListCheckout.getAnalyticsFallbackDelivery() =
    isFallbackDelivery.takeIf { modalityType == ModalityType.DELIVERY }

/**
 * Returns the "Lead Time of Order" for the [ClickListCheckout]
 */
fun ClickListCheckout.getAnalyticsOrderLeadTime(): Long? {
    if (modalityType == ModalityType.PICKUP || modalityType == ModalityType.DELIVERY) {
        if (timeSlot?.pickupBeginTime != null) {
            val currentDate: Calendar = Calendar.getInstance()
            val orderDate: Calendar = Calendar.getInstance()

            // Date and begin time are joined with a space and parsed as yyyy-MM-dd HH:mm, so
            // pickupBeginTime must be a 24-hour hours:minutes value.
            val beginSlotDate = DateTimeUtil.convertStringToDate(
                "${timeSlot?.pickupDate} ${timeSlot?.pickupBeginTime}",
                "yyyy-MM-dd HH:mm"
            )
            orderDate.time = beginSlotDate

            // Returns at least 1 so that less than an hour until the time slot is still reported.
            return DateTimeUtil.getDifferenceInHours(currentDate, orderDate).takeIf { it != 0L } ?: 1L
        } else if (timeSlot?.immediateHour != null) {
            // Immediate slots report their hour count as given, without the minimum of 1 applied
            // to scheduled slots.
            return timeSlot?.immediateHour?.toLong()
        }
        // Default to an hour from now.
        return 1L
    }

    // Ship and any other modality have no lead time and report null.
    return null
}

/**
 * Returns the Promo codes applied for the [ClickListCheckout]
 */
fun ClickListCheckout.getAnalyticsPromoCode(): List<String> {
    val promoCodes = mutableListOf<String>()
    // Codes are ordered by autoApplied, and map is used only to append each adjustmentName. With
    // no promo adjustments the list is empty.
    adjustmentsList.filter { it.orderAdjustmentType == OrderAdjustmentType.PROMO }
        .sortedBy { it.autoApplied }
        .map { promoCodes.add(it.adjustmentName) }

    return promoCodes
}

/**
 * Returns the Promo savings for the [ClickListCheckout]
 */
fun ClickListCheckout.getAnalyticsPromoCodeSavings(): Double {
    var promoCodeSavings = 0.0
    adjustmentsList.filter { it.orderAdjustmentType == OrderAdjustmentType.PROMO }
        .sortedBy { it.autoApplied }
        .map {
            // Amounts are summed by magnitude, so adjustments of -2.0 and 3.0 give 5.0. The sort
            // does not change the total.
            promoCodeSavings += abs(it.adjustmentAmount)
        }

    return promoCodeSavings
}

/**
 * Returns the tip amount for a delivery [ClickListCheckout]
 */
fun ClickListCheckout.getAnalyticsTipAmount() =
    newTipAmount.takeIf { modalityType == ModalityType.DELIVERY }
