/*
 * Runs the checkout scheduling step. Forever observers on the scheduling form data, the
 * third-party order flag, the host's checkout button, scheduling errors, delivery info and item
 * cache changes keep the displayed total fresh. They also keep the checkout button enabled only
 * when the current modality's required fields are present. When the host reports a click for the
 * SCHEDULING step, onProceed validates again and then, by modality, reserves a time slot or
 * creates a promise (pickup, delivery) or stores the shipping options (ship). It writes the
 * results into the shared clickListCheckout object and moves the host to CART_REVIEW. Progress
 * reaches the screen through stateLiveData and quote failures through quoteStateLiveData.
 * initViewModel registers the observers and onCleared removes the same set.
 */
package com.taltelin.mobile.checkout.ui.schedule

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutStep
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import com.taltelin.mobile.checkout.controller.FromPage
import com.taltelin.mobile.checkout.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkout.createorder.CheckoutTimeSlot
import com.taltelin.mobile.checkout.createorder.FulfillmentChannel
import com.taltelin.mobile.checkout.createorder.FulfillmentChannelDataProperties
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.ContactInformation
import com.taltelin.mobile.checkout.domain.InstacartAccessTokenResponse
import com.taltelin.mobile.checkout.domain.SchedulingSlot
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.interactors.InstacartManager
import com.taltelin.mobile.checkout.interactors.QuoteAndPromisingServiceManager
import com.taltelin.mobile.checkout.interactors.SchedulingManager
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout.utils.CheckoutPreferences
import com.taltelin.mobile.checkout.utils.QuoteItemHelper
import com.taltelin.mobile.checkout_service.domain.DeliveryType
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.ItemCacheNotifier
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Order data chosen on this screen is written into the injected clickListCheckout rather than kept
 * here; apart from the LiveData holders and observers, this class keeps no order fields of its
 * own.
 */
