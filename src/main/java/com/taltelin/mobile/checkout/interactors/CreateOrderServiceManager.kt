package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.checkout.CheckoutService
import com.taltelin.mobile.checkout.create_order.CreateOrderErrorResponseV5
import com.taltelin.mobile.checkout.create_order.CreateOrderRequestV5
import com.taltelin.mobile.checkout.createorder.CreateOrderResponse
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.app.DetailItem
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates the draft order from what checkout has gathered in [ClickListCheckout] (items, time
 * slot, contact, address) and stores the created order's totals, adjustments and notices back on
 * it for the next steps.
 */
class CreateOrderServiceManager @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val checkoutService: CheckoutService
) {

    /**
     * Outcome of creating the draft order.
     */
    enum class CreateOrderState {
        SUCCESS,

        /** Created, but prices of some items changed; the customer reviews them first. */
        PRICE_CHANGE,

        /** Items are no longer available; they are in the checkout's unavailable entities. */
        ITEM_FALLOUT,

        /** The order's address cannot be served. */
        ADDRESS_ERROR,

        ERROR,
        NETWORK_ERROR
    }

    suspend fun createDraftOrder(): CreateOrderState = withContext(Dispatchers.IO) {
        try {
            val response = checkoutService.createOrderV5(buildRequest()).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                handleSuccess(body)
            } else {
                handleError(response.error())
            }
        } catch (e: IOException) {
            CreateOrderState.NETWORK_ERROR
        }
    }

    private fun buildRequest(): CreateOrderRequestV5 {
        val modality = clickListCheckout.checkoutModality
        val modalityType = clickListCheckout.modalityType
        return CreateOrderRequestV5(
            modalityType = modalityType.name,
            divisionNumber = modality.divisionNumber,
            storeNumber = modality.storeNumber,
            items = clickListCheckout.orderItemList.orEmpty(),
            timeSlot = clickListCheckout.timeSlot,
            contactInfo = clickListCheckout.contactInfo,
            address = clickListCheckout.checkoutAddress.takeIf { modalityType != ModalityType.PICKUP },
            fulfillmentChannel = clickListCheckout.fulfillmentChannelData,
            specialInstructions = clickListCheckout.orderSpecialInstructions
        )
    }

    private fun handleSuccess(order: CreateOrderResponse): CreateOrderState {
        clickListCheckout.newOrderId = order.orderId
        clickListCheckout.orderTotal = order.orderTotal
        clickListCheckout.createOrderSubtotal = order.subtotal
        clickListCheckout.ebtSubTotal = order.ebtSubtotal
        clickListCheckout.nonEbtSubTotal = order.nonEbtSubtotal
        clickListCheckout.adjustmentsList = order.adjustments.orEmpty()
        clickListCheckout.prop65Items = order.prop65Items.orEmpty()
        clickListCheckout.unavailableEntities = null
        clickListCheckout.createOrderErrorTitle = null
        clickListCheckout.createOrderErrorBody = null
        val priceChanges = order.priceChanges.orEmpty()
        return if (priceChanges.isEmpty()) {
            clickListCheckout.priceChanges = null
            CreateOrderState.SUCCESS
        } else {
            clickListCheckout.priceChanges = ArrayList(priceChanges)
            CreateOrderState.PRICE_CHANGE
        }
    }

    /**
     * Unavailable items are kept on the checkout for the fallout step, with the cart message to
     * show above them; for every other error the customer-facing title and message are kept for
     * the error screen.
     */
    private fun handleError(error: CreateOrderErrorResponseV5?): CreateOrderState {
        val detail = error?.detail
        val unavailable = detail?.relevantEntities
        return when {
            detail != null && detail.isForItemFallout && !unavailable.isNullOrEmpty() -> {
                clickListCheckout.unavailableEntities = ArrayList(unavailable)
                clickListCheckout.createOrderErrorTitle = detail.cartTitle
                clickListCheckout.createOrderErrorBody = detail.cartMessage
                CreateOrderState.ITEM_FALLOUT
            }
            detail?.problemArea == DetailItem.ProblemArea.STORE -> CreateOrderState.ADDRESS_ERROR
            else -> {
                clickListCheckout.createOrderErrorTitle = detail?.userFacingTitle
                clickListCheckout.createOrderErrorBody =
                    error?.userInfo?.message ?: detail?.userFacingMessage
                CreateOrderState.ERROR
            }
        }
    }
}
