/*
 * Loads the user's payment cards through WalletHelper and publishes them to a card-selection
 * screen as a LiveData stream of SelectCardViewWrapper states. Both initViewModel and deleteCard
 * launch a coroutine in viewModelScope, and both end in handleWalletResults. That method turns a
 * GetCardsResults into an Error, Empty or Success state and saves the add and edit URLs through
 * WalletDataManager. For Success it wraps each card, disables ACH cards when they are not allowed,
 * and marks at most one card as selected. After a delete, deleteCard posts ShowDeleteSnackBar
 * before it fetches the list again, so the snackbar state comes ahead of the refreshed list.
 */
package com.taltelin.mobile.wallet.ui.selectcard

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.service.DeleteCardResults
import com.taltelin.mobile.wallet.service.GetCardsResults
import com.taltelin.mobile.wallet.util.WalletDataManager
import com.taltelin.mobile.wallet.util.WalletHelper
import javax.inject.Inject
import kotlinx.coroutines.launch

class SelectCardViewModel @Inject constructor(
    private val context: Context,
    private val walletHelper: WalletHelper,
    private val walletDataManager: WalletDataManager,
) :
    ViewModel() {
    private val _selectCardView = MutableLiveData<SelectCardViewWrapper>()
    internal val selectCardView: LiveData<SelectCardViewWrapper> = _selectCardView

    /**
     * Loading is posted before the fetch starts. selectedCardId may be null, blank, a card id or
     * the EBT marker, and each one leads to a different selection branch in handleWalletResults.
     */
    fun initViewModel(selectedCardId: String?, allowAch: Boolean) {
        viewModelScope.launch {
            _selectCardView.postValue(SelectCardViewWrapper.Loading)
            val cardsList = walletHelper.getCardsList(
                refresh = false,
            )
            handleWalletResults(cardsList, selectedCardId, allowAch)
        }
    }

    internal suspend fun handleWalletResults(
        results: GetCardsResults,
        selectedCardId: String?,
        allowAch: Boolean
    ) {
        when (results) {
            // All three load failures give the same generic message. deleteCardError is false here
            // so the screen can tell them apart from delete failures.
            GetCardsResults.Failure.Unknown,
            GetCardsResults.Failure.NotFoundError,
            GetCardsResults.Failure.RetryError,
            -> {
                val title = context.getString(R.string.generic_error_title)
                val body = context.getString(R.string.generic_error_message)
                _selectCardView.postValue(
                    SelectCardViewWrapper.Error(
                        title = title,
                        body = body,
                        deleteCardError = false,
                    ),
                )
            }
            is GetCardsResults.Empty -> {
                // The manager is called only when both URLs are non-blank. If either one is null
                // or blank, the save is skipped entirely.
                if (results.addUrl.isNullOrBlank().not() && results.editUrl.isNullOrBlank().not()
                ) {
                    walletDataManager.setAddCardAndEditCardUrls(
                        addTabUrl = results.addUrl,
                        editCardsUrl = results.editUrl,
                    )
                }
                _selectCardView.postValue(SelectCardViewWrapper.Empty)
            }
            is GetCardsResults.Success -> {
                if (results.addUrl.isNullOrBlank().not() && results.editUrl.isNullOrBlank().not()
                ) {
                    walletDataManager.setAddCardAndEditCardUrls(
                        addTabUrl = results.addUrl,
                        editCardsUrl = results.editUrl,
                    )
                }

                // The marker is matched ignoring case. When it matches, neither selection branch
                // below runs, so no card is marked selected.
                val isEBTSelected = "EBT_CARD_ID".equals(selectedCardId, true)

                val selectCardList = results.cardsList.map { card ->
                    if (allowAch.not() && card.isACHCard) {
                        // ACH payment isn't allowed in this flow,
                        // thus mark it as disabled
                        SelectPaymentCardWrapper(
                            card = card,
                            selectable = false,
                            selected = false,
                        )
                    } else {
                        SelectPaymentCardWrapper(card = card)
                    }
                }

                // each candidate is dropped if it is a disallowed ACH card, then the next fallback is tried
                if (isEBTSelected.not() && selectedCardId.isNullOrBlank()) {
                    // Example: no id is given, allowAch is false and the default card is ACH. The
                    // default candidate is dropped and the first card is tried. If that first card
                    // is also ACH, nothing is selected, because takeUnless does not go on to the
                    // next card.
                    val card =
                        selectCardList.firstOrNull { it.card.isDefault }
                            ?.takeUnless { allowAch.not() && it.card.isACHCard }
                            ?: selectCardList.firstOrNull()
                                ?.takeUnless { allowAch.not() && it.card.isACHCard }
                    // The selected flag is set in place on the wrapper inside selectCardList,
                    // before the list is posted.
                    card?.selected = true
                } else if (isEBTSelected.not() && selectedCardId?.isBlank()?.not() == true) {
                    // Example: the id "c9" is not in the list. The chain falls back to the default
                    // card, then to the first card, and each candidate is still subject to the ACH
                    // check.
                    val card =
                        selectCardList.firstOrNull { it.card.cardId == selectedCardId }
                            ?.takeUnless { allowAch.not() && it.card.isACHCard }
                            ?: selectCardList.firstOrNull { it.card.isDefault }
                                ?.takeUnless { allowAch.not() && it.card.isACHCard }
                            ?: selectCardList.firstOrNull()
                                ?.takeUnless { allowAch.not() && it.card.isACHCard }
                    card?.selected = true
                }

                // Success is posted even when no card ended up selected.
                _selectCardView.postValue(SelectCardViewWrapper.Success(selectCardList))
            }
        }
    }

    /**
     * position is the card's place in the screen's list. It is sent back unchanged in Error or
     * ShowDeleteSnackBar. selectedCardId and allowAch are passed on so the reload applies the same
     * selection rules.
     */
    fun deleteCard(
        cardId: String,
        position: Int,
        selectedCardId: String?,
        allowAch: Boolean
    ) {
        viewModelScope.launch {
            val deletedCard = walletHelper.deleteCard(cardId)
            when (deletedCard) {
                DeleteCardResults.Failure,
                DeleteCardResults.NotAllowed,
                -> {
                    val deleteCardError = true
                    val title = context.getString(R.string.generic_error_title)
                    val body = context.getString(R.string.generic_error_message)
                    _selectCardView.postValue(
                        SelectCardViewWrapper.Error(
                            title = title,
                            body = body,
                            deleteCardError = deleteCardError,
                            deletePosition = position,
                        ),
                    )
                }
                // NotFound is handled like Success: the card is reported gone, so the snackbar is
                // shown and the list is reloaded.
                DeleteCardResults.NotFound,
                DeleteCardResults.Success,
                -> {
                    _selectCardView.postValue(
                        SelectCardViewWrapper.ShowDeleteSnackBar(
                            position = position,
                        ),
                    )
                    val walletCards = walletHelper.getCardsList(refresh = false)
                    handleWalletResults(walletCards, selectedCardId, allowAch)
                }
            }
        }
    }

    sealed class SelectCardViewWrapper {
        object Loading : SelectCardViewWrapper()

        object Empty : SelectCardViewWrapper()

        data class ShowDeleteSnackBar(val position: Int) : SelectCardViewWrapper()

        /**
         * deletePosition is set only by deleteCard failures. It stays null for load errors.
         */
        data class Error(
            val title: String,
            val body: String,
            val deleteCardError: Boolean,
            val deletePosition: Int? = null,
        ) : SelectCardViewWrapper()

        data class Success(val cardsList: List<SelectPaymentCardWrapper>) : SelectCardViewWrapper()
    }
}
