/*
 * Drives the payment part of the order review screen. It settles which card to show: an EBT card,
 * the profile's default card, or a no-card or error state. It keeps the shared checkout object's
 * selected card id and payment card in step with that choice, and builds the sorted list of
 * summary line items. Results go out through LiveData: card state, line items wrapped in Lce, and
 * gratuity and wallet-navigation events. Call initViewModel first, because it starts the fetches
 * and registers the forever observer that onCleared removes. Each card outcome also posts whether
 * the next checkout step is allowed.
 */
package com.taltelin.mobile.checkout.ui.orderreview.paymentsummaryreview

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.Content
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.R as CheckoutR
import com.taltelin.mobile.checkout.createorder.Gratuity
import com.taltelin.mobile.checkout.createorder.OrderAdjustmentType
import com.taltelin.mobile.checkout.createorder.ShipmentDetail
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.TipAmountItem
import com.taltelin.mobile.checkout.extensions.twoDigitDollarFormat
import com.taltelin.mobile.checkout.interactors.GetCardServiceManager
import com.taltelin.mobile.checkout.payment.CardResponse
import com.taltelin.mobile.checkout.payment.PaymentCardType
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.checkout.service.exceptions.NotFoundException
import com.taltelin.mobile.checkout.service.exceptions.RetryException
import com.taltelin.mobile.checkout.ui.orderreview.OrderReviewAnalyticsManager
import com.taltelin.mobile.checkout.ui.orderreview.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.utils.EBTUtil
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Payment summary view model which gets the card info
 */
