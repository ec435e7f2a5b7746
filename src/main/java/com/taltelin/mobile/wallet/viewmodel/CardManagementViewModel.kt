/*
 * Backs the card management screen: it keeps the screen action and option flags, loads the
 * profile's payment cards, tracks which card is selected, and deletes cards after an undo window.
 * initFromArgs must run before the other calls, because the loading, analytics and derived flags
 * all read the fields it sets. Loads and deletions go through PaymentCards with the current
 * profile id. Their callbacks publish card lists to cardSelectionViewState, failures to
 * cardsErrorViewState, and deletion notices to cardDeletedEvent. A successful delete reloads the
 * list without showing the loading state, and both calls share one retry counter for
 * RetryException.
 */
package com.taltelin.mobile.wallet.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.FeatureSet.FeatureToggle
import com.taltelin.mobile.Loading
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.ErrorCategory
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature.BANNER_CREDIT_CARD_LINK_V2
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature.BANNER_DEBIT_CARD_LINK_V2
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature.FUEL_PAY_RESTRICTED_PAYMENTS_MESSAGE
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature.TALTELIN_PAY
import com.taltelin.mobile.checkout.payment.PaymentAnalyticsWrapper
import com.taltelin.mobile.checkout.payment.PaymentCards
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.checkout.service.exceptions.NotAllowedException
import com.taltelin.mobile.checkout.service.exceptions.NotFoundException
import com.taltelin.mobile.checkout.service.exceptions.RetryException
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import com.taltelin.mobile.wallet.ui.SelectablePaymentCard
import com.taltelin.mobile.wallet.util.PaymentMethod
import com.taltelin.mobile.wallet.util.PaymentMethod.GOOGLE_PAY
import com.taltelin.mobile.wallet.util.WalletAnalyticsUtil
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * VM for card management.
 */
