/*
 * Validates a date of birth typed into three separate fields against the alcohol age limit, and
 * posts screen states through stateLiveData for an observing Fragment. Each field update stores
 * its text. Once the year has four characters and the day and month are nonblank, the fields are
 * formatted as month/day/year and checked for validity, the lower bound, then age. continueClicked
 * repeats these checks and posts DISMISS only when all of them pass. removeAlcoholFromOrder
 * instead removes the active modality's alcohol items from the cart before posting DISMISS.
 */
package com.taltelin.mobile.modifyorder.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.extensions.isDateAboveMinimum
import com.taltelin.mobile.checkout.extensions.isDateOlderThan
import com.taltelin.mobile.checkout.extensions.isValidDate
import com.taltelin.mobile.modality.data.UserModalityManager

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * View model to handle Date of Birth Capture ViewModel Model fo Alcohol in Modify Order Experience.
 *
 */

class ModifyDateOfBirthCaptureViewModel @Inject constructor(
    private val cartHelper: CartHelper,
    private val userModalityManager: UserModalityManager
) : ViewModel() {
    // State of Date Capture Screen
    enum class STATE {
        LOADING, DATE_IS_VALID, DATE_IS_INVALID, DATE_IS_TOO_YOUNG, DATE_IS_TOO_OLD, SHOW_LEGAL,
        HIDE_LEGAL, DISMISS, BACK_TO_CART
    }

    companion object {
        /**
         * Age in years that isDateOlderThan must confirm for a date to count as old enough.
         */
        private const val ALCOHOL_AGE_LIMIT = 21
        /**
         * Joins month, day and year in that order, so "4", "7" and "1990" become "4/7/1990".
         */
        const val DOB_FORMAT = "%s/%s/%s"
    }

    // State LiveData accessible by Fragment to observe updates.
    private val mutableStateLiveData = MutableLiveData<STATE>()
    internal val stateLiveData: LiveData<STATE> get() = mutableStateLiveData

    private var month = ""
    private var day = ""
    private var year = ""
    private var basketType: BasketType = BasketType.FULFILLABLE

    /**
     * Checks run in order: format validity first, then the lower bound, then the age limit, so a
     * malformed date is always reported as invalid.
     */
    private fun validateDate(date: String) {
        if (isValidDate(date)) {
            if (!isDateAboveMinimum(date)) {
                mutableStateLiveData.postValue(STATE.DATE_IS_TOO_OLD)
            } else if (isDateOlderThan(date, ALCOHOL_AGE_LIMIT)) {
                mutableStateLiveData.postValue(STATE.DATE_IS_VALID)
            } else {
                mutableStateLiveData.postValue(STATE.DATE_IS_TOO_YOUNG)
            }
        } else {
            mutableStateLiveData.postValue(STATE.DATE_IS_INVALID)
        }
    }

    private fun tryToValidate() {
        // Stays silent until the year has four characters and the day and month are nonblank, so
        // partial input posts no state.
        if (year.length == 4 && !day.isBlank() && !month.isBlank()) {
            val newDate = String.format(DOB_FORMAT, month, day, year)
            validateDate(newDate)
        }
    }

    /**
     * Uses isNotEmpty rather than isBlank, so whitespace-only fields pass this guard and are left
     * to isValidDate.
     */
    private fun canValidate(): Boolean {
        if (month.isNotEmpty() && day.isNotEmpty() && year.length == 4) {
            val newDate = String.format(DOB_FORMAT, month, day, year)
            if (isValidDate(newDate)) {
                return true
            }
        }
        return false
    }

    private fun isOldEnough(): Boolean {
        val newDate = String.format(DOB_FORMAT, month, day, year)
        return isDateOlderThan(newDate, ALCOHOL_AGE_LIMIT)
    }

    private fun isAboveMinimumDOB(): Boolean {
        val newDate = String.format(DOB_FORMAT, month, day, year)
        return isDateAboveMinimum(newDate)
    }

    /** Removes Alcohol from the Order and then posts a dismiss state */
    fun removeAlcoholFromOrder(basketType: BasketType) {
        this.basketType = basketType
        // LOADING is posted before the coroutine starts, so the screen can show progress while the
        // cart is being changed.
        mutableStateLiveData.postValue(STATE.LOADING)

        viewModelScope.launch {
            // Without an active modality the coroutine stops early, removing nothing and posting
            // no DISMISS.
            val activeModality = userModalityManager.activeModality ?: return@launch
            val removeList = cartHelper.getAlcoholItems(
                modality = activeModality,
                basketType = basketType,
                modalityType = activeModality.modalityType
            )
            cartHelper.removeCartItemListFromCart(removeList, basketType = basketType)
                mutableStateLiveData.postValue(STATE.DISMISS)
        }
    }

    fun monthUpdated(month: String) {
        this.month = month
        tryToValidate()
    }

    fun dayUpdated(day: String) {
        this.day = day
        tryToValidate()
    }

    fun yearUpdated(year: String) {
        this.year = year
        tryToValidate()
    }

    private fun dateEntered() {
        mutableStateLiveData.postValue(STATE.DISMISS)
    }

    fun continueClicked() {
        // Any input that fails canValidate falls through to DATE_IS_INVALID; otherwise the age
        // check is reported before the minimum-date check.
        if (canValidate() && isOldEnough() && isAboveMinimumDOB()) {
            dateEntered()
        } else if (canValidate() && !isOldEnough()) {
            mutableStateLiveData.postValue(STATE.DATE_IS_TOO_YOUNG)
        } else if (canValidate() && !isAboveMinimumDOB()) {
            mutableStateLiveData.postValue(STATE.DATE_IS_TOO_OLD)
        } else {
            mutableStateLiveData.postValue(STATE.DATE_IS_INVALID)
        }
    }

    fun expandLegalSelected() {
        mutableStateLiveData.postValue(STATE.SHOW_LEGAL)
    }

    fun hideLegal() {
        mutableStateLiveData.postValue(STATE.HIDE_LEGAL)
    }
}
