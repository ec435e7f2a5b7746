/*
 * Loads the shopper's last saved address for the current modality, records its progress as an
 * address state in the shared SchedulingLiveData, and on an eligible address fetches cart items,
 * reservations and delivery quotes for the checkout. Quotes are filtered by vendor, merged per
 * store, marked with any existing reservation, sorted by start time and grouped by display day
 * into DateWrapper lists, which are published through deliveryQuotesDataLD. Selection callbacks
 * then push the chosen window into ClickListCheckout and SchedulingLiveData and fire analytics.
 * initViewModel must run first so the address observer is registered, and onCleared removes it
 * again.
 */
package com.taltelin.mobile.checkout.ui.schedule.deliveryquotes

import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.addressbook.util.AddressBookPreferences
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import com.taltelin.mobile.checkout.domain.CheckoutDeliveryProvider
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuote
import com.taltelin.mobile.checkout.domain.EnrichedDeliveryQuoteOption
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOption
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOptionWindow
import com.taltelin.mobile.checkout.domain.FulfillmentConfirmation
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.checkout.domain.Quote
import com.taltelin.mobile.checkout.domain.QuoteAddressContract
import com.taltelin.mobile.checkout.domain.Quotes
import com.taltelin.mobile.checkout.domain.SchedulingSlot
import com.taltelin.mobile.checkout.interactors.QuoteAndPromisingServiceManager
import com.taltelin.mobile.checkout.interactors.TimeSlotsManager
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout.ui.schedule.pickupfee.QuoteFeeInfoSealed
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Holds state shared with ClickListCheckout and SchedulingLiveData, so the choices made here are
 * visible to the rest of checkout. Every failure path posts both a quote-fee error and a time-slot
 * error along with its own DeliveryQuotesData state.
 */
