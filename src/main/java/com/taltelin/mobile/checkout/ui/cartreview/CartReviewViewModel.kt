/*
 * Runs the cart review step of checkout: it loads the items to review, publishes view states
 * through cartReviewLiveData and turns the reviewed items into a draft order. Items come from the
 * ship quote options, from the selected pickup or delivery quote, or from the fulfillable cart
 * basket, depending on the modality. When the host's checkout button fires for this step, the view
 * is asked for its current items. Those items go through sendCartItemsToCreateOrder,
 * buildAndSaveOrderItems and createDraftOrder, and the outcome is routed to a checkout step or an
 * error state. initViewModel must run first to register the button observer, and onCleared removes
 * it. When a loading animation is shown, orderCompleted holds back navigation until
 * setAnimationCompleted is called.
 */
package com.taltelin.mobile.checkout.ui.cartreview

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutStep
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import com.taltelin.mobile.checkout.createorder.CheckoutItem
import com.taltelin.mobile.checkout.createorder.CheckoutPriceInfo
import com.taltelin.mobile.checkout.createorder.MarketPlace
import com.taltelin.mobile.checkout.createorder.OrderAdjustmentType
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManager
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManager.CreateOrderState
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManagerV2
import com.taltelin.mobile.checkout.ui.cartreview.analytics.SubstitutionsAnalyticsManager
import com.taltelin.mobile.checkout.ui.orderreview.promos.PromoAnalyticsManager
import com.taltelin.mobile.checkout.utils.EBTUtil
import com.taltelin.mobile.checkout.utils.QuoteItemHelper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.util.StringUtil
import com.taltelin.mobile.util.fraudcheck.InAuthFraudService
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class CartReviewViewModel @Inject constructor(
    private val cartHelper: CartHelper,
    private val clickListCheckout: ClickListCheckout,
    private val createOrderServiceManager: CreateOrderServiceManager,
    private val substitutionsAnalyticsManager: SubstitutionsAnalyticsManager,
    private val inAuthFraudService: InAuthFraudService,
    private val promoAnalyticsManager: PromoAnalyticsManager,
    private val checkoutHost: CheckoutHost,
    private val context: Context,
    private val ebtUtil: EBTUtil,
    private val quoteItemHelper: QuoteItemHelper,
    private val createOrderServiceManagerV2: CreateOrderServiceManagerV2,
    private val configurationComponent: ConfigurationComponent
) : ViewModel() {

    private val productDetailsDataLD = SingleLiveEvent<ProductDetailsData>()
    internal val productDetailsLiveData: LiveData<ProductDetailsData> = productDetailsDataLD

    /**
     * States posted to the view through cartReviewLiveData; each new post replaces the previous
     * one.
     */
    sealed class CartReviewDataWrapper {
        object Loading : CartReviewDataWrapper()
        /**
         * fileName is null when no animation should play, and it names a bundled animation file
         * otherwise.
         */
        data class ShowAnimationLoading(
            val fileName: String?,
            val title: String,
            val adaTitle: String
        ) : CartReviewDataWrapper()

        object Empty : CartReviewDataWrapper()
        data class CartItems(val cartItems: List<CartItem>) : CartReviewDataWrapper()
        data class Error(val error: CreateOrderErrorData) : CartReviewDataWrapper()
        /**
         * Asks the view to send back its current, possibly edited, items so an order can be built
         * from them.
         */
        object CollectCartItems : CartReviewDataWrapper()
    }

    data class ProductDetailsData(
        val item: CartItem,
        val productAnalytic: ProductAnalytic
    )

    /**
     * An address error sets only addressError, a network error sets only networkError, and any
     * other failure carries the title and body taken from clickListCheckout.
     */
    data class CreateOrderErrorData(
        val addressError: Boolean = false,
        val networkError: Boolean = false,
        val isShipOrder: Boolean = false,
        val errorTitle: String? = null,
        val errorBody: String? = null
    )

    private val _cartReviewLiveData = MutableLiveData<CartReviewDataWrapper>()
    internal val cartReviewLiveData: LiveData<CartReviewDataWrapper> = _cartReviewLiveData
    /**
     * Holds the items used for the last order build, so moveToNextStep can report them; while it
     * is null, no continue event is fired.
     */
    private var analyticCartItems: List<CartItem>? = null
    /**
     * Set only on the animation path after a successful draft order, and read by
     * setAnimationCompleted to decide whether to navigate.
     */
    private var orderCompleted = false

    /**
     * Host clicks for other steps are ignored; only a CART_REVIEW click starts item collection.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val checkoutButtonObserver =
        Observer<CheckoutStep> {
            if (it == CheckoutStep.CART_REVIEW) {
                onProceed()
            }
        }

    /**
     * observeForever is not tied to a lifecycle, which is why onCleared must remove the same
     * observer instance.
     */
    fun initViewModel() {
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        substitutionsAnalyticsManager.fireSubScreenLoadedEvent()
    }

    fun getModalityType(): ModalityType = clickListCheckout.modalityType

    /**
     * The button stays disabled while items load. A ship order skips the review list and builds
     * the order at once, while the other modalities show the subtotal and the list. An
     * animationSpeed above zero means the animation will play, so a speed of 0 navigates straight
     * away on success.
     */
    fun getViewConfig(animationSpeed: Float) {
        viewModelScope.launch {
            checkoutHost.enableCheckoutButton(false)
            val cartItems = getCartItems()
            if (cartItems.isNotEmpty()) {

                if (clickListCheckout.modalityType == ModalityType.SHIP) {
                    buildAndSaveOrderItems(cartItems, animationSpeed > 0)
                } else {
                    val runningTotal = calculateRunningTotalAndCount(cartItems)

                    // Set SubTotal and bottom bar
                    checkoutHost.setTotal(CheckoutTotal.Total(runningTotal))
                    checkoutHost.showOrHideBottomBar(true)

                    // Collect cart items if available and notify view
                    _cartReviewLiveData.postValue(CartReviewDataWrapper.CartItems(cartItems))
                    checkoutHost.enableCheckoutButton(true)
                }
            } else {
                // No items leaves the checkout button disabled, so the step cannot proceed.
                _cartReviewLiveData.postValue(CartReviewDataWrapper.Empty)
                checkoutHost.enableCheckoutButton(false)
            }
        }
    }

    /**
     * Reloads the items and posts them only if they differ from the given list by list equality,
     * for example after edits elsewhere. The checkout button state is left unchanged here.
     */
    fun compareAndPostCartItems(cartItems: List<CartItem>?) {
        viewModelScope.launch {
            // No need to do anything if Ship
            if (clickListCheckout.modalityType != ModalityType.SHIP) {
                val newCartItems = getCartItems()
                if (newCartItems != cartItems) {
                    val runningTotal = calculateRunningTotalAndCount(newCartItems)

                    // Set SubTotal
                    checkoutHost.setTotal(CheckoutTotal.Total(runningTotal))

                    // Collect cart items if available and notify view
                    _cartReviewLiveData.postValue(
                        CartReviewDataWrapper.CartItems(
                            newCartItems
                        )
                    )
                }
            }
        }
    }

    /**
     * Does nothing unless the draft order already succeeded on the animation path.
     */
    fun setAnimationCompleted() {
        if (orderCompleted) {
            moveToNextStep()
        }
    }

    /**
     * Ship merges the items of every shipping option. Pickup and delivery use the selected
     * enriched quote option and fall back to the fulfillable cart basket when no option is
     * selected. Any other modality reads the basket directly.
     */
    private suspend fun getCartItems(): List<CartItem> {
        return if (clickListCheckout.modalityType == ModalityType.SHIP) {
            quoteItemHelper.getIncludedResolvedMultiQuoteCartItems(
                quoteItemLists = clickListCheckout.shippingOptions.map { it.items },
                modality = clickListCheckout.checkoutModality,
                modalityType = clickListCheckout.modalityType
            )
        } else if (clickListCheckout.modalityType == ModalityType.PICKUP || clickListCheckout.modalityType == ModalityType.DELIVERY) {
            clickListCheckout.selectedEnrichedQuoteOption?.let {
                quoteItemHelper.getIncludedResolvedQuoteCartItems(
                    items = it.items,
                    modality = clickListCheckout.checkoutModality,
                    modalityType = clickListCheckout.modalityType
                )
            } ?: cartHelper.getCartItemList(
                clickListCheckout.checkoutModality,
                BasketType.FULFILLABLE,
                clickListCheckout.modalityType
            )
        } else {
            cartHelper.getCartItemList(
                clickListCheckout.checkoutModality,
                BasketType.FULFILLABLE,
                clickListCheckout.modalityType
            )
        }
    }

    fun retry() {
        onProceed()
    }

    fun backStep() {
        checkoutHost.moveToPreviousStep()
    }

    fun showBottomBar() {
        checkoutHost.showOrHideBottomBar(true)
    }

    // Substitutions Analytics
    fun fireAllowSubsAnalytics(allowSubstitutionsAllItems: Boolean) {
        substitutionsAnalyticsManager.fireAllowSubsAllEvent(
            allowSubstitutionsAllItems
        )
    }

    fun fireSpecialInstructionsAnalytics(cartItem: CartItem) {
        substitutionsAnalyticsManager.fireSpecialInstructionsAdded(
            cartItem
        )
    }

    fun fireNavigateBackAfterError() {
        substitutionsAnalyticsManager.fireNavigateBackOnError()
    }

    /**
     * Returns only the estimated total; a null list is treated as empty before totalling.
     */
    private fun calculateRunningTotalAndCount(cartItems: List<CartItem>?): Double {
        return CartUtils.getCartEstimatedTotal(
            cartItems ?: emptyList()
        )
    }

    // region Save Cart Changes
    internal suspend fun updateCartItemsInCartDB(cartItems: List<CartItem>) {
        cartHelper.updateCartItemList(
            cartItems,
            null,
            BasketType.FULFILLABLE,
            clickListCheckout.modalityType
        )
    }

    /**
     * A null list is a no-op, and the write is cancelled if the ViewModel is cleared first.
     */
    fun saveCartChanges(cartItems: List<CartItem>?) {
        cartItems?.let {
            viewModelScope.launch {
                updateCartItemsInCartDB(it)
            }
        }
    }

    // endregion

    fun clearItemFallout() {
        clickListCheckout.setUnavailableEntities(null)
    }

    /**
     * Only asks the view for its items; the order itself is built when the view calls
     * sendCartItemsToCreateOrder. retry reuses this path, so a retry always rebuilds from the
     * view's current items.
     */
    private fun onProceed() {
        _cartReviewLiveData.postValue(CartReviewDataWrapper.CollectCartItems)
    }

    /**
     * Both steps run in order in one coroutine, so the basket is updated before the order items
     * are built from the same list.
     */
    fun sendCartItemsToCreateOrder(cartItems: List<CartItem>?, animationSpeed: Float) {
        viewModelScope.launch {
            // Update Cart with any local changes
            cartItems?.let { updateCartItemsInCartDB(it) }

            // Create OrderItems to be used to create draft order
            buildAndSaveOrderItems(cartItems, animationSpeed > 0)
        }
    }

    /**
     * Hides the bottom bar, sets the creating-order title and posts the loading state before
     * building one CheckoutItem per cart item. EBT flags are sent only when the modality is EBT
     * eligible; otherwise each flag is null. Special instructions are cleaned, and blank ones are
     * dropped.
     */
    internal suspend fun buildAndSaveOrderItems(cartItems: List<CartItem>?, showLottieAnimation: Boolean) {
        // Update Bottom Bar
        checkoutHost.showOrHideBottomBar(false)

        // Set Title
        checkoutHost.setTitleText(context.getString(R.string.cart_review_creating_order))

        // Notify View of the updating action
        _cartReviewLiveData.postValue(buildAnimationData(showLottieAnimation))
        val checkoutModality = clickListCheckout.checkoutModality
        val isEbtEligible = ebtUtil.isEBTEligible(checkoutModality)
        // Build the items to be saved to the order
        analyticCartItems = cartItems

        val orderItems = cartItems?.map {
            CheckoutItem(
                upc = it.upc,
                quantity = it.cartQuantity,
                allowSubstitution = it.isAllowSubstitutes,
                price = getPriceInfo(it),
                productName = it.title,
                specialInstructions = stripIllegalChar(it.specialInstructions),
                isEbtEligible = if (isEbtEligible) it.isEbtItem else null,
                marketplace = it.fulfillmentDetails.firstOrNull { it.isOfModality(ModalityType.SHIP) }?.sellerInfo?.let { sellerInfo ->
                    val shipQuoteOption = clickListCheckout.getShippingMethodByVendorId(sellerInfo.id)
                    // A marketplace is attached only when the item has a SHIP fulfillment detail
                    // with seller info, the seller id maps to a shipping method, and an offer id
                    // exists. For example, a seller with a matching method but no offer id yields
                    // a null marketplace.
                    val offerId = sellerInfo.offerId
                    shipQuoteOption?.let {
                        offerId?.let { sellerOfferId ->
                            MarketPlace(
                                sellerInfo.id,
                                sellerInfo.name,
                                orderId = sellerOfferId,
                                shipQuoteOption = it
                            )
                        }
                    }
                }
            )
        }
        // A null or empty result posts Empty and creates no order. The flag is true only for SHIP
        // orders with at least one item lacking a marketplace; for example, two ship items where
        // one has a marketplace and one has none gives true.
        if (!orderItems.isNullOrEmpty()) {
            // Save OrderItems to ClickList Model
            clickListCheckout.orderItemList = orderItems
            clickListCheckout.hasShippedByTaltelinItems =
                (clickListCheckout.modalityType == ModalityType.SHIP) && orderItems.any { it.marketplace == null }

            // Create Draft Order
            createDraftOrder(showLottieAnimation)
        } else {
            _cartReviewLiveData.postValue(CartReviewDataWrapper.Empty)
        }
    }

    /**
     * The promo price is sent only when the item reports one as available, otherwise it is null.
     */
    private fun getPriceInfo(cartItem: CartItem): CheckoutPriceInfo = CheckoutPriceInfo(
        promoPrice = if (cartItem.isPromoPriceAvailable) cartItem.promoPriceValue else null,
        regularPrice = cartItem.regularPriceValue
    )

    /**
     * The V2 flow applies only to pickup and delivery and needs the matching toggle plus a
     * promise. Because && short-circuits, isDeliveryEnabledForV2 only runs when the promise is
     * non-null, and ship always uses V1.
     */
    private fun shouldUseCheckoutV2(): Boolean = when (clickListCheckout.modalityType) {
        ModalityType.PICKUP -> configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_CHECKOUT_V2_PICKUP) &&
            clickListCheckout.promise != null

        ModalityType.DELIVERY -> configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_CHECKOUT_V2_DELIVERY) &&
            clickListCheckout.promise != null &&
            isDeliveryEnabledForV2()

        else -> false
    }

    /**
     * Reads the vendor of the first promise selection, and first() throws if there are no
     * selections. That vendor must appear in the bootstrap providers value, and one specific
     * vendor id additionally needs its own toggle to be enabled.
     */
    private fun isDeliveryEnabledForV2(): Boolean {
        val providers = configurationComponent.getBootstrapFeatureValue(BootstrapFeatureWrapper.BootstrapFeature.V2_CHECKOUT_DELIVERY_PROVIDERS).orEmpty()
        val deliveryProvider = clickListCheckout.promise.selections.first().vendor.id
        return providers.contains(deliveryProvider) &&
            (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_CHECKOUT_V2_INSTACART) || clickListCheckout.promise.selections.first().vendor.id != "IC001")
    }

    /**
     * The checkout button is disabled first, and only handleErrorState turns it back on. V1 maps
     * each of its six states to a step or an error. V2 treats success and price change alike,
     * ERROR as a general error, and any other state as a network error.
     */
    internal suspend fun createDraftOrder(showLottieAnimation: Boolean) {
        checkoutHost.enableCheckoutButton(false)
        if (!shouldUseCheckoutV2()) {
            when (createOrderServiceManager.createDraftOrder()) {
                CreateOrderState.SUCCESS -> {
                    firePromoAddedEventForAutoappliedPromos()
                    val orderId = clickListCheckout.newOrderId
                    sendInAuth(orderId)

                    // When the animation is playing, navigation waits for setAnimationCompleted.
                    if (showLottieAnimation) {
                        orderCompleted = true
                    } else {
                        moveToNextStep()
                    }
                }

                CreateOrderState.ITEM_FALLOUT -> {
                    checkoutHost.moveToStep(CheckoutStep.ITEM_FALLOUT)
                }

                CreateOrderState.PRICE_CHANGE -> {
                    checkoutHost.moveToStep(CheckoutStep.PRICE_CHANGE)
                }

                CreateOrderState.ADDRESS_ERROR -> {
                    handleAddressErrorState()
                }

                CreateOrderState.ERROR -> {
                    // Update UI to be able to click retry
                    handleErrorState(false)
                }

                CreateOrderState.NETWORK_ERROR -> {
                    // Update UI to be able to click retry
                    handleErrorState(true)
                }
            }
        } else {
            when (val result = createOrderServiceManagerV2.createOrder()) {
                CreateOrderState.SUCCESS,
                CreateOrderState.PRICE_CHANGE -> handleSuccessOrPriceChange(result, showLottieAnimation)

                CreateOrderState.ERROR -> handleErrorState(false)

                else -> handleErrorState(true)
            }
        }
    }

    /**
     * Both outcomes fire the promo events and send the InAuth logs for the new order before
     * branching. A price change then moves to the PRICE_CHANGE step instead of PLACE_ORDER.
     */
    private suspend fun handleSuccessOrPriceChange(status: CreateOrderState, showLottieAnimation: Boolean) {
        firePromoAddedEventForAutoappliedPromos()
        val orderId = clickListCheckout.newOrderId
        sendInAuth(orderId)

        if (status == CreateOrderState.SUCCESS) {
            if (showLottieAnimation) {
                orderCompleted = true
            } else {
                moveToNextStep()
            }
        } else {
            checkoutHost.moveToStep(CheckoutStep.PRICE_CHANGE)
        }
    }

    /**
     * The continue event uses the items from the last order build and the fulfillable basket id;
     * the step then always moves to PLACE_ORDER.
     */
    private fun moveToNextStep() {
        // Fire Substitutions Analytics
        analyticCartItems?.let {
            substitutionsAnalyticsManager.fireContinueCheckoutEvent(
                it,
                cartHelper.getBasketId(BasketType.FULFILLABLE)
            )
        }

        // Move to Place Order Step
        checkoutHost.moveToStep(CheckoutStep.PLACE_ORDER)
    }

    /**
     * Restores the bottom bar and the review title, but does not re-enable the checkout button
     * that createDraftOrder disabled.
     */
    private fun handleAddressErrorState() {
        checkoutHost.showOrHideBottomBar(true)
        checkoutHost.setTitleText(context.getString(R.string.checkout_cart_review_header))
        val data = CreateOrderErrorData(
            addressError = true,
            isShipOrder = clickListCheckout.modalityType == ModalityType.SHIP
        )
        _cartReviewLiveData.postValue(CartReviewDataWrapper.Error(data))
    }

    /**
     * Re-enables the button so the user can retry. Ship orders keep the bottom bar hidden and the
     * creating-order title. A network error carries no title or body, while any other error shows
     * the server-provided title and body from clickListCheckout.
     */
    private fun handleErrorState(networkError: Boolean) {
        checkoutHost.enableCheckoutButton(true)
        val isShippingOrder = clickListCheckout.modalityType == ModalityType.SHIP
        if (!isShippingOrder) {
            checkoutHost.showOrHideBottomBar(true)
            checkoutHost.setTitleText(context.getString(R.string.checkout_cart_review_header))
        }
        val data = if (networkError) {
            CreateOrderErrorData(
                networkError = true,
                isShipOrder = isShippingOrder
            )
        } else {
            CreateOrderErrorData(
                isShipOrder = isShippingOrder,
                errorTitle = clickListCheckout.createOrderErrorTitle,
                errorBody = clickListCheckout.createOrderErrorBody
            )
        }
        _cartReviewLiveData.postValue(CartReviewDataWrapper.Error(data))
    }

    /**
     * Removing the observer stops the host LiveData from holding this ViewModel after it is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
    }

    /**
     * A null adjustments list fires nothing, and each PROMO adjustment fires one event, so
     * repeated names fire repeatedly.
     */
    private fun firePromoAddedEventForAutoappliedPromos() {
        clickListCheckout.adjustmentsList?.filter {
            it.orderAdjustmentType == OrderAdjustmentType.PROMO
        }?.forEach {
            promoAnalyticsManager.firePromoAddedEvent(it.adjustmentName)
        }
    }

    /**
     * Sends the fraud-check logs tagged with the newly created order id.
     */
    internal suspend fun sendInAuth(orderId: String) {
        // Fire InAuth Request
        inAuthFraudService.sendLogs(orderId)
    }

    /**
     * With the animation off, fileName is null and no modality check occurs. With it on, any
     * modality other than pickup, delivery or ship throws IllegalStateException. Both titles are
     * formatted with the modality's display name.
     */
    private fun buildAnimationData(showLottieAnimation: Boolean): CartReviewDataWrapper.ShowAnimationLoading = CartReviewDataWrapper.ShowAnimationLoading(
        fileName = showLottieAnimation.let {
            if (!it) {
                null
            } else when (clickListCheckout.modalityType) {
                ModalityType.PICKUP -> PICKUP_LOTTIE
                ModalityType.DELIVERY -> DELIVERY_LOTTIE
                ModalityType.SHIP -> SHIP_LOTTIE
                else -> throw IllegalStateException("Not Supported Modality Type ${clickListCheckout.modalityType}")
            }
        },
        title = context.getString(R.string.placing_order_loading_text, clickListCheckout.modalityType.displayName),
        adaTitle = context.getString(R.string.placing_order_ada_loading_text, clickListCheckout.modalityType.displayName)
    )

    /**
     * Remove/Replace the illegal characters
     */
    private fun stripIllegalChar(str: String?): String? {
        // Null, empty or whitespace-only input returns null, so such instructions are never sent;
        // other text is filtered with the cart item's instruction pattern.
        return if (str.isNullOrBlank()) {
            null
        } else StringUtil.removeSpecialCharactersAndEmojies(CartItem.SPECIAL_INSTRUCTIONS_REGEXP, str)
    }

    /**
     * Animation asset file names chosen by modality in buildAnimationData.
     */
    companion object {
        // Pickup
        private const val PICKUP_LOTTIE = "pickup_loading.json"

        // Delivery
        private const val DELIVERY_LOTTIE = "delivery_loading.json"

        // Ship
        private const val SHIP_LOTTIE = "ship_loading.json"
    }
}
