/*
 * Drives the screen where a user confirms a fuel purchase: it loads payment cards and loyalty
 * reward data, builds the reward discount choices, and starts pump authorization.
 * getPaymentsAndRewards fetches payments, loyalty and reward points one after another, then
 * handles loyalty before payments, because the payment handler builds the discount dropdown from
 * the loyalty data stored by the loyalty handler. Both fetch results update a shared
 * FuelSelectionValidation whose setter republishes whether the proceed button may be enabled.
 * authorizeFuelPay reads the selected card and the dropdown, calls the service, and routes success
 * or failure through handleAuthorizationResult, which stores the authorized pump data or posts an
 * error. Each service path retries at most once, tracked by its own counter.
 */
package com.taltelin.mobile.krogerpay.fuelpay.viewmodel

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.payment.PaymentCardType
import com.taltelin.mobile.checkout.service.exceptions.FraudException
import com.taltelin.mobile.checkout.service.exceptions.RetryException
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.krogerpay.data.Payment
import com.taltelin.mobile.krogerpay.fuelpay.data.LoyaltyRange
import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayServiceManager
import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayServiceManager.FuelPayServiceResponse
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelDataManager
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelRewardPointsUtil
import com.taltelin.mobile.krogerpay.service.TaltelinPayments
import com.taltelin.mobile.krogerpay.service.PaymentResponse
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.app.DetailItem
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * ViewModel to manage the Confirm Purchase screen
 */
