/*
 * Drives a pay screen that loads the user's payment cards, marks one as selected and exposes
 * screen state, error messages, sheet height and extra messaging through LiveData. loadPayments
 * first waits for the fraud service to send its logs, then requests cards with the current cardId
 * and fraud id. A success starts the expiry timer, and the timer's onExpired callback flips
 * timerExpired. Errors may trigger one retry or post a message. onSelectPayment feeds back into
 * loadPayments by changing cardId, and the help and feedback methods share the per-user flags kept
 * in taltelinPayUser.
 */
package com.taltelin.mobile.krogerpay.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.checkout.payment.PaymentAnalyticsWrapper
import com.taltelin.mobile.checkout.service.exceptions.FraudException
import com.taltelin.mobile.checkout.service.exceptions.RetryException
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.krogerpay.ExpiredTimer
import com.taltelin.mobile.krogerpay.TaltelinPayUser
import com.taltelin.mobile.krogerpay.data.Payment
import com.taltelin.mobile.krogerpay.service.TaltelinPayments
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PaymentsViewModel
@Inject constructor(
    private val taltelinPayments: TaltelinPayments,
    private val expiredTimer: ExpiredTimer,
    private val taltelinPayUser: TaltelinPayUser,
    private val paymentAnalyticsWrapper: PaymentAnalyticsWrapper,
    private val context: Context,
    private val inAuthFraudService: InAuthFraudService,
    private val configurationComponent: ConfigurationComponent,
    private val taltelinBanner: TaltelinBanner,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
) : ViewModel(), ExpiredTimer.ExpiredTimerCallback {

    // Holds Loading, Content or Reloading states, or null after resetPaymentSelectionViewState, so
    // observers must accept null.
    private var _paymentSelectionViewState = MutableLiveData<PaymentSelectionViewState>()
    val paymentSelectionViewState: LiveData<PaymentSelectionViewState>
        get() = _paymentSelectionViewState

    // postValue applies on the main thread later, so a value posted just before this call may
    // still be delivered first.
    fun resetPaymentSelectionViewState() {
        _paymentSelectionViewState.postValue(null)
    }

    // Each error is posted as a new Event, so the same text can be shown again on a later failure.
    private val _paymentsErrorMessage = MutableLiveData<Event<String>>()
    val paymentsErrorMessage: LiveData<Event<String>>
        get() = _paymentsErrorMessage

    // Read next to paymentsErrorMessage, not through it. It is cleared at the start of every error
    // result and set only for a FraudException, so other errors leave it null.
    var paymentsErrorTitle: String? = null

    private val _paymentSheetHeight = MutableLiveData<Event<Int>>()
    val paymentSheetHeight: LiveData<Event<Int>>
        get() = _paymentSheetHeight

    // True only while the feature flag is on and onVoiceDialogShown has not yet been called for
    // this user.
    val showVoiceDialog: Boolean
        get() = configurationComponent.isBootstrapFeatureEnabled(
            BootstrapFeatureWrapper.BootstrapFeature.TALTELIN_PAY_SHOW_VOICE_DIALOG
        ) && !taltelinPayUser.hasSeenVoiceDialog

    fun onVoiceDialogShown() {
        taltelinPayUser.hasSeenVoiceDialog = true
    }

    // The default banner gets its own text. Every other banner gets a shared text formatted with
    // its displayText.
    fun getVoiceDialogText(): String {
        return if (taltelinBanner == Banners.TALTELIN) {
            context.getString(R.string.taltelin_pay_voice_text_taltelin)
        } else context.getString(R.string.taltelin_pay_voice_text_other_banners, taltelinBanner.displayText)
    }

    private val _additionalMessaging = MutableLiveData<MessagingState>()
    val additionalMessaging: LiveData<MessagingState>
        get() = _additionalMessaging

    private val _timerExpired = MutableLiveData<Boolean>()
    val timerExpired: LiveData<Boolean>
        get() = _timerExpired

    private val _triggerDeviceProfiling = MutableLiveData<Boolean>()
    internal val triggerDeviceProfiling: LiveData<Boolean>
        get() = _triggerDeviceProfiling

    // Uses setValue, which LiveData allows only on the main thread, so the timer must call back on
    // that thread.
    override fun onExpired() {
        _timerExpired.value = true
    }

    // Starts true. manageCard, editCard and onNavigateToTaltelinPayHelp set it to false, and only
    // setOnPauseGoToPin sets it back.
    var onPauseGoToPinEntry : Boolean = true
        private set

    // Counts retries after a RetryException. With maxRetries at 1, at most one extra load runs
    // before the generic message is shown.
    private var numberOfRetries = 0
    private val maxRetries = 1
    private var payments = listOf<Payment>()

    // Read from preferences on every access, so each load sends the value stored at that moment.
    private val fraudId: String
        get() = taltelinPreferencesManager.getString("TaltelinPayFraudId")

    // Points to the newest load. initTaltelinPayPayment joins it, and a finishing load clears it
    // only if no newer load has replaced it.
    private var loadPaymentJob: Job? = null

    var addCardUrl: String = ""
        private set

    var editCardUrl: String = ""
        private set

    var qrCode: Bitmap? = null

    var feedback: String = ""
        private set

    // Stops the timer so it does not call back into a cleared view model.
    override fun onCleared() {
        super.onCleared()
        expiredTimer.stop()
    }

    // Resets the flag so returning to the screen does not replay an old expiry.
    fun clearDataWhenExitPaymentScreen() {
        _timerExpired.value = false
        expiredTimer.stop()
    }

    fun notifyPaymentSheetHeightChange(newHeight: Int) {
        _paymentSheetHeight.value = Event(newHeight)
    }

    fun resetProfilingTrigger() {
        _triggerDeviceProfiling.postValue(false)
    }

    // Each call launches a new coroutine and overwrites loadPaymentJob without cancelling an
    // earlier load, so two loads can overlap and post in any order.
    fun loadPayments(isReloading: Boolean = false) {
        loadPaymentJob = viewModelScope.launch {
            _paymentSelectionViewState.postValue(
                PaymentSelectionViewState.Loading(
                    isReloading
                )
            )
            // Waits up to awaitSendLogsMillis before the request. The default is 2000 ms.
            inAuthFraudService.awaitSendLogs(awaitSendLogsMillis)
            when (val paymentsLce = taltelinPayments.getPaymentMethods(cardId, fraudId, false)) {
                is Content -> {
                    numberOfRetries = 0
                    _triggerDeviceProfiling.postValue(true)
                    val payments = paymentsLce.data.payments
                    // With cardId null or empty, the default card is picked, or else the lowest
                    // position. With cardId "B", the card whose cardId is "B" is picked, or none
                    // if it is absent.
                    val selectedPayment = when {
                        cardId.isNullOrEmpty() -> payments.firstOrNull { it.isDefault }
                            ?: payments.minByOrNull { it.position }
                        else -> payments.firstOrNull { it.cardId == cardId }
                    }
                    // Changes the Payment object itself, which getSelectedPayment later relies on.
                    selectedPayment?.isSelected = true
                    // If no card matched, cardId keeps its old value.
                    selectedPayment?.let { cardId = it.cardId }
                    addCardUrl = paymentsLce.data.addUrl
                    editCardUrl = paymentsLce.data.editUrl
                    // The local payments shadows the property, hence the qualified name.
                    this@PaymentsViewModel.payments = payments
                    if (this@PaymentsViewModel.payments.isNotEmpty()) {
                        // The timer runs only when there are cards, using the ttl from the
                        // response.
                        expiredTimer.start(this@PaymentsViewModel, paymentsLce.data.ttl)
                    }

                    // If nothing was marked selected, getSelectedPayment falls back to the lowest
                    // position. The description may be null when the feature value is missing.
                    _paymentSelectionViewState.postValue(
                        PaymentSelectionViewState.Content(
                            this@PaymentsViewModel.payments,
                            getSelectedPayment(this@PaymentsViewModel.payments),
                            getPaymentDescription()
                        )
                    )
                }
                is Error -> {
                    paymentsErrorTitle = null
                    val defaultErrorMessage = context.applicationContext
                        .getString(R.string.checkout_login_generic_error)
                    when (val exception = paymentsLce.applicationException) {
                        is RetryException -> {
                            // maxRetries is 1, so a RetryException triggers one more load and then
                            // the generic message. The counter is reset once retries are used up
                            // or a load succeeds.
                            if (numberOfRetries < maxRetries) {
                                numberOfRetries += 1
                                // The retry launches a new job with isReloading false, so the
                                // screen shows Loading(false) again.
                                loadPayments()
                            } else {
                                numberOfRetries = 0
                                _paymentsErrorMessage.postValue(Event(defaultErrorMessage))
                            }
                        }
                        is FraudException -> {
                            val exceptionMessage =
                                exception.userFacingMessage ?: exception.message
                                ?: defaultErrorMessage
                            paymentsErrorTitle = exception.userFacingTitle
                            _paymentsErrorMessage.postValue(Event(exceptionMessage))
                        }
                        else -> _paymentsErrorMessage.postValue(Event(defaultErrorMessage))
                    }
                    // Analytics always reports the generic message, even when a fraud message was
                    // shown.
                    paymentAnalyticsWrapper.sendAnalyticsForCustomerFacingError(
                        componentName = ComponentName.TaltelinPay,
                        pageName = AnalyticsPageName.TaltelinPay.QR,
                        errorMessage = defaultErrorMessage,
                        errorCategory = AnalyticsObject.ErrorCategory.Checkout,
                        endpoint = paymentsLce.applicationException.endpoint,
                        httpStatus = paymentsLce.applicationException.httpStatus
                    )
                }
                else -> Unit
            }
            // Compares with this coroutine's own Job so that a newer load, such as a retry, keeps
            // its reference.
            if (loadPaymentJob == coroutineContext[Job]) loadPaymentJob = null
        }
    }

    // first throws if the payment is not in the current list. Selection is changed in place before
    // any reload.
    fun onSelectPayment(payment: Payment) {
        payments.filter { it.isSelected }.forEach { it.isSelected = false }
        payments.first { it.cardId == payment.cardId }.isSelected = true
        // setValue makes this a main-thread method and shows the new choice at once.
        _paymentSelectionViewState.value =
            PaymentSelectionViewState.Reloading(payments, getSelectedPayment(payments))
        // Reloads only when the card actually changes, so the new load requests with the new
        // cardId.
        if (cardId != payment.cardId) {
            cardId = payment.cardId
            loadPayments(true)
        }
    }

    fun sendWhenQRCodeIsShownAnalytics() {
        paymentAnalyticsWrapper.sendAnalyticsWhenQRCodeIsShown()
    }

    // The page name is NoCards when the last load returned no cards, otherwise QR.
    fun manageCard(usageContext: UsageContext) = viewModelScope.launch {
        setOnPauseGoToPin(false)
        paymentAnalyticsWrapper.sendAnalyticsForNavigateWallet(
            componentName = ComponentName.TaltelinPay,
            pageName = if (payments.isEmpty())
                AnalyticsPageName.TaltelinPay.NoCards
            else
                AnalyticsPageName.TaltelinPay.QR,
            usageContext = usageContext
        )
    }

    fun editCard() = viewModelScope.launch {
        setOnPauseGoToPin(false)
        paymentAnalyticsWrapper.sendAnalyticsForNavigateEditCard(
            componentName = ComponentName.TaltelinPay,
            pageName = AnalyticsPageName.TaltelinPay.QR,
        )
    }

    // Falls back to the lowest position when no card is marked. It returns null only for an empty
    // list.
    private fun getSelectedPayment(payments: List<Payment>): Payment? {
        return payments.firstOrNull { it.isSelected } ?: payments.minByOrNull { it.position }
    }

    // Checks run in priority order. A user who has not seen the help tag always gets HELP_MESSAGE,
    // even if feedback is also due.
    fun determineAdditionalMessaging() {
        when {
            !taltelinPayUser.hasSeenHelpTag -> _additionalMessaging.postValue(
                MessagingState.HELP_MESSAGE
            )
            // Swaps the seen-feedback expiration for an auto-hide one, so a later call reaches the
            // auto-hide branch instead of showing feedback again.
            taltelinPayUser.canShowFeedbackQuestion() -> {
                // user has seen help message already and is eligible to see messaging
                taltelinPayUser.removeHasSeenFeedbackExpiration()
                taltelinPayUser.setAutoHideFeedbackExpiration()
                paymentAnalyticsWrapper.sendAnalyticForTaltelinPayFeedbackDisplayed()
                _additionalMessaging.postValue(
                    MessagingState.FEEDBACK_MESSAGE
                )
            }
            // Clears the auto-hide expiration and records feedback as seen with false, then hides
            // the message.
            taltelinPayUser.willAutoHideFeedbackQuestion() -> {
                // the feedback message is due to be hidden automatically
                taltelinPayUser.removeAutoHideFeedbackExpiration()
                taltelinPayUser.setHasSeenFeedbackExpiration(false)
                _additionalMessaging.postValue(
                    MessagingState.NONE
                )
            }
            else -> _additionalMessaging.postValue(MessagingState.NONE)
        }
    }

    // Any answer ends the auto-hide window and records feedback as seen with true, unlike the
    // auto-hide path.
    fun onFeedbackInteraction(gavePositiveFeedback: Boolean) {
        taltelinPayUser.removeAutoHideFeedbackExpiration()
        taltelinPayUser.setHasSeenFeedbackExpiration(true)
        paymentAnalyticsWrapper.sendAnalyticForTaltelinPayFeedbackSurvey(
            gavePositiveFeedback
        )
        _additionalMessaging.postValue(
            when (gavePositiveFeedback) {
                true -> {
                    feedback = "positive"
                    MessagingState.FEEDBACK_POSITIVE
                }
                false -> {
                    feedback = "negative"
                    MessagingState.FEEDBACK_NEGATIVE
                }
            }
        )
    }

    // The help flag is set before recomputing, so the help message gives way to feedback or NONE.
    fun onNavigateToTaltelinPayHelp() {
        setOnPauseGoToPin(false)
        paymentAnalyticsWrapper.sendAnalyticsForNavigateHowToPay(
            componentName = ComponentName.TaltelinPay,
            pageName = if (payments.isEmpty())
                AnalyticsPageName.TaltelinPay.NoCards
            else
                AnalyticsPageName.TaltelinPay.QR
        )
        taltelinPayUser.hasSeenHelpTag = true
        determineAdditionalMessaging()
    }

    // Read and written by loadPayments and onSelectPayment. After clearCardId, the next load picks
    // the default card again.
    var cardId: String? = null
        private set

    fun clearCardId() {
        cardId = null
    }

    // Runs on IO and waits for any load in progress, so the page name matches the loaded list. If
    // no load is pending, join is skipped.
    fun initTaltelinPayPayment() = viewModelScope.launch(Dispatchers.IO) {
        loadPaymentJob?.join()
        paymentAnalyticsWrapper.sendAnalyticForInitApp(
            if (payments.isEmpty()) {
                AnalyticsPageName.TaltelinPay.NoCards
            } else {
                AnalyticsPageName.TaltelinPay.QR
            }
        )
    }

    fun setOnPauseGoToPin(value: Boolean) {
        onPauseGoToPinEntry = value
    }

    // A missing or non-numeric value falls back to the default. For example, "1500" gives 1500 and
    // "abc" gives 2000.
    private val awaitSendLogsMillis: Long
        get() = configurationComponent.getBootstrapFeatureValue(
            BootstrapFeatureWrapper.BootstrapFeature.INAUTH_TIMEOUT_MILLIS_TALTELIN_PAY
        )?.toLongOrNull() ?: INAUTH_DEFAULT_TIMEOUT_MILLIS

    private fun getPaymentDescription() = configurationComponent.getBootstrapFeatureValue(
        BootstrapFeatureWrapper.BootstrapFeature.TALTELIN_PAY_MESSAGE
    )

    companion object {
        private const val INAUTH_DEFAULT_TIMEOUT_MILLIS = 2000L
    }

    // Posted by determineAdditionalMessaging and onFeedbackInteraction to additionalMessaging.
    enum class MessagingState {
        HELP_MESSAGE,
        FEEDBACK_MESSAGE,
        FEEDBACK_POSITIVE,
        FEEDBACK_NEGATIVE,
        NONE
    }
}
