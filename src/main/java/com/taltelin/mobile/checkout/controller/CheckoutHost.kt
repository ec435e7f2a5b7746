package com.taltelin.mobile.checkout.controller

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Link between the checkout activity and the view models of its steps. The steps change the
 * bottom bar (button, title, total) and move the flow; the activity's view model observes those
 * changes and reports the checkout button clicks back with the step they were made on.
 */
@Singleton
class CheckoutHost @Inject constructor() {

    private val enableCheckoutButtonLiveData = MutableLiveData<Boolean>()
    val enableCheckoutButtonLD: LiveData<Boolean>
        get() = enableCheckoutButtonLiveData

    private val showOrHideBottomBarLiveData = MutableLiveData<Boolean>()
    val showOrHideBottomBarLD: LiveData<Boolean>
        get() = showOrHideBottomBarLiveData

    private val titleTextLiveData = MutableLiveData<String>()
    val titleTextLD: LiveData<String>
        get() = titleTextLiveData

    private val checkoutButtonTextLiveData = MutableLiveData<String>()
    val checkoutButtonTextLD: LiveData<String>
        get() = checkoutButtonTextLiveData

    private val checkoutTotalLiveData = MutableLiveData<CheckoutTotal>()
    val checkoutTotalLD: LiveData<CheckoutTotal>
        get() = checkoutTotalLiveData

    private val proceedToStepLiveData = SingleLiveEvent<CheckoutStep>()
    /** Steps the flow is asked to move to. */
    val proceedToStepLD: LiveData<CheckoutStep>
        get() = proceedToStepLiveData

    private val goToPreviousStepLiveData = SingleLiveEvent<Boolean>()
    /** Emits when the flow is asked to go back one step. */
    val goToPreviousStep: LiveData<Boolean>
        get() = goToPreviousStepLiveData

    private val checkoutButtonClickedLiveData = SingleLiveEvent<CheckoutStep>()
    /** The step on which the checkout button was clicked. */
    val checkoutButtonClickedLD: LiveData<CheckoutStep>
        get() = checkoutButtonClickedLiveData

    /** The total shown in the bottom bar. */
    var total: CheckoutTotal?
        get() = checkoutTotalLiveData.value
        set(value) {
            checkoutTotalLiveData.update(value)
        }

    @JvmName("updateTotal")
    fun setTotal(checkoutTotal: CheckoutTotal) {
        total = checkoutTotal
    }

    fun enableCheckoutButton(enable: Boolean) {
        enableCheckoutButtonLiveData.update(enable)
    }

    fun showOrHideBottomBar(show: Boolean) {
        showOrHideBottomBarLiveData.update(show)
    }

    fun setTitleText(title: String) {
        titleTextLiveData.update(title)
    }

    fun setCheckoutButtonText(text: String) {
        checkoutButtonTextLiveData.update(text)
    }

    fun moveToStep(step: CheckoutStep) {
        proceedToStepLiveData.update(step)
    }

    fun moveToPreviousStep() {
        goToPreviousStepLiveData.update(true)
    }

    /**
     * Reports a click of the checkout button made on [step].
     */
    fun checkoutButtonClicked(step: CheckoutStep?) {
        checkoutButtonClickedLiveData.update(step)
    }

    /**
     * Sets the value at once on the main thread, so a following read sees it; other threads post
     * it to the main thread.
     */
    private fun <T> MutableLiveData<T>.update(newValue: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            value = newValue
        } else {
            postValue(newValue)
        }
    }
}
