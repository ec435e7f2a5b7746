/*
 * Drives the pay-now page of the refill checkout. loadCards asks the card interactor for the
 * wallet's cards and reacts to its Loading, Content and Error callbacks. Content stores the
 * wallet's add and edit urls and the card list, then picks a card into the order model. onContinue
 * checks that card before allowing order review. Cards added, edited or picked in the wallet come
 * back through onCardAdded and onCardSelected, which reload when a card is not in the cached list.
 * Each analytics event is sent under checkout step 2.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.pay

import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Loading
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.http.error.ErrorEventConstants
import com.taltelin.mobile.pharmacy.checkout.payment.PaymentCard
import com.taltelin.mobile.pharmacy.checkout.payment.PaymentCardsInteractor
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.refillslist.model.RefillsOrderModel
import com.taltelin.mobile.pharmacy.service.CardsResponse
import javax.inject.Inject

/**
 * Pay-now page: loads the pharmacy wallet's cards, keeps the chosen one in the order model and
 * lets the customer continue only with a card that is unexpired and has a billing address.
 */
class RefillPayNowPresenter @Inject constructor(
    private val paymentCardsInteractor: PaymentCardsInteractor,
    private val analyticsManager: AnalyticsManager,
    private val pharmacyUserRepo: PharmacyUserRepo
) : RefillPayNowContract.Presenter() {

    /** The order being checked out; read on each access. */
    private val model: RefillsOrderModel
        get() = pharmacyUserRepo.refillsOrderModel

    /**
     * These urls and the card list come from the last successful load. Before one, the urls are
     * null and the list is empty.
     */
    private var addCardUrl: String? = null
    private var editCardUrl: String? = null
    private var cards: List<PaymentCard> = emptyList()

    /**
     * Every attach reloads the cards and prefers the card already chosen in the order.
     */
    override fun onViewAttached() {
        onCheckCardValidity()
    }

    override fun onCheckCardValidity() {
        loadCards(model.selectedCard?.id)
    }

    /**
     * Loads the cards and shows [preferredCardId] when the wallet has it, else the default card,
     * else the first one.
     */
    private fun loadCards(preferredCardId: String?) {
        paymentCardsInteractor.getCards(preferredCardId) { lce ->
            when (lce) {
                is Loading -> view?.showCardLoading()
                is Content -> showCards(lce.data, preferredCardId)
                is Error -> {
                    val exception = lce.applicationException
                    // The interactor reports an unauthorized response as its status code.
                    if (exception.message == UNAUTHORIZED) {
                        pharmacyUserRepo.signOutOfPharmacy()
                    }
                    // The error dialog gets no title, only the interactor's user-facing message.
                    view?.showErrorDialog(null, exception.userFacingMessage)
                }
            }
        }
    }

    private fun showCards(response: CardsResponse, preferredCardId: String?) {
        addCardUrl = response.addUrl
        editCardUrl = response.editUrl
        // A null card list is treated as an empty wallet.
        cards = response.cards.orEmpty()
        // For example, if preferred id "c2" is absent and the cards are c1 and c3 with only c3 the
        // default, c3 is chosen. With no default, c1 is chosen.
        val card = cards.firstOrNull { it.id == preferredCardId }
            ?: cards.firstOrNull { it.isDefault }
            ?: cards.firstOrNull()
        // Null is written too, so an empty wallet clears any card chosen earlier.
        model.selectedCard = card
        if (card == null) {
            view?.showAddCreditOrDebitCard()
            // With no card, the pay-now button is disabled.
            view?.showPayNowButton(false)
        } else {
            showCard(card)
        }
    }

    private fun showCard(card: PaymentCard) {
        view?.showSelectedCard(card, card.isExpired, card.billingAddress == null)
    }

    /**
     * The checks run in order: no card leads to adding one, then the expired check, then the
     * billing address check. A card that is expired and lacks an address shows only the expired
     * dialog.
     */
    override fun onContinue() {
        val card = model.selectedCard
        when {
            card == null -> onAddCard()
            card.isExpired -> view?.showExpiredCardResolutionDialog(
                card.id, card.maskedCardNumber, card.extendedDetails.name
            )
            card.billingAddress == null -> view?.showBillingAddressRequiredResolutionDialog(
                card.id, card.maskedCardNumber, card.extendedDetails.name
            )
            else -> {
                // Setting this to false overrides an earlier pay-at-store choice in the same
                // order.
                model.payAtStore = false
                view?.navigateToReviewOrder()
            }
        }
    }

    override fun onAddCard() {
        val url = addCardUrl
        if (url == null) {
            // The urls come with the cards, so without them the cards are loaded again first.
            onCheckCardValidity()
        } else {
            // The view is only sent to the add-card page once a load has supplied the url.
            view?.navigateToCardManagement(url)
        }
    }

    override fun onSelectNewCard() {
        view?.navigateToCardSelection(model.selectedCard?.id)
    }

    /**
     * Closing the error dialog hides the card details, leaving the pay-at-store choice.
     */
    override fun onResolveProblem() {
        view?.hidePaymentDetails()
    }

    /**
     * The dialog's reason string is sent as the usage context of the navigation event.
     */
    override fun onDialogSelectNewCard(reason: String) {
        analyticsManager.sendScenarioAnalytics(navigateScenario(reason))
        onSelectNewCard()
    }

    override fun onDialogSelectEditCard(cardId: String) {
        val url = editCardUrl
        // Without an edit url, the cards are reloaded with this card preferred, and the edit page
        // is not opened on this tap.
        if (url == null) {
            loadCards(cardId)
        } else {
            view?.navigateToEditCard(cardId, url)
        }
    }

    /**
     * A reload is needed because a newly added card is not yet in the cached list. Preferring its
     * id makes it the chosen card.
     */
    override fun onCardAdded(cardId: String) {
        loadCards(cardId)
    }

    override fun onCardSelected(card: PaymentCard) {
        model.selectedCard = card
        showCard(card)
    }

    override fun onCardSelected(cardId: String) {
        // An id that is not cached triggers a reload with that id preferred. If the wallet still
        // lacks it, showCards falls back to the default card, then to the first.
        val card = cards.firstOrNull { it.id == cardId }
        if (card == null) {
            loadCards(cardId)
        } else {
            onCardSelected(card)
        }
    }

    /**
     * The error is reported with the pharmacy event type and a fixed code of -1.
     */
    override fun sendCustomerFacingErrorScenario(userFacingMessage: String) {
        analyticsManager.sendScenarioAnalytics(
            CustomerFacingServiceErrorScenario(
                ComponentName.RxCheckoutStep2,
                AnalyticsPageName.Rx.CheckoutStep2,
                listOf(
                    ErrorObject.CustomerFacingError(
                        AnalyticsObject.ErrorCategory.PharmacyAndWellness,
                        userFacingMessage,
                        ErrorEventConstants.PHARMACY.toString(),
                        (-1).toString()
                    )
                )
            )
        )
    }

    override fun sendAddPaymentMethodAnalyticsEvent() {
        analyticsManager.sendScenarioAnalytics(navigateScenario(USAGE_CONTEXT_ADD_PAYMENT_METHOD))
    }

    override fun sendViewPaymentMethodAnalyticsEvent() {
        analyticsManager.sendScenarioAnalytics(navigateScenario(USAGE_CONTEXT_VIEW_PAYMENT_METHOD))
    }

    override fun sendEditPaymentMethodAnalyticsEvent() {
        analyticsManager.sendScenarioAnalytics(navigateScenario(USAGE_CONTEXT_EDIT_PAYMENT_METHOD))
    }

    override fun sendCompleteAnalyticsEvent() {
        analyticsManager.sendScenarioAnalytics(navigateScenario(USAGE_CONTEXT_PAY_NOW))
    }

    /**
     * Builds the navigation event for checkout step 2 that every send method here uses, marked as
     * not leaving the app.
     */
    private fun navigateScenario(usageContext: String) = StartNavigateScenario(
        pageName = AnalyticsPageName.Rx.CheckoutStep2,
        componentName = ComponentName.RxCheckoutStep2,
        usageContext = UsageContext.Custom(usageContext),
        isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
    )

    private companion object {
        // Compared with the exception message, which the interactor sets to the status code.
        const val UNAUTHORIZED = "401"
        const val USAGE_CONTEXT_ADD_PAYMENT_METHOD = "add payment method"
        const val USAGE_CONTEXT_VIEW_PAYMENT_METHOD = "view payment method"
        const val USAGE_CONTEXT_EDIT_PAYMENT_METHOD = "edit payment method"
        const val USAGE_CONTEXT_PAY_NOW = "pay now"
    }
}
