package com.taltelin.mobile.savings.cashout.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The PayPal e-mail step of cashing out: the customer types the PayPal e-mail address twice, and
 * the step may only go on once both entries are the same address.
 */
class CashBackCashOutPayPalViewModel : ViewModel() {

    private val emailsMatchLiveData = MutableLiveData<Boolean>()

    /**
     * The PayPal e-mail address entered, trimmed; null until one was typed.
     */
    var paypalId: String? = null
        private set

    private var paypalConfirmId: String? = null

    /**
     * Whether both entries hold the same, non-blank address (compared ignoring case); set by
     * [validateEmails] and whenever an entry changes while both hold text, and cleared when an
     * entry is emptied.
     */
    val emailsMatch: LiveData<Boolean>
        get() = emailsMatchLiveData

    fun setPaypalId(paypalId: String) {
        this.paypalId = paypalId.trim()
        validateIfBothEntered()
    }

    fun setPaypalConfirmId(paypalConfirmId: String) {
        this.paypalConfirmId = paypalConfirmId.trim()
        validateIfBothEntered()
    }

    /**
     * Compares the two entries and publishes the outcome on [emailsMatch].
     */
    fun validateEmails() {
        val id = paypalId
        emailsMatchLiveData.value = !id.isNullOrBlank() && id.equals(paypalConfirmId, ignoreCase = true)
    }

    private fun validateIfBothEntered() {
        if (!paypalId.isNullOrBlank() && !paypalConfirmId.isNullOrBlank()) {
            validateEmails()
        } else if (emailsMatchLiveData.value == true) {
            emailsMatchLiveData.value = false
        }
    }
}