@Suppress("TooManyFunctions")
internal class SchedulingViewModel @Inject constructor(
    private val schedulingLiveData: SchedulingLiveData,
    private val instacartManager: InstacartManager,
    private val clickListCheckout: ClickListCheckout,
    private val checkoutPreferences: CheckoutPreferences,
    private val schedulingManager: SchedulingManager,
    private val cartHelper: CartHelper,
    private val schedulingAnalyticsManager: SchedulingAnalyticsManager,
    private val configurationComponent: ConfigurationComponent,
    private val checkoutHost: CheckoutHost,
    private val clickListManager: ClickListManager,
    private val itemCacheNotifier: ItemCacheNotifier,
    private val quotesAndPromisesServiceManager: QuoteAndPromisingServiceManager,
    private val quoteItemHelper: QuoteItemHelper
) : ViewModel() {

    /**
     * Screen states posted to stateLD. Each ERROR post in this class is paired with hiding the
     * bottom bar, and each SUCCESS post is followed by moveToStep(CART_REVIEW).
     */
    enum class STATE {
        LOADING,
        HIDE_LOADING,
        SUCCESS,
        ERROR,
        /**
         * Posted by handleDeliveryOrderResults when a third-party order still has a blank token,
         * or whenever the accept-code feature toggle is on.
         */
        SHOW_INTSTACART_VERIFICATION,
        /**
         * Posted by checkToShowDateOfBirth when the fulfillable cart has alcohol items and no date
         * of birth is stored yet.
         */
        SHOW_DATE_OF_BIRTH_PROMPT,
        /**
         * Posted when third-party account creation reports a missing profile; updateProfileCall is
         * the follow-up that retries onProceed.
         */
        SHOW_PROFILE_UPDATE,
        /**
         * Posted only by navigateToProfile.
         */
        NAVIGATE_TO_PROFILE
    }

    /**
     * Outcome of the reservation, promise, shipping and third-party token steps; the handle*Result
     * methods branch on it.
     */
    enum class Status {
        SUCCESS,
        FAILURE,
        /**
         * Returned only by createInstacartAccount, and only handleDeliveryOrderResults treats it
         * apart from FAILURE.
         */
        INSTACART_ACCOUNT_MISSING
    }

    /**
     * Quote failures forwarded from schedulingErrorLD by handleSchedulingError.
     */
    sealed class QuoteState {
        data class CommunicationFailed(
            val isTaltelin: Boolean
        ) : QuoteState()

        /**
         * Carries the error's upcs list as received.
         */
        data class GlobalFallout(
            val upcs: List<String>
        ) : QuoteState()
    }

    /**
     * Non-null snapshot of a scheduling object, built only after performPickUpValidation passed,
     * so the !! reads that fill it cannot fail at that point.
     */
    internal data class PickUpOrderWrapper(
        var fees: Double,
        var schedulingSlot: SchedulingSlot,
        var contactInfo: CheckoutContactInfo,
        var alreadyOptIn: Boolean
    )

    /**
     * Delivery counterpart of PickUpOrderWrapper, built only after performDeliveryValidation
     * passed.
     */
    internal data class DeliveryOrderWrapper(
        var fees: Double,
        var checkoutAddress: AddressContract,
        var schedulingSlot: SchedulingSlot,
        var contactInfo: CheckoutContactInfo,
        var alreadyOptIn: Boolean
    )

    /**
     * shippingOptions holds a new list made from the values of the scheduling object's vendor
     * options map, so later changes to that map do not reach it.
     */
    internal data class ShippingOrderWrapper(
        var checkoutAddress: AddressContract,
        var shippingOptions: List<ShipQuoteOptionWrapper>,
        var contactInfo: CheckoutContactInfo,
        var location: Location
    )

    /**
     * Receives the checkout modality from initViewModel; callers see it only through the read-only
     * property below.
     */
    private val fulfillmentTypeLD = SingleLiveEvent<ModalityType>()
    internal val fulfillmentTypeLiveData: LiveData<ModalityType>
        get() = fulfillmentTypeLD

    /**
     * Written with postValue from both the main thread and coroutines; if several posts happen
     * before the main thread dispatches, observers see only the last one.
     */
    private val stateLD = MutableLiveData<STATE>()
    internal val stateLiveData: LiveData<STATE>
        get() = stateLD

    /**
     * Receives QuoteState values from handleSchedulingError only.
     */
    private val quoteStateLD = MutableLiveData<QuoteState>()
    internal val quoteStateLiveData: LiveData<QuoteState>
        get() = quoteStateLD

    /**
     * Each new scheduling object recomputes the total and re-decides whether the checkout button
     * is enabled.
     */
    @VisibleForTesting
    internal val observer: Observer<SchedulingLiveData.SchedulingObject> =
        Observer<SchedulingLiveData.SchedulingObject> { schedulingLiveData ->
            handleSchedulingObject(schedulingLiveData)
        }
    /**
     * Forwards the third-party order flag to handleInstacart, which fetches, keeps or clears the
     * stored token.
     */
    @VisibleForTesting
    internal val instacartObserver: Observer<Boolean> = Observer<Boolean> { hasInstacartOptions ->
        handleInstacart(hasInstacartOptions)
    }

    /**
     * Only clicks reported for CheckoutStep.SCHEDULING start onProceed; clicks for any other step
     * are ignored here.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val checkoutButtonObserver: Observer<CheckoutStep> = Observer<CheckoutStep> { checkoutStep ->
        when (checkoutStep) {
            CheckoutStep.SCHEDULING -> onProceed()
            else -> { }
        }
    }

    /**
     * The emitted value is ignored; any emission refreshes the total.
     */
    @VisibleForTesting
    internal val deliveryInfoObserver: Observer<Boolean> = Observer<Boolean> {
        updateCheckoutTotal()
    }

    /**
     * As with deliveryInfoObserver, any item cache update refreshes the total regardless of its
     * status.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val itemCacheObserver: Observer<ItemCacheNotifier.ItemCacheUpdateStatus> = Observer<ItemCacheNotifier.ItemCacheUpdateStatus> {
        updateCheckoutTotal()
    }

    /**
     * Routes each scheduling error to handleSchedulingError.
     */
    @VisibleForTesting
    internal val schedulingErrorObserver: Observer<SchedulingLiveData.SchedulingError> =
        Observer<SchedulingLiveData.SchedulingError> { schedulingError ->
            handleSchedulingError(schedulingError)
        }

    /**
     * Only the two quote error kinds reach the UI, as QuoteState values; any other SchedulingError
     * kind is dropped without a state change.
     */
    private fun handleSchedulingError(schedulingError: SchedulingLiveData.SchedulingError) {
        when (schedulingError) {
            is SchedulingLiveData.SchedulingError.QuotesCommunicationError -> {
                quoteStateLD.postValue(
                    QuoteState.CommunicationFailed(
                        schedulingError.isTaltelin
                    )
                )
            }
            is SchedulingLiveData.SchedulingError.QuoteGlobalFalloutError -> {
                quoteStateLD.postValue(
                    QuoteState.GlobalFallout(schedulingError.upcs)
                )
            }
            else -> { }
        }
    }

    /**
     * Order matters here: setupObservers registers forever observers, and observeForever delivers
     * a value the LiveData already holds at once. So a stored scheduling object runs
     * handleSchedulingObject before the next line disables the checkout button again. The total is
     * then marked Refreshing until an observer recomputes it.
     */
    fun initViewModel(fromPage: FromPage) {
        schedulingAnalyticsManager.fireSchedulingLoadedEvent()
        fireStartCheckoutIfNeeded(fromPage)
        setupObservers()
        checkoutHost.enableCheckoutButton(false)
        fulfillmentTypeLD.postValue(clickListCheckout.modalityType)
        val modalityType = clickListCheckout.modalityType
        checkToShowDateOfBirth(modalityType)
        checkoutHost.setTotal(CheckoutTotal.Refreshing)
    }

    /**
     * Stored on clickListCheckout; buildAndSaveFulfillmentChannelData later formats it as a
     * yyyy-MM-dd string.
     */
    fun setDateOfBirth(date: Date) {
        clickListCheckout.alcoholDOB = date
        schedulingAnalyticsManager.fireDateOfBirthEnteredEvent()
    }

    /**
     * Re-enables the checkout button and shows the bottom bar together with HIDE_LOADING.
     */
    fun hideLoadingState() {
        checkoutHost.enableCheckoutButton(true)
        checkoutHost.showOrHideBottomBar(true)
        stateLD.postValue(STATE.HIDE_LOADING)
        checkoutHost.showOrHideBottomBar(true)
    }

    /**
     * Delegates to schedulingLiveData; any resulting error or new object arrives through the
     * registered observers.
     */
    fun retryQuotes() {
        schedulingLiveData.retryQuotes()
    }

    /**
     * The Refreshing state is set synchronously and the real total later from a coroutine. If
     * getCartTotal returns null, the total stays Refreshing. Quick successive calls launch
     * independent coroutines, so the last one to finish sets the shown total.
     */
    private fun updateCheckoutTotal() {
        checkoutHost.setTotal(CheckoutTotal.Refreshing)
        viewModelScope.launch {
            getCartTotal()?.let {
                checkoutHost.setTotal(CheckoutTotal.Total(it))
            }
        }
    }

    /**
     * True only when the pickup-quotes bootstrap feature is on and the checkout modality is
     * PICKUP.
     */
    fun shouldShowPickupQuotes() = configurationComponent.isBootstrapFeatureEnabled(
        BootstrapFeatureWrapper.BootstrapFeature.PICKUP_QUOTES
    ) && clickListCheckout.modalityType == ModalityType.PICKUP

    /**
     * True only when the delivery-quotes bootstrap feature is on and the checkout modality is
     * DELIVERY.
     */
    fun shouldShowDeliveryQuotes() = configurationComponent.isBootstrapFeatureEnabled(
        BootstrapFeatureWrapper.BootstrapFeature.DELIVERY_QUOTES
    ) && clickListCheckout.modalityType == ModalityType.DELIVERY

    /**
     * Chooses the total source by modality. SHIP sums the items of every stored shipping option.
     * PICKUP and DELIVERY use the selected quote option when their quotes feature is on, otherwise
     * the fulfillable basket total. Example: PICKUP with PICKUP_QUOTES on but no selected quote
     * option yields null, which leaves the shown total Refreshing.
     */
    suspend fun getCartTotal(): Double? {
        return when (clickListCheckout.modalityType) {
            ModalityType.SHIP -> {
                // Each shipping option contributes its own item collection; a null or empty option
                // list hits the run block, whose return exits getCartTotal with null.
                val items = clickListCheckout.shippingOptions?.takeIf { it.isNotEmpty() }?.let {
                    it.map { shippingOption ->
                        shippingOption.items
                    }
                } ?: run {
                    return null
                }
                quoteItemHelper.getIncludedResolvedMultiQuoteCartTotal(
                    items,
                    clickListCheckout.checkoutModality,
                    clickListCheckout.modalityType
                ).toDouble()
            }
            ModalityType.PICKUP -> {
                if (configurationComponent.isBootstrapFeatureEnabled(
                        BootstrapFeatureWrapper.BootstrapFeature.PICKUP_QUOTES
                    )
                ) {
                    // This return leaves the whole function, so a missing selected quote option
                    // makes the total null rather than falling back to the basket total.
                    return clickListCheckout.selectedEnrichedQuoteOption?.let {
                        quoteItemHelper.getIncludedResolvedQuoteCartTotal(
                            it.items,
                            clickListCheckout.checkoutModality,
                            clickListCheckout.modalityType
                        ).toDouble()
                    }
                } else {
                    // With the quotes feature off, the fulfillable basket for the current modality
                    // is totalled instead.
                    cartHelper.getCartTotals(
                        clickListCheckout.checkoutModality,
                        BasketType.FULFILLABLE,
                        clickListCheckout.modalityType
                    ).toDouble()
                }
            }
            // Same rules as PICKUP, gated by the DELIVERY_QUOTES feature instead.
            ModalityType.DELIVERY -> {
                if (configurationComponent.isBootstrapFeatureEnabled(
                        BootstrapFeatureWrapper.BootstrapFeature.DELIVERY_QUOTES
                    )
                ) {
                    return clickListCheckout.selectedEnrichedQuoteOption?.let {
                        quoteItemHelper.getIncludedResolvedQuoteCartTotal(
                            it.items,
                            clickListCheckout.checkoutModality,
                            clickListCheckout.modalityType
                        ).toDouble()
                    }
                } else {
                    cartHelper.getCartTotals(
                        clickListCheckout.checkoutModality,
                        BasketType.FULFILLABLE,
                        clickListCheckout.modalityType
                    ).toDouble()
                }
            }
            else -> cartHelper.getCartTotals(
                clickListCheckout.checkoutModality,
                BasketType.FULFILLABLE,
                clickListCheckout.modalityType
            ).toDouble()
        }
    }

    /**
     * Parameters default to zero; numberNotAvailableItems may be null when the caller has no quote
     * data. The quote fallout event fires only when a quote option is selected, using the helper's
     * wrapper of that option's items.
     */
    suspend fun fireContinueCheckoutAnalytic(
        numberAvailableItems: Int = 0,
        numberNotAvailableItems: Int? = 0,
        totalNumberOfItems: Int = 0
    ) {
        schedulingAnalyticsManager.fireContinueCheckoutEvent(
            numberAvailableItems = numberAvailableItems,
            numberNotAvailableItems = numberNotAvailableItems,
            totalNumberOfItems = totalNumberOfItems
        )
        clickListCheckout.selectedEnrichedQuoteOption?.let {
            val cartItemsWrapper = quoteItemHelper.getCartItemsAnalyticsWrapperForSelectedQuote(
                it.items,
                clickListCheckout.checkoutModality,
                clickListCheckout.modalityType
            )
            val basketId = cartHelper.getBasketId(
                BasketType.FULFILLABLE
            )

            // The count sent is the number of entries in the analytics wrapper's cartItems, passed
            // along with the original items total and the fulfillable basket id.
            schedulingAnalyticsManager.fireQuoteItemFalloutEvent(
                cartItemsWrapper.cartItems,
                cartItemsWrapper.originalCartItemsTotal,
                cartItemsWrapper.cartItems.size,
                basketId
            )
        }
    }

    /**
     * Fires the start-checkout event on every call. Example: 10 fulfillable items, 4 for pickup
     * and 3 for shipping, with modality PICKUP gives totalDeliveryItems 7 and reports 3. With
     * modality SHIP it reports 10 - 3 = 7.
     */
    private fun fireStartCheckoutIfNeeded(fromPage: FromPage) {
        viewModelScope.launch {
            // Items of the current modality plus shipped items, subtracted from the whole cart count
            var totalDeliveryItems =
                cartHelper.getCartCount(BasketType.FULFILLABLE, clickListCheckout.modalityType)
            // For SHIP the first count already is the ship count, so adding it again would count
            // shipped items twice.
            if (clickListCheckout.modalityType != ModalityType.SHIP) {
                totalDeliveryItems += cartHelper.getCartCount(BasketType.FULFILLABLE, ModalityType.SHIP)
            }
            val totalItems = cartHelper.getCartCount(BasketType.FULFILLABLE, null)
            val cartItems =
                cartHelper.getCartItemList(
                    clickListCheckout.checkoutModality,
                    BasketType.FULFILLABLE,
                    clickListCheckout.modalityType)
            // The basket id and item list are read inside the same coroutine so the event carries
            // values from one moment.
            val basketId = cartHelper.getBasketId(BasketType.FULFILLABLE)
            schedulingAnalyticsManager.fireStartCheckoutEvent(
                basketId,
                cartItems,
                totalItems - totalDeliveryItems,
                fromPage,
                clickListCheckout.modalityType
            )
        }
    }

    /**
     * Passes the vendor flag and message straight to the analytics manager.
     */
    fun fireQuoteVendorErrorAnalytics(isTaltelin: Boolean, errorMessage: String) {
        schedulingAnalyticsManager.fireQuoteVendorErrorAnalytic(isTaltelin, errorMessage)
    }

    /**
     * Does nothing when the basket has no alcohol items or a date of birth is already stored; the
     * check runs in a coroutine, so the prompt may appear after initViewModel returns.
     */
    private fun checkToShowDateOfBirth(modalityType: ModalityType) {
        viewModelScope.launch {

            val containsAlcohol =
                cartHelper.hasAlcoholItems(
                    clickListCheckout.checkoutModality,
                    BasketType.FULFILLABLE,
                    modalityType)

            if (containsAlcohol && clickListCheckout.alcoholDOB == null) {
                stateLD.postValue(STATE.SHOW_DATE_OF_BIRTH_PROMPT)
                // The bottom bar is shown together with the prompt.
                checkoutHost.showOrHideBottomBar(true)
            }
        }
    }

    /**
     * These observers are not tied to any lifecycle, so they stay active until onCleared removes
     * each of them; every one added here must have a matching removeObserver there.
     */
    private fun setupObservers() {
        schedulingLiveData.scheduleLiveData.observeForever(observer)
        schedulingLiveData.isInstacartOrderLD.observeForever(instacartObserver)
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        schedulingLiveData.schedulingErrorLD.observeForever(schedulingErrorObserver)
        schedulingLiveData.deliveryInfoSetNotifierLD.observeForever(deliveryInfoObserver)
        itemCacheNotifier.itemCacheLiveData.observeForever(itemCacheObserver)
    }

    /**
     * The total is refreshed first, then the button is enabled only if the modality's validation
     * passes. Only PICKUP, DELIVERY and SHIP are accepted; any other modality throws
     * IllegalStateException from inside the observer callback.
     */
    private fun handleSchedulingObject(schedulingObject: SchedulingLiveData.SchedulingObject) {
        updateCheckoutTotal()
        when (clickListCheckout.modalityType) {
            ModalityType.PICKUP -> {
                checkoutHost.enableCheckoutButton(performPickUpValidation(schedulingObject))
            }
            ModalityType.DELIVERY -> {
                checkoutHost.enableCheckoutButton(performDeliveryValidation(schedulingObject))
            }
            ModalityType.SHIP -> {
                checkoutHost.enableCheckoutButton(performShipValidation(schedulingObject))
            }
            else -> throw IllegalStateException("${clickListCheckout.modalityType}: is not supported modality type for checkout")
        }
    }

    /**
     * Pickup needs fees, a slot and contact info.
     */
    private fun performPickUpValidation(schedulingObject: SchedulingLiveData.SchedulingObject): Boolean =
        schedulingObject.fees != null &&
            schedulingObject.schedulingSlot != null &&
            schedulingObject.contactInformation != null

    /**
     * Delivery also needs an address and the terms box; termsAndConditionChecked must be exactly
     * true, so null counts as unchecked.
     */
    private fun performDeliveryValidation(schedulingObject: SchedulingLiveData.SchedulingObject): Boolean =
        schedulingObject.fees != null &&
            schedulingObject.checkoutAddress != null &&
            schedulingObject.schedulingSlot != null &&
            schedulingObject.termsAndConditionChecked == true &&
            schedulingObject.contactInformation != null

    /**
     * Shipping needs no fees or slot, but needs a non-empty vendor options map, an address,
     * contact info and a location.
     */
    private fun performShipValidation(schedulingObject: SchedulingLiveData.SchedulingObject): Boolean =
        schedulingObject.checkoutAddress != null &&
            !schedulingObject.shippingVendorOptions.isNullOrEmpty() &&
            schedulingObject.contactInformation != null &&
            schedulingObject.location != null

    /**
     * For a third-party order with a blank token, an existing account is looked up in a coroutine;
     * with a token already stored nothing happens. For any other order the stored token is
     * cleared. The braceless if pairs with the final else.
     */
    private fun handleInstacart(isInstacartOrder: Boolean) {
        if (isInstacartOrder)
            clickListCheckout.thirdPartyAccessToken.let { thirdPartyAccessToken ->
                if (thirdPartyAccessToken.isNullOrBlank()) {
                    viewModelScope.launch {
                        // A null response leaves the stored token unchanged.
                        instacartManager.getInstacartExistingAccount()?.let { accessTokenResponse ->
                            handleInstacartResponse(accessTokenResponse)
                        }
                    }
                }
            }
        else clickListCheckout.thirdPartyAccessToken = null
    }

    /**
     * Stores the token only when the response, its token and the token text are all present and
     * non-blank; otherwise the previous value stays.
     */
    private fun handleInstacartResponse(instacartAccessTokenResponse: InstacartAccessTokenResponse?) {
        instacartAccessTokenResponse?.let { accessTokenResponse ->
            accessTokenResponse.accessToken?.let { accessToken ->
                if (!accessToken.isNullOrBlank()) {
                    clickListCheckout.thirdPartyAccessToken = accessToken
                }
            }
        }
    }

    /**
     * Reads the current scheduling value directly rather than a value cached by the observer; with
     * no value yet it shows ERROR. Unsupported modalities throw, as in handleSchedulingObject.
     */
    fun onProceed() {
        schedulingLiveData.scheduleLiveData.value?.let { schedulingObject ->
            when (clickListCheckout.modalityType) {
                ModalityType.PICKUP -> handlePickupOrder(schedulingObject)
                ModalityType.DELIVERY -> handleDeliveryOrder(schedulingObject)
                ModalityType.SHIP -> handleShipOrder(schedulingObject)
                else -> throw IllegalStateException("${clickListCheckout.modalityType}: is not supported modality type for checkout")
            }
        } ?: run {
            stateLD.postValue(STATE.ERROR)
            checkoutHost.showOrHideBottomBar(false)
        }
    }

    /**
     * Re-enables the checkout button so the user can try again after the error.
     */
    private fun addBackListenerAndSetError() {
        checkoutHost.enableCheckoutButton(true)
        stateLD.postValue(STATE.ERROR)
        checkoutHost.showOrHideBottomBar(false)
    }

    /**
     * Validation is repeated because the button can be clicked against a newer scheduling value
     * than the one that enabled it.
     */
    private fun handlePickupOrder(schedulingObject: SchedulingLiveData.SchedulingObject) {

        if (performPickUpValidation(schedulingObject)) {
            val pickUpOrderWrapper = PickUpOrderWrapper(
                schedulingObject.fees!!,
                schedulingObject.schedulingSlot!!,
                schedulingObject.contactInformation!!,
                schedulingObject.alreadyOptIn
            )
            // LOADING and the hidden bottom bar are posted before the coroutine starts, so the
            // screen blocks input while the slot is reserved.
            stateLD.postValue(STATE.LOADING)
            checkoutHost.showOrHideBottomBar(false)
            viewModelScope.launch {
                checkAndReserveTimeSlotAsync(pickUpOrderWrapper.schedulingSlot)
                    .let { reservation ->
                        handlePickupOrderResults(reservation, pickUpOrderWrapper)
                    }
            }
        } else {
            stateLD.postValue(STATE.ERROR)
            checkoutHost.showOrHideBottomBar(false)
        }
    }

    /**
     * Same pattern as handlePickupOrder, with a third-party token check added after the
     * reservation.
     */
    private fun handleDeliveryOrder(schedulingObject: SchedulingLiveData.SchedulingObject) {

        if (performDeliveryValidation(schedulingObject)) {
            val deliveryOrderWrapper = DeliveryOrderWrapper(
                schedulingObject.fees!!,
                schedulingObject.checkoutAddress!!,
                schedulingObject.schedulingSlot!!,
                schedulingObject.contactInformation!!,
                schedulingObject.alreadyOptIn)

            stateLD.postValue(STATE.LOADING)
            checkoutHost.showOrHideBottomBar(false)
            viewModelScope.launch {
                val reservationDeferred = checkAndReserveTimeSlotAsync(schedulingObject.schedulingSlot!!)
                // Despite the Deferred names, both calls are suspend functions that return a
                // Status; the token check starts only after the reservation has finished.
                val instacartTokenDeferred = checkInstacartToken()

                handleDeliveryOrderResults(
                        reservationDeferred,
                        instacartTokenDeferred,
                        deliveryOrderWrapper
                )
            }
        } else {
            stateLD.postValue(STATE.ERROR)
            checkoutHost.showOrHideBottomBar(false)
        }
    }

    /**
     * Shipping has no reservation; the options snapshot in the wrapper is what gets stored.
     */
    private fun handleShipOrder(schedulingObject: SchedulingLiveData.SchedulingObject) {

        if (performShipValidation(schedulingObject)) {
            val shippingOrderWrapper = ShippingOrderWrapper(
                schedulingObject.checkoutAddress!!,
                schedulingObject.shippingVendorOptions.values.toMutableList(),
                schedulingObject.contactInformation!!,
                schedulingObject.location!!
            )
            stateLD.postValue(STATE.LOADING)
            checkoutHost.showOrHideBottomBar(false)
            viewModelScope.launch {
                // The async block is awaited at once, so this behaves like a direct call run as a
                // child of the launched coroutine.
                val shippingOptionDeferred = async {
                    buildAndSaveShippingOptions(
                        shippingOrderWrapper.shippingOptions
                    )
                }
                handleShipOrderResult(shippingOptionDeferred.await(), shippingOrderWrapper)
            }
        } else {
            stateLD.postValue(STATE.ERROR)
            checkoutHost.showOrHideBottomBar(false)
        }
    }

    /**
     * A non-SUCCESS reservation ends in the error state with nothing saved. Otherwise analytics
     * use the selected quote option: 5 included and 2 excluded items send (5, 2, 7), and a null
     * excluded list sends (5, null, 5). Without a selected option, the pickup cart count is sent
     * as both available and total.
     */
    suspend fun handlePickupOrderResults(
        reservationDeferred: Status,
        pickUpOrderWrapper: PickUpOrderWrapper
    ) {
        if (reservationDeferred != Status.SUCCESS) {
            addBackListenerAndSetError()
            return
        }
        clickListCheckout.selectedEnrichedQuoteOption?.let { enrichedQuoteOption ->
            val numberOfAvailableItems = enrichedQuoteOption.items.included.size
            val numberOfNotAvailableItems = enrichedQuoteOption.items.excluded?.size
            fireContinueCheckoutAnalytic(
                numberOfAvailableItems,
                numberOfNotAvailableItems,
                numberOfAvailableItems + (numberOfNotAvailableItems ?: 0)
            )
        } ?: run {
            cartHelper.getCartCount(
                BasketType.FULFILLABLE, ModalityType.PICKUP
            ).let {
                fireContinueCheckoutAnalytic(it, null, it)
            }
        }
        // All writes to clickListCheckout finish before moveToStep is called.
        clickListCheckout.finalFee = pickUpOrderWrapper.fees
        buildAndSaveFulfillmentChannelData()
        stateLD.postValue(STATE.SUCCESS)
        checkoutHost.showOrHideBottomBar(true)
        checkoutHost.moveToStep(CheckoutStep.CART_REVIEW)
    }

    /**
     * The stored data is saved only when both statuses are SUCCESS. Example: if
     * createInstacartAccount returned SUCCESS through VERIFICATION_NEEDED, the token is null, so a
     * third-party order shows the verification prompt here instead of advancing.
     */
    suspend fun handleDeliveryOrderResults(
        reservationDeferred: Status,
        instacartTokenDeferred: Status,
        deliveryOrderWrapper: DeliveryOrderWrapper
    ) {

        if (reservationDeferred == Status.SUCCESS && instacartTokenDeferred == Status.SUCCESS) {
            val instacartOrder = clickListCheckout.isInstacartOrder
            val thirdPartyAccessToken = clickListCheckout.thirdPartyAccessToken
            if ((instacartOrder && (thirdPartyAccessToken.isNullOrBlank())) ||
                    configurationComponent.isFeatureToggleEnabled(
                            FeatureSet.FeatureToggle.FEATURE_TOGGLE_ACCEPT_INSTACART_CODE
                    )
            ) {
                stateLD.postValue(STATE.SHOW_INTSTACART_VERIFICATION)
                checkoutHost.showOrHideBottomBar(true)
            } else {
                // Only a true contactless flag changes the delivery type; false or null leaves
                // whatever value clickListCheckout already held.
                schedulingLiveData.scheduleLiveData.value?.let {
                    if (it.contactlessDelivery == true) {
                        clickListCheckout.deliveryType = DeliveryType.CONTACTLESS
                    }
                }

                clickListCheckout.orderSpecialInstructions =
                    schedulingLiveData.scheduleLiveData.value?.orderSpecialInstructions

                clickListCheckout.selectedEnrichedQuoteOption?.let { enrichedQuoteOption ->
                    val numberOfAvailableItems = enrichedQuoteOption.items.included.size
                    val numberOfNotAvailableItems = enrichedQuoteOption.items.excluded?.size
                    fireContinueCheckoutAnalytic(
                        numberOfAvailableItems,
                        numberOfNotAvailableItems,
                        numberOfAvailableItems + (numberOfNotAvailableItems ?: 0)
                    )
                } ?: run {
                    cartHelper.getCartCount(
                        BasketType.FULFILLABLE, ModalityType.DELIVERY
                    ).let {
                        fireContinueCheckoutAnalytic(it, null, it)
                    }
                }

                clickListCheckout.finalFee = deliveryOrderWrapper.fees
                // The delivery address is saved only on this path; pickup never sets
                // checkoutAddress here.
                clickListCheckout.checkoutAddress = deliveryOrderWrapper.checkoutAddress
                buildAndSaveFulfillmentChannelData()
                stateLD.postValue(STATE.SUCCESS)
                checkoutHost.showOrHideBottomBar(true)
                checkoutHost.moveToStep(CheckoutStep.CART_REVIEW)
            }
        } else if (instacartTokenDeferred == Status.INSTACART_ACCOUNT_MISSING) {
            checkoutHost.enableCheckoutButton(true)
            stateLD.postValue(STATE.SHOW_PROFILE_UPDATE)
        } else {
            addBackListenerAndSetError()
        }
        // Runs after every branch, including the error and profile branches, so special
        // instructions are always copied from the current scheduling value.
        clickListCheckout.orderSpecialInstructions =
                schedulingLiveData.scheduleLiveData.value?.orderSpecialInstructions
    }

    /**
     * With default arguments the continue-checkout event reports zero counts; the fallout event
     * still fires if a quote option is selected.
     */
    suspend fun handleShipOrderResult(
        shippingOptionDeferred: Status,
        shippingOrderWrapper: ShippingOrderWrapper
    ) {
        if (shippingOptionDeferred != Status.SUCCESS) {
            addBackListenerAndSetError()
            return
        }

        fireContinueCheckoutAnalytic()
        clickListCheckout.checkoutAddress = shippingOrderWrapper.checkoutAddress
        // Address and location are saved before the channel data is built and the step changes.
        clickListCheckout.setLocation(shippingOrderWrapper.location)
        buildAndSaveFulfillmentChannelData()
        stateLD.postValue(STATE.SUCCESS)
        checkoutHost.showOrHideBottomBar(true)
        checkoutHost.moveToStep(CheckoutStep.CART_REVIEW)
    }

    /**
     * The first matching case wins. With the pickup promising feature on for PICKUP, or the
     * delivery promises toggle on for DELIVERY, a promise is created and schedulingSlot is
     * ignored. Otherwise a slot whose reservationRequired is false or null is stored as is. A
     * non-blank reservationId is also stored as is. Example: reservationRequired true with
     * reservationId "" goes to reserveTimeSlot.
     */
    suspend fun checkAndReserveTimeSlotAsync(schedulingSlot: SchedulingSlot): Status {
        return when {
            configurationComponent.isBootstrapFeatureEnabled(
                BootstrapFeatureWrapper.BootstrapFeature.PICKUP_PROMISING
            ) && clickListCheckout.modalityType == ModalityType.PICKUP -> createPromise()
            configurationComponent.isFeatureToggleEnabled(
                FeatureSet.FeatureToggle.FEATURE_TOGGLE_DELIVERY_PROMISES
            ) && clickListCheckout.modalityType == ModalityType.DELIVERY -> createPromise()
            schedulingSlot.reservationRequired != true -> {
                setTimeSlotToClickListObject(schedulingSlot)
                Status.SUCCESS
            }
            else -> schedulingSlot.reservationId?.let {
                if (it.isNotBlank()) {
                    setTimeSlotToClickListObject(schedulingSlot)
                    return@let Status.SUCCESS
                }
                reserveTimeSlot(schedulingSlot)
            } ?: reserveTimeSlot(schedulingSlot)
        }
    }

    /**
     * On success the slot rebuilt from the manager's response replaces the one passed in; a null
     * response clears the stored time slot and returns FAILURE.
     */
    suspend fun reserveTimeSlot(schedulingSlot: SchedulingSlot): Status {
        val reservationDeferred = schedulingManager.reserveTimeSlot(schedulingSlot)

        return if (reservationDeferred != null) {
            setTimeSlotToClickListObject(reservationDeferred.buildSchedulingSlot())
            // Set after each successful reservation here and in createPromise.
            clickListManager.setForceReservationCheck(true)
            Status.SUCCESS
        } else {
            clickListCheckout.timeSlot = null
            Status.FAILURE
        }
    }

    /**
     * Sends the selected quote option's id as the only quote id. A returned promise is stored, and
     * a slot is built from the option's time window and the checkout store and division, then
     * saved. A null promise clears the time slot and returns FAILURE.
     */
    suspend fun createPromise(): Status {
        val quoteIds = listOf<String>(clickListCheckout.selectedEnrichedQuoteOption.id)
        val promise = quotesAndPromisesServiceManager.createPromise(
            quoteIds,
            clickListCheckout.modalityType
        )

        return promise?.let {
            clickListCheckout.promise = it
            // Only vendors other than IC001 carry a reservation
            val isNotStore = it.selections.first().vendor.id != "IC001"
            // Only the first selection is read; first() throws NoSuchElementException if the
            // promise has no selections.
            val reservationId = it.selections.first().vendor.reservationId
            val schedulingSlot = SchedulingSlot(
                isNotStore,
                if (isNotStore) reservationId else null,
                clickListCheckout.selectedEnrichedQuoteOption.window.quoteOptionWindow.timeSlotDateFormat,
                clickListCheckout.selectedEnrichedQuoteOption.window.quoteOptionWindow.hoursRemainingForDelivery,
                clickListCheckout.selectedEnrichedQuoteOption.window.quoteOptionWindow.timeSlotBeginTimeFormat,
                clickListCheckout.selectedEnrichedQuoteOption.window.quoteOptionWindow.timeSlotEndTimeFormat,
                "PS",
                clickListCheckout.modalityType.cartFulfillmentType,
                clickListCheckout.checkoutModality.storeNumber,
                clickListCheckout.checkoutModality.divisionNumber
            )
            // The saved slot carries the reservation id only when isNotStore is true; otherwise it
            // is null.
            setTimeSlotToClickListObject(schedulingSlot)
            clickListManager.setForceReservationCheck(true)
            Status.SUCCESS
        } ?: let {
            clickListCheckout.timeSlot = null
            Status.FAILURE
        }
    }

    /**
     * Copies the five fields the checkout needs and replaces any slot stored before.
     */
    private fun setTimeSlotToClickListObject(schedulingSlot: SchedulingSlot) {
        val timeSlot =
            CheckoutTimeSlot(
                schedulingSlot.reservationId,
                schedulingSlot.pickupDate,
                schedulingSlot.immediateHour,
                schedulingSlot.pickupBeginTime,
                schedulingSlot.pickupEndTime)

        clickListCheckout.timeSlot = timeSlot
    }

    /**
     * Name and phone go to checkoutPreferences as a new ContactInformation, while the full
     * contactInfo, including its SMS opt-in flag, is placed on clickListCheckout.
     */
    fun buildAndSaveContactInfo(contactInfo: CheckoutContactInfo) {
        val contactInformation = ContactInformation()
        contactInformation.firstName = contactInfo.firstName
        contactInformation.lastName = contactInfo.lastName
        contactInformation.phoneNumber = contactInfo.phoneNumber
        contactInfo.smsOptIn = contactInfo.smsOptIn
        checkoutPreferences.saveCheckoutContactInformation(contactInformation)
        clickListCheckout.contactInfo = contactInfo
    }

    /**
     * Calls the manager only when the user is not already opted in and the box is checked; the
     * result is written into the existing contactInfo object, which is then assigned back.
     */
    suspend fun checkAndOptInUser(
        alreadyOptIn: Boolean,
        isChecked: Boolean,
        phoneNumber: String
    ) {
        if (alreadyOptIn || !isChecked) return

        schedulingManager.optInUser(phoneNumber).let {
            clickListCheckout.contactInfo = clickListCheckout.contactInfo.apply {
                smsOptIn = it
            }
        }
    }

    /**
     * Stores the list and returns SUCCESS in every case.
     */
    fun buildAndSaveShippingOptions(shippingOptionList: List<ShipQuoteOptionWrapper>): Status {
        clickListCheckout.shippingOptions = shippingOptionList
        return Status.SUCCESS
    }

    /**
     * Orders that are not third-party pass at once, as do third-party orders that already hold a
     * non-blank token; only a blank or null token leads to account creation.
     */
    suspend fun checkInstacartToken(): Status {
        if (!clickListCheckout.isInstacartOrder) return Status.SUCCESS
        return clickListCheckout.thirdPartyAccessToken.let { token ->
            if (!token.isNullOrBlank()) Status.SUCCESS
            else createInstacartAccount()
        }
    }

    /**
     * A non-blank token wins over any error type and is stored. VERIFICATION_NEEDED clears the
     * token but still returns SUCCESS, leaving the verification prompt to
     * handleDeliveryOrderResults. MISSING_PROFILE maps to INSTACART_ACCOUNT_MISSING; every other
     * result is FAILURE.
     */
    suspend fun createInstacartAccount(): Status {
        val result = instacartManager.createInstacartAccount()
        return with(result) {
            when {
                !token?.accessToken.isNullOrBlank() -> {
                    clickListCheckout.thirdPartyAccessToken = token!!.accessToken
                    Status.SUCCESS
                }
                errorType == InstacartManager.InstacartAccountErrorType.VERIFICATION_NEEDED -> {
                    clickListCheckout.thirdPartyAccessToken = null
                    Status.SUCCESS
                }
                errorType == InstacartManager.InstacartAccountErrorType.MISSING_PROFILE -> Status.INSTACART_ACCOUNT_MISSING
                else -> Status.FAILURE
            }
        }
    }

    /**
     * Writes channel data only when a non-blank token or a date of birth is stored; otherwise any
     * earlier fulfillmentChannelData is left in place. When only the date of birth is set, the
     * token field receives the stored value as is, blank or null.
     */
    private fun buildAndSaveFulfillmentChannelData() {
        val tokenStored = clickListCheckout.thirdPartyAccessToken?.isNotBlank() ?: false
        val alcoholStored = clickListCheckout.alcoholDOB != null

        if (tokenStored || alcoholStored) {
            val alcoholDob = if (alcoholStored) {
                // Locale.US keeps the digits and separators in a fixed form regardless of the
                // device locale; the pattern gives a four-digit year, then two-digit month and
                // day.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                sdf.format(clickListCheckout.alcoholDOB)
            } else null

            val fulfillmentChannelProperties = FulfillmentChannelDataProperties(
                clickListCheckout.thirdPartyAccessToken,
                null,
                null,
                alcoholDob
            )
            clickListCheckout.fulfillmentChannelData = FulfillmentChannel(fulfillmentChannelProperties)
        }
    }

    /**
     * The names are read before the coroutine starts. On success onProceed runs again and re-reads
     * the current scheduling value; on failure the error state is shown.
     */
    fun updateProfileCall() {
        val firstName = clickListCheckout.contactInfo.firstName
        val lastName = clickListCheckout.contactInfo.lastName
        viewModelScope.launch {
            val status = schedulingManager.updateCustomerProfile(firstName, lastName)
            if (status) {
                onProceed()
            } else {
                stateLD.postValue(STATE.ERROR)
                checkoutHost.showOrHideBottomBar(false)
            }
        }
    }

    /**
     * Only posts the state; the screen observing stateLiveData performs the navigation.
     */
    fun navigateToProfile() {
        stateLD.postValue(STATE.NAVIGATE_TO_PROFILE)
    }

    /**
     * Removes exactly the six observers added in setupObservers; without this the forever
     * observers would keep this ViewModel referenced after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        schedulingLiveData.scheduleLiveData.removeObserver(observer)
        schedulingLiveData.isInstacartOrderLD.removeObserver(instacartObserver)
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
        schedulingLiveData.schedulingErrorLD.removeObserver(schedulingErrorObserver)
        schedulingLiveData.deliveryInfoSetNotifierLD.removeObserver(deliveryInfoObserver)
        itemCacheNotifier.itemCacheLiveData.removeObserver(itemCacheObserver)
    }
}