class CardManagementViewModel @Inject constructor(
    private val paymentCards: PaymentCards,
    private val customerProfileRepository: CustomerProfileRepository,
    private val configurationComponent: ConfigurationComponent,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    taltelinBanner: TaltelinBanner,
    private val paymentAnalyticsWrapper: PaymentAnalyticsWrapper,
    private val walletAnalyticsUtil: WalletAnalyticsUtil,
    private val userModalityManager: UserModalityManager,
) : ViewModel() {

    /**
     * Actions the card management screen can perform.
     */
    sealed class Action : Parcelable {
        /**
         * The pharmacy flag and extra user id are copied into fields by initFromArgs, and
         * onAddCard rebuilds this action from those fields.
         */
        @Parcelize
        data class AddCard(
            val fromPharmacy: Boolean,
            val extraUserId: String?
        ) : Action()

        @Parcelize
        data class EditCard(
            val fromPharmacy: Boolean,
            val extraUserId: String?
        ) : Action()

        @Parcelize
        object SelectCard : Action()

        @Parcelize
        object ListCard : Action()
    }

    /**
     * Written with value, not postValue, so initFromArgs, onEditCard, onAddCard and
     * onBackFromAddEditResetAction must run on the main thread.
     */
    private var _action = MutableLiveData<Action>()
    val action: LiveData<Action> get() = _action

    /**
     * True only when the starting action is SelectCard; it decides which action
     * onBackFromAddEditResetAction restores and hides mobile pay.
     */
    var areCardsSelectable = false
        private set

    /**
     * May hold the EBT_CARD_ID marker, which the public getter turns into null, so the card
     * service receives null while EBT is selected.
     */
    private var _selectedCardId: String? = null
    val selectedCardId: String?
        get() = if (_selectedCardId == EBT_CARD_ID) null else _selectedCardId

    /**
     * Reflects the last successful load, so it is false before the first Content arrives.
     */
    val hasCards
        get() = availableCards.isNotEmpty()

    /**
     * The card marked as selected in the last load, or the first card as a fallback; deleteCard
     * clears it when that card is removed.
     */
    var defaultSelectablePaymentCard: SelectablePaymentCard? = null
        private set

    val customerSupportPhone: String = taltelinBanner.supportPhone

    /**
     * This counter is shared by getCardsForId and deleteCard and is reset when a call succeeds or
     * when retries run out. With maxRetries = 1, a call retries once and reports an error on the
     * second RetryException.
     */
    private var numberOfRetries = 0
    private val maxRetries = 1

    /**
     * Hidden during selection even when the feature is enabled.
     */
    val showMobilePay: Boolean
        get() = configurationComponent.isBootstrapFeatureEnabled(TALTELIN_PAY) && !areCardsSelectable

    /**
     * An absent value becomes an empty string, which showFuelPayWarning treats as no message.
     */
    val fuelPayRestrictedPaymentsMessage: String
        get() = configurationComponent
            .getBootstrapFeatureValue(FUEL_PAY_RESTRICTED_PAYMENTS_MESSAGE).orEmpty()

    val otherPaymentMethodsList: List<PaymentMethod>
        get() = when {
            // Google Pay is offered only when the main toggle is on and either the show toggle or
            // the showGooglePay argument is on; for example, main on, show off and argument true
            // gives [GOOGLE_PAY], and main off always gives an empty list.
            configurationComponent
                .isFeatureToggleEnabled(FeatureToggle.FEATURE_TOGGLE_GOOGLE_PAY) &&
                (
                    configurationComponent
                        .isFeatureToggleEnabled(FeatureToggle.FEATURE_TOGGLE_SHOW_GOOGLE_PAY) ||
                        showGooglePay
                    ) ->
                listOf(GOOGLE_PAY)
            else -> listOf()
        }
    /**
     * Only deleteCard sets this, and only to true, when the removed card was the default one.
     */
    var selectedCardWasDeleted: Boolean = false
        private set

    var selectedOtherPaymentMethod: PaymentMethod? = null
        private set
    var showGooglePay = false
        private set
    /**
     * Set by initFromArgs and replaced by onEditCard with the tapped card's id; an empty string
     * means no id was given.
     */
    var cardIdToEdit = ""
        private set
    var extraUserId: String? = null
        private set
    var requiresAuth = true
        private set
    /**
     * Cleared by onEditCard, so an edit started from the list returns to the list instead of
     * closing the screen.
     */
    var finishActivityAfterChange: Boolean = false
        private set
    var modalityType: ModalityType = ModalityType.PICKUP
        private set
    var fromCheckout: Boolean = false
        private set
    var fromTaltelinPay: Boolean = false
        private set
    var fromWallet = false
        private set
    var includeEbtCard = false
        private set
    var fromPharmacy = false
        private set

    /**
     * Both URLs start from the arguments and are overwritten by every successful load with the
     * values the service returns.
     */
    var addCardUrl: String = ""
        private set
    var editCardUrl: String = ""
        private set
    var fromFuelPay: Boolean = false
        private set
    /**
     * Replaced as a whole on each successful load; the fuel pay warning and hasCards read it.
     */
    var availableCards: List<SelectablePaymentCard> = emptyList()
        private set
    var autoSaveCards = false
        private set
    private var _cardsErrorViewState = MutableLiveData<CardsErrorViewState>()

    /**
     * Shown only for the wallet entry point while the active modality is pickup, whatever modality
     * the arguments carried.
     */
    private fun showEBTWarning() = fromWallet &&
        userModalityManager.getActiveModalityType() == ModalityType.PICKUP
    /**
     * Needs all three: a fuel pay entry, a non-blank message and at least one loaded card that is
     * not allowed for fuel pay.
     */
    private fun showFuelPayWarning() = fromFuelPay &&
        fuelPayRestrictedPaymentsMessage.isNotBlank() && availableCards.any { it.isNotAllowedForFuelPay() }
    /**
     * The EBT option appears only in checkout and only when the caller asked for it.
     */
    val showEbt: Boolean get() = fromCheckout && includeEbtCard
    /**
     * Needs the wallet entry point plus at least one of the two banner link features.
     */
    val showPaymentCardLinks: Boolean
        get() = fromWallet &&
            (configurationComponent.isBootstrapFeatureEnabled(BANNER_CREDIT_CARD_LINK_V2) ||
                configurationComponent.isBootstrapFeatureEnabled(BANNER_DEBIT_CARD_LINK_V2))

    /**
     * Payment card selection view state.
     */
    sealed class CardSelectionViewState {
        object Loading : CardSelectionViewState()
        // The warning flags are worked out at the moment the list is published, from the current
        // fields.
        data class Content(
            val selectableCards: List<SelectablePaymentCard>,
            val showEbtWarning: Boolean,
            val showFuelPayWarning: Boolean
        ) : CardSelectionViewState()
    }

    private var _cardSelectionViewState = MutableLiveData<CardSelectionViewState>()

    /**
     * Observe this LiveData<CardSelectionViewState> to receive new data when cards change.
     */
    val cardSelectionViewState: LiveData<CardSelectionViewState> get() = _cardSelectionViewState

    private var _cardDeletedEvent = SingleLiveEvent<Boolean>()

    /**
     * Observe this LiveData<Boolean> to know when a card has been deleted.
     */
    val cardDeletedEvent: LiveData<Boolean> get() = _cardDeletedEvent

    /**
     * Observe this LiveData<CardsErrorViewState> to receive new data when errors occur.
     */
    val cardsErrorViewState: LiveData<CardsErrorViewState> get() = _cardsErrorViewState

    /**
     * Carries an adapter position, posted when the undo window ends and just before the delete
     * request is sent.
     */
    private val _removeCardByPosition = SingleLiveEvent<Int>()

    /**
     * Observe this LiveData<Int> to know which card position should be removed from the adapter's data source.
     */
    val removeCardByPosition: LiveData<Int> get() = _removeCardByPosition

    /**
     * You should initialize this class using this function.
     * It reads the screen action, the selected card and the flags that control the UI
     * from the activity arguments.
     **/
    fun initFromArgs(
        args: CardManagementActivity.Args
    ) {
        // Every field is overwritten here, so calling it again replaces all earlier state from the
        // arguments.
        _action.value = args.cardAction
        areCardsSelectable = args.cardAction == Action.SelectCard
        cardIdToEdit = args.cardIdToEdit.orEmpty()
        showGooglePay = args.showGooglePay
        selectedOtherPaymentMethod = args.selectedOtherPaymentMethod
        requiresAuth = args.requiresAuth
        autoSaveCards = args.autoSaveCards
        finishActivityAfterChange = args.finishActivityAfterChange
        modalityType = args.modalityType
        fromCheckout = args.fromCheckout
        fromTaltelinPay = args.fromTaltelinPay
        fromWallet = args.fromWallet
        includeEbtCard = args.includeEbtCard
        addCardUrl = args.addCardUrl.orEmpty()
        editCardUrl = args.editCardUrl.orEmpty()
        // Stored without change, so it may be the EBT marker; selectedCardId hides that from
        // callers.
        _selectedCardId = args.selectedCardId
        fromFuelPay = args.fromFuelPay
        // Only AddCard and EditCard carry the pharmacy flag and extra user id; SelectCard and
        // ListCard leave the earlier values, which are false and null on a new instance.
        when (val action = args.cardAction) {
            is Action.AddCard -> {
                this.fromPharmacy = action.fromPharmacy
                this.extraUserId = action.extraUserId
            }
            is Action.EditCard -> {
                this.fromPharmacy = action.fromPharmacy
                this.extraUserId = action.extraUserId
            }
            else -> {}
        }
    }

    /**
     * Analytics are sent before the action changes, so observers of action see the edit only after
     * the navigation event is recorded.
     */
    fun onEditCard(paymentCard: PaymentCard) {
        cardIdToEdit = paymentCard.id
        finishActivityAfterChange = false
        publishEditCardAnalytics()
        _action.value = Action.EditCard(fromPharmacy, extraUserId)
    }

    fun onAddCard() {
        publishAddCardAnalytics()
        _action.value = Action.AddCard(fromPharmacy, extraUserId)
    }

    /**
     * The checkout entry point reports through the payment wrapper with checkout names; any other
     * entry point uses the wallet analytics.
     */
    private fun publishEditCardAnalytics() {
        if (fromCheckout) {
            paymentAnalyticsWrapper.sendAnalyticsForNavigateEditCard(
                ComponentName.SelectPayment,
                AnalyticsPageName.Checkout.SelectPayment
            )
        } else {
            walletAnalyticsUtil.startNavigateMyWalletEdit()
        }
    }

    private fun publishAddCardAnalytics() {
        if (fromCheckout) {
            paymentAnalyticsWrapper.sendAnalyticsForNavigateAddCard(
                ComponentName.SelectPayment,
                AnalyticsPageName.Checkout.SelectPayment
            )
        } else {
            walletAnalyticsUtil.startNavigateMyWalletAdd()
        }
    }
    /**
     * Resets the action to selecting or listing cards after leaving add/edit,
     * unless the activity should finish after the change.
     */
    fun onBackFromAddEditResetAction() {
        // When the screen should close after a change, the action is left as it is so the caller
        // can finish instead.
        if (finishActivityAfterChange) return
        _action.value = if (areCardsSelectable) {
            Action.SelectCard
        } else {
            Action.ListCard
        }
    }

    /**
     * Loads the cards for the current profile.
     */
    fun getCardsForId(showLoading: Boolean = true) {
        // Passes the public selectedCardId, so an EBT selection reaches the service as null.
        paymentCards.getCardsForProfile(
            customerProfileRepository.getProfileId(),
            selectedCardId
        ) { lce ->
            when (lce) {
                is Loading -> if (showLoading) _cardSelectionViewState.postValue(
                    CardSelectionViewState.Loading
                )
                is Content -> {
                    // A successful load ends any retry sequence, so the next RetryException gets a
                    // fresh retry.
                    numberOfRetries = 0
                    val cards = lce.data.cards
                    addCardUrl = lce.data.addUrl
                    editCardUrl = lce.data.editUrl
                    // Each card is marked selected when its id matches the stored id ignoring
                    // case; for example, a stored "b" marks card "B".
                    val selectablePaymentCards = MutableList<SelectablePaymentCard>(cards.size) {
                        SelectablePaymentCard(
                            lce.data.cards[it].id.equals(_selectedCardId, ignoreCase = true),
                            lce.data.cards[it]
                        )
                    }
                    defaultSelectablePaymentCard = selectablePaymentCards.firstOrNull { it.isSelected }
                    // With no match and a non-EBT selection, the first card becomes the default
                    // and its id is stored; the entries' isSelected flags are not rebuilt, so for
                    // cards "A" and "B" with stored "X", "A" becomes default while every entry
                    // stays unselected.
                    if (defaultSelectablePaymentCard == null &&
                        selectablePaymentCards.isNotEmpty() &&
                        _selectedCardId != EBT_CARD_ID
                    ) {
                        defaultSelectablePaymentCard = selectablePaymentCards[0]
                        _selectedCardId = defaultSelectablePaymentCard?.card?.id
                    }

                    // Assigned before posting because showFuelPayWarning reads availableCards and
                    // must see the new list.
                    availableCards = selectablePaymentCards
                    _cardSelectionViewState.postValue(
                        CardSelectionViewState.Content(
                            selectablePaymentCards,
                            showEBTWarning(),
                            showFuelPayWarning()
                        )
                    )
                }
                is Error -> {
                    // Every load error asks the screen to finish, unlike deletion errors, which
                    // keep the screen open.
                    when (lce.applicationException) {
                        is RetryException -> {
                            // With maxRetries = 1: the first RetryException raises the counter
                            // from 0 to 1 and reloads; a second one resets it to 0, posts a
                            // generic error and reports it.
                            if (numberOfRetries < maxRetries) {
                                numberOfRetries++
                                getCardsForId(showLoading)
                            } else {
                                numberOfRetries = 0
                                _cardsErrorViewState.postValue(CardsErrorViewState.Generic(finishActivity = true))
                                sendPaymentCheckoutFacingError(lce.applicationException)
                            }
                        }
                        is NotFoundException -> {
                            // Not-found errors send the user to customer service and are not
                            // reported to analytics.
                            _cardsErrorViewState.postValue(
                                CardsErrorViewState.ContactCustomerService(finishActivity = true)
                            )
                        }
                        else -> {
                            _cardsErrorViewState.postValue(CardsErrorViewState.Generic(finishActivity = true))
                            sendPaymentCheckoutFacingError(lce.applicationException)
                        }
                    }
                }
            }
        }
    }

    /**
     * Delete the card given the cardId
     */
    fun deleteCard(cardId: String) {
        // Loading results from this call are ignored by the final branch; only Content and Error
        // change state.
        paymentCards.deleteCard(customerProfileRepository.getProfileId(), cardId) { lce ->
            when (lce) {
                is Content -> {
                    // The selection is cleared only when the removed card was the default, so
                    // deleting some other card keeps the current choice.
                    if (cardId == defaultSelectablePaymentCard?.card?.id) {
                        defaultSelectablePaymentCard = null
                        _selectedCardId = null
                        selectedCardWasDeleted = true
                    }
                    numberOfRetries = 0
                    // The deleted event is posted first, then the list is reloaded quietly, and
                    // the reload applies the first-card fallback when the default was removed.
                    _cardDeletedEvent.postValue(true)
                    getCardsForId(false)
                }
                is Error -> {
                    // Deletion errors use the default finishActivity of false, so the screen stays
                    // open after a failed delete.
                    when (val throwable = lce.applicationException) {
                        is RetryException -> {
                            // Shares the counter with getCardsForId, so retries used by one call
                            // count against the other until a success or final failure resets it.
                            if (numberOfRetries < maxRetries) {
                                numberOfRetries++
                                deleteCard(cardId)
                            } else {
                                numberOfRetries = 0
                                _cardsErrorViewState.postValue(CardsErrorViewState.Generic())
                                sendPaymentCheckoutFacingError(throwable)
                            }
                        }
                        is NotFoundException -> {
                            _cardsErrorViewState.postValue(CardsErrorViewState.ContactCustomerService())
                        }
                        is NotAllowedException -> {
                            // Not-allowed errors show the server's title and message, which may be
                            // null, instead of a generic text.
                            _cardsErrorViewState.postValue(
                                CardsErrorViewState.WithServerMessages(
                                    userFacingTitle = throwable.userFacingTitle,
                                    userFacingMessage = throwable.userFacingMessage
                                )
                            )
                            sendPaymentCheckoutFacingError(throwable)
                        }
                        else -> {
                            _cardsErrorViewState.postValue(CardsErrorViewState.Generic())
                            sendPaymentCheckoutFacingError(throwable)
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Picking any real card clears the saved last payment method; picking the EBT marker keeps it.
     */
    fun setSelectedCardId(cardId: String) {
        _selectedCardId = cardId
        if (cardId != EBT_CARD_ID) {
            taltelinPreferencesManager.remove(LAST_PAYMENT_METHOD)
        }
    }

    /**
     * Stored under LAST_PAYMENT_METHOD, the same key that setSelectedCardId removes.
     */
    fun updateLastPaymentMethodPreference(value: String) {
        taltelinPreferencesManager.setString(LAST_PAYMENT_METHOD, value)
    }

    /**
     * finishActivity tells the screen whether to close after showing the error; load failures set
     * it to true and deletion failures leave it false.
     */
    sealed class CardsErrorViewState {
        data class WithServerMessages(
            override val finishActivity: Boolean = false,
            val userFacingTitle: String?,
            val userFacingMessage: String?
        ) : CardsErrorViewState()

        data class Generic(override val finishActivity: Boolean = false) : CardsErrorViewState()
        data class ContactCustomerService(override val finishActivity: Boolean = false) : CardsErrorViewState()
        abstract val finishActivity: Boolean
    }

    /**
     * The page name follows the entry point: checkout selection when started from checkout,
     * otherwise the wallet page.
     */
    fun sendInitAppAnalyticSelectCardFragment() =
        paymentAnalyticsWrapper.sendAnalyticForInitApp(
            if (fromCheckout) {
                AnalyticsPageName.Checkout.SelectPayment
            } else {
                AnalyticsPageName.Account.MyWallet
            }
        )

    /**
     * Always reported with the account component and wallet page, whatever the entry point.
     */
    fun sendAnalyticsForNavigateTaltelinPay(buttonText: String) =
        paymentAnalyticsWrapper.sendAnalyticsForNavigateTaltelinPay(
            ComponentName.MyAccount,
            AnalyticsPageName.Account.MyWallet,
            buttonText
        )

    /**
     * Keyed by adapter position; undo stores null for that key instead of removing it.
     */
    private val pendingCardDeletionMap: HashMap<Int, Job?> = hashMapOf()
    fun addCardToPendingDeletion(position: Int, cardId: String) {
        // Deletion is delayed so it can still be undone.
        val job = viewModelScope.launch {
            // During the DELETE_DELAY window, cancelling the job stops both the adapter removal
            // and the delete request; the job runs in viewModelScope, so clearing the ViewModel
            // cancels it too.
            delay(DELETE_DELAY)
            _removeCardByPosition.postValue(position)
            deleteCard(cardId)
        }
        pendingCardDeletionMap[position] = job
    }

    fun removeCardFromPendingDeletion(position: Int) {
        // Undo only works while the delay is running; once deleteCard has been called, cancelling
        // the job does not stop the request already sent.
        pendingCardDeletionMap[position]?.cancel()
        pendingCardDeletionMap[position] = null
    }

    fun resetAllPendingDeletion() {
        // Cancels every delayed deletion still waiting and forgets all positions.
        pendingCardDeletionMap.forEach { _, job -> job?.cancel() }
        pendingCardDeletionMap.clear()
    }

    /**
     * Always reported under the checkout select-payment names, even when the error happened on the
     * wallet screen.
     */
    private fun sendPaymentCheckoutFacingError(exception: ApplicationException) =
        paymentAnalyticsWrapper.sendAnalyticsForCustomerFacingError(
            ComponentName.SelectPayment,
            AnalyticsPageName.Checkout.SelectPayment,
            exception.userFacingMessage,
            ErrorCategory.Checkout,
            exception.endpoint,
            exception.httpStatus
        )

    companion object {
        // Preference key shared by setSelectedCardId and updateLastPaymentMethodPreference.
        const val LAST_PAYMENT_METHOD = "LAST_PAYMENT_METHOD"
        // Marker id for the EBT choice; it never matches a loaded card and blocks the first-card
        // fallback.
        const val EBT_CARD_ID = "EBT_CARD_ID"
        // Undo window in milliseconds, 3000 ms, before a swiped card is removed and deleted.
        private const val DELETE_DELAY = 3000L
    }
}
