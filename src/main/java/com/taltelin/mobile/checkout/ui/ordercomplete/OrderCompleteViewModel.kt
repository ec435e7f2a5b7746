/*
 * Runs the order confirmation step of checkout. It submits the order unless a result is already
 * stored, removes the ordered items from the cart, builds the confirmation content and posts it
 * for the view. A V2 activation call is used when modality, feature toggles and the promise allow
 * it; otherwise the V6 release call is used. Failures are sent to analytics and are then either
 * retried once or posted as error info. All state comes from the injected ClickListCheckout except
 * the retry counter, and initViewModel must run to register the checkout button observer that
 * onCleared later removes.
 */
package com.taltelin.mobile.checkout.ui.ordercomplete

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.scenarios.SubmitOrder.PaymentMethod
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.utils.HomePageUtil
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutStep
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.OrderResultWrapper
import com.taltelin.mobile.checkout.domain.ReleaseOrderResult
import com.taltelin.mobile.checkout.extensions.toMultiLineFormat
import com.taltelin.mobile.checkout.extensions.twoDigitDollarFormat
import com.taltelin.mobile.checkout.interactors.ReleaseOrderManager
import com.taltelin.mobile.checkout.interactors.UpdateCheckoutServiceManager
import com.taltelin.mobile.checkout.service.exceptions.RetryException
import com.taltelin.mobile.checkout.ui.ordercomplete.analytics.OrderCompleteAnalyticManager
import com.taltelin.mobile.checkout.utils.EBTUtil
import com.taltelin.mobile.checkout.utils.QuoteItemHelper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.home.appreviewprompt.ReviewManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Results reach the view only through the SingleLiveEvent fields below, which are exposed as
 * read-only LiveData. The class also writes orderResult back into ClickListCheckout, so a later
 * pass through initViewModelAndPerformRelease can replay success instead of submitting again.
 */