class DeliveryQuotesViewModel @Inject constructor(
    private val quoteAndPromisingServiceManager: QuoteAndPromisingServiceManager,
    private val clickListCheckout: ClickListCheckout,
    private val cartHelper: CartHelper,
    private val schedulingLiveData: SchedulingLiveData,
    private val addressBookPreferences: AddressBookPreferences,
    private val schedulingAnalyticsManager: SchedulingAnalyticsManager,
    private val taltelinBanner: TaltelinBanner,
    private val timeSlotsManager: TimeSlotsManager,
    private val configurationComponent: ConfigurationComponent,
    private val checkoutHost: CheckoutHost
) : ViewModel() {

    /**
     * The last day chosen in onDateSelected, read by onWindowSelected when it builds the date and
     * fulfillment analytics.
     */
    private var date: DateWrapper? = null
    /**
     * One-based position of the chosen day, as sent to the date-selected analytic.
     */
    private var dateSelectedIndex: Int? = null
    /**
     * Guards the select-fulfillment analytic so that it fires at most once for the life of this
     * ViewModel.
     */
    private var hasFulfillmentSelectedBeenFired = false
    private var isEligibleForDelivery = false
    /**
     * One-shot flag: it is set by onDateSelected and cleared after the date-selected event fires
     * in onWindowSelected.
     */
    private var fireDateSelectedAnalytics = false
    /**
     * Passed to the verify-address analytic when quotes arrive.
     */
    private var currentDeliveryProvider: CheckoutDeliveryProvider? = null

    /**
     * Identity map over the shared address state, so the UI sees the same values the internal
     * observer receives.
     */
    val addressData: LiveData<SchedulingLiveData.AddressState> =
        Transformations.map(schedulingLiveData.addressStateLD) { it }
    private val _deliveryQuotesDataLD = MutableLiveData<DeliveryQuotesData>()
    val deliveryQuotesDataLD: LiveData<DeliveryQuotesData>
        get() = _deliveryQuotesDataLD
    internal val feesData: LiveData<QuoteFeeInfoSealed>
        get() = schedulingLiveData.quoteFeeLiveData
    private val modalityTypeLiveData = SingleLiveEvent<ModalityType>()
    internal val modalityTypeData: LiveData<ModalityType>
        get() = modalityTypeLiveData

    /**
     * Registered with observeForever in initViewModel because a ViewModel has no lifecycle owner,
     * and removed in onCleared so the shared LiveData does not keep this instance alive.
     */
    @VisibleForTesting
    internal var deliveryAddressObserver = object : Observer<SchedulingLiveData.AddressState> {
        override fun onChanged(it: SchedulingLiveData.AddressState?) {
            handleAddressState(it)
        }
    }

    val banner: TaltelinBanner
        get() = taltelinBanner

    /**
     * The loading states are posted before the observer is attached, so the UI shows loading even
     * if an address state is delivered right away. After that the saved address lookup starts.
     */
    fun initViewModel() {
        schedulingLiveData.setQuoteFeeLoading()
        _deliveryQuotesDataLD.postValue(DeliveryQuotesData.Loading)
        schedulingLiveData.addressStateLD.observeForever(deliveryAddressObserver)
        modalityTypeLiveData.postValue(clickListCheckout.modalityType)
        getAddressWithModality()
    }

    /**
     * Same reload path as initViewModel, but it also marks the checkout total as refreshing and
     * does not register the observer again.
     */
    fun retry() {
        checkoutHost.total = CheckoutTotal.Refreshing
        schedulingLiveData.setQuoteFeeLoading()
        _deliveryQuotesDataLD.postValue(DeliveryQuotesData.Loading)
        getAddressWithModality()
    }

    /**
     * With a null address no contract is built, so after the fee loading state nothing else is
     * posted.
     */
    fun getQuotesForNewAddress(address: Address?, modality: Modality?) {
        schedulingLiveData.setQuoteFeeLoading()
        val addressContract = buildAddressContract(address)
        addressContract?.let { updateAddress(it, modality) }
    }

    override fun onCleared() {
        super.onCleared()
        schedulingLiveData.addressStateLD.removeObserver(deliveryAddressObserver)
    }

    fun fireIneligibleAddressAnalytic(message: String) {
        schedulingAnalyticsManager.fireIneligibleAddressAnalytic(message)
    }

    fun fireChangeAddressAnalytic() {
        schedulingAnalyticsManager.fireChangeAddressEvent()
    }

    fun fireLearnMoreAnalytic() {
        schedulingAnalyticsManager.fireLearnMoreEvent()
    }

    /**
     * When the delivery-promises toggle is on, reservations are skipped and null is returned, so
     * handleReservations leaves the default selection in place.
     */
    internal suspend fun getReservations(): List<FulfillmentConfirmation>? {
        if (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_DELIVERY_PROMISES)) {
            return null
        }
        return timeSlotsManager.getReservations()?.reservations
    }

    /**
     * The index is stored one-based, so the first day (index 0) is reported as 1.
     */
    fun onDateSelected(date: DateWrapper, index: Int, fireAnalytics: Boolean) {
        this.date = date
        dateSelectedIndex = index + 1
        this.fireDateSelectedAnalytics = fireAnalytics
        clickListCheckout.setSameDayOrder(date.isSameDay)
    }

    /**
     * Runs in order: the vendor flags are set first, then the option is copied into the checkout's
     * selected option without its vendor, then the scheduling slot and fees are written, and
     * finally the analytics fire.
     */
    fun onWindowSelected(option: EnrichedDeliveryQuoteOption, shouldFireAnalytics: Boolean) {
        handleVendor(option.vendor.id)
        clickListCheckout.setSelectedEnrichedQuoteOption(
            EnrichedQuoteOption(
                option.id,
                option.quoteId,
                option.capacity,
                option.cost,
                option.promo,
                option.description,
                option.code,
                option.name,
                option.window,
                option.items
            )
        )
        // A slot counts as a delivery slot for every vendor except Instacart, and it takes its
        // store and division from the current checkout modality.
        schedulingLiveData.setSchedulingSlots(
            SchedulingSlot(
                isDeliverySlot = option.vendor.id != INSTACART_VENDOR_ID,
                reservationId = option.window.reservationId,
                beginShopTime = option.window.quoteOptionWindow.timeSlotDateFormat,
                deliveryWindow = option.window.quoteOptionWindow.hoursRemainingForDelivery,
                windowBeginTime = option.window.quoteOptionWindow.timeSlotBeginTimeFormat,
                windowEndTime = option.window.quoteOptionWindow.timeSlotEndTimeFormat,
                availabilityMarker = "PS",
                fulfillmentType = FulfillmentType.HOME_DELIVERY,
                storeNumber = clickListCheckout.checkoutModality.storeNumber,
                divisionNumber = clickListCheckout.checkoutModality.divisionNumber
            )
        )

        // Both the final cost and the pre-discount cost are forwarded, so the fee display can show
        // both.
        schedulingLiveData.setFeesValue(option.finalCostValue)
        schedulingLiveData.setQuoteFee(option.costValue, option.finalCostValue)

        if (fireDateSelectedAnalytics) {
            date?.let {
                // Worked example for the visible-slot count: with 8 times it is 8 if the day is
                // expanded and 5 if it is collapsed, and with 3 times it is 3 either way.
                val expectedTimesCount = if (it.expanded && it.times.size > INITIAL_VISIBLE_TIME_SLOT_COUNT) {
                    it.times.size
                } else if (it.times.size > INITIAL_VISIBLE_TIME_SLOT_COUNT) {
                    INITIAL_VISIBLE_TIME_SLOT_COUNT
                } else {
                    it.times.size
                }
                // If no day has been chosen yet, the index falls back to 1.
                schedulingAnalyticsManager.fireDateSelectedEvent(
                    index = dateSelectedIndex ?: 1,
                    slotsAvailable = it.times.size,
                    visibleSlots = expectedTimesCount,
                    fulfillmentTimeSlot = option.window.quoteOptionWindow.analyticsText()
                )
                fireDateSelectedAnalytics = false
            }
        }

        // A window the user picked fires the time-selected event. Otherwise, the first selection
        // made while a day is set fires the select-fulfillment analytic once.
        if (shouldFireAnalytics) {
            schedulingAnalyticsManager.fireTimeSelectedEvent(option.window.quoteOptionWindow.analyticsText(), false)
        } else {
            date?.let {
                if (!hasFulfillmentSelectedBeenFired) {
                    schedulingAnalyticsManager.fireSelectFulfillmentAnalyticsDelivery(
                        cartHelper.getBasketId(BasketType.FULFILLABLE), it, option
                    )
                    hasFulfillmentSelectedBeenFired = true
                }
            }
        }
    }

    fun onViewMoreTimesSelected() {
        schedulingAnalyticsManager.fireViewMoreTimesEvent()
    }

    fun onViewItemsClicked() {
        schedulingAnalyticsManager.fireViewItems()
    }

    fun updateTermsAndConditionsCheck(isChecked: Boolean) {
        schedulingLiveData.setTermsAndConditionsCheck(isChecked)
    }

    fun updateTouchlessDeliveryCheck(isChecked: Boolean) {
        schedulingLiveData.setTouchlessDeliveryCheck(isChecked)
    }

    /**
     * Always asks for the fulfillable basket with the delivery modality type, using whatever
     * modality is current in the checkout.
     */
    internal suspend fun getCartItemsFromCartHelper(): List<CartItem> {
        return cartHelper.getCartItemList(
            modality =
            clickListCheckout.checkoutModality,
            basketType = BasketType.FULFILLABLE,
            modalityType = ModalityType.DELIVERY
        )
    }

    /**
     * Runs in viewModelScope, so an in-flight request is cancelled when the ViewModel is cleared.
     */
    private fun setupDeliveryQuotesRequest(address: AddressContract) {
        viewModelScope.launch {
            _deliveryQuotesDataLD.postValue(DeliveryQuotesData.Loading)
            var cartItems = getCartItemsFromCartHelper()
            // The cart is fetched one more time if it comes back empty. A second empty result is
            // still passed on to the quote request.
            if (cartItems.isEmpty()) {
                // Retry once if the cart came back empty
                cartItems = getCartItemsFromCartHelper()
            }

            // The reservations are awaited right after they start, so in practice they load one
            // after the other, after the cart.
            val reservationsDeferred = async {
                getReservations()
            }
            val reservations = reservationsDeferred.await()
            fetchAndProcessDeliveryQuotes(address, cartItems, reservations)
        }
    }

    /**
     * Quotes are requested only when both the modality's destination location and a checkout
     * address exist. Any missing input or a null quote result ends in the generic error state,
     * with the checkout total set to Error.
     */
    internal suspend fun fetchAndProcessDeliveryQuotes(
        checkoutAddress: AddressContract?,
        cartItemsList: List<CartItem>,
        reservations: List<FulfillmentConfirmation>?
    ) {
        val fulfillmentAddress =
            clickListCheckout.checkoutModality.destination.location
        val quotes = if (fulfillmentAddress != null && checkoutAddress != null) {
            quoteAndPromisingServiceManager.getQuotes(
                location = fulfillmentAddress,
                checkoutAddress = QuoteAddressContract(address = checkoutAddress),
                shippingCartItems = cartItemsList,
                modalityType = ModalityType.DELIVERY
            )
        } else {
            schedulingLiveData.setQuoteFeeErrorState()
            schedulingLiveData.setTimeSlotsError()
            _deliveryQuotesDataLD.postValue(DeliveryQuotesData.Error(DeliveryQuotesErrorType.GENERIC_ERROR))
            checkoutHost.total = CheckoutTotal.Error
            null
        }

        if (quotes != null) {
            handleDeliveryQuotes(quotes, reservations)
        } else {
            schedulingLiveData.setQuoteFeeErrorState()
            schedulingLiveData.setTimeSlotsError()
            _deliveryQuotesDataLD.postValue(DeliveryQuotesData.Error(DeliveryQuotesErrorType.GENERIC_ERROR))
            checkoutHost.total = CheckoutTotal.Error
        }
    }

    /**
     * Ocado quotes are dropped unless the include-Ocado toggle is on. Example: quotes for stores
     * A, A and B produce two entries, where A holds the options of both A quotes along with the
     * flag from the first one.
     */
    private fun enrichAndConsolidateQuotes(quotesData: Quotes): List<EnrichedDeliveryQuote> {
        val enrichedQuotes = arrayListOf<EnrichedDeliveryQuote>()
        val quotes = if (!configurationComponent.isFeatureToggleEnabled(
                FeatureSet.FeatureToggle.FEATURE_TOGGLE_INCLUDE_OCADO_QUOTES
            )
        ) {
            quotesData.quotes.filter { it.vendor.id != OCADO_VENDOR_ID }
        } else {
            quotesData.quotes
        }
        val divStore = clickListCheckout.checkoutModality.divStore
        quotes.forEach { quote ->
            val enriched = enrichQuoteOptions(quote = quote)
            // The lookup key is the quote's own storeId, so options from quotes of the same store
            // are merged into one entry. Otherwise each quote gets its own entry.
            val existingVendorQuotes = enrichedQuotes.find { it.storeId == quote.storeId }
            if (existingVendorQuotes != null) {
                existingVendorQuotes.options.addAll(enriched.first)
            } else {
                enrichedQuotes.add(EnrichedDeliveryQuote(quote.storeId, enriched.first, enriched.second))
            }
        }
        return enrichedQuotes
    }

    /**
     * Only the first reservation is used. Its division and store are combined into a key that must
     * equal a quote's storeId, and an option matches when its date and begin time equal the
     * reservation's pickup date and begin time.
     */
    private fun handleReservations(
        enrichedQuotes: List<EnrichedDeliveryQuote>,
        reservations: List<FulfillmentConfirmation>?
    ) {
        if (reservations.isNullOrEmpty() || reservations.getOrNull(0) == null) return
        val reservation = reservations[0]
        val storeId = reservation.division + reservation.store

        val enrichedQuote = enrichedQuotes.find { it.storeId == storeId } ?: return
        var found = false
        // The options are not sorted yet here, so "first" means the first option in the quote's
        // own order, not the earliest one.
        for (option in enrichedQuote.options) {
            if (option.window.quoteOptionWindow.timeSlotDateFormat == reservation.pickupDate &&
                option.window.quoteOptionWindow.timeSlotBeginTimeFormat == reservation.pickupBeginTime
            ) {
                option.window.reservationId = reservation.reservationId
                option.window.selected = true
                found = true
                break
            }
        }

        // After a match, the first option loses its selection unless it is the reserved one. This
        // keeps the reserved window from sharing the selection with the first window.
        if (found) {
            // Unselect the first option when it carries no reservation
            (if (enrichedQuote.options.firstOrNull()?.window?.reservationId == null) {
                enrichedQuote.options.firstOrNull()
            } else {
                null
            })?.apply {
                window.selected = false
            }
        } else {
            // Set first option as selected
            enrichedQuote.options.firstOrNull()?.apply {
                window.selected = true
            }
        }
    }

    private fun handleDeliveryQuotes(
        quotesData: Quotes,
        reservations: List<FulfillmentConfirmation>?
    ) {
        // A non-empty response can still end in the zero state: if every quote is from Ocado and
        // the toggle is off, consolidation returns an empty list.
        if (quotesData.quotes.isNotEmpty()) {
            isEligibleForDelivery = true
            schedulingAnalyticsManager.fireVerifyAddressAnalytic(currentDeliveryProvider, isShipEligible = false)
            getInstacartToken(quotesData.quotes)

            val enrichedQuotes = enrichAndConsolidateQuotes(quotesData)

            // Handle reservations
            handleReservations(enrichedQuotes, reservations)

            if (enrichedQuotes.isEmpty()) {
                postZeroState()
            } else {
                _deliveryQuotesDataLD.postValue(
                    DeliveryQuotesData.DeliveryQuotes(
                        buildQuoteOptionsDateToTimes(enrichedQuotes)
                    )
                )
            }
        } else {
            postZeroState()
        }
    }

    /**
     * The zero state is treated as an error for the checkout total and for the fee and time-slot
     * states.
     */
    private fun postZeroState() {
        checkoutHost.total = CheckoutTotal.Error
        schedulingLiveData.setQuoteFeeErrorState()
        schedulingLiveData.setTimeSlotsError()
        _deliveryQuotesDataLD.postValue(DeliveryQuotesData.ZeroState)
    }

    /**
     * Posts the Instacart flag only when some quote's vendor is Instacart. Nothing is posted
     * otherwise.
     */
    private fun getInstacartToken(quotes: List<Quote>) {
        val vendorList = quotes.map { it.vendor.id }
        if (vendorList.contains(INSTACART_VENDOR_ID)) {
            schedulingLiveData.postInstacartOrder(true)
        }
    }

    /**
     * Every branch posts the delivery-info notifier. Only Ocado also pre-checks the terms, and
     * only Instacart sets the checkout's Instacart flag to true.
     */
    private fun handleVendor(vendorID: String) {
        when (vendorID) {
            OCADO_VENDOR_ID -> {
                updateTermsAndConditionsCheck(isChecked = true)
                clickListCheckout.setInstacartOrder(false)
                schedulingLiveData.postSetDeliveryInfoNotifier()
            }

            INSTACART_VENDOR_ID -> {
                clickListCheckout.setInstacartOrder(true)
                schedulingLiveData.postSetDeliveryInfoNotifier()
            }
            else -> {
                clickListCheckout.setInstacartOrder(false)
                schedulingLiveData.postSetDeliveryInfoNotifier()
            }
        }
    }

    /**
     * All options are merged into one list across stores, sorted by Unix begin time, then grouped
     * by monthAndDay in a LinkedHashMap, so the days appear in order of their earliest window.
     * Each group is created with one option, so first() on a group cannot fail.
     */
    private fun buildQuoteOptionsDateToTimes(deliveryQuotes: List<EnrichedDeliveryQuote>): List<DateWrapper> {
        val dateWrappers = arrayListOf<DateWrapper>()
        val dateToTimesMap = linkedMapOf<String, MutableList<EnrichedDeliveryQuoteOption>>()
        val options = arrayListOf<EnrichedDeliveryQuoteOption>()

        deliveryQuotes.forEach {
            options.addAll(it.options)
        }

        if (options.size > 1) {
            options.sortBy { it.window.quoteOptionWindow.unixBeginTime }
        }

        options.forEach { option ->
            if (!dateToTimesMap.containsKey(option.window.quoteOptionWindow.monthAndDay)) {
                dateToTimesMap[option.window.quoteOptionWindow.monthAndDay] = mutableListOf(option)
            } else {
                dateToTimesMap[option.window.quoteOptionWindow.monthAndDay]?.add(option)
            }
        }

        // Set first window as selected when no window is selected yet
        if (options.none { it.window.selected }) {
            options.firstOrNull()?.window?.selected = true
        }

        // Example: windows for day A at 10:00 and 14:00 and for day B at 09:00 give two
        // DateWrappers. A day counts as selected when any of its windows is selected, and its
        // same-day flag comes from its earliest window.
        dateToTimesMap.forEach { dateToOptions ->
            dateWrappers.add(
                DateWrapper(
                    dateDisplayString = dateToOptions.key,
                    times = dateToOptions.value,
                    selected = dateToOptions.value.find { it.window.selected } != null,
                    isSameDay = dateToOptions.value.first().window.quoteOptionWindow.isSameDay
                )
            )
        }
        return dateWrappers
    }

    /**
     * Each option is tagged with the quote's id, items and vendor. An option with a null window
     * throws at the !!, and the second value of the pair is always false.
     */
    private fun enrichQuoteOptions(quote: Quote): Pair<List<EnrichedDeliveryQuoteOption>, Boolean> {
        val internalEnrichedQuotes = arrayListOf<EnrichedDeliveryQuoteOption>()
        quote.options.forEach { option ->
            internalEnrichedQuotes.add(
                EnrichedDeliveryQuoteOption(
                    id = option.id,
                    quoteId = quote.id,
                    capacity = option.capacity,
                    cost = option.cost,
                    promo = option.promo,
                    description = option.description,
                    code = option.code,
                    name = option.name,
                    window = EnrichedQuoteOptionWindow(quoteOptionWindow = option.window!!),
                    items = quote.items,
                    vendor = quote.vendor
                )
            )
        }
        return Pair(internalEnrichedQuotes, false)
    }

    /**
     * This receives the states that this class posts itself: WaitForEligibility shows loading, and
     * AddressIneligible shows the ineligible error. An AddressEligible state starts a new quote
     * request, and an unknown or null state falls through to the generic error.
     */
    private fun handleAddressState(addressState: SchedulingLiveData.AddressState?) {
        when (addressState) {
            is SchedulingLiveData.AddressState.AddressEligible -> setupDeliveryQuotesRequest(addressState.addressContract)
            is SchedulingLiveData.AddressState.AddressIneligible -> {
                schedulingLiveData.setQuoteFeeErrorState()
                schedulingLiveData.setTimeSlotsError()
                _deliveryQuotesDataLD.postValue(
                    DeliveryQuotesData.Error(
                        DeliveryQuotesErrorType.ADDRESS_INELIGIBLE
                    )
                )
            }
            is SchedulingLiveData.AddressState.WaitForEligibility -> {
                schedulingLiveData.setQuoteFeeLoading()
                _deliveryQuotesDataLD.postValue(DeliveryQuotesData.Loading)
            }
            is SchedulingLiveData.AddressState.HasNoAddress -> {
                schedulingLiveData.setQuoteFeeErrorState()
                schedulingLiveData.setTimeSlotsError()
                _deliveryQuotesDataLD.postValue(DeliveryQuotesData.Error(DeliveryQuotesErrorType.NO_ADDRESS))
            }
            is SchedulingLiveData.AddressState.Error -> {
                schedulingLiveData.setQuoteFeeErrorState()
                schedulingLiveData.setTimeSlotsError()
                _deliveryQuotesDataLD.postValue(
                    DeliveryQuotesData.Error(
                        DeliveryQuotesErrorType.ADDRESS_ERROR
                    )
                )
            }
            else -> {
                schedulingLiveData.setQuoteFeeErrorState()
                schedulingLiveData.setTimeSlotsError()
                _deliveryQuotesDataLD.postValue(DeliveryQuotesData.Error(DeliveryQuotesErrorType.GENERIC_ERROR))
            }
        }
    }

    /**
     * The preferences return an address paired with its modality. A missing pair or an address
     * that yields no contract both post HasNoAddress.
     */
    private fun getAddressWithModality() {
        viewModelScope.launch {
            addressBookPreferences.lastAddressWithModalityOptions(clickListCheckout.modalityType)?.let {
                val addressContract =
                    buildAddressContract(it.first)
                addressContract?.let { address ->
                    updateAddress(address, it.second)
                } ?: schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.HasNoAddress)
            } ?: schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.HasNoAddress)
        }
    }

    /**
     * The checkout modality is replaced before the request because the quote and cart lookups read
     * the destination and store from clickListCheckout.checkoutModality. Without a modality, the
     * address is posted as ineligible instead.
     */
    private fun updateAddress(address: AddressContract, modality: Modality?) {
        schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.WaitForEligibility(address))
        modality?.let {
            updateCheckoutModality(modality)
            setupDeliveryQuotesRequest(address)
        } ?: kotlin.run {
            schedulingLiveData.postAddressState(SchedulingLiveData.AddressState.AddressIneligible(address))
        }
    }

    private fun updateCheckoutModality(modality: Modality) {
        clickListCheckout.checkoutModality = modality
    }

    /**
     * Address lines are kept in order, second line first and then the street, with null or blank
     * lines dropped. If both are blank the contract gets an empty line list, and a null address
     * gives null.
     */
    private fun buildAddressContract(address: Address?): AddressContract? {
        address?.let {
            return AddressContract(
                listOf(it.addressLine2, it.streetAddress).filter { line ->
                    !line.isNullOrBlank()
                }.map { addressLine ->
                    addressLine!!
                }, it.city, it.postalCode, it.state, it.countryCode
            )
        }
        return null
    }

    companion object {
        /**
         * The number of time slots shown before a day is expanded, as used when counting visible
         * slots for analytics.
         */
        const val INITIAL_VISIBLE_TIME_SLOT_COUNT = 5
        const val INSTACART_VENDOR_ID = "IC001"
        const val OCADO_VENDOR_ID = "OC001"
        const val NURO_VENDOR_ID = "NU001"
    }

    /**
     * One display day with its sorted windows. Its selected, expanded and same-day flags are
     * mutable so the UI can update them in place.
     */
    @Parcelize
    data class DateWrapper(
        val dateDisplayString: String,
        val times: List<EnrichedDeliveryQuoteOption>,
        var selected: Boolean = false,
        var expanded: Boolean = false,
        var isSameDay: Boolean = false
    ) : Parcelable

    /**
     * The states of the quote screen: loading, no usable quotes, an error with its cause, or the
     * grouped days.
     */
    sealed class DeliveryQuotesData {
        object Loading : DeliveryQuotesData()
        object ZeroState : DeliveryQuotesData()
        data class Error(val type: DeliveryQuotesErrorType) : DeliveryQuotesData()
        @Parcelize
        data class DeliveryQuotes(val deliveryQuoteDates: List<DateWrapper>) : DeliveryQuotesData(), Parcelable
    }

    /**
     * Each error type comes from a specific address state in handleAddressState, except
     * GENERIC_ERROR, which also covers failed quote requests.
     */
    enum class DeliveryQuotesErrorType {
        ADDRESS_INELIGIBLE, NO_ADDRESS, ADDRESS_ERROR, GENERIC_ERROR
    }
}
