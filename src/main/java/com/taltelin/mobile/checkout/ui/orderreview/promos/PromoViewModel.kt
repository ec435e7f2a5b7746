package com.taltelin.mobile.checkout.ui.orderreview.promos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.checkout.createorder.CreateOrderResponse
import com.taltelin.mobile.checkout.createorder.OrderAdjustment
import com.taltelin.mobile.checkout.createorder.OrderAdjustmentType
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.interactors.UpdateOrderServiceManager
import com.taltelin.mobile.checkout.ui.orderreview.PlaceOrderObjectLiveData
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Promo codes of the order under review: lists the codes applied, applies a code the customer
 * enters and removes one; each change updates the order's adjustments and the payment summary.
 */
class PromoViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val updateOrderServiceManager: UpdateOrderServiceManager,
    private val promoAnalyticsManager: PromoAnalyticsManager,
    private val placeOrderObjectLiveData: PlaceOrderObjectLiveData
) : ViewModel() {

    enum class STATE {
        LOADING,
        APPLIED,
        REMOVED
    }

    /**
     * A promo code applied to the order, as a row of the list.
     */
    data class PromoWrapper(
        val orderAdjustment: OrderAdjustment
    )

    private val promos = MutableLiveData<List<PromoWrapper>>()
    val promosLiveData: LiveData<List<PromoWrapper>>
        get() = promos

    private val state = MutableLiveData<STATE>()
    val stateLiveData: LiveData<STATE>
        get() = state

    private val promoError = MutableLiveData<String?>()
    /** The message for a code that could not be applied; null shows the default one. */
    val promoErrorLiveData: LiveData<String?>
        get() = promoError

    private val freeShippingPromo = MutableLiveData<Boolean>()
    /** Whether a code waives the shipping of a ship order, which has its own disclaimer. */
    val freeShippingPromoLiveData: LiveData<Boolean>
        get() = freeShippingPromo

    fun initViewModel() {
        postPromos()
    }

    fun applyPromo(promoCode: String) {
        val orderId = clickListCheckout.newOrderId ?: return
        val code = promoCode.trim()
        if (code.isEmpty()) return
        state.value = STATE.LOADING
        viewModelScope.launch {
            val (order, userInfo) = updateOrderServiceManager.addPromoCode(orderId, code)
            if (order != null) {
                updateOrder(order)
                promoAnalyticsManager.firePromoAddedEvent(code)
                state.value = STATE.APPLIED
            } else {
                promoError.value = userInfo?.message
            }
        }
    }

    fun removePromo(orderAdjustment: OrderAdjustment) {
        val orderId = clickListCheckout.newOrderId ?: return
        val code = orderAdjustment.upc ?: return
        state.value = STATE.LOADING
        viewModelScope.launch {
            val (order, userInfo) = updateOrderServiceManager.removePromoCode(orderId, code)
            if (order != null) {
                updateOrder(order)
                state.value = STATE.REMOVED
            } else {
                promoError.value = userInfo?.message
            }
        }
    }

    private fun updateOrder(order: CreateOrderResponse) {
        order.adjustments?.let { clickListCheckout.adjustmentsList = it }
        order.orderTotal?.let { clickListCheckout.orderTotal = it }
        postPromos()
        placeOrderObjectLiveData.postRefreshPaymentInfo()
    }

    /**
     * The promo codes are the coupon adjustments of the order.
     */
    private fun postPromos() {
        val codes = clickListCheckout.adjustmentsList.orEmpty().filter {
            it.orderAdjustmentType == OrderAdjustmentType.PROMO && it.isCoupon
        }
        promos.value = codes.map { PromoWrapper(it) }
        freeShippingPromo.value = clickListCheckout.modalityType == ModalityType.SHIP && codes.isNotEmpty()
    }
}