internal class PaymentReviewViewModel @Inject constructor(
    private val context: Context,
    private val clickListCheckout: ClickListCheckout,
    private val getCardServiceManager: GetCardServiceManager,
    private val placeOrderObjectLiveData: PlaceOrderObjectLiveData,
    private val orderReviewAnalyticsManager: OrderReviewAnalyticsManager,
    private val configurationComponent: ConfigurationComponent,
    private val ebtUtil: EBTUtil
) : ViewModel() {

    /**
     * The number of times the card call has been retried
     */
    private var numberOfRetries = 0

    /**
     * Flag to know if the EBT card is selected
     */
    private var ebtCardSelected: Boolean = false

    /**
     * The observer to listen for place order presses
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val placeOrderObserver = Observer<Boolean> { handleRefreshPaymentInfo(it) }

    /**
     * The payment review line items
     */
    private val paymentsReviewDataLD = MutableLiveData<Lce<PaymentReviewData>>()
    /**
     * Exposed read-only; every rebuild posts Loading first and then Content, so observers see both
     * states in turn.
     */
    internal val paymentsReviewLiveData: LiveData<Lce<PaymentReviewData>>
        get() = paymentsReviewDataLD

    /**
     * The tip info line item
     */
    private val gratuityLD = SingleLiveEvent<Gratuity>()
    internal val gratuityLiveData: LiveData<Gratuity>
        get() = gratuityLD

    /**
     * The card info
     */
    private val _cardLiveData = MutableLiveData<CardData>()
    internal val cardLiveData: LiveData<CardData>
        get() = _cardLiveData

    /**
     * Event for navigate to change payment card
     */
    private val navigateToCardLD = SingleLiveEvent<WalletDataWrapper>()
    internal val navigateToCardLiveData: LiveData<WalletDataWrapper>
        get() = navigateToCardLD

    /**
     * Initialize and make the card calls
     */
    fun initViewModel() {
        // This is set from the id alone; getCardInfo recomputes the flag with stricter conditions
        // once its coroutine runs.
        if (clickListCheckout.selectedCardId == PaymentReviewFragment.EBT_CARD_ID) {
            ebtCardSelected = true
        }
        getGratuityData()
        getCardInfo()
        calculateTotals()
        // observeForever has no lifecycle owner, so this registration lasts until onCleared
        // removes it, and refresh signals keep rebuilding the totals.
        placeOrderObjectLiveData.refreshPaymentInfo.observeForever(placeOrderObserver)
    }

    /**
     * Gets card info
     */
    fun getCardInfo() {
        // Posted before launching, so the card area shows Loading while the outcome is being
        // worked out.
        _cardLiveData.postValue(CardData.Loading)
        viewModelScope.launch {

            // All three conditions must hold, and a null EBT subtotal counts as 0.0. For example,
            // if the EBT id is selected and the modality is eligible but ebtSubTotal is null, the
            // flag is false and the profile card is fetched instead.
            ebtCardSelected =
                clickListCheckout.selectedCardId == PaymentReviewFragment.EBT_CARD_ID &&
                    ebtUtil.isEBTEligible(clickListCheckout.checkoutModality) &&
                    (clickListCheckout.ebtSubTotal ?: 0.0) > 0.0

            if (ebtCardSelected) {
                // if ebt is the selected payment method, return EBT Card Data instead of making
                // additional network call to fetch payment methods
                _cardLiveData.postValue(CardData.EbtCard)
                placeOrderObjectLiveData.postAllowNextStep(true)
            } else {
                // The response carries either a cardResponse or an exception, and the branch below
                // picks between them.
                val fetchCardsResponse = getCardServiceManager.getCardForProfile()

                // A non-null cardResponse is treated as success; otherwise the exception goes to
                // handleErrorResponse, where a null exception falls into the generic Error branch.
                fetchCardsResponse.cardResponse?.let {
                    handleSuccessResponse(it)
                } ?: run {
                    handleErrorResponse(fetchCardsResponse.exception)
                }
            }
        }
    }

    /**
     * Card added and fetch card info
     */
    fun cardAdded(cardId: String) {
        // The id is stored before fetching because getCardInfo compares selectedCardId with
        // EBT_CARD_ID to decide whether to skip the network call.
        clickListCheckout.selectedCardId = cardId
        getCardInfo()
    }

    /**
     * Fire tip selected event
     */
    fun fireTipAmountSelectedEvent() {
        orderReviewAnalyticsManager.fireTipAmountSelectedEvent()
    }

    /**
     * Navigate to card change
     */
    fun navigateToCardSelection(linkText: String) {
        // The analytics event fires before the navigation event is posted.
        orderReviewAnalyticsManager.fireChangeCardSelectedEvent(linkText)
        viewModelScope.launch {
            // showEbt uses the same eligibility and positive EBT subtotal test as getCardInfo but
            // ignores the selected id, so the wallet can offer EBT while another card is selected;
            // cardId is null after any outcome that cleared the selection.
            navigateToCardLD.postValue(
                WalletDataWrapper(
                    modalityType = clickListCheckout.modalityType,
                    showEbt = ebtUtil.isEBTEligible(clickListCheckout.getCheckoutModality()) &&
                            (clickListCheckout.ebtSubTotal ?: 0.0) > 0.0,
                    cardId = clickListCheckout.selectedCardId
                )
            )
        }
    }

    /**
     * Fetch feature toggle status based on feature set
     */
    fun isNewWalletEnabled() = configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_NEW_WALLET)

    /**
     * Gets gratuity info
     */
    private fun getGratuityData() {
        // A gratuity event is posted only when the checkout has one; otherwise nothing is emitted.
        clickListCheckout.getNewGratuity()?.let {
            gratuityLD.postValue(it)
        }
    }

    /**
     * handle the success response
     */
    private fun handleSuccessResponse(response: CardResponse) {
        // A response with no default card is handled like an empty wallet: the selection is
        // cleared, NoCards is posted and the next step is blocked.
        response.getDefaultCard()?.let {
            displayCardInfo(it)
        } ?: kotlin.run {
            clickListCheckout.selectedCardId = null
            _cardLiveData.postValue(CardData.NoCards)
            placeOrderObjectLiveData.postAllowNextStep(false)
        }
    }

    /**
     * Applies a chosen card. An acceptable card is stored as both paymentCard and selectedCardId,
     * and the next step is allowed only if it is unexpired and has a billing address. For example,
     * a valid card whose billingAddress is null gives Success with isBillingAddressRequired true
     * and blocks the step. An unacceptable card, such as ACH on SHIP, ends like having no cards.
     * Either way the EBT flag is cleared and the totals are rebuilt, which drops the EBT split
     * lines.
     */
    fun displayCardInfo(card: PaymentCard) {
        if (isCardTypeAcceptable(card)) {
            clickListCheckout.paymentCard = card
            val cardDataToDisplay = CardData.Success(
                card = card,
                isExpired = card.isExpired(),
                isBillingAddressRequired = card.billingAddress == null
            )
            clickListCheckout.selectedCardId = cardDataToDisplay.card.id
            // Either condition alone is enough to block placing the order until the user updates
            // the card.
            if (cardDataToDisplay.isExpired || cardDataToDisplay.isBillingAddressRequired) {
                placeOrderObjectLiveData.postAllowNextStep(false)
            } else {
                placeOrderObjectLiveData.postAllowNextStep(true)
            }
            _cardLiveData.postValue(cardDataToDisplay)
        } else {
            clickListCheckout.selectedCardId = null
            _cardLiveData.postValue(CardData.NoCards)
            placeOrderObjectLiveData.postAllowNextStep(false)
        }
        ebtCardSelected = false
        calculateTotals()
    }

    /**
     * Selects EBT directly, with no network call and without the eligibility and subtotal checks
     * that getCardInfo applies. calculateTotals still needs eligibility before it adds the EBT
     * split lines.
     */
    fun ebtCardSelected(ebtCardId: String) {
        clickListCheckout.selectedCardId = ebtCardId
        _cardLiveData.postValue(CardData.EbtCard)
        placeOrderObjectLiveData.postAllowNextStep(true)
        ebtCardSelected = true
        calculateTotals()
    }

    /**
     * handle the error response
     */
    private fun handleErrorResponse(exception: ApplicationException?) {
        // The next step is blocked first for every error outcome, including the retry path.
        placeOrderObjectLiveData.postAllowNextStep(false)
        if (exception is RetryException) {
            // With MAX_NUMBER_OF_RETRIES at 1, the first RetryException triggers one more fetch
            // and sets the counter to 1, and the next one posts Error. The counter only grows
            // within this view model, so the limit covers all later fetches as well.
            if (numberOfRetries < MAX_NUMBER_OF_RETRIES) {
                getCardInfo()
                numberOfRetries++
            } else {
                _cardLiveData.postValue(CardData.Error)
            }
        } else if (exception is NotFoundException) {
            _cardLiveData.postValue(CardData.NotFound)
        } else {
            _cardLiveData.postValue(CardData.Error)
        }
        // Clearing the id means later wallet navigation passes a null cardId and the EBT id check
        // in getCardInfo fails.
        clickListCheckout.selectedCardId = null
    }

    /**
     * Setup the line items to display on payment review
     */
    private fun calculateTotals() {

        // The whole summary is rebuilt from clickListCheckout on every call, so any change to the
        // tip, card or adjustments only needs this method called again.
        viewModelScope.launch {
            paymentsReviewDataLD.postValue(Loading)
            // The gap rows have empty text and sit in the list only as spacers; their place comes
            // from lineType.position after the sort below.
            val paymentSummaryList = mutableListOf(
                PaymentSummaryLineItem(
                    label = "",
                    value = "",
                    lineType = LineType.TOTAL_GAP
                ),
                PaymentSummaryLineItem(
                    label = "",
                    value = "",
                    lineType = LineType.SUBTOTAL_GAP
                )
            )

            // The header is formatted with the modality's display name.
            val paymentCardHeader = String.format(
                context.getString(R.string.payment_review_card_choice_header_by_modality_type),
                clickListCheckout.getModalityType().displayName
            )

            val tipAmount = clickListCheckout.getNewTipAmount()
            var tipHeader = context.getString(R.string.payment_review_tip_amount_header)
            // The percentage suffix is added only when a non-blank percentage is stored. For
            // example, a stored "15" turns the header into the base text plus " (15%)".
            if (!clickListCheckout.getNewTipPercentage().isNullOrBlank()) {
                tipHeader += " (" + clickListCheckout.getNewTipPercentage() + "%)"
            }

            // Set the subtotal
            if (ebtCardSelected &&
                ebtUtil.isEBTEligible(clickListCheckout.getCheckoutModality())
            ) {
                // The EBT and non-EBT subtotals are added only when EBT is selected and the
                // modality is eligible, and they appear alongside the regular subtotal, not in
                // place of it.
                paymentSummaryList.add(
                    PaymentSummaryLineItem(
                        label = context.getString(R.string.payment_review_ebt_subtotal_header),
                        value = context.getString(CheckoutR.string.price_format, clickListCheckout.getEbtSubTotal()),
                        lineType = LineType.SUBTOTAL
                    )
                )
                paymentSummaryList.add(
                    PaymentSummaryLineItem(
                        label = context.getString(R.string.payment_review_non_ebt_subtotal_header),
                        value = context.getString(CheckoutR.string.price_format, clickListCheckout.getNonEbtSubTotal()),
                        lineType = LineType.SUBTOTAL
                    )
                )
            }
            paymentSummaryList.add(
                PaymentSummaryLineItem(
                    label = context.getString(R.string.payment_review_sub_total_header),
                    value = context.getString(CheckoutR.string.price_format, clickListCheckout.getCreateOrderSubtotal()),
                    lineType = LineType.SUBTOTAL
                )
            )

            // Set the tax
            val taxAmount = sumByAdjustmentType(
                OrderAdjustmentType.TAX
            )
            // The tax line is left out when the summed tax is zero or less. The fee line in the
            // non-ship branch, by contrast, is always added, even at 0.0.
            if (taxAmount > 0) {
                paymentSummaryList.add(
                    PaymentSummaryLineItem(
                        label = context.getString(R.string.payment_review_sales_tax_header),
                        value = context.getString(CheckoutR.string.price_format, taxAmount),
                        lineType = LineType.TAX
                    )
                )
            }

            // Set the Shipping fees and quote
            if (clickListCheckout.getModalityType() == ModalityType.SHIP) {
                // Each shipment gets a fee line only if a shipping option has the same vendorId,
                // and the first match supplies the vendor name. A shipment with no match adds no
                // line. The value uses string_price_format with cost(), not price_format.
                clickListCheckout.getShipmentDetails().forEach { shipmentDetails: ShipmentDetail ->
                    clickListCheckout.getShippingOptions().firstOrNull {
                        it.vendorId == shipmentDetails.vendorId
                    }?.let {
                        paymentSummaryList.add(
                            PaymentSummaryLineItem(
                                label = context.getString(
                                    R.string.payment_review_shipping_fee_header,
                                    it.vendorName
                                ),
                                value = context.getString(R.string.string_price_format, shipmentDetails.cost()),
                                lineType = LineType.FEE
                            )
                        )
                    }
                }
            } else {
                // The service fee label includes the modality's display name, like the card
                // header.
                val serviceFeesLabel = String.format(
                    context.getString(R.string.payment_review_service_fees_header),
                    clickListCheckout.getModalityType().displayName
                )

                val feeAmount = sumByAdjustmentType(
                    OrderAdjustmentType.FEE
                )
                paymentSummaryList.add(
                    PaymentSummaryLineItem(
                        label = serviceFeesLabel,
                        value = context.getString(CheckoutR.string.price_format, feeAmount),
                        lineType = LineType.FEE
                    )
                )
            }

            // Set the promos
            getPromoSavingList().forEach { promosSavingItem ->
                if ((promosSavingItem.description != null) && (promosSavingItem.amount != null)) {
                    // Promo amounts come already formatted as strings, and items missing a
                    // description or an amount are skipped in the check above.
                    paymentSummaryList.add(
                        PaymentSummaryLineItem(
                            label = promosSavingItem.description,
                            value = promosSavingItem.amount,
                            lineType = LineType.PROMO
                        )
                    )
                }
            }

            // set the order total
            val orderTotal = if (tipAmount != null) {
                // The tip is added on top of the checkout's order total. For example, an order
                // total of 50.0 with a tip of 5.0 shows 55.0, and a null tip shows 50.0.
                clickListCheckout.getOrderTotal() + tipAmount
            } else clickListCheckout.getOrderTotal()
            paymentSummaryList.add(
                PaymentSummaryLineItem(
                    label = context.getString(R.string.payment_review_total_header),
                    value = context.getString(CheckoutR.string.price_format, orderTotal),
                    lineType = LineType.TOTAL
                )
            )

            val modalityType = clickListCheckout.getModalityType()

            // Ensure the summary list is ordered by business logic according to type.
            val orderedList = paymentSummaryList
                .sortedBy { paymentSummaryLineItem -> paymentSummaryLineItem.lineType.position }

            // orderedList comes from a stable sort, so rows with the same position keep their
            // insertion order. The EBT, non-EBT and regular subtotal rows therefore stay in that
            // order, and promos keep their descending-amount order.
            val paymentReviewData = PaymentReviewData(
                paymentHeader = paymentCardHeader,
                tipAmount = tipAmount,
                tipHeader = tipHeader,
                modalityType = modalityType,
                lineItems = orderedList
            )
            paymentsReviewDataLD.postValue(Content(paymentReviewData))
        }
    }

    /**
     * Set the selected tip amount
     */
    fun tipAmountSelected(tipAmount: TipAmountItem?) {
        // A null tip is ignored entirely, and no recalculation happens.
        tipAmount?.let {

            clickListCheckout.setNewTipAmount(it.getAmount())
            // A percent above zero is stored as text for the tip header. Zero or less clears it,
            // so a fixed-amount tip shows no suffix.
            if (it.getPercent() > 0) {
                clickListCheckout.setNewTipPercentage(it.getPercent().toString())
            } else {
                clickListCheckout.setNewTipPercentage(null)
            }
            calculateTotals()
        }
    }

    /**
     * Sum adjustments by type, zero when there are no adjustments
     */
    private fun sumByAdjustmentType(
        adjustmentType: OrderAdjustmentType
    ): Double {
        // A null adjustments list, or no adjustments of the given type, both give 0.0.
        return clickListCheckout.getAdjustmentsList()
            ?.filter { it.orderAdjustmentType == adjustmentType }
            ?.sumByDouble { it.adjustmentAmount } ?: 0.0
    }

    /**
     * Observer for place refresh payment info
     */
    private fun handleRefreshPaymentInfo(refresh: Boolean) {
        // Only a true signal rebuilds the totals; false is ignored.
        if (refresh) {
            calculateTotals()
        }
    }

    /**
     * Remove observer
     */
    override fun onCleared() {
        super.onCleared()
        // Needed because the forever registration keeps this view model's observer attached to the
        // shared LiveData until it is removed here.
        placeOrderObjectLiveData.refreshPaymentInfo.removeObserver(placeOrderObserver)
    }

    /**
     * cardData
     */
    @VisibleForTesting
    sealed class CardData {

        /**
         * Loading info
         */
        object Loading : CardData()

        /**
         * Error fetching card info
         */
        object Error : CardData()

        /**
         * No cards on file
         */
        object NoCards : CardData()

        /**
         * Card not found exception
         */
        object NotFound : CardData()

        /**
         * Success, we've got the card details
         */
        data class Success(
            val card: PaymentCard,
            val isExpired: Boolean,
            val isBillingAddressRequired: Boolean
        ) : CardData()

        /**
         * EBT card selected
         */
        object EbtCard : CardData()
    }

    /**
     * Possible card statuses
     */
    enum class CardStatus {
        /**
         * Card data is loading
         */
        LOADING,

        /**
         * Card data was fetched successfully
         */
        SUCCESS,

        /**
         * There was an error getting the card data
         */
        ERROR,

        /**
         * The user has no cards stored in their Profile
         */
        NO_CARDS,

        /**
         * The card wasn't found
         */
        NOT_FOUND_EXCEPTION,

        /**
         * EBT card selected
         */
        EBT_CARD
    }

    /**
     * The data to display on the payment review screen
     */
    @VisibleForTesting
    internal data class PaymentReviewData(
        val paymentHeader: String,
        val tipAmount: Double?,
        val tipHeader: String,
        val modalityType: ModalityType,
        val lineItems: List<PaymentSummaryLineItem>
    )

    @VisibleForTesting
    internal data class CardDataToDisplay(
        val card: PaymentCard,
        val isExpired: Boolean,
        val isBillingAddressRequired: Boolean
    )

    /**
     * The data for the wallet fragment
     */
    @VisibleForTesting
    internal data class WalletDataWrapper(
        val modalityType: ModalityType,
        val showEbt: Boolean,
        val cardId: String?
    )

    /**
     * Both fields are nullable, and calculateTotals adds a PROMO row only when both are present.
     */
    data class PromosSavingItem(
        val description: String?,
        val amount: String?
    )

    /**
     * ACH cards are refused only for the SHIP modality; every card type is accepted for other
     * modalities.
     */
    private fun isCardTypeAcceptable(
        card: PaymentCard,
    ) = clickListCheckout.modalityType != ModalityType.SHIP ||
        card.getExtendedDetails().type != PaymentCardType.ACH

    /**
     * getPromoSavingList
     */
    private fun getPromoSavingList(): ArrayList<PromosSavingItem> {

        // Holds the label for the current promo, either FREE or the promo's own description.
        var free: String

        // Create a list with promo savings information
        val promoSavingList = ArrayList<PromosSavingItem>()

        // Use this list to get promo savings information
        val promoList = clickListCheckout.getAdjustmentsList()
            .filter { adjustment -> adjustment.orderAdjustmentType == OrderAdjustmentType.PROMO }
            .sortedByDescending { adjustment -> adjustment.adjustmentAmount }

        // Loop on promoList to get the description and the savings amount
        for (promo in promoList) {
            // Promos are already sorted by descending adjustmentAmount, so the largest saving
            // comes first. A UPC matching any of the three constants, ignoring case, is labelled
            // FREE instead of using its description.
            if (FIRST_THREE_ORDERS_FREE_PROMO_NON_PROD.equals(
                    promo.upc,
                    ignoreCase = true
                ) ||
                FIRST_THREE_ORDERS_FREE_PROMO_PROD.equals(promo.upc, true) ||
                DSP_FREE_PROMO.equals(promo.upc, true)
            ) {
                free = FREE
            } else {
                free = promo.description
            }
            promoSavingList.add(
                PromosSavingItem(
                    free,
                    twoDigitDollarFormat(promo.adjustmentAmount)
                )
            )
        }

        return promoSavingList
    }

    companion object {
        /**
         * Allows one extra card fetch after a RetryException before Error is shown.
         */
        const val MAX_NUMBER_OF_RETRIES = 1
        private const val FREE = "Free"
        /**
         * These promo UPCs, together with DSP_FREE_PROMO, are the ones whose summary rows show the
         * FREE label.
         */
        const val FIRST_THREE_ORDERS_FREE_PROMO_PROD = "0010000000351"
        const val FIRST_THREE_ORDERS_FREE_PROMO_NON_PROD = "0000000023102"
        const val DSP_FREE_PROMO = "0010000000306"
    }
}
