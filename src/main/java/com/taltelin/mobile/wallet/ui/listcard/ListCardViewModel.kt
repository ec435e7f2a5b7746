/*
 * Drives a screen listing payment cards: it fetches cards through WalletHelper, maps each result
 * to one ListCardViewWrapper state and posts it to a LiveData the view observes. initViewModel
 * posts Loading before the first fetch. deleteCard removes a card and, when it is gone, posts a
 * snackbar state and then reloads the list. The Empty, Success and Error states also carry flags
 * computed at post time from banner URLs, the active modality and a bootstrap feature switch.
 */
package com.taltelin.mobile.wallet.ui.listcard

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.domain.NewPaymentCard
import com.taltelin.mobile.wallet.service.DeleteCardResults
import com.taltelin.mobile.wallet.service.GetCardsResults
import com.taltelin.mobile.wallet.util.BannerCardsUtil
import com.taltelin.mobile.wallet.util.WalletDataManager
import com.taltelin.mobile.wallet.util.WalletHelper
import kotlinx.coroutines.launch
import javax.inject.Inject

class ListCardViewModel @Inject constructor(
    private val context: Context,
    private val walletHelper: WalletHelper,
    private val bannerCardsUtil: BannerCardsUtil,
    private val userModalityManager: UserModalityManager,
    private val walletDataManager: WalletDataManager,
    private val configurationComponent: ConfigurationComponent,
) : ViewModel() {
    /**
     * Written only with postValue, which delivers on the main thread and passes on only the latest
     * value if several are posted before delivery.
     */
    private val _listCardView = MutableLiveData<ListCardViewWrapper>()
    val listCardView: LiveData<ListCardViewWrapper> = _listCardView

    /**
     * Loading is posted before the fetch starts, so the view can show progress until
     * handleGetCardsResult posts a result state.
     */
    fun initViewModel() {
        viewModelScope.launch {
            _listCardView.postValue(ListCardViewWrapper.Loading)
            getCardsList()
        }
    }

    /**
     * position is not used to find the card; it is passed through so the Error or
     * ShowDeleteSnackBar state can point at the tapped row.
     */
    fun deleteCard(
        cardId: String,
        position: Int
    ) {
        viewModelScope.launch {
            deleteCardById(cardId, position)
        }
    }

    suspend fun getCardsList() {
        val result = walletHelper.getCardsList(false)
        handleGetCardsResult(result)
    }

    suspend fun deleteCardById(
        cardId: String,
        position: Int
    ) {
        // Only DeleteCardResults values matching one of the two branches below post anything; any
        // other value leaves the current state as it is.
        val result = walletHelper.deleteCard(cardId)
        when {
            // On Failure or NotAllowed the list is not reloaded, and the error has deleteCardError
            // set to true and carries the row position.
            result == DeleteCardResults.Failure || result == DeleteCardResults.NotAllowed -> {
                _listCardView.postValue(
                    ListCardViewWrapper.Error(
                        context.getString(R.string.generic_error_title),
                        context.getString(R.string.generic_error_message),
                        true,
                        position,
                        showTaltelinPay()
                    )
                )
            }
            // NotFound is handled like Success, since the card is absent either way: the snackbar
            // is posted first, then a fresh list fetch posts Empty, Success or Error.
            result == DeleteCardResults.NotFound || result == DeleteCardResults.Success -> {
                _listCardView.postValue(ListCardViewWrapper.ShowDeleteSnackBar(position))
                getCardsList()
            }
        }
    }

    suspend fun handleGetCardsResult(result: GetCardsResults) {
        when {
            // All three failure kinds give the same generic error, with deleteCardError false and
            // deletePosition left null.
            result == GetCardsResults.Failure.RetryError ||
                result == GetCardsResults.Failure.NotFoundError ||
                result == GetCardsResults.Failure.Unknown -> {
                _listCardView.postValue(
                    ListCardViewWrapper.Error(
                        context.getString(R.string.generic_error_title),
                        context.getString(R.string.generic_error_message),
                        false,
                        showTaltelinPay = showTaltelinPay()
                    )
                )
            }
            result is GetCardsResults.Empty -> {
                val addCardUrl = result.addUrl
                val editCardUrl = result.editUrl

                // The URLs are stored only when both are present. For example, a non-blank addUrl
                // with a blank editUrl stores nothing and leaves the earlier URLs in place.
                if (!addCardUrl.isNullOrBlank() && !editCardUrl.isNullOrBlank()) {
                    walletDataManager.setAddCardAndEditCardUrls(addCardUrl, editCardUrl)
                }

                _listCardView.postValue(
                    ListCardViewWrapper.Empty(
                        showEbtWarning(),
                        showKpfPayment(),
                        showTaltelinPay()
                    )
                )
            }
            result is GetCardsResults.Success -> {
                val addCardUrl = result.addUrl
                val editCardUrl = result.editUrl

                if (!addCardUrl.isNullOrBlank() && !editCardUrl.isNullOrBlank()) {
                    walletDataManager.setAddCardAndEditCardUrls(addCardUrl, editCardUrl)
                }

                _listCardView.postValue(
                    ListCardViewWrapper.Success(
                        showEbtWarning(),
                        showKpfPayment(),
                        result.cardsList,
                        showTaltelinPay()
                    )
                )
            }
        }
    }

    /**
     * True when either banner URL is non-blank, so one configured card type is enough to show the
     * option.
     */
    private fun showKpfPayment(): Boolean {
        return bannerCardsUtil.getCreditCardUrl(true).isNotBlank() ||
            bannerCardsUtil.getDebitCardUrl(true).isNotBlank()
    }

    private fun showEbtWarning(): Boolean {
        // A null active modality gives false, so the warning shows only for an active PICKUP
        // modality.
        return userModalityManager.getActiveModality()?.modalityType == ModalityType.PICKUP
    }

    private fun showTaltelinPay(): Boolean {
        return configurationComponent.isBootstrapFeatureEnabled(
            BootstrapFeatureWrapper.BootstrapFeature.TALTELIN_PAY
        )
    }

    /**
     * These are the states the view renders; every state except Loading and ShowDeleteSnackBar
     * carries the current TALTELIN_PAY flag.
     */
    sealed class ListCardViewWrapper {
        object Loading : ListCardViewWrapper()
        data class Empty(
            val showEbtWarning: Boolean,
            val showKPFPayment: Boolean,
            val showTaltelinPay: Boolean
        ) : ListCardViewWrapper()
        data class Success(
            val showEbtWarning: Boolean,
            val showKPFPayment: Boolean,
            val cardsList: List<NewPaymentCard>,
            val showTaltelinPay: Boolean
        ) : ListCardViewWrapper()
        /**
         * deletePosition is set only for delete failures; list-load failures leave it null.
         */
        data class Error(
            val title: String,
            val body: String,
            val deleteCardError: Boolean,
            val deletePosition: Int? = null,
            val showTaltelinPay: Boolean
        ) : ListCardViewWrapper()
        data class ShowDeleteSnackBar(val position: Int) : ListCardViewWrapper()
    }
}
