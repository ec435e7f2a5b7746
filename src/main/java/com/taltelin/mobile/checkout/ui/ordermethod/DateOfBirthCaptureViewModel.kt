/*
 * Checks a date of birth typed in three parts and reports every outcome as a STATE on
 * stateLiveData. The same live data also carries the legal-text toggle, the alcohol removal and
 * leaving the step. monthUpdated, dayUpdated and yearUpdated each store one part and validate the
 * joined date once all three are complete. continueClicked repeats the check and turns a valid
 * date into DISMISS. removeAlcoholFromOrder posts LOADING, deletes the active modality's
 * fulfillable alcohol items in a coroutine, then posts BACK_TO_CART. Every state goes out with
 * postValue, so rapid posts can collapse to the last one.
 */
package com.taltelin.mobile.checkout.ui.ordermethod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.extensions.isDateAboveMinimum
import com.taltelin.mobile.checkout.extensions.isDateOlderThan
import com.taltelin.mobile.checkout.extensions.isValidDate
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Checks the date of birth a customer enters before an order with alcohol can go on, or removes
 * the alcohol from the cart when the customer chooses so.
 */
class DateOfBirthCaptureViewModel @Inject constructor(
    private val cartHelper: CartHelper,
    private val userModalityManager: UserModalityManager,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    enum class STATE {
        LOADING, DATE_IS_VALID, DATE_IS_INVALID, DATE_IS_TOO_YOUNG, DATE_IS_TOO_OLD, SHOW_LEGAL,
        HIDE_LEGAL, DISMISS, BACK_TO_CART
    }

    private val mutableStateLiveData = MutableLiveData<STATE>()
    internal val stateLiveData: LiveData<STATE>
        get() = mutableStateLiveData

    /**
     * Kept exactly as typed; nothing here trims or pads them, so "3" and "03" reach the validators
     * unchanged.
     */
    private var month = ""
    private var day = ""
    private var year = ""

    /**
     * Month, day and year joined by slashes in that order: month "4", day "7" and year "1990" give
     * "4/7/1990".
     */
    private val enteredDate: String
        get() = String.format(DOB_FORMAT, month, day, year)

    /**
     * The year must be exactly four characters, so "199" or "19900" counts as incomplete; month
     * and day only need to be non-blank.
     */
    private val isComplete: Boolean
        get() = month.isNotBlank() && day.isNotBlank() && year.length == YEAR_LENGTH

    fun monthUpdated(month: String) {
        this.month = month
        validateIfComplete()
    }

    fun dayUpdated(day: String) {
        this.day = day
        validateIfComplete()
    }

    fun yearUpdated(year: String) {
        this.year = year
        validateIfComplete()
    }

    /**
     * Incomplete input posts nothing, so the last posted state stays the live data's value while
     * the customer keeps editing.
     */
    private fun validateIfComplete() {
        if (isComplete) {
            mutableStateLiveData.postValue(validate(enteredDate))
        }
    }

    /**
     * The checks run in order and the first failure wins. A date that isValidDate rejects is
     * INVALID before any age check, and one below the minimum is TOO_OLD. One for which
     * isDateOlderThan(date, 21) is false is TOO_YOUNG.
     */
    private fun validate(date: String): STATE = when {
        !isValidDate(date) -> STATE.DATE_IS_INVALID
        !isDateAboveMinimum(date) -> STATE.DATE_IS_TOO_OLD
        !isDateOlderThan(date, ALCOHOL_AGE_LIMIT) -> STATE.DATE_IS_TOO_YOUNG
        else -> STATE.DATE_IS_VALID
    }

    /**
     * A complete, valid date of birth of an adult lets checkout go on; anything else shows why
     * not.
     */
    fun continueClicked() {
        // Incomplete input counts as DATE_IS_INVALID here, whereas typing it posts nothing. Only
        // DATE_IS_VALID is turned into DISMISS; every other result is posted as it is.
        val state = if (isComplete) validate(enteredDate) else STATE.DATE_IS_INVALID
        mutableStateLiveData.postValue(if (state == STATE.DATE_IS_VALID) STATE.DISMISS else state)
    }

    fun expandLegalSelected() {
        mutableStateLiveData.postValue(STATE.SHOW_LEGAL)
    }

    fun hideLegal() {
        mutableStateLiveData.postValue(STATE.HIDE_LEGAL)
    }

    /**
     * Removes the alcohol from the cart, then returns the customer to the cart.
     */
    fun removeAlcoholFromOrder() {
        mutableStateLiveData.postValue(STATE.LOADING)
        viewModelScope.launch {
            // With no active modality the coroutine returns without removing anything and without
            // posting BACK_TO_CART.
            val activeModality = userModalityManager.activeModality ?: return@launch
            val alcoholItems = cartHelper.getAlcoholItems(
                modality = activeModality,
                basketType = BasketType.FULFILLABLE,
                modalityType = activeModality.modalityType
            )
            // BACK_TO_CART is posted only after this removal call has returned.
            cartHelper.removeCartItemListFromCart(alcoholItems, basketType = BasketType.FULFILLABLE)
            mutableStateLiveData.postValue(STATE.BACK_TO_CART)
        }
    }

    /**
     * The age check was shown with [message].
     */
    fun sendDisplayAlertAnalytics(message: String) {
        // Null when there is no active modality; fulfillmentPageName then falls back to the pickup
        // page.
        val modalityType = userModalityManager.activeModality?.modalityType
        analyticsManager.sendScenarioAnalyticsOrLogError {
            DisplayAlertScenario(
                ComponentName.CheckoutStep1,
                fulfillmentPageName(modalityType),
                DisplayAlertMessage.Message(message),
                AnalyticsObject.AlertType.AgeVerification
            )
        }
    }

    /**
     * Any type other than DELIVERY or SHIP, including null, maps to the pickup fulfillment page.
     */
    private fun fulfillmentPageName(modalityType: ModalityType?): AnalyticsPageName = when (modalityType) {
        ModalityType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryFulfillment
        ModalityType.SHIP -> AnalyticsPageName.Checkout.ShipFulfillment
        else -> AnalyticsPageName.Checkout.PickupFulfillment
    }

    private companion object {
        const val ALCOHOL_AGE_LIMIT = 21
        const val YEAR_LENGTH = 4
        const val DOB_FORMAT = "%s/%s/%s"
    }
}
