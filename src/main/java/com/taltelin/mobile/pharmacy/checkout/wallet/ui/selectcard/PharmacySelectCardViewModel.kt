/*
 * Drives a payment-card selection screen. It loads the card list through PharmacyWalletHelper,
 * marks one card as selected and publishes the outcome as a SelectCardState. One-off actions, such
 * as opening the add or edit flow or showing a deletion snackbar, go out as SelectCardNavigation
 * events. Every load path (init, getCardListWithId and a successful deleteCard) ends in
 * handleGetCardsResult, the only place that writes the add and edit URLs. Those URLs are kept
 * between calls, so addCard and editCard rely on an earlier load having returned Empty or Success.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.pharmacy.checkout.wallet.service.DeletePharmacyCardResult
import com.taltelin.mobile.pharmacy.checkout.wallet.service.GetPharmacyCardsResult
import com.taltelin.mobile.pharmacy.checkout.wallet.util.PharmacyWalletHelper
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import com.taltelin.mobile.wallet.ui.selectcard.SelectPaymentCardWrapper
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Wallet ViewModel class that consumes the wallet logic which mainly consists of user intent
 * handling such as card deletion, addition, edition, and fetching the wallet data.
 */
class PharmacySelectCardViewModel @Inject constructor(
    private val context: Context,
    private val pharmacyWalletHelper: PharmacyWalletHelper
) : ViewModel() {

    /**
     * Both URLs are set only by an Empty or Success load result; calling addCard or editCard
     * before that throws, since the properties are lateinit.
     */
    private lateinit var addCardUrl: String
    private lateinit var editCardUrl: String
    private val _selectCardState = MutableLiveData<SelectCardState>()
    internal val selectCardState: LiveData<SelectCardState> = _selectCardState

    private val _selectCardNavigation = SingleLiveEvent<SelectCardNavigation>()
    internal val selectCardNavigation: LiveData<SelectCardNavigation> = _selectCardNavigation

    sealed class SelectCardState {
        object Loading : SelectCardState()
        object Empty : SelectCardState()
        /**
         * deleteError separates a failed delete from a failed load; deletePosition is the position
         * passed to deleteCard and is null for load failures.
         */
        data class Error(
            val title: String,
            val body: String,
            val deleteError: Boolean,
            val deletePosition: Int?
        ) : SelectCardState()

        /**
         * achPosition holds the indexes within paymentCardList of the cards flagged as ACH.
         */
        data class Success(
            val paymentCardList: List<SelectPaymentCardWrapper>,
            val achPosition: List<Int>
        ) : SelectCardState()
    }

    sealed class SelectCardNavigation {
        data class ShowDeleteSnackBar(val position: Int) : SelectCardNavigation()
        data class AddCard(val addCardUrl: String) : SelectCardNavigation()
        data class EditCard(val editCardUrl: String, val cardId: String) : SelectCardNavigation()
    }

    /**
     * Posts Loading first, then the fetch result; cardId, when given, is the card to preselect.
     */
    fun init(cardId: String?) {
        viewModelScope.launch {
            _selectCardState.postValue(SelectCardState.Loading)
            handleGetCardsResult(pharmacyWalletHelper.getCardList(), cardId)
        }
    }

    /**
     * Every result is posted with postValue, so if two posts land before the main thread runs,
     * observers may see only the later one.
     */
    private fun handleGetCardsResult(result: GetPharmacyCardsResult, selectedCardId: String?) {
        when (result) {

            is GetPharmacyCardsResult.Failure -> {
                _selectCardState.postValue(
                    SelectCardState.Error(
                        context.getString(R.string.generic_error_title),
                        context.getString(R.string.generic_error_message),
                        false,
                        null
                    )
                )
            }

            is GetPharmacyCardsResult.Empty -> {
                addCardUrl = result.addCardUrl
                editCardUrl = result.editCardUrl
                _selectCardState.postValue(SelectCardState.Empty)
            }

            is GetPharmacyCardsResult.Success -> {
                addCardUrl = result.addCardUrl
                editCardUrl = result.editCardUrl
                val cardList = result.cardList
                val paymentCardList = cardList.map { card -> SelectPaymentCardWrapper(card) }

                // Selection falls back in order: the requested card id, whatever its validity,
                // then a valid default card, then the first valid card; if none match, nothing is
                // selected. Example: cards [A default but invalid, B valid, C valid ACH] with no
                // id selects B, and achPosition is [2].
                if (selectedCardId.isNullOrBlank()) {
                    paymentCardList.firstOrNull { it.card.isDefault && it.card.isValid }
                        ?: paymentCardList.firstOrNull { it.card.isValid }
                } else {
                    paymentCardList.firstOrNull { it.card.cardId == selectedCardId }
                        ?: paymentCardList.firstOrNull { it.card.isDefault && it.card.isValid }
                        ?: paymentCardList.firstOrNull { it.card.isValid }
                }?.selected = true

                val achPosition =
                    paymentCardList.withIndex().filter { it.value.card.isACHCard }.map { it.index }

                _selectCardState.postValue(
                    SelectCardState.Success(
                        paymentCardList,
                        achPosition
                    )
                )
            }
        }
    }

    /**
     * On failure only an Error with deleteError true and the given position is posted, and the
     * list is not reloaded.
     */
    fun deleteCard(cardId: String, position: Int, selectedCardId: String?) {
        viewModelScope.launch {
            when (val result = pharmacyWalletHelper.deleteCard(cardId)) {
                is DeletePharmacyCardResult.Failure -> {
                    _selectCardState.postValue(
                        SelectCardState.Error(
                            context.getString(R.string.generic_error_title),
                            context.getString(R.string.generic_error_message),
                            true,
                            position
                        )
                    )
                }

                // The snackbar event goes out first, then the list is reloaded with plain
                // getCardList rather than the include-card-id variant, re-running selection for
                // selectedCardId; no Loading state is posted in between.
                DeletePharmacyCardResult.Success -> {
                    _selectCardNavigation.postValue(
                        SelectCardNavigation.ShowDeleteSnackBar(position)
                    )
                    handleGetCardsResult(pharmacyWalletHelper.getCardList(), selectedCardId)
                }
            }
        }
    }

    fun addCard() {
        _selectCardNavigation.postValue(SelectCardNavigation.AddCard(addCardUrl))
    }

    fun editCard(editCardId: String) {
        _selectCardNavigation.postValue(
            SelectCardNavigation.EditCard(editCardUrl, editCardId)
        )
    }

    /**
     * A null cardId does nothing, not even Loading; otherwise the list is fetched with that card
     * included, and selection uses selectedCardId, which may differ from cardId.
     */
    fun getCardListWithId( cardId: String?, selectedCardId: String?) {
        cardId?.let {
            viewModelScope.launch {
                _selectCardState.postValue(
                    SelectCardState.Loading
                )
                handleGetCardsResult( pharmacyWalletHelper.getCardListIncludeCardId(cardId), selectedCardId)
            }
        }
    }
}
