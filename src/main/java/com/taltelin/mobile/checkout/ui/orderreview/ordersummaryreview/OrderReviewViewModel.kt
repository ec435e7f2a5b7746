package com.taltelin.mobile.checkout.ui.orderreview.ordersummaryreview

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.Content
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.utils.HomePageUtil
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.ui.orderreview.OrderReviewAnalyticsManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Address
import javax.inject.Inject

/**
 * The summary of the order about to be placed: how and where it is fulfilled, when, who to
 * contact, how many items, and (for ship orders) the shipments. Read from the checkout in
 * progress ([ClickListCheckout]) each time the screen starts.
 */
class OrderReviewViewModel @Inject constructor(
    private val context: Context,
    private val clickListCheckout: ClickListCheckout,
    private val orderReviewAnalyticsManager: OrderReviewAnalyticsManager
) : ViewModel() {

    /**
     * The rows of the summary; a null or blank text leaves its row hidden. The `Ada` texts are
     * the rows' content descriptions.
     *
     * @property modalityIcon the fulfillment icon; null for the pickup icon.
     * @property hasProp65 whether items of the order carry a Proposition 65 warning.
     * @property quoteOptions the shipments of a ship order; null for other orders.
     */
    data class OrderReviewData(
        val modalityHeaderText: String?,
        val modalityHeaderTextAda: String?,
        @DrawableRes val modalityIcon: Int?,
        val modalityText: String?,
        val modalityTextAda: String?,
        val time: String?,
        val timeAda: String?,
        val contactInfo: String?,
        val contactInfoAda: String?,
        val items: String?,
        val itemsAda: String?,
        val hasProp65: Boolean,
        val quoteOptions: List<ShipQuoteOptionWrapper>?
    )

    private val orderReviewData = MutableLiveData<Lce<OrderReviewData>>()

    val orderReviewLiveData: LiveData<Lce<OrderReviewData>>
        get() = orderReviewData

    /**
     * Shows the loading state, then the summary of the checkout as it stands.
     */
    fun initViewModel() {
        orderReviewData.value = Loading
        orderReviewData.value = Content(buildOrderReviewData())
    }

    /**
     * The customer opened the order's items with the button labelled [buttonText].
     */
    fun fireViewItemsAnalytic(buttonText: String) {
        orderReviewAnalyticsManager.fireViewItemsSelectedEvent(buttonText)
    }

    private fun buildOrderReviewData(): OrderReviewData {
        val modalityType = clickListCheckout.modalityType
        val modality = clickListCheckout.checkoutModality
        val header = when (modalityType) {
            ModalityType.DELIVERY -> context.getString(R.string.order_review_delivery_header)
            ModalityType.SHIP -> context.getString(R.string.order_review_ship_header)
            else -> modality?.storeDetails?.vanityName?.let {
                context.getString(R.string.order_review_pickup_header, it)
            }
        }
        val address = when (modalityType) {
            ModalityType.DELIVERY, ModalityType.SHIP -> modality?.destination?.address
            else -> modality?.storeDetails?.address
        }
        val addressText = address?.let(::displayAddress)
        val time = buildTimeText(modalityType)
        val contactInfo = clickListCheckout.contactInfo
        val itemCount = clickListCheckout.orderItemList.orEmpty().sumOf { it.quantity }
        val itemsText = if (itemCount > 0) {
            context.resources.getQuantityString(R.plurals.order_review_items_count, itemCount, itemCount)
        } else {
            null
        }
        return OrderReviewData(
            modalityHeaderText = header,
            modalityHeaderTextAda = header,
            modalityIcon = modalityIcon(modalityType),
            modalityText = addressText,
            modalityTextAda = addressText?.replace('\n', ' '),
            time = time,
            timeAda = time,
            contactInfo = contactInfo?.let {
                context.getString(R.string.order_review_contact_info, it.firstName, it.lastName, it.phoneNumber)
            },
            contactInfoAda = contactInfo?.let {
                context.getString(
                    R.string.order_review_contact_info_ada,
                    it.firstName,
                    it.lastName,
                    // Read digit by digit rather than as one large number.
                    it.phoneNumber.filter(Char::isDigit).toList().joinToString(" ")
                )
            },
            items = itemsText,
            itemsAda = itemsText,
            hasProp65 = !clickListCheckout.prop65Items.isNullOrEmpty(),
            quoteOptions = if (modalityType == ModalityType.SHIP) {
                clickListCheckout.shippingOptions.orEmpty()
            } else {
                null
            }
        )
    }

    /**
     * The reserved time of a pickup or delivery order; ship orders show their shipments instead.
     */
    private fun buildTimeText(modalityType: ModalityType?): String? {
        val timeSlot = clickListCheckout.timeSlot ?: return null
        if (modalityType == ModalityType.SHIP) {
            return null
        }
        return HomePageUtil.formatTimeForOrderSummary(
            timeSlot.pickupDate,
            timeSlot.immediateHour,
            timeSlot.pickupBeginTime,
            timeSlot.pickupEndTime
        )
    }

    @DrawableRes
    private fun modalityIcon(modalityType: ModalityType?): Int? = when (modalityType) {
        ModalityType.DELIVERY -> com.taltelin.mobile.checkout.R.drawable.kds_icons_delivery
        ModalityType.SHIP -> com.taltelin.mobile.checkout.R.drawable.kds_icons_ship
        else -> null
    }

    /**
     * The street lines, then "city, state postal code", on separate lines.
     */
    private fun displayAddress(address: Address): String {
        val cityLine = listOfNotNull(
            address.cityTown,
            listOfNotNull(address.stateProvince, address.postalCode).joinToString(" ").ifBlank { null }
        ).joinToString(", ")
        return (address.addressLines.orEmpty().filterNotNull() + cityLine)
            .filter { it.isNotBlank() }
            .joinToString("\n")
    }
}