@Suppress("TooManyFunctions")
class OrderCompleteViewModel @Inject constructor(
    private val context: Context,
    private val releaseOrderManager: ReleaseOrderManager,
    private val clickListCheckout: ClickListCheckout,
    private val cartHelper: CartHelper,
    private val configurationComponent: ConfigurationComponent,
    private val orderCompleteAnalyticManager: OrderCompleteAnalyticManager,
    private val checkoutHost: CheckoutHost,
    private val banner: TaltelinBanner,
    private val reviewManager: ReviewManager,
    private val ebtUtil: EBTUtil,
    private val quoteItemHelper: QuoteItemHelper,
    private val updateCheckoutServiceManager: UpdateCheckoutServiceManager,
) : ViewModel() {
    companion object {
        /**
         * Sent as the order id in the purchase event when clickListCheckout.newOrderId is null on
         * the V6 path.
         */
        private const val UNKNOWN_ORDER_ID = "Unknown Order Id"
        /**
         * getWarningMessage splits the warning value on this marker and MSG_BLOCK. For example,
         * "#HEADER#Heads up#MSG#Store closes early" yields the header "Heads up" and the message
         * "Store closes early".
         */
        private const val HEADER_BLOCK = "#HEADER#"
        private const val MSG_BLOCK = "#MSG#"
        /**
         * The counter starts at 0 and is never reset, so handleRetry allows exactly one extra
         * performRelease per view model instance. A second retryable failure posts an error with a
         * null message.
         */
        const val MAX_NUMBER_OF_RETRIES = 1
    }

    /**
     * Shared by the V6 RetryException path and the V2 retry flag, so one retry on either path uses
     * up the single allowance for both.
     */
    private var numberOfRetries = 0

    /**
     * Posted once per handleSuccessResponse with the full confirmation content.
     */
    private val orderSuccessInformationLiveData: SingleLiveEvent<OrderSuccessInformation> =
        SingleLiveEvent()

    /**
     * Posted by handleError, with or without a user-facing message, and always tagged with the
     * current modality.
     */
    private val orderErrorInformationLiveData: SingleLiveEvent<OrderErrorInformation> =
        SingleLiveEvent()

    private val phoneNumberLiveData: SingleLiveEvent<String> =
        SingleLiveEvent()

    /**
     * Pairs the requested destination with the confirmation page name for the current modality, so
     * the fragment can navigate and tag analytics.
     */
    private val navAfterOrderLiveData: SingleLiveEvent<Pair<OrderCompleteNavigation, AnalyticsPageName>> =
        SingleLiveEvent()

    /**
     * These getters return the same private event objects typed as LiveData, so outside classes
     * can observe them but cannot post.
     */
    internal val orderSuccessInfoLiveData: LiveData<OrderSuccessInformation>
        get() = orderSuccessInformationLiveData

    internal val orderErrorInfoLiveData: LiveData<OrderErrorInformation>
        get() = orderErrorInformationLiveData

    internal val phoneNumberClickedLiveData: LiveData<String>
        get() = phoneNumberLiveData

    internal val navigateAfterOrderLiveData: LiveData<Pair<OrderCompleteNavigation, AnalyticsPageName>>
        get() = navAfterOrderLiveData

    /**
     * The type is nullable, but addToCalendar only ever posts a fully built, non-null wrapper.
     */
    private val _addToCalendarLiveData: SingleLiveEvent<CalendarDataWrapper?> =
        SingleLiveEvent()
    internal val addToCalendarLiveData: LiveData<CalendarDataWrapper?>
        get() = _addToCalendarLiveData

    /**
     * Function used to make actions when the view model is created.
     * Sets the user interface components for the fragment and adds an observer to the checkout button.
     */
    fun initViewModel() {
        // The confirmation screen shows no running total.
        checkoutHost.setTotal(CheckoutTotal.HideTotal)
        // observeForever is not tied to a lifecycle. This registration stays active until
        // onCleared removes the same observer instance.
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        // Fires the page view event on every call, so calling this more than once reports more
        // than one view.
        orderCompleteAnalyticManager.pageViewEvent()
        reviewManager.setShowReviewPrompt()
    }

    /**
     * Resolves which items were ordered, then either releases the order or replays a stored
     * result. Everything runs in viewModelScope, so the work is cancelled when the view model is
     * cleared.
     */
    fun initViewModelAndPerformRelease() {
        viewModelScope.launch {
            // SHIP is checked first and merges the item lists of every shipping option. Ship
            // orders therefore never use selectedEnrichedQuoteOption.
            val items: List<CartItem> = if (isShipOrder()) {
                val checkoutItems = clickListCheckout.shippingOptions.map { it.items }
                quoteItemHelper.getIncludedResolvedMultiQuoteCartItems(
                    checkoutItems,
                    clickListCheckout.checkoutModality,
                    clickListCheckout.modalityType
                )
            } else if (clickListCheckout.modalityType == ModalityType.PICKUP &&
                clickListCheckout.selectedEnrichedQuoteOption != null
            ) {
                // Pickup with a chosen quote option resolves only the items included in that
                // option.
                quoteItemHelper.getIncludedResolvedQuoteCartItems(
                    clickListCheckout.selectedEnrichedQuoteOption.items,
                    clickListCheckout.checkoutModality,
                    clickListCheckout.modalityType
                )
            } else if (clickListCheckout.modalityType == ModalityType.DELIVERY &&
                clickListCheckout.selectedEnrichedQuoteOption != null
            ) {
                // Same as the pickup branch, but for delivery with a chosen quote option.
                quoteItemHelper.getIncludedResolvedQuoteCartItems(
                    clickListCheckout.selectedEnrichedQuoteOption.items,
                    clickListCheckout.checkoutModality,
                    clickListCheckout.modalityType
                )
            } else {
                // With no quote option selected, or for any other modality, the whole FULFILLABLE
                // basket counts as the order.
                cartHelper.getCartItemList(
                    clickListCheckout.checkoutModality,
                    BasketType.FULFILLABLE,
                    clickListCheckout.modalityType
                )
            }

            // handleSuccessResponse stores the result here. A non-null value means this order was
            // already released, so submitting again is skipped.
            val orderResult: ReleaseOrderResult? = clickListCheckout.orderResult

            if (orderResult == null) {
                // Sync any pending cart updates before releasing the order
                cartHelper.syncCartIfThereIsUpdates()
                performRelease(items)
            } else {
                // The replay path fires no submit or purchase analytics; those are fired only
                // right after a fresh release.
                handleSuccessResponse(orderResult, items)
            }
        }
    }

    /**
     * Returns the List of CartItems which is required for releasing order as well as
     * all the different analytics event.
     */
    internal suspend fun getCartItems(): List<CartItem> {
        // Same selection rules as the block in initViewModelAndPerformRelease.
        return when {
            // Ship orders take precedence over any selected quote option. For example, SHIP with a
            // selected option still merges all shipping options.
            isShipOrder() -> {
                val checkoutItems = clickListCheckout.shippingOptions.map { it.items }
                quoteItemHelper.getIncludedResolvedMultiQuoteCartItems(
                    checkoutItems,
                    clickListCheckout.checkoutModality,
                    clickListCheckout.modalityType,
                )
            }

            clickListCheckout.modalityType == ModalityType.PICKUP &&
                clickListCheckout.selectedEnrichedQuoteOption != null -> {
                    quoteItemHelper.getIncludedResolvedQuoteCartItems(
                        clickListCheckout.selectedEnrichedQuoteOption.items,
                        clickListCheckout.checkoutModality,
                        clickListCheckout.modalityType,
                    )
                }

            clickListCheckout.modalityType == ModalityType.DELIVERY &&
                clickListCheckout.selectedEnrichedQuoteOption != null -> {
                    quoteItemHelper.getIncludedResolvedQuoteCartItems(
                        clickListCheckout.selectedEnrichedQuoteOption.items,
                        clickListCheckout.checkoutModality,
                        clickListCheckout.modalityType,
                    )
                }

            else -> {
                // The modality type is passed through here, whereas proceedToHomePage and
                // handleSuccessResponse pass null.
                cartHelper.getCartItemList(
                    clickListCheckout.checkoutModality,
                    BasketType.FULFILLABLE,
                    clickListCheckout.modalityType
                )
            }
        }
    }

    /**
     * @return true if ShipOrder, false otherwise.
     */
    fun isShipOrder(): Boolean {
        // Returns false when modalityType is null or is any other value.
        return clickListCheckout.modalityType == ModalityType.SHIP
    }

    /**
     * When phone number is clicked, fire analytic event, and post to livedata.
     */
    fun phoneNumberClicked(phoneNumber: String) {
        // The analytic fires synchronously. postValue hands the number to observers later on the
        // main thread.
        orderCompleteAnalyticManager.firePhoneNumberClicked(phoneNumber)
        phoneNumberLiveData.postValue(phoneNumber)
    }

    /**
     * Fire analytic event based on the navigation specified, and post to navigateAfterOrderLiveData,
     * so the fragment can navigate.
     */
    fun navigateTo(navTo: OrderCompleteNavigation, linkText: String) {
        // The bottom bar is hidden before every navigation, including targets that fire no
        // analytic.
        checkoutHost.showOrHideBottomBar(false)

        // DIGITAL_COUPONS and CART_ERROR fire no event in this method. PAST_PURCHASE and CART
        // share the feature-navigation event.
        when(navTo) {
            OrderCompleteNavigation.PAST_PURCHASE -> {
                orderCompleteAnalyticManager.fireNavigateToFeatureEvent(linkText)
            }
            OrderCompleteNavigation.HOME_PAGE -> {
                orderCompleteAnalyticManager.fireBackToHomeEvent(linkText)
            }
            OrderCompleteNavigation.CART -> {
                orderCompleteAnalyticManager.fireNavigateToFeatureEvent(linkText)
            }
            else -> {}
        }

        // getPageName throws IllegalStateException for any modality other than PICKUP, DELIVERY or
        // SHIP, so navigation fails before posting in that case.
        navAfterOrderLiveData.postValue(navTo to this.getPageName())
    }

    /**
     * Builds a calendar entry only for pickup orders. Any other modality does nothing.
     */
    fun addToCalendar() {
        // Any exception thrown inside, such as a null time slot or an unparsable time, ends the
        // call with nothing posted and no analytic fired.
        try {

            if (clickListCheckout.modalityType == ModalityType.PICKUP) {
                // Uses the device locale and default time zone. The start and end strings must
                // match "<pickupDate> <hour>:<minute>" with the date in yyyy-MM-dd form; kk is the
                // 1–24 hour field.
                val formatter = SimpleDateFormat("yyyy-MM-dd kk:mm", Locale.getDefault())
                val date = clickListCheckout.timeSlot.pickupDate
                val start = date + " " + clickListCheckout.timeSlot.pickupBeginTime
                val end = date + " " + clickListCheckout.timeSlot.pickupEndTime

                // A missing store address or a null parse result returns from addToCalendar before
                // analytics fire or anything is posted.
                val calendarDataWrapper = CalendarDataWrapper(
                    title = context.getString(R.string.add_to_calendar_title, banner.bannerKey),
                    address = clickListCheckout.checkoutModality.storeDetails?.toMultiLineFormat(false)
                        ?: return,
                    beginTime = formatter.parse(start)?.time ?: return,
                    endTime = formatter.parse(end)?.time ?: return
                )

                // Fires only after every field resolved, so the event reflects a calendar entry
                // actually offered.
                orderCompleteAnalyticManager.fireAddToCalendarEvent()
                _addToCalendarLiveData.postValue(calendarDataWrapper)
            }
        } catch (e: Exception) {}
    }

    /**
     * @return Bootstrap Feature Value for checkout survey link.
     */
    fun getSurveyLink(): String? {
        // Returns the configured value as is. Null means no survey link is configured.
        return configurationComponent.getBootstrapFeatureValue(
            BootstrapFeature.CHECKOUT_SURVEY_LINK
        )
    }

    fun fireSurveyLinkStartNavigateEvent() {
        orderCompleteAnalyticManager.fireSurveyLinkStartNavigateEvent()
    }

    /**
     * Returns an appropriate AnalyticsPageName that corresponds to the ModalityType.
     */
    private fun getPageName(): AnalyticsPageName {
        // Must stay in step with buildAdditionalInfo, which accepts the same three modalities and
        // throws for the rest.
        return when (clickListCheckout.modalityType) {
            ModalityType.PICKUP -> AnalyticsPageName.Checkout.PickupOrderConfirmation
            ModalityType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryOrderConfirmation
            ModalityType.SHIP -> AnalyticsPageName.Checkout.ShipOrderConfirmation
            else -> throw IllegalStateException("Not Supported Modality Type ${clickListCheckout.modalityType}")
        }
    }

    /**
     * Reacts only to the ORDER_COMPLETE step. Other step values pass through unhandled.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val checkoutButtonObserver: Observer<CheckoutStep> = Observer { step ->
        if (step == CheckoutStep.ORDER_COMPLETE) {
            onProceed()
        }
    }

    /**
     * Credit card is always included. EBT is added only when the modality is EBT-eligible and
     * ebtSubTotal is above zero; for example 12.5 gives two entries, while 0.0 or null gives only
     * CreditCard.
     */
    internal suspend fun getAvailablePaymentMethods(): List<PaymentMethod> {
        val result = arrayListOf<PaymentMethod>()
        if (ebtUtil.isEBTEligible(clickListCheckout.checkoutModality)) {
            val ebtSubTotal = clickListCheckout.ebtSubTotal
            if (ebtSubTotal != null && ebtSubTotal > 0.0) {
                result.add(PaymentMethod.Ebt)
            }
        }
        result.add(PaymentMethod.CreditCard)
        // Sorting by PaymentMethod's natural order keeps the analytics payload independent of
        // insertion order.
        result.sort()

        return result;
    }

    private fun shouldUseV2(): Boolean {
        // A null modality never uses V2.
        val modalityType = clickListCheckout.modalityType ?: return false

        return when (modalityType) {
            ModalityType.PICKUP -> {
                // Pickup needs its toggle on and a promise present.
                configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_CHECKOUT_V2_PICKUP) && clickListCheckout.promise != null
            }
            ModalityType.DELIVERY -> {
                // Delivery also needs the promise's vendor to be among the configured V2
                // providers. The promise null check runs before isDeliveryEnabledForV2 because &&
                // short-circuits.
                configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_CHECKOUT_V2_DELIVERY) && clickListCheckout.promise != null && isDeliveryEnabledForV2()
            }
            else -> return false
        }
    }

    private fun isDeliveryEnabledForV2(): Boolean {
        val deliveryProviders =
            configurationComponent.getBootstrapFeatureValue(BootstrapFeature.V2_CHECKOUT_DELIVERY_PROVIDERS)

        // Only the vendor of the first promise selection is checked. first() requires at least one
        // selection.
        return deliveryProviders.contains(clickListCheckout.promise.selections.first().vendor.id)
    }

    private fun onProceed() {
        this.proceedToHomePage()
    }
    
    fun proceedToHomePage() {
        // Any fulfillable items left, in any modality, send the user back to the cart. An empty
        // basket moves checkout to the HOME step.
        viewModelScope.launch {
            val items: List<CartItem> = cartHelper.getCartItemList(
                clickListCheckout.checkoutModality,
                BasketType.FULFILLABLE,
                null
            )

            if (items.isNotEmpty()) {
                // Goes through navigateTo, so the bottom bar is hidden and the CART analytic fires
                // with the "back to cart" text.
                navigateTo(OrderCompleteNavigation.CART, context.getString(R.string.back_to_cart))
            } else {
                checkoutHost.moveToStep(CheckoutStep.HOME)
            }
        }
    }

    /**
     * Calls api to release order V6, on successful order release results, fires analytic event and posts it to
     * the view.
     */
    internal suspend fun performRelease(cartItems: List<CartItem>) {
        // The V2 check comes first. The V2 path ignores cartItems and recomputes them with
        // getCartItems after activation.
        if (shouldUseV2()) {
            submitV2Order()
            return
        }

        // Tip, card and order id are read from the shared checkout state at call time, so a retry
        // resubmits the current values.
        val tipAmount = clickListCheckout.newTipAmount
        val cardId = clickListCheckout.selectedCardId
        val orderId = clickListCheckout.newOrderId
        val releaseResult: OrderResultWrapper =
            releaseOrderManager.releaseOrderV6(tipAmount, cardId, orderId)

        // Basket ids and items are read for analytics before handleSuccessResponse runs clearCart,
        // which removes those items from the basket.
        if (releaseResult.isSuccess) {
            // Fire analytics
            val allBasketIds = cartHelper.getBasketId(BasketType.FULFILLABLE)
            orderCompleteAnalyticManager.fireSubmitOrderEvent(
                cartItems,
                allBasketIds,
                getAvailablePaymentMethods()
            )

            orderCompleteAnalyticManager.logFirebaseEcommercePurchaseEvent(
                cartItems,
                orderId ?: UNKNOWN_ORDER_ID
            )

            handleSuccessResponse(releaseResult.orderResult, cartItems)
        } else {
            val exception = releaseResult.exception
            val httpStatusCode = releaseResult.httpStatusCode

            // The status code goes only to analytics; the retry or error choice depends on the
            // exception type alone.
            handleErrorResponse(exception, cartItems, httpStatusCode)
        }
    }

    internal suspend fun submitV2Order() {
        // The when covers Success and Failure. Any other response value falls through without
        // posting anything.
        when(val response = updateCheckoutServiceManager.activateOrder()) {
            is UpdateCheckoutServiceManager.SubmitResponse.Success -> {
                val allBasketIds = cartHelper.getBasketId(BasketType.FULFILLABLE)
                // Computed after activation using the same selection rules as the V6 path.
                val cartItems = getCartItems()

                orderCompleteAnalyticManager.fireSubmitOrderEvent(
                    cartItems,
                    allBasketIds,
                    getAvailablePaymentMethods()
                )

                orderCompleteAnalyticManager.logFirebaseEcommercePurchaseEvent(
                    cartItems,
                    response.checkoutId
                )

                // The third argument marks the result as V2, so clearCart starts a cart sync
                // instead of reloading the basket.
                val result = ReleaseOrderResult(response.checkoutId, response.checkoutTotal, true)
                handleSuccessResponse(result, cartItems)
            }
            is UpdateCheckoutServiceManager.SubmitResponse.Failure -> {
                // A failure carrying retry = true re-enters performRelease through handleRetry,
                // subject to the shared single-retry limit.
                handleV2ErrorResponse(response.endpoint, response.message, response.code, response.retry)
            }
        }
    }

    internal suspend fun handleSuccessResponse(
        orderResult: ReleaseOrderResult?,
        cartItems: List<CartItem>
    ) {
        // Stored before the null check, so even a null result is written back to the shared
        // checkout state.
        clickListCheckout.orderResult = orderResult

        // requireNotNull throws IllegalArgumentException when the result is null, so nothing after
        // this runs in that case.
        requireNotNull(orderResult).let {
            val isV2 = it.v2
            // clear cart
            clearCart(cartItems, isV2)

            // Determine whether this order completed when there is still an Items content in the cart
            val items: List<CartItem> = cartHelper.getCartItemList(
                clickListCheckout.checkoutModality,
                BasketType.FULFILLABLE,
                null
            )
            // Checked after clearCart. For example, ordering 3 of 5 fulfillable items leaves 2, so
            // the button reads "back to cart"; ordering all 5 leaves none, so it reads "back to
            // home".
            val canGoBackToCart = items.isNotEmpty()
            // If there is item remaining in cart,
            // updating Checkout Button text to "Back to cart" as after confirmation
            checkoutHost.setCheckoutButtonText(
                if (canGoBackToCart) {
                    context.getString(R.string.back_to_cart)
                } else {
                    context.getString(R.string.back_to_home)
                }
            )
            // Only the message part of the warning goes to analytics. The full pair is passed to
            // the view below.
            getWarningMessage()?.let { warningMessage ->
                orderCompleteAnalyticManager.fireWarningMessageShownAnalytic(warningMessage.second)
            }

            val displayTimeSlot = buildTimeSlotDisplayText()

            // The calendar option is offered only for pickup orders that have non-blank time slot
            // text.
            val showAddToCalendar = clickListCheckout.modalityType == ModalityType.PICKUP
                    && !displayTimeSlot.isNullOrBlank()

            // post success info to view
            val orderSuccessInformation = OrderSuccessInformation(
                subOrderID = it.subOrderId,
                orderTotal = it.orderTotal.twoDigitDollarFormat(),
                modalityType = clickListCheckout.modalityType,
                backToCart = canGoBackToCart,
                warning = getWarningMessage(),
                additionalInformation = buildAdditionalInfo(),
                showAddToCalendar = showAddToCalendar,
                timeSlotDisplayData = displayTimeSlot
            )

            // The view gets a single event carrying the confirmation content.
            orderSuccessInformationLiveData.postValue(orderSuccessInformation)
        }
    }

    /**
     * Get warning feature toggle and parse it
     * @return header and message corresponding to the warning type
     */
    private fun getWarningMessage(): Pair<String, String>? {
        // Returns null when no warning is configured. When a marker is missing, substringAfter and
        // substringBefore return the whole string; for example, "Closed Monday" yields that same
        // text as both header and message.
        configurationComponent.getBootstrapFeatureValue(BootstrapFeature.ORDER_COMPLETE_WARNING)?.let {
            val header = it.substringAfter(HEADER_BLOCK).substringBefore(MSG_BLOCK)
            val msg = it.substringAfter(MSG_BLOCK)

            return Pair(header, msg)
        }
        return null
    }

    private fun buildTimeSlotDisplayText(): String? {
        val timeSlot = clickListCheckout.timeSlot
        // Time slot text exists only for pickup orders with a time slot. Delivery and ship orders
        // get null.
        return if (timeSlot != null && clickListCheckout.modalityType == ModalityType.PICKUP) {
            HomePageUtil.formatTimeForOrderSummary(
                timeSlot.pickupDate,
                timeSlot.immediateHour,
                timeSlot.pickupBeginTime,
                timeSlot.pickupEndTime
            )
        } else {
            null
        }
    }

    internal suspend fun handleV2ErrorResponse(
        endPoint: String,
        errorMessage: String?,
        responseCode: Int?,
        retry: Boolean = false
    ) {
        // V2 errors also report the endpoint that failed, which the V6 error path does not pass.
        orderCompleteAnalyticManager.fireErrorAnalytic(errorMessage, responseCode, endPoint)

        // A V2 retry goes back through performRelease, which re-evaluates shouldUseV2. The retry
        // can therefore take a different path if toggles or the promise have changed.
        if (!retry) {
            handleError(errorMessage)
        } else {
            // The retry recomputes items instead of reusing any earlier list.
            val items = getCartItems()
            handleRetry(items)
        }
    }

    internal suspend fun handleErrorResponse(
        exception: ApplicationException?,
        cartItems: List<CartItem>,
        errorCode: Int?
    ) {
        // A null exception gives a null message in both the analytic and the posted error.
        val userFacingErrorMessage = exception?.userFacingMessage

        orderCompleteAnalyticManager.fireErrorAnalytic(userFacingErrorMessage, errorCode)

        if (exception != null) {
            // Only RetryException triggers a retry. Every other exception posts its user-facing
            // message.
            if (exception is RetryException) {
                handleRetry(cartItems)
            } else {
                handleError(userFacingErrorMessage)
            }
        } else {
            // No exception at all still counts as a failure and posts an error with no message.
            handleError(null)
        }
    }

    /**
     * Posts error message to view.
     */
    private fun handleError(userFacingErrorMessage: String?) {
        // A null modality here would fail when building OrderErrorInformation, which requires a
        // non-null ModalityType.
        val modalityType = clickListCheckout.modalityType
        orderErrorInformationLiveData.postValue(
            OrderErrorInformation(userFacingErrorMessage, modalityType)
        )
    }

    /**
     * On error "retry" calls [performRelease] again. If total
     * number of retry has reached, proceeds to the error state.
     */
    internal suspend fun handleRetry(cartItems: List<CartItem>) {
        // Increments before calling performRelease. That call re-evaluates shouldUseV2, so a retry
        // can take either path.
        if (numberOfRetries < MAX_NUMBER_OF_RETRIES) {
            numberOfRetries++
            performRelease(cartItems)
        } else {
            // Once the allowance is used up, the error is posted with no message.
            handleError(null)
        }
    }

    /**
     * Removes the ordered items from the cart, then syncs the cart for V2 orders
     * or reloads the cart basket otherwise.
     */
    internal suspend fun clearCart(cartItems: List<CartItem>, v2: Boolean) {
        // remove the ordered items from the cart
        checkoutHost.enableCheckoutButton(false)
        // The checkout button stays disabled while items are removed, so a tap cannot act on a
        // half-cleared cart.
        cartHelper.removeCartItemListFromCart(cartItems, BasketType.FULFILLABLE)
        // re-enable checkout button
        checkoutHost.enableCheckoutButton(true)

        // V2 orders trigger a cart sync; V6 orders reload the basket.
        if (v2) {
            cartHelper.startSync()
        } else {
            cartHelper.getCartBasket()
        }
    }

    /**
     * Builds all information that this classes' data consumer will need.
     * @return ClassName is of type [AdditionalInformation] which contains all detail
     * for populating the view.
     */
    private fun buildAdditionalInfo(): AdditionalInformation {
        // Throws for modalities other than the three listed, which aborts handleSuccessResponse
        // before the success event is posted.
        return when (clickListCheckout.modalityType) {
            ModalityType.PICKUP -> buildPickupAdditionalInfo()
            ModalityType.DELIVERY -> buildDeliveryAdditionalInfo()
            ModalityType.SHIP -> buildShipAdditionalInfo()
            else -> throw IllegalStateException(
                "${clickListCheckout.modalityType}: is not supported modality type by Checkout"
            )
        }
    }

    /**
     * Build additional info for PickUp order.
     * @return ClassName is of type [AdditionalInformation] which contains all detail
     * for populating the view.
     */
    private fun buildPickupAdditionalInfo(): AdditionalInformation {
        // All strings are resolved from resources each time, so they follow the current locale.
        val instructionHeader = context.getString(R.string.order_complete_next_steps)
        val firstStep = context.getString(R.string.order_complete_pickup_first_step)
        val secondStep = context.getString(R.string.order_complete_pickup_second_step)
        val thirdStep = context.getString(R.string.order_complete_pickup_third_step)

        // Pickup shows three ordered steps, each paired with its own icon.
        val instructionList = arrayListOf(
            InstructionDetails(
                iconId = com.taltelin.mobile.checkout.R.drawable.kds_icons_cell_phone,
                text = firstStep
            ),
            InstructionDetails(
                iconId = com.taltelin.mobile.checkout.R.drawable.kds_icons_pickup,
                text = secondStep
            ),
            InstructionDetails(
                iconId = com.taltelin.mobile.checkout.R.drawable.kds_icons_groceries,
                text = thirdStep
            )
        )

        // Pickup gets four accordions. The false arguments select the non-delivery body text.
        val extraFeatures = arrayListOf(
            buildSubstitutionsAccordion(),
            buildSaveEvenMoreAccordion(false),
            buildForgetSomethingAccordion(false),
            buildCustomerServiceAccordion()
        )

        return AdditionalInformation(instructionHeader, instructionList, extraFeatures)
    }

    /**
     * Build additional info for Delivery order.
     * @return ClassName is of type [AdditionalInformation] which contains all detail
     * for populating the view.
     */
    private fun buildDeliveryAdditionalInfo(): AdditionalInformation {
        val instructionHeader = context.getString(R.string.order_complete_next_steps)
        // Delivery has two steps instead of pickup's three.
        val step1 = context.getString(R.string.be_at_your_delivery_location_during_the_drop_off_window)
        val step2 = context.getString(R.string.take_your_items_and_enjoy_your_day)

        val instructionList = arrayListOf(
            InstructionDetails(
                iconId = com.taltelin.mobile.checkout.R.drawable.kds_icons_person_home,
                text = step1
            ),
            InstructionDetails(
                iconId = com.taltelin.mobile.checkout.R.drawable.kds_icons_groceries,
                text = step2
            )
        )

        // Same four accordions as pickup, with true selecting the delivery-specific bodies.
        val extraFeatures = arrayListOf(
            buildSubstitutionsAccordion(),
            buildSaveEvenMoreAccordion(true),
            buildForgetSomethingAccordion(true),
            buildCustomerServiceAccordion()
        )

        return AdditionalInformation(instructionHeader, instructionList, extraFeatures)
    }

    /**
     * Build additional info for Ship order.
     * @return ClassName is of type [AdditionalInformation] which contains all detail
     * for populating the view.
     */
    private fun buildShipAdditionalInfo(): AdditionalInformation {
        // Ship uses its own header instead of the shared next-steps header.
        val instructionHeader = context.getString(R.string.ship_instructions_header)

        val step1 = context.getString(R.string.track_your_order)
        val step2 = context.getString(R.string.begin_refund)

        val instructionList = arrayListOf(
            InstructionDetails(
                iconId = com.taltelin.mobile.checkout.R.drawable.kds_icons_delivery,
                text = step1
            ),
            InstructionDetails(
                iconId = com.taltelin.mobile.checkout.R.drawable.kds_icons_returns,
                text = step2
            )
        )

        // Ship orders show only the customer service accordion.
        val extraFeatures = arrayListOf(
            buildCustomerServiceAccordion()
        )

        return AdditionalInformation(instructionHeader, instructionList, extraFeatures)
    }

    /**
     * Build accordion details for substitutions
     * @return [AccordionDetails] object containing details about substitution.
     */
    private fun buildSubstitutionsAccordion() : AccordionDetails {
        val header = context.getString(R.string.substitutions_header)
        val body = context.getString(R.string.substitutions_body)

        // Has no link, so linkText and linkTo keep their null defaults.
        return AccordionDetails(header = header, body = body)
    }

    /**
     * Build accordion details for Save Even More
     * @return ClassName is of type [AccordionDetails] which contains all detail
     * for populating the view.
     */
    private fun buildSaveEvenMoreAccordion(deliveryOrder: Boolean): AccordionDetails {
        // The flag only changes the body text; the header and link stay the same.
        val body = if (deliveryOrder)
            context.getString(R.string.save_even_more_body_delivery)
        else context.getString(R.string.save_even_more_body)

        val header = context.getString(R.string.save_even_more_title)
        val linkText = context.getString(R.string.digital_coupons_link)
        // Tapping this accordion's link is expected to call navigateTo with DIGITAL_COUPONS, which
        // fires no analytic there.
        val linkTo = OrderCompleteNavigation.DIGITAL_COUPONS

        return AccordionDetails(header = header, body = body, linkText = linkText, linkTo = linkTo)
    }

    /**
     * Build accordion details for Forgot Something
     * @return ClassName is of type [AccordionDetails] which contains all detail
     * for populating the view.
     */
    private fun buildForgetSomethingAccordion(isDeliveryOrder: Boolean): AccordionDetails {
        // The delivery flag chooses between two body strings. The header and link do not change.
        val body = if (isDeliveryOrder) context.getString(R.string.forget_something_body_delivery) else context.getString(
            R.string.forget_something_body
        )
        val header = context.getString(R.string.forget_something_header)
        val linkText = context.getString(R.string.my_purchases_link)
        // This link leads to navigateTo with PAST_PURCHASE, which fires the feature-navigation
        // event.
        val linkTo = OrderCompleteNavigation.PAST_PURCHASE

        return AccordionDetails(header = header, body = body, linkText = linkText, linkTo = linkTo)
    }

    /**
     * Build accordion details for Customer Service
     * @return ClassName is of type [AccordionDetails] which contains all detail
     * for populating the view.
     */
    private fun buildCustomerServiceAccordion(): AccordionDetails {
        val header = context.getString(R.string.customer_service_header)
        val body = context.getString(R.string.customer_service_body)

        // Like the substitutions accordion, this has no link target.
        return AccordionDetails(header = header, body = body)
    }

    override fun onCleared() {
        super.onCleared()
        // Removes the forever observer added in initViewModel, so the host stops calling back into
        // a cleared view model.
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
    }

    /**
     * Object containing data about order success.
     */
    data class OrderSuccessInformation(
        val subOrderID: String?,
        val orderTotal: String,
        val modalityType: ModalityType,
        val backToCart: Boolean,
        val warning: Pair<String, String>?,
        val additionalInformation: AdditionalInformation,
        val showAddToCalendar: Boolean,
        val timeSlotDisplayData: String?,
    )

    /**
     * Object containing data about order error.
     */
    data class OrderErrorInformation(
        val errorMessage: String?,
        val modalityType: ModalityType
    )

    /**
     * Object containing data what the view needs to populate certain part of the view.
     */
    data class AdditionalInformation(
        val instructionHead: String,
        val instructionDetailsList: List<InstructionDetails>,
        val accordionDetailsList: List<AccordionDetails>
    )

    /**
     * Object containing data a single row for instruction in the view.
     */
    data class InstructionDetails(
        @DrawableRes val iconId: Int,
        val text: String,
        val linkText: String? = null,
        val linkTo: OrderCompleteNavigation? = null
    )

    /**
     * Object containing data about single accordion.
     */
    data class AccordionDetails(
        val header: String,
        val body: String,
        val linkText: String? = null,
        val linkTo: OrderCompleteNavigation? = null
    )

    /**
     * Enum for navigation
     */
    enum class OrderCompleteNavigation {
        /**
         * In navigateTo, PAST_PURCHASE, CART and HOME_PAGE each fire an analytic. DIGITAL_COUPONS
         * and CART_ERROR fire none.
         */
        PAST_PURCHASE,
        DIGITAL_COUPONS,
        CART,
        HOME_PAGE,
        CART_ERROR
    }

    /**
     * beginTime and endTime hold epoch milliseconds from Date.time, parsed in the device's default
     * time zone.
     */
    data class CalendarDataWrapper(
        val title: String,
        val address: String,
        val beginTime: Long,
        val endTime: Long,
    )
}
