/*
 * Carries one-shot wallet events from wallet screens to their observers through two streams:
 * navigation requests such as adding or editing a card, and card-selection results. Each sender
 * posts a sealed-class value instead of setting it, and the single-event wrapper is meant to let
 * each value be handled once rather than replayed. Selection results are Parcelable, so they can
 * also be passed in a Bundle.
 */
package com.taltelin.mobile.wallet.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.taltelin.mobile.viewmodel.SingleLiveEvent
import com.taltelin.mobile.wallet.domain.NewPaymentCard

import javax.inject.Inject

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

class WalletViewModel @Inject constructor() : ViewModel() {

    private val _walletNavigation = SingleLiveEvent<WalletNavigationWrapper>()
    /**
     * Read-only view of the navigation stream; only this class can post to it.
     */
    internal val walletNavigation: LiveData<WalletNavigationWrapper> = _walletNavigation

    private val _selectCardResults = SingleLiveEvent<SelectCardResults>()

    internal var selectCardResults: LiveData<SelectCardResults> = _selectCardResults

    /**
     * Send [WalletViewModel.WalletNavigationWrapper.AddCard]
     */
    fun addCard() {
        _walletNavigation.postValue(WalletNavigationWrapper.AddCard)
    }

    /**
     * Send [WalletViewModel.WalletNavigationWrapper.EditCard]
     *
     * @param cardId string card identifier for editing.
     */
    fun editCard(cardId: String) {
        _walletNavigation.postValue(WalletNavigationWrapper.EditCard(cardId))
    }

    /**
     * Send [WalletViewModel.SelectCardResults.PaymentCardSelected]
     */
    fun paymentCardSelected(paymentCard: NewPaymentCard) {
        _selectCardResults.postValue(SelectCardResults.PaymentCardSelected(paymentCard))
    }

    /**
     * Send [WalletViewModel.SelectCardResults.EbtSelected]
     */
    fun ebtPaymentSelected() {
        _selectCardResults.postValue(SelectCardResults.EbtSelected)
    }

    /**
     * Send [WalletViewModel.SelectCardResults]
     */
    fun paymentCardSelected(results: SelectCardResults) {
        _selectCardResults.postValue(results)
    }


    sealed class WalletNavigationWrapper {
        object AddCard : WalletNavigationWrapper()
        data class EditCard(val cardId: String) : WalletNavigationWrapper()
    }

    sealed class SelectCardResults : Parcelable {
        @Parcelize
        object NoCardsAvailable : SelectCardResults()
        @Parcelize
        object EbtSelected : SelectCardResults()
        @Parcelize
        data class PaymentCardSelected(val paymentCard: NewPaymentCard) : SelectCardResults()
    }
}
