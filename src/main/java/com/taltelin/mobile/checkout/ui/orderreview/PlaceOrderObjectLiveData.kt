package com.taltelin.mobile.checkout.ui.orderreview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * State shared by the screens of the place-order step: whether the order may be placed (a usable
 * payment method is chosen) and requests to recalculate the payment summary, e.g. after the tip
 * or a promo code changed.
 */
@Singleton
class PlaceOrderObjectLiveData @Inject constructor() {

    private val allowFlowToNextStepLiveData = MutableLiveData<Boolean>()
    val allowFlowToNextStep: LiveData<Boolean>
        get() = allowFlowToNextStepLiveData

    private val refreshPaymentInfoLiveData = MutableLiveData<Boolean>()
    /** Emits true when the payment summary must be recalculated. */
    val refreshPaymentInfo: LiveData<Boolean>
        get() = refreshPaymentInfoLiveData

    fun postAllowNextStep(allow: Boolean) {
        allowFlowToNextStepLiveData.postValue(allow)
    }

    fun postRefreshPaymentInfo() {
        refreshPaymentInfoLiveData.postValue(true)
    }
}