class FuelPaySelectionViewModel @Inject constructor(
    private val context: Context,
    private val fuelDataManager: FuelDataManager,
    private val paymentApi: TaltelinPayments,
    private val fuelPayServiceManager: FuelPayServiceManager,
    private val fuelRewardPointsUtil: FuelRewardPointsUtil,
    private val fuelPayAnalytics: FuelPayAnalytics,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val inAuthFraudService: InAuthFraudService,
    private val toggles: Toggles,
) : ViewModel() {
    // Payments
    private val _fuelPaymentsLD = MutableLiveData<FuelPaymentCardDataWrapper>()
    /**
     * Read-only view for the UI; only this class posts loading, empty, error or card states into
     * the backing field.
     */
    internal val fuelPaymentsLD: LiveData<FuelPaymentCardDataWrapper> = _fuelPaymentsLD

    // Rewards Dropdown
    private val _fuelRewardsLD = MutableLiveData<FuelRewardsDataWrapper>()
    internal val fuelRewardsLD: LiveData<FuelRewardsDataWrapper> = _fuelRewardsLD
    /**
     * Discount options rebuilt by showRewardsDropDown each time a payment result is handled;
     * authorizeFuelPay also reads its current value to find the lowest and highest discounts.
     */
    private val _rewardsDropDown = SingleLiveEvent<List<RewardDiscountWrapper>>()
    internal val rewardsDropDown: LiveData<List<RewardDiscountWrapper>> = _rewardsDropDown
    /**
     * Lets fireRewardsDropDownSelectionAnalytic ignore its first call, so the initial display of
     * the dropdown is not reported as a user choice.
     */
    private var hasSeenInitialDropDownView = false

    // Navigation to Wallet/Begin Fueling
    private val _navigationWrapper = SingleLiveEvent<NavigationWrapper>()
    /**
     * Carries both the proceed-enabled flag and navigation requests, so observers must branch on
     * the wrapper subtype.
     */
    internal val navigationWrapper: LiveData<NavigationWrapper> = _navigationWrapper

    // Begin Fueling Progress Handling
    private val _authorizeLD = MutableLiveData<AuthorizeDataWrapper>()
    /**
     * Only Loading and Error are posted here; a successful authorization is reported through
     * navigationWrapper instead.
     */
    internal val authorizeLD: LiveData<AuthorizeDataWrapper> = _authorizeLD

    // Kick off device profiling
    private var _triggerDeviceProfiling = MutableLiveData<Boolean>()
    /**
     * Set to true whenever a payment list arrives; the UI is expected to call
     * resetProfilingTrigger once it has acted on it.
     */
    internal val triggerDeviceProfiling: LiveData<Boolean> = _triggerDeviceProfiling

    /**
     * Every assignment, even one that leaves both flags unchanged, posts AllowToProceed with the
     * combined result, so the flags must only be changed through copy on this property.
     */
    private var validationObject: FuelSelectionValidation = FuelSelectionValidation()
        set(value) {
            field = value
            _navigationWrapper.postValue(NavigationWrapper.AllowToProceed(value.shouldEnableBeginFuel()))
        }

    /**
     * Card used for authorization; its payment token is required by authorizeFuelPay and its card
     * number is stored after success. It is null whenever no usable card was resolved.
     */
    private var selectedPayment: Payment? = null
    /**
     * Cleared at the start of each loyalty fetch and filled only on a loyalty Success, so an Empty
     * or failed loyalty result leaves the dropdown with no discount options.
     */
    private var loyaltyDataCollection: LoyaltyDataCollection? = null

    /**
     * Separate counters let each of the payment, loyalty and authorization calls retry
     * independently; authPaymentFailures instead counts consecutive payment-area failures after
     * retries end.
     */
    private var paymentRetries: Int = 0
    private var loyaltyRetries: Int = 0
    private var numberOfRetries: Int = 0
    private var authPaymentFailures: Int = 0
    /**
     * With a value of 1, each retry counter allows one extra attempt before the error is shown.
     */
    private val maxRetries = 1

    /**
     * Saved by authorizeFuelPay so that a retry from handleAuthorizationResult can resend the same
     * reward and amount; both are cleared once retries end.
     */
    private var retryReward: RewardDiscountWrapper? = null
    private var retryPaymentAmount: String? = null

    /**
     * Returns null when nothing is stored under this preference key, and that null is passed
     * straight to the payment request.
     */
    private fun getFraudId(): String? = taltelinPreferencesManager.getString("TaltelinPayFraudId")

    /**
     * Uses the toggle value as a timeout in milliseconds; a missing value or one that does not
     * parse as a Long falls back to 2000.
     */
    private fun getAwaitSendLogsMillis(): Long = toggles.get(Toggle.InAuthTimeoutMillisTaltelinPay).value
        ?.toLongOrNull()
        ?: INAUTH_DEFAULT_TIMEOUT_MILLIS

    /**
     * Empty until the first successful payment response supplies the add-card address used by
     * setupWalletNavigation.
     */
    var addCardUrl: String = ""
        private set

    fun getPumpId(): String? = fuelDataManager.pumpId
    /**
     * The explicit JVM getter name keeps this property from clashing with the getPumpId()
     * function, which would otherwise compile to the same getPumpId signature.
     */
    @get:JvmName("pumpIdValue") val pumpId: String? get() = getPumpId()

    /**
     * The three calls run one after another in a single coroutine, so the total wait is the sum of
     * the fetches.
     */
    fun getPaymentsAndRewards() {
        viewModelScope.launch {
            val paymentsResult = getPaymentsFromService()
            val rewardsResult = getLoyaltyFromService()
            val rewardsBalance = getRewardsPoint()
            handlePaymentsAndRewards(paymentsResult, rewardsResult, rewardsBalance)
        }
    }

    /**
     * Loyalty must be handled first: handlePaymentResponse calls showRewardsDropDown, which reads
     * the loyaltyDataCollection that handleLoyaltyResult fills in.
     */
    internal suspend fun handlePaymentsAndRewards(
        paymentsResult: Lce<PaymentResponse>,
        rewardsResult: FuelPayServiceResponse<FuelPayServiceManager.LoyaltySuccess>,
        rewardsBalance: FuelRewardPointsUtil.RewardPointsWrapper?
    ) {
        // Swapping these two calls would build the dropdown from the null collection set during
        // the loyalty fetch, producing an empty option list.
        handleLoyaltyResult(rewardsResult, rewardsBalance)
        handlePaymentResponse(paymentsResult)
    }

    /**
     * Marks the card as not valid before the request so the proceed button stays disabled while
     * cards are loading, including during a retry.
     */
    internal suspend fun getPaymentsFromService(): Lce<PaymentResponse> {
        validationObject = validationObject.copy(paymentCardSuccess = false)
        _fuelPaymentsLD.postValue(FuelPaymentCardDataWrapper.Loading)
        // Waits up to the configured timeout for the fraud service to send its logs before the
        // payment request reads the stored fraud id.
        inAuthFraudService.awaitSendLogs(getAwaitSendLogsMillis())
        return paymentApi.getPaymentMethods(fuelDataManager.selectedCardId, getFraudId(), true)
    }

    fun resetProfilingTrigger() {
        _triggerDeviceProfiling.postValue(false)
    }

    /**
     * Resolves the payment list into one selected card, or into an empty or error state, then
     * updates validation and rebuilds the reward dropdown to match the card type.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    suspend fun handlePaymentResponse(lce: Lce<PaymentResponse>) {
        when (lce) {
            is Content<PaymentResponse> -> {
                // Profiling is requested for any successful response, including one with no cards.
                _triggerDeviceProfiling.postValue(true)
                addCardUrl = lce.data.addUrl
                if (lce.data.payments.isEmpty()) {
                    selectedPayment = null
                    _fuelPaymentsLD.postValue(FuelPaymentCardDataWrapper.Empty)
                    // Clearing the stored card id means the next fetch falls back to the default
                    // card instead of looking for a card that no longer exists.
                    fuelDataManager.setSelectedCardId(null)
                    validationObject = validationObject.copy(paymentCardSuccess = false)
                    showRewardsDropDown(isKPFCard = false)
                } else {
                    // Null here means a card id was stored earlier but is no longer in the
                    // returned list; that case is shown as a connection error rather than picking
                    // another card.
                    val paymentCard = getPaymentCardFromList(lce.data.payments)
                    if (paymentCard != null) {
                        val successWrapper = FuelPaymentCardDataWrapper.Success(
                            paymentCard.imageResource,
                            paymentCard.extendedDetails.name,
                            paymentCard.cardNumber,
                            getExpirationString(
                                paymentCard.expirationMonth,
                                paymentCard.expirationYear
                            ),
                            paymentCard.isDefault,
                            paymentCard.isExpired,
                            paymentCard.billingAddress != null,
                            restrictedPaymentsMessage = toggles.get(
                                Toggle.FuelPayRestrictedPaymentsMessage
                            ).value
                                ?: "",
                            paymentCard.isNotAllowedForFuelPay
                        )
                        selectedPayment = paymentCard
                        // Storing the chosen id makes later fetches keep the same card, since
                        // getPaymentCardFromList prefers a stored id.
                        fuelDataManager.setSelectedCardId(paymentCard.cardId)
                        _fuelPaymentsLD.postValue(successWrapper)
                        // A card that is expired, restricted or without a billing address is still
                        // shown but keeps the proceed button disabled.
                        validationObject = validationObject.copy(
                            paymentCardSuccess = successWrapper.isValidPaymentCard()
                        )
                        // Only a KP_MASTERCARD card can unlock the KPF discount range; every other
                        // card gets the regular range.
                        showRewardsDropDown(paymentCard.extendedDetails.type == PaymentCardType.KP_MASTERCARD)
                    } else {
                        selectedPayment = null
                        _fuelPaymentsLD.postValue(
                            FuelPaymentCardDataWrapper.Error(
                                context.getString(
                                    R.string.connection_error_title
                                ),
                                context.getString(R.string.connection_error_message),
                                ExitStrategy.None
                            )
                        )
                        validationObject = validationObject.copy(paymentCardSuccess = false)
                        showRewardsDropDown(isKPFCard = false)
                    }
                }
            }

            is Error -> {
                selectedPayment = null
                var userFacingMessage: String = context.applicationContext.getString(
                    R.string.checkout_login_generic_error
                )
                // The generic message assigned above is only replaced and used in the fraud
                // branch; the other branches post the connection error strings.
                when (lce.applicationException) {
                    is RetryException -> {
                        // Example: the first RetryException raises the counter from 0 to 1 and
                        // refetches; if the refetch fails with RetryException again, 1 is not
                        // below 1, so the counter returns to 0 and the error is posted.
                        if (paymentRetries < maxRetries) {
                            paymentRetries++
                            return handlePaymentResponse(getPaymentsFromService())
                        } else {
                            paymentRetries = 0
                            _fuelPaymentsLD.postValue(
                                FuelPaymentCardDataWrapper.Error(
                                    context.getString(R.string.connection_error_title),
                                    context.getString(R.string.connection_error_message),
                                    ExitStrategy.Entry
                                )
                            )
                        }
                    }

                    is FraudException -> {
                        val fraudException = lce.applicationException
                        // Prefers the exception's user-facing message, then its plain message,
                        // then the generic checkout error string.
                        userFacingMessage = fraudException.userFacingMessage
                            ?: fraudException.message
                                    ?: context.applicationContext.getString(
                                R.string.checkout_login_generic_error
                            )
                        _fuelPaymentsLD.postValue(
                            FuelPaymentCardDataWrapper.Error(
                                fraudException.userFacingTitle,
                                userFacingMessage,
                                ExitStrategy.Home
                            )
                        )
                    }

                    else -> {
                        _fuelPaymentsLD.postValue(
                            FuelPaymentCardDataWrapper.Error(
                                context.getString(R.string.connection_error_title),
                                context.getString(R.string.connection_error_message),
                                ExitStrategy.Entry
                            )
                        )
                    }
                }
                // Runs after every error branch except the one that recurses, so the dropdown
                // still shows the regular or street discounts when loyalty data exists.
                showRewardsDropDown(isKPFCard = false)
            }

            else -> {}
        }
    }

    /**
     * Keeps the last two digits of the year, so a year ending in 07 is passed as 7; any zero
     * padding comes from the string resource format.
     */
    private fun getExpirationString(expMonth: Int, expYear: Int): String {
        val expYearTwoDigit = expYear % 100
        return context.getString(R.string.payment_card_exp, expMonth, expYearTwoDigit)
    }

    /**
     * The whole body is a try expression, so any exception, including the missing pump id below,
     * is reported to Crashlytics and turned into a default Failure that handleLoyaltyResult treats
     * like a service failure.
     */
    internal suspend fun getLoyaltyFromService(): FuelPayServiceResponse<FuelPayServiceManager.LoyaltySuccess> = try {
        _fuelRewardsLD.postValue(FuelRewardsDataWrapper.Loading)
        // Cleared before the request so that data from an earlier fetch cannot feed the dropdown
        // if this one fails.
        loyaltyDataCollection = null
        val storeId = fuelDataManager.storeId
        val pumpId = fuelDataManager.pumpId ?: throw IllegalStateException(
            "Pump Id Can't be Null at this point"
        )
        fuelPayServiceManager.getLoyalty(storeId, pumpId)
    } catch (e: Exception) {
        e.let { FirebaseCrashlytics.getInstance().recordException(it) }
        FuelPayServiceManager.FuelPayServiceResponse.Failure()
    }

    /**
     * Retries a RETRY failure once, otherwise shows the generic connection error; on success it
     * stores the discount data and formats the fuel amount choices.
     */
    internal suspend fun handleLoyaltyResult(
        loyaltyResult: FuelPayServiceResponse<FuelPayServiceManager.LoyaltySuccess>,
        rewardsBalance: FuelRewardPointsUtil.RewardPointsWrapper?
    ) {
        when (loyaltyResult) {
            is FuelPayServiceResponse.Failure -> {
                var userFacingTitle = loyaltyResult.userFacingTitle
                var userFacingMessage = loyaltyResult.userFacingMessage
                // A failure outside the RETRY area skips the retry and goes straight to the
                // generic error, also resetting the counter.
                if (loyaltyResult.problemArea == DetailItem.ProblemArea.RETRY &&
                    loyaltyRetries < maxRetries
                ) {
                    loyaltyRetries++
                    return handleLoyaltyResult(getLoyaltyFromService(), rewardsBalance)
                } else {
                    loyaltyRetries = 0
                    // Replace the service's error messaging with the generic connection error
                    userFacingTitle = context.getString(R.string.connection_error_title)
                    userFacingMessage = context.getString(R.string.connection_error_message)
                }
                _fuelRewardsLD.postValue(
                    FuelRewardsDataWrapper.Error(
                        userFacingTitle,
                        userFacingMessage,
                        ExitStrategy.Entry
                    )
                )
                // Keeps the proceed button disabled while loyalty data is unavailable.
                validationObject = validationObject.copy(rewardsSuccess = false)
            }

            is FuelPayServiceResponse.Success -> {
                when (val successData = loyaltyResult.success) {
                    is FuelPayServiceManager.LoyaltySuccess.Success -> {
                        validationObject = validationObject.copy(rewardsSuccess = true)
                        // Stored for showRewardsDropDown, which runs when the payment result is
                        // handled afterwards.
                        loyaltyDataCollection = LoyaltyDataCollection(
                            successData.streetReward,
                            successData.kpfReward,
                            successData.regularReward
                        )
                        // Each amount is converted to Int and formatted with the amount resource,
                        // so two amounts of 20 and 40 give two display strings, one per amount, in
                        // service order.
                        val outputAmounts: MutableList<String> = mutableListOf()
                        for (amount in successData.fuelAmounts) {
                            amount.toInt().let { number ->
                                outputAmounts.add(
                                    context.getString(R.string.amount_value, number)
                                )
                            }
                        }
                        _fuelRewardsLD.postValue(
                            FuelRewardsDataWrapper.RewardsRetrieved(outputAmounts, rewardsBalance)
                        )
                    }

                    is FuelPayServiceManager.LoyaltySuccess.Empty -> {
                        // Same formatting as the Success branch, but no discount data is stored,
                        // so the dropdown ends up empty while the user can still proceed.
                        val outputAmounts: MutableList<String> = mutableListOf()
                        for (amount in successData.fuelAmounts) {
                            amount.toInt().let { number ->
                                outputAmounts.add(
                                    context.getString(R.string.amount_value, number)
                                )
                            }
                        }
                        _fuelRewardsLD.postValue(FuelRewardsDataWrapper.Empty(outputAmounts))

                        validationObject = validationObject.copy(rewardsSuccess = true)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * A stored non-blank id must match exactly, with no fallback; without one, the default card
     * wins, then the card with the lowest position. An empty list would yield null, though callers
     * check for emptiness first.
     */
    private fun getPaymentCardFromList(paymentList: List<Payment>): Payment? {
        val previousSelection = fuelDataManager.selectedCardId
        return when {
            !previousSelection.isNullOrBlank() -> {
                paymentList.firstOrNull { paymentCard ->
                    paymentCard.cardId == previousSelection
                }
            }

            else -> {
                paymentList.firstOrNull { paymentCard ->
                    paymentCard.isDefault
                } ?: paymentList.minByOrNull { it.position }
            }
        }
    }

    /**
     * Builds the discount options in order: the street discount first when present, then either
     * every step of one reward range or a single value from it. The list is posted even when
     * empty.
     */
    private fun showRewardsDropDown(isKPFCard: Boolean) {
        val loyaltyData = loyaltyDataCollection
        val outputDropDown: MutableList<RewardDiscountWrapper> = mutableListOf()
        if (loyaltyData != null) {
            loyaltyData.streetDiscount?.let { streetDiscount ->
                val streetDiscountString = context.getString(
                    R.string.street_reward_discount,
                    streetDiscount / HUNDRED
                )
                outputDropDown.add(
                    RewardDiscountWrapper(
                        streetDiscountString,
                        streetDiscount,
                        DiscountType.STREET
                    )
                )
            }
            // The KPF range is used only for a KPF card with a non-null KPF reward; otherwise the
            // regular range is used, which may itself be null and add nothing.
            val (type: DiscountType, range: LoyaltyRange?) = if (isKPFCard &&
                loyaltyData.kpfReward != null
            ) {
                DiscountType.KPF to loyaltyData.kpfReward
            } else {
                DiscountType.REGULAR to loyaltyData.regularReward
            }
            range?.let {
                // A non-positive increment would make step throw IllegalArgumentException, so such
                // a range, like one with equal bounds, yields a single option at its max value.
                if (it.min == it.max || it.increment <= 0) {
                    val discountString = context.getString(
                        R.string.reward_option_display,
                        it.max / HUNDRED
                    )
                    outputDropDown.add(
                        RewardDiscountWrapper(discountString, it.max, type)
                    )
                } else {
                    // Example: min 10, max 50, increment 20 gives 10, 30 and 50; with max 40 the
                    // steps are 10 and 30, because step never passes max.
                    for (indexNumber in (it.min..it.max).step(it.increment)) {
                        val discountString = context.getString(
                            R.string.reward_option_display,
                            indexNumber / HUNDRED
                        )
                        outputDropDown.add(
                            RewardDiscountWrapper(discountString, indexNumber, type)
                        )
                    }
                }
            }
        }
        _rewardsDropDown.postValue(outputDropDown)
    }

    /**
     * Storing the id first makes getPaymentCardFromList pick that card from the fresh list; a null
     * id keeps the current choice.
     */
    fun getPaymentWithCardId(cardId: String?) {
        viewModelScope.launch {
            cardId?.let { fuelDataManager.setSelectedCardId(it) }
            handlePaymentResponse(getPaymentsFromService())
        }
    }

    /**
     * Reads the last delivered payment state: an Empty list leads to adding a card, and any other
     * state leads to card selection with the stored id.
     */
    fun setupWalletNavigation() = when {
        fuelPaymentsLD.value is FuelPaymentCardDataWrapper.Empty ->
            _navigationWrapper.postValue(NavigationWrapper.NavigateToAddCard(addCardUrl))
        else ->
            _navigationWrapper.postValue(
                NavigationWrapper.NavigateToSelectCard(fuelDataManager.selectedCardId)
            )
    }

    internal suspend fun getRewardsPoint(): FuelRewardPointsUtil.RewardPointsWrapper? =
        fuelRewardPointsUtil.getRewardsPoint()

    /**
     * Validates pump and card, converts the amount, fires the analytics event and calls the
     * authorization service; any exception along the way, such as a missing token or a non-numeric
     * amount, is reported as a default Failure.
     */
    fun authorizeFuelPay(
        reward: RewardDiscountWrapper?,
        paymentAmount: String?,
    ) {
        // Saved before launching so a retry can reuse the exact arguments of this call.
        retryReward = reward
        retryPaymentAmount = paymentAmount
        viewModelScope.launch {
            try {
                _authorizeLD.postValue(AuthorizeDataWrapper.Loading)
                val pumpId =
                    fuelDataManager.pumpId ?: throw IllegalStateException(
                        "Pump Id can't be null at this step"
                    )
                val storeId = fuelDataManager.storeId
                val paymentCardToken = selectedPayment?.paymentToken
                    ?: throw IllegalStateException(
                        "Payment Card Token can't be null at this step"
                    )
                // Strips a leading dollar sign and parses the rest, so "$40" becomes 40; a null
                // amount stays null and is sent as null.
                val amount = paymentAmount?.removePrefix(DOLLAR_SIGN)?.toInt()
                var minDiscountValue: Int? = null
                var maxDiscountValue: Int? = null
                // The first and last dropdown entries are recorded as the default and maximum
                // discounts; when a street discount exists it is the first entry.
                with(rewardsDropDown.value) {
                    if (!isNullOrEmpty()) {
                        minDiscountValue = first().amount
                        maxDiscountValue = last().amount
                    }
                }
                // Falls back to the current pump when no initially scanned pump was recorded.
                val scannedPumpId = fuelDataManager.initialPumpId ?: pumpId

                fuelPayAnalytics.fireCompleteFlowEvent(
                    initPumpId = scannedPumpId,
                    authPumpId = pumpId,
                    enteredViaNfc = fuelDataManager.enteredViaNfc(),
                    defaultFuelAmount = null,
                    authFuelAmount = paymentAmount,
                    defaultDiscount = minDiscountValue,
                    authDiscount = reward?.amount,
                    maxDiscount = maxDiscountValue,
                )
                val result = fuelPayServiceManager.startAuthorization(
                    storeId,
                    pumpId,
                    paymentCardToken,
                    amount,
                    reward?.amount,
                    reward?.type?.toString()
                )
                handleAuthorizationResult(result)
            } catch (e: Exception) {
                handleAuthorizationResult(FuelPayServiceResponse.Failure())
            }
        }
    }

    /**
     * Clears any earlier authorized data, then either retries once, posts an error with an exit
     * strategy, or stores the authorized details and asks to move on.
     */
    internal suspend fun handleAuthorizationResult(
        response: FuelPayServiceResponse<FuelPayServiceManager.AuthorizationSuccess>
    ) {
        // Runs before both branches so that a failure never leaves data from an earlier
        // authorization in place.
        fuelDataManager.clearAuthorizedPumpData()
        when (response) {
            is FuelPayServiceResponse.Failure -> {
                var exitStrategy: ExitStrategy = ExitStrategy.Entry
                var userFacingTitle: String? = response.userFacingTitle
                var userFacingMessage: String? = response.userFacingMessage
                if (response.problemArea == DetailItem.ProblemArea.RETRY &&
                    numberOfRetries < maxRetries
                ) {
                    ++numberOfRetries
                    // The retry posts Loading again and posts no error here; its own result comes
                    // back through this method.
                    authorizeFuelPay(retryReward, retryPaymentAmount)
                } else {
                    numberOfRetries = 0
                    retryReward = null
                    retryPaymentAmount = null
                    // A first payment failure keeps the user on the screen; a second one in a row
                    // shows the second payment error messaging
                    if (response.problemArea == DetailItem.ProblemArea.FUEL_HUB_PAYMENT) {
                        // Example: the first payment-area failure raises the count from 0 to 1 and
                        // uses exit None with the service's text; a second one in a row resets it
                        // to 0 and swaps in the second payment error strings with exit Entry.
                        if (authPaymentFailures < maxRetries) {
                            ++authPaymentFailures
                            exitStrategy = ExitStrategy.None
                        } else {
                            authPaymentFailures = 0
                            userFacingTitle =
                                context.getString(R.string.auth_second_payment_error_title)
                            userFacingMessage =
                                context.getString(R.string.auth_second_payment_error_message)
                        }
                    }
                    _authorizeLD.postValue(
                        AuthorizeDataWrapper.Error(
                            userFacingTitle,
                            userFacingMessage,
                            exitStrategy
                        )
                    )
                }
            }

            is FuelPayServiceResponse.Success -> {
                // An empty string is stored if no card is selected at this point.
                val maskedPaymentCard = selectedPayment?.cardNumber ?: ""
                val pumpId = response.success.pumpId
                val authorizedReward = response.success.authorizedReward
                val authorizedAmount = response.success.authorizedAmount
                val authorizationToken = response.success.authorizeToken
                fuelDataManager.setAuthorizedPumpData(
                    maskedPaymentCard,
                    pumpId,
                    authorizedReward,
                    authorizedAmount,
                    authorizationToken
                )
                // Success is signalled through navigation; authorizeLD keeps its last Loading
                // value.
                _navigationWrapper.postValue(NavigationWrapper.ProceedToNextStep)
            }

            else -> {}
        }
    }

    fun fireInitAppScenario() {
        fuelPayAnalytics.fireConfirmPurchaseInit()
    }

    /**
     * The first call only marks the dropdown as seen; every later call sends the navigation event
     * with the given index.
     */
    fun fireRewardsDropDownSelectionAnalytic(usageContext: String, itemIndex: Int) {
        if (hasSeenInitialDropDownView) {
            fuelPayAnalytics.fireConfirmPurchaseNavigateEvent(usageContext, itemIndex)
        } else {
            hasSeenInitialDropDownView = true
        }
    }

    fun firePaymentAmountAnalytic(usageContext: String, itemIndex: Int) {
        fuelPayAnalytics.fireConfirmPurchaseNavigateEvent(usageContext, itemIndex)
    }

    fun fireChangePumpAnalytic(usageContextStr: String) {
        // Appends the current pump id, or nothing when it is null, to the usage context after a
        // space.
        fuelPayAnalytics.fireConfirmPurchaseNavigateEvent("$usageContextStr ${getPumpId() ?: ""}")
    }

    /**
     * Card states posted to fuelPaymentsLD: Loading while fetching, Empty for no cards, Error with
     * an exit strategy, or Success with display fields.
     */
    sealed class FuelPaymentCardDataWrapper {
        object Loading : FuelPaymentCardDataWrapper()
        data class Error(
            val userFacingTitle: String?,
            val userFacingMessage: String?,
            val exitFlow: ExitStrategy
        ) : FuelPaymentCardDataWrapper()

        object Empty : FuelPaymentCardDataWrapper()

        data class Success(
            val cardLogoResource: Int,
            val cardName: String,
            val cardNumber: String,
            val expiration: String,
            val isDefaulted: Boolean,
            val isExpired: Boolean,
            val hasValidBillingAddress: Boolean,
            val restrictedPaymentsMessage: String,
            private val isNotAllowedForFuelPay: Boolean
        ) : FuelPaymentCardDataWrapper() {
            /**
             * True only when the card is flagged as not allowed and a restriction message exists
             * to show.
             */
            fun restrictedPaymentCard() =
                isNotAllowedForFuelPay && restrictedPaymentsMessage.isNotEmpty()

            /**
             * A card can begin fueling only if it is unexpired, not restricted and has a billing
             * address.
             */
            fun isValidPaymentCard(): Boolean {
                return !this.isExpired && !restrictedPaymentCard() && hasValidBillingAddress
            }
        }
    }

    /**
     * Loyalty states; both Empty and RewardsRetrieved carry the formatted fuel amounts, and only
     * RewardsRetrieved carries the points balance.
     */
    sealed class FuelRewardsDataWrapper {
        object Loading : FuelRewardsDataWrapper()
        data class Error(
            val userFacingTitle: String?,
            val userFacingMessage: String?,
            val exitFlow: ExitStrategy
        ) : FuelRewardsDataWrapper()
        data class Empty(
            val fuelAmounts: List<String>
        ) : FuelRewardsDataWrapper()
        data class RewardsRetrieved(
            val fuelAmounts: List<String>,
            val rewardsBalance: FuelRewardPointsUtil.RewardPointsWrapper?
        ) : FuelRewardsDataWrapper()
    }

    sealed class AuthorizeDataWrapper {
        object Loading : AuthorizeDataWrapper()

        data class Error(
            val userFacingTitle: String?,
            val userFacingMessage: String?,
            val exitFlow: ExitStrategy
        ) : AuthorizeDataWrapper()
    }

    /**
     * Both flags start false, so the proceed button stays off until the card and the loyalty
     * results have each succeeded.
     */
    data class FuelSelectionValidation(
        val rewardsSuccess: Boolean = false,
        val paymentCardSuccess: Boolean = false
    ) {
        fun shouldEnableBeginFuel(): Boolean {
            return rewardsSuccess && paymentCardSuccess
        }
    }

    /**
     * The amount is the raw service value, not the divided display value, and is what gets sent
     * for authorization.
     */
    data class RewardDiscountWrapper(
        val displayText: String,
        val amount: Int,
        val type: DiscountType
    )

    /**
     * toString returns the value sent to the authorization service as the reward type.
     */
    enum class DiscountType(private val serviceValue: String) {
        STREET("STREET"),
        KPF("KPF"),
        REGULAR("REGULAR");

        override fun toString(): String {
            return serviceValue
        }
    }

    /**
     * Street discount is a single value; the KPF and regular rewards are ranges expanded by
     * showRewardsDropDown.
     */
    data class LoyaltyDataCollection(
        val streetDiscount: Int?,
        val kpfReward: LoyaltyRange?,
        val regularReward: LoyaltyRange?
    )

    sealed class NavigationWrapper {
        object ProceedToNextStep : NavigationWrapper()
        data class AllowToProceed(val allow: Boolean) : NavigationWrapper()
        data class NavigateToSelectCard(val cardId: String?) : NavigationWrapper()
        data class NavigateToAddCard(val addCardUrl: String) : NavigationWrapper()
    }

    /**
     * None keeps the user on this screen after an error; Entry and Home are handed to the UI as
     * posted.
     */
    enum class ExitStrategy {
        None,
        Entry,
        Home
    }

    companion object {
        private const val DOLLAR_SIGN = "$"
        /**
         * A Double, so dividing an Int amount by it keeps the fractional part instead of
         * truncating.
         */
        private const val HUNDRED = 100.0
        private const val INAUTH_DEFAULT_TIMEOUT_MILLIS = 2_000L
    }
}
