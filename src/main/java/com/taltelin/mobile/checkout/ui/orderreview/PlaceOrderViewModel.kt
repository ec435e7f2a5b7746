/*
 * Runs the place-order step of checkout by linking shared checkout-host state to two observers.
 * initViewModel subscribes to checkout button clicks, disables the button and hides the total.
 * setupViewConfig then lets the place-order readiness stream switch the button on or off and posts
 * the modality. A click reported for PLACE_ORDER moves the host to ORDER_COMPLETE. Both observers
 * are attached with observeForever, so onCleared must detach them.
 */
package com.taltelin.mobile.checkout.ui.orderreview

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.cart.ui.cart.CheckoutAlertUtil
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutStep
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

class PlaceOrderViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val clickListCheckout: ClickListCheckout,
    private val placeOrderLiveData: PlaceOrderObjectLiveData,
    private val orderReviewAnalyticsManager: OrderReviewAnalyticsManager,
    private val checkoutHost: CheckoutHost
) : ViewModel() {

    private val showAlertDialogLD = SingleLiveEvent<Boolean>()
    private val modalityTypeLD = MutableLiveData<ModalityType>()

    internal val showCheckoutLiveData: LiveData<Boolean>
        get() = showAlertDialogLD

    internal val modalityTypeData: LiveData<ModalityType>
        get() = modalityTypeLD

    fun initViewModel() {
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        // The button stays disabled until setupViewConfig is called and allowFlowToNextStep emits
        // true.
        checkoutHost.enableCheckoutButton(false)
        checkoutHost.total = CheckoutTotal.HideTotal
        orderReviewAnalyticsManager.firePageViewEvent()
    }

    fun orderHasTaltelinItems() = clickListCheckout.hasShippedByTaltelinItems

    fun setupViewConfig() {
        placeOrderLiveData.allowFlowToNextStep.observeForever(placeOrderObserver)
        modalityTypeLD.postValue(clickListCheckout.modalityType)
    }

    fun checkForCheckoutAlert() {
        val isToggleEnabled = CheckoutAlertUtil.isCheckoutAlertToggleEnabled(taltelinContext)
        // postValue hands the value to the main thread, so observers see it after this call
        // returns, not during it.
        showAlertDialogLD.postValue(isToggleEnabled)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val placeOrderObserver = Observer<Boolean> { checkoutHost.enableCheckoutButton(it) }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val checkoutButtonObserver =
        Observer<CheckoutStep> { checkoutStep ->
            if (checkoutStep == CheckoutStep.PLACE_ORDER) {
                onProceed()
            }
        }

    private fun onProceed() {
        checkoutHost.moveToStep(CheckoutStep.ORDER_COMPLETE)
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever ignores lifecycles, so without these removals the shared LiveData would
        // keep calling into this cleared instance. Removing an observer that was never added does
        // nothing, so this holds even if setupViewConfig never ran.
        placeOrderLiveData.allowFlowToNextStep.removeObserver(placeOrderObserver)
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
    }
}
