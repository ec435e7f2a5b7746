package com.taltelin.mobile.esbg.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.checkout.domain.InStorePosPayNowResponse
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceResponse
import com.taltelin.mobile.checkout.payment.PaymentCards
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.builders.SbgSessionBuilder
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.interactors.SbgPayManager
import com.taltelin.mobile.esbg.model.data.PaymentConfirmationState
import com.taltelin.mobile.esbg.model.data.SBGConfirmationStyle
import com.taltelin.mobile.esbg.model.data.SbgConfirmationViewData
import com.taltelin.mobile.esbg.model.data.SbgCurrentSessionConfirmInfoModel
import com.taltelin.mobile.esbg.service.SbgPayNowRequest
import com.taltelin.mobile.esbg.service.SbgPayNowResponse
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Scan, Bag, Go checkout: the bag's final prices from the store's point of sale, the wallet
 * card to pay with, the payment itself and, once paid, the receipt.
 */
class SbgCheckoutViewModel @Inject constructor(
    private val bagManager: SbgBagManager,
    private val paymentCards: PaymentCards,
    private val customerProfileRepository: CustomerProfileRepository,
    private val sbgCheckoutManager: SbgCheckoutManager,
    private val sbgPayManager: SbgPayManager,
    private val inAuthFraudService: InAuthFraudService,
    private val sbgCurrentSessionPreferences: SbgCurrentSessionPreferences,
    private val sbgSessionBuilder: SbgSessionBuilder,
    private val bannerAnalytics: BannerAnalytics
) : ViewModel() {

    private val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

    private val _checkoutState = MutableLiveData<SbgCheckoutState>()

    /**
     * Where the checkout stands; the checkout activity follows it.
     */
    val checkoutState: LiveData<SbgCheckoutState> = _checkoutState

    private val selectedCardLiveData = MutableLiveData<PaymentCard?>()
    private val finalPriceLiveData = MutableLiveData<Lce<InstorePosFinalPriceResponse>>()
    private val paymentStatusLiveData = MutableLiveData<Lce<InStorePosPayNowResponse>>()
    private val sbgPayButtonState = MutableLiveData<Boolean>()

    private val _sessionConfirmationLiveData = MutableLiveData<PaymentConfirmationState>()

    /**
     * The receipt of the paid session, for the payment confirmation screen.
     */
    val sessionConfirmationLiveData: LiveData<PaymentConfirmationState> = _sessionConfirmationLiveData

    /**
     * The last final prices the point of sale gave, kept so the screen can show them again at
     * once.
     */
    var finalPriceResponse: InstorePosFinalPriceResponse? = null

    /**
     * The payment to make; setting it (even to the same request again, for a retry) pays.
     */
    var paymentRequest: SbgPayNowRequest? = null
        set(value) {
            field = value
            value?.let { pay(it) }
        }

    fun getSelectedCardLiveData(): LiveData<PaymentCard?> = selectedCardLiveData

    fun getFinalPriceLiveData(): LiveData<Lce<InstorePosFinalPriceResponse>> = finalPriceLiveData

    fun getPaymentStatusLiveData(): LiveData<Lce<InStorePosPayNowResponse>> = paymentStatusLiveData

    fun getSbgPayButtonState(): LiveData<Boolean> = sbgPayButtonState

    /**
     * Opens the checkout: the order summary, with the wallet's default card selected.
     */
    fun overviewInitializer() {
        _checkoutState.value = SbgCheckoutState.Overview
        loadCards { cards -> cards.firstOrNull { it.isDefault } ?: cards.firstOrNull() }
    }

    /**
     * A card was just added in card management: it is selected once the wallet is loaded again.
     */
    fun getCardId(cardId: String?) {
        loadCards { cards -> cards.firstOrNull { it.id == cardId } ?: selectedCardLiveData.value }
    }

    fun updateCard(card: PaymentCard?) {
        selectedCardLiveData.value = card
        updatePayButtonState()
    }

    private fun loadCards(select: (List<PaymentCard>) -> PaymentCard?) {
        viewModelScope.launch {
            // The profile id may come from the database, so it is read off the main thread.
            val profileId = withContext(Dispatchers.IO) { customerProfileRepository.getProfileId() }
            paymentCards.getCardsForProfile(profileId, selectedCardLiveData.value?.id) { lce ->
                if (lce is Content) {
                    selectedCardLiveData.postValue(select(lce.data.cards))
                }
            }
        }
    }

    suspend fun getBagCount(): Int = bagManager.getBagCount()

    fun updateCheckoutState(state: SbgCheckoutState) {
        _checkoutState.value = state
    }

    /**
     * The pay button works with a card that has not expired and the bag's final prices known.
     */
    fun updatePayButtonState() {
        val card = selectedCardLiveData.value
        sbgPayButtonState.value = card != null && !card.isExpired && finalPriceResponse != null
    }

    /**
     * With [fetch], asks the point of sale for the bag's final prices.
     */
    fun setFetchFinalPrice(fetch: Boolean) {
        if (!fetch) return
        finalPriceLiveData.value = Loading
        viewModelScope.launch {
            val session = sbgSessionBuilder.buildSessionRequest()
            val result = if (session == null) {
                Error(ApplicationException(NO_STORE))
            } else {
                sbgCheckoutManager.getFinalPrice(session)
            }
            finalPriceResponse = (result as? Content)?.data ?: finalPriceResponse
            finalPriceLiveData.value = result
            updatePayButtonState()
        }
    }

    /**
     * The user tapped pay: the payment of the bag with the selected card is made, after the
     * device's fraud check logs went out under the payment's transaction id.
     */
    fun onPayClicked() {
        val card = selectedCardLiveData.value ?: return
        paymentStatusLiveData.value = Loading
        viewModelScope.launch {
            val session = sbgSessionBuilder.buildSessionRequest()
            if (session == null) {
                paymentStatusLiveData.value = Error(ApplicationException(NO_STORE))
                return@launch
            }
            val transactionId = UUID.randomUUID().toString()
            inAuthFraudService.sendLogs(transactionId)
            paymentRequest = sbgSessionBuilder.buildPayNowRequest(session, card.id, transactionId)
        }
    }

    private fun pay(request: SbgPayNowRequest) {
        paymentStatusLiveData.value = Loading
        viewModelScope.launch {
            when (val result = sbgPayManager.payNow(request)) {
                is Content -> {
                    keepConfirmation(request, result.data)
                    bagManager.deleteAllItemsFromBagRepository(true)
                    paymentStatusLiveData.value = Content(InStorePosPayNowResponse())
                    _checkoutState.value = SbgCheckoutState.PaymentConfirmed
                }
                is Error -> paymentStatusLiveData.value = result
                Loading -> paymentStatusLiveData.value = Loading
            }
        }
    }

    private suspend fun keepConfirmation(request: SbgPayNowRequest, receipt: SbgPayNowResponse) {
        val now = Date()
        val card = selectedCardLiveData.value
        sbgCurrentSessionPreferences.setCurrentSessionConfirmation(
            SbgCurrentSessionConfirmInfoModel(
                sbgReceiptTransactionNumber = receipt.transactionNumber,
                sbgReceiptItemCount = bagManager.getBagCount(),
                sbgReceiptTotalPrice = receipt.totalOrderAmount
                    ?: finalPriceResponse?.totalOrderAmount?.let { currencyFormat.format(it) }.orEmpty(),
                sbgReceiptDate = SimpleDateFormat(DATE_FORMAT, Locale.US).format(now),
                sbgReceiptTime = SimpleDateFormat(TIME_FORMAT, Locale.US).format(now),
                sbgReceiptCardUsed = card?.let { "${it.extendedDetails.name} ${it.maskedCardNumber}" }.orEmpty(),
                sbgReceiptTerminal = receipt.terminal,
                sbgSessionId = request.session.sessionId,
                sbgPayNowId = receipt.payNowId,
                sbgConfirmationStyle = receipt.confirmationStyle ?: SBGConfirmationStyle.QR_CODE.name
            )
        )
    }

    /**
     * Publishes the kept receipt of the paid session, or that there is none.
     */
    fun loadCurrentSessionConfirmedInfo() {
        val confirmation = sbgCurrentSessionPreferences.getCurrentSessionConfirmation()
        _sessionConfirmationLiveData.value = if (confirmation == null) {
            PaymentConfirmationState.NoSessionData
        } else {
            PaymentConfirmationState.SessionDataAvailable(
                SbgConfirmationViewData(confirmation, confirmation.confirmationStyle)
            )
        }
    }

    /**
     * A tap on the checkout screen: [usageContext] says what was tapped; [componentName], when
     * given, names the control instead of the checkout itself.
     */
    fun sendUserTapAnalytic(usageContext: String, componentName: String? = null) {
        sendStartNavigate(
            AnalyticsPageName.ScanBagGo.SubmitOrder,
            componentName?.let { ComponentName.Custom(it) } ?: ComponentName.ScanBagGoCheckout,
            usageContext
        )
    }

    /**
     * A button of an error dialog of the checkout was tapped.
     */
    fun sendButtonClickedOnErrorDialogAnalytic(buttonText: String) {
        sendStartNavigate(AnalyticsPageName.ScanBagGo.SubmitOrder, ComponentName.ScanBagGoCheckout, buttonText)
    }

    /**
     * The user left the receipt for the home screen.
     */
    fun sendUserBackToHomeAnalytic() {
        sendStartNavigate(AnalyticsPageName.ScanBagGo.OrderConfirmation, ComponentName.ScanBagGo, BACK_TO_HOME)
    }

    private fun sendStartNavigate(pageName: AnalyticsPageName, componentName: ComponentName, usageContext: String) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName,
                componentName,
                UsageContext.Custom(usageContext.lowercase(Locale.US)),
                StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    fun sendInitApp(pageName: AnalyticsPageName) {
        bannerAnalytics.sendScenario { SendInitAppScenario(pageName) }
    }

    companion object {
        private const val NO_STORE = "No store is chosen for Scan, Bag, Go"
        private const val DATE_FORMAT = "MM/dd/yyyy"
        private const val TIME_FORMAT = "h:mm a"
        private const val BACK_TO_HOME = "back to home"
    }
}
