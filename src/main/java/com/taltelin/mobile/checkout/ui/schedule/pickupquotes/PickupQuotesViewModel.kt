/*
 * Runs the pickup scheduling screen. It reads the cart and asks the quote service for pickup
 * quotes, and it asks the modality service for stores, using the saved checkout store, a typed zip
 * or the device location. handleEnrichedQuotesAndOptions joins quotes to stores by location id,
 * merges each store's quotes, marks any existing reservation's window, groups windows by display
 * date, and posts loading, error, quotes or store-selected states on one LiveData. The user's
 * choices come back through onDateSelected and then onWindowSelected, which write the chosen
 * option into ClickListCheckout and SchedulingLiveData, refresh the checkout total and fire
 * analytics. Errors also push fee and time-slot error states to SchedulingLiveData.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes

import android.content.Context
import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.controller.CheckoutHost
import com.taltelin.mobile.checkout.controller.CheckoutTotal
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.EnrichedPickupQuote
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOption
import com.taltelin.mobile.checkout.domain.EnrichedQuoteOptionWindow
import com.taltelin.mobile.checkout.domain.FulfillmentConfirmation
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.checkout.domain.Quote
import com.taltelin.mobile.checkout.domain.QuoteAddressContract
import com.taltelin.mobile.checkout.domain.Quotes
import com.taltelin.mobile.checkout.domain.SchedulingSlot
import com.taltelin.mobile.checkout.interactors.QuoteAndPromisingServiceManager
import com.taltelin.mobile.checkout.interactors.TimeSlotsManager
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.checkout.utils.QuoteItemHelper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.storelocator.StoreLocatorCurrentLocationClient
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.launch

/**
 * PickupQuotesViewModel is responsible for informing the Pickup Fragment information related to
 * the nearest stores and pickup quotes options.
 */
class PickupQuotesViewModel @Inject constructor(
    private val quoteAndPromisingServiceManager: QuoteAndPromisingServiceManager,
    internal val clickListCheckout: ClickListCheckout,
    private val cartHelper: CartHelper,
    internal val schedulingLiveData: SchedulingLiveData,
    private val timeSlotsManager: TimeSlotsManager,
    private val configurationComponent: ConfigurationComponent,
    internal val schedulingAnalyticsManager: SchedulingAnalyticsManager,
    private val userModalityManager: UserModalityManager,
    private val context: Context,
    private val checkoutHost: CheckoutHost,
    private val taltelinBanner: TaltelinBanner,
    private val quoteItemHelper: QuoteItemHelper,
) : ViewModel(),
    StoreLocatorCurrentLocationClient.StoreLocatorCurrentLocationClientHost {

    /**
     * Backing LiveData for every screen state; internal so tests can read it. All writes use
     * postValue from coroutines or location callbacks, so if several posts arrive before the main
     * thread runs, observers receive only the last one.
     */
    internal val _pickupQuotesDataLD = MutableLiveData<PickupQuotesData>()
    val pickupQuotesDataLD: LiveData<PickupQuotesData>
        get() = _pickupQuotesDataLD

    /**
     * While true, getCartItems does not start the initial quote load.
     */
    internal var quotesRunning = false
    /**
     * Date last passed to onDateSelected; onWindowSelected reads it for date-selected and
     * select-fulfillment analytics.
     */
    private var date: DateWrapper? = null
    /**
     * Stored 1-based: the third date (index 2) is kept as 3. fireDateSelectedEvent falls back to 1
     * while this is null.
     */
    private var dateSelectedIndex: Int? = null
    /**
     * Slot count of the selected date, sent with every fulfillment-selected event.
     */
    private var numberOfAvailableTimeSlots: Int = 0
    /**
     * One-shot flag: onDateSelected sets it, and onWindowSelected clears it after sending the
     * date-selected event, so that event goes out once per date selection.
     */
    private var fireDateSelectedAnalytics: Boolean = false
    /**
     * Once set, it stays true for this ViewModel's lifetime, so the select-fulfillment pickup
     * event fires at most once per instance.
     */
    private var hasFulfillmentSelectedBeenFired: Boolean = false
    /**
     * Created on first use by getLocationClient and reused after that.
     */
    private var storeLocationClient: StoreLocatorCurrentLocationClient? = null

    /**
     * The banner's name, shown as the seller in the quote items sheet (the property form the
     * fragment reads; its JVM getter is renamed so it does not clash with [getBannerName]).
     */
    @get:JvmName("bannerNameText")
    val bannerName: String get() = getBannerName()

    /**
     * Initializes the viewModel by retrieving the cart items.
     */
    fun initViewModel() {
        // No search type or store list is given, so the load falls back to the current checkout
        // store alone.
        getCartItems()
    }

    /**
     * Searches when the user manually enters a zip code.
     *
     * @param zip String
     */
    fun searchZipCode(zip: String) {
        // Loading and fee-loading are posted before any network call. Stores, cart items, quotes
        // and reservations are then fetched one after another in this coroutine. The quote request
        // carries no location or address, and SearchType.ZIP makes failures report SEARCH_FAILED
        // or NO_STORES_FOUND_ZIP.
        viewModelScope.launch {
            _pickupQuotesDataLD.postValue(PickupQuotesData.Loading)
            schedulingLiveData.setQuoteFeeLoading()
            val modalities = getModalityOptionsByZip(zip)
            val quotes = getPickupQuotes(cartItemsList = getCartItemsFromCartHelper())
            handleEnrichedQuotesAndOptions(quotes, getReservation(), modalities, SearchType.ZIP)
        }
    }

    /**
     * Retrieves the user's location to search for pickup quotes.
     */
    fun getQuotesForLocation() {
        // Only the request starts here. Results arrive later through currentLocationFound or
        // handleLocationSearchError, because this ViewModel is the location client's host.
        _pickupQuotesDataLD.postValue(PickupQuotesData.Loading)
        schedulingLiveData.setQuoteFeeLoading()
        getLocationClient().findCurrentLocation()
    }

    private fun getLocationClient(): StoreLocatorCurrentLocationClient {
        // Builds the client with this ViewModel as host the first time, then returns the cached
        // one.
        return storeLocationClient ?: StoreLocatorCurrentLocationClient(
            context,
            this
        ).also { storeLocationClient = it }
    }

    /**
     * Records some local data related to what date was selected by the user.
     *
     * @param date DateWrapper
     * @param index Int
     * @param fireAnalytics Boolean
     */
    fun onDateSelected(date: DateWrapper, index: Int, fireAnalytics: Boolean) {
        this.date = date
        // Stored 1-based, for example index 0 becomes 1.
        dateSelectedIndex = index + 1
        numberOfAvailableTimeSlots = date.times.size
        fireDateSelectedAnalytics = fireAnalytics
        // Checkout's same-day flag follows the selected date, not the window.
        clickListCheckout.isSameDayOrder = date.isSameDay
    }

    /**
     * Records what time window was selected by the user.
     *
     * @param quoteOption EnrichedQuoteOption
     * @param shouldFireAnalytics Boolean
     */
    fun onWindowSelected(quoteOption: EnrichedQuoteOption, shouldFireAnalytics: Boolean) {
        // Later checkout steps read the chosen option from ClickListCheckout.
        clickListCheckout.selectedEnrichedQuoteOption = quoteOption // selected Quote

        // The slot takes the window's reservationId, which handleReservation fills in when the
        // window matches the user's existing reservation. It also takes the date and begin/end
        // text, the fixed code "PS", CURBSIDE, and the current checkout store and division.
        schedulingLiveData.setSchedulingSlots(
            SchedulingSlot(
                true,
                quoteOption.window.reservationId,
                quoteOption.window.quoteOptionWindow.timeSlotDateFormat,
                null,
                quoteOption.window.quoteOptionWindow.timeSlotBeginTimeFormat,
                quoteOption.window.quoteOptionWindow.timeSlotEndTimeFormat,
                "PS",
                FulfillmentType.CURBSIDE,
                clickListCheckout.checkoutModality.storeNumber,
                clickListCheckout.checkoutModality.divisionNumber
            )
        )
        // The quote fee gets both the cost and the final cost; the fees value uses only the final
        // cost.
        schedulingLiveData.setQuoteFee(quoteOption.costValue, quoteOption.finalCostValue)
        schedulingLiveData.setFeesValue(quoteOption.finalCostValue)

        // Sent on every window selection, whatever the analytics flags below say.
        schedulingAnalyticsManager.fireFulfillmentSelectedForPickup(
            cartHelper.getBasketId(BasketType.FULFILLABLE),
            quoteOption.window.quoteOptionWindow.analyticsText(),
            numberOfAvailableTimeSlots,
            quoteOption.capacity,
            quoteOption.window.quoteOptionWindow.isSameDay,
            0
        )

        // Sets the total to Refreshing and recomputes it from the items of the quote this option
        // came from.
        updateCheckoutTotal(quoteOption.items)

        // Runs only on the first window selection after onDateSelected was called with
        // fireAnalytics true.
        if (fireDateSelectedAnalytics && date != null) {
            // Visible slot count: all slots when the date is expanded or has at most
            // INITIAL_VISIBLE_TIME_SLOT_COUNT of them, otherwise that count. For example, 8 slots
            // collapsed gives 5, 8 expanded gives 8, and 3 gives 3.
            val visible = if (date!!.expanded && date!!.times.size > INITIAL_VISIBLE_TIME_SLOT_COUNT) {
                date!!.times.size
            } else if (date!!.times.size <= INITIAL_VISIBLE_TIME_SLOT_COUNT) {
                date!!.times.size
            } else {
                INITIAL_VISIBLE_TIME_SLOT_COUNT
            }
            schedulingAnalyticsManager.fireDateSelectedEvent(
                dateSelectedIndex ?: 1,
                date!!.times.size,
                visible,
                quoteOption.window.quoteOptionWindow.analyticsText()
            )
            // Cleared so further window changes on the same date do not resend the date event.
            fireDateSelectedAnalytics = false
        }

        // When the caller asks for analytics, a time-selected event goes out. Otherwise the
        // select-fulfillment event is sent, but only once and only after a date was recorded.
        if (shouldFireAnalytics) {
            schedulingAnalyticsManager.fireTimeSelectedEvent(
                quoteOption.window.quoteOptionWindow.analyticsText(),
                false,
            )
        } else {
            if (date != null && !hasFulfillmentSelectedBeenFired) {
                schedulingAnalyticsManager.fireSelectFulfillmentAnalyticsPickup(
                    cartHelper.getBasketId(BasketType.FULFILLABLE),
                    date!!,
                    quoteOption
                )
                hasFulfillmentSelectedBeenFired = true
            }
        }
    }

    /**
     * Fires view more times tagging event.
     */
    fun onViewMoreTimesSelected() {
        schedulingAnalyticsManager.fireViewMoreTimesEvent()
    }

    /**
     * Fires view items tapped tagging event.
     */
    fun onViewItemsClicked() {
        schedulingAnalyticsManager.fireViewItems()
    }

    /**
     * Makes the store selected by the user the active checkout modality.
     *
     * @param modality Modality
     */
    fun setCheckoutModality(
        modality: Modality,
        searchTerm: String,
        position: Int
    ) {
        // setActiveModality runs in the coroutine. A false result sends the flow to the error
        // branch without touching checkout state.
        viewModelScope.launch {
            if (userModalityManager.setActiveModality(modality)) {
                schedulingAnalyticsManager.fireStoreSelectedForPickup(searchTerm, position, modality.storeNumber)

                // The total is set to Refreshing only when the store actually changes; reselecting
                // the same location keeps the shown total.
                if (modality.locationId != clickListCheckout.checkoutModality.locationId) {
                    checkoutHost.setTotal(CheckoutTotal.Refreshing)
                }

                // The warning is the configured TIME_SLOT_MESSAGE value. Analytics fire only for
                // non-blank text, but the value is posted with the store-selected state either
                // way.
                val warningMessage = buildWarningMessage()
                if (warningMessage?.isNotBlank() == true) {
                    schedulingAnalyticsManager.fireDisplayWarning(warningMessage)
                }

                // Reads the active modality back from the manager instead of using the argument,
                // so checkout holds whatever the manager stored.
                clickListCheckout.checkoutModality = userModalityManager.getActiveModality()
                _pickupQuotesDataLD.postValue(
                    PickupQuotesData.PickupQuotesStoreSelected(
                        clickListCheckout.checkoutModality.locationId,
                        warningMessage
                    )
                )
            } else {
                // Failure leaves checkoutModality unchanged and puts the fee area into its error
                // state.
                _pickupQuotesDataLD.postValue(
                    PickupQuotesData.PickupQuotesError(PickupQuotesErrorType.FAILED_TO_UPDATE_MODALITY)
                )
                schedulingLiveData.setQuoteFeeErrorState()
            }
        }
    }

    /**
     * Retrieves user's banner name.
     */
    fun getBannerName() = taltelinBanner.displayText

    /**
     * Retrieves the latest cartTotal from the network response's resolvedQuote and sets the total overridden field.
     *
     * @param items [Items] the updated items list from the network response.
     */
    private fun updateCheckoutTotal(items: Items) {
        // Refreshing is set synchronously, before the launch, so the UI shows it before the
        // suspend call returns.
        checkoutHost.setTotal(CheckoutTotal.Refreshing)
        viewModelScope.launch {
            val newTotal = quoteItemHelper.getIncludedResolvedQuoteCartTotal(
                items,
                clickListCheckout.checkoutModality,
                clickListCheckout.modalityType
            )
            // The helper's total is converted to Double for CheckoutTotal.Total.
            checkoutHost.setTotal(CheckoutTotal.Total(newTotal.toDouble()))
        }
    }

    private fun getCartItems() {
        if (!quotesRunning) {
            viewModelScope.launch {
                val quotes = getPickupQuotes(cartItemsList = getCartItemsFromCartHelper())
                // Passing null stores with no search type makes handleEnrichedQuotesAndOptions use
                // the current checkout store.
                handleEnrichedQuotesAndOptions(quotes, getReservation(), null)
            }
        }
    }

    /**
     * Retrieves current items in the cart.
     *
     * @return List<CartItem> items in the cart
     */
    @VisibleForTesting
    internal suspend fun getCartItemsFromCartHelper(): List<CartItem> {
        // Only the fulfillable basket for the current checkout store, in pickup mode.
        return cartHelper.getCartItemList(
            clickListCheckout.checkoutModality,
            BasketType.FULFILLABLE,
            ModalityType.PICKUP
        )
    }

    /**
     * Retrieves pickup quotes asynchronously.
     *
     * @param cartItemsList List<CartItem> items to check for pricing
     *
     * @return Quotes
     */
    @VisibleForTesting
    internal suspend fun getPickupQuotes(
        checkoutAddress: QuoteAddressContract? = null,
        cartItemsList: List<CartItem>,
        location: Location? = null
    ): Quotes? {
        // Only the device-location search passes a location. Zip and initial loads send null
        // location and address.
        return quoteAndPromisingServiceManager.getQuotes(
            location,
            checkoutAddress,
            cartItemsList,
            ModalityType.PICKUP
        )
    }

    /**
     * Retrieves the customer's current reservation asynchronously.
     *
     * @return List<FulfillmentConfirmation>
     */
    @VisibleForTesting
    internal suspend fun getReservation(): List<FulfillmentConfirmation>? {
        // With PICKUP_PROMISING enabled, reservations are skipped. handleReservation then does
        // nothing, and buildQuoteOptionsDateToTimes picks the default window.
        return if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PICKUP_PROMISING)) {
            null
        } else {
            timeSlotsManager.getReservations()?.reservations
        }
    }

    /**
     * Retrieves the stores in proximity to the longitude and latitude passed.
     *
     * @param location Location
     *
     * @return List<Modality>
     */
    @VisibleForTesting
    internal suspend fun getModalityOptionsByLatLng(location: Location): List<Modality>? {
        val result = userModalityManager.getModalityOptionsByLatLong(
            location.lat,
            location.lng,
            listOf(ModalityType.PICKUP),
            true
        )
        // Any result other than Modalities becomes null, which handleEnrichedQuotesAndOptions
        // treats as a failed search.
        return (result as? ModalityResult.Modalities)?.modalities
    }

    /**
     * Retrieves the stores for the zip code passed.
     *
     * @param zip String
     *
     * @return List<Modality>
     */
    @VisibleForTesting
    internal suspend fun getModalityOptionsByZip(zip: String): List<Modality>? {
        val result = userModalityManager.getModalityOptionsByZipCode(
            zip,
            ModalityType.PICKUP
        )
        // Non-Modalities results become null, as in getModalityOptionsByLatLng.
        return (result as? ModalityResult.Modalities)?.modalities
    }

    /**
     * Handles the combined modalityOptions and Quotes response, consolidating and enriching as necessary
     * to supply the consumer of this VM with the necessary data.
     *
     * @param quotes Quotes?
     * @param reservations List<FulfillmentConfirmation>?
     * @param searchType SearchType?
     */
    @VisibleForTesting
    internal fun handleEnrichedQuotesAndOptions(
        quotes: Quotes?,
        reservations: List<FulfillmentConfirmation>?,
        modalities: List<Modality>?,
        searchType: SearchType? = null
    ) {
        // Set this to just the clicklist store we're saved at if zip and location are both null
        val resultModalities = if (searchType == null && modalities == null) {
            // Only the initial load falls back to the saved store. A search that returned null
            // stores stays null and ends in SEARCH_FAILED.
            listOf(clickListCheckout.checkoutModality)
        } else {
            modalities
        }

        // Three outcomes: null quotes or stores post an error and return; non-empty stores and
        // quotes build the merged map; either list empty posts a no-stores error and returns.
        val enrichedQuotes: Map<String, EnrichedPickupQuote> =
            if (quotes == null || resultModalities == null) {
                // Searches report SEARCH_FAILED, and the initial load reports
                // INITIAL_LOADING_FAILED.
                when (searchType) {
                    SearchType.ZIP, SearchType.LOCATION -> {
                        postErrorState(PickupQuotesErrorType.SEARCH_FAILED)
                        return
                    }
                    else -> {
                        postErrorState(PickupQuotesErrorType.INITIAL_LOADING_FAILED)
                        schedulingLiveData.setQuoteFeeErrorState()
                    }
                }
                return
            } else if (resultModalities.isNotEmpty() && quotes.quotes.isNotEmpty()) {
                enrichAndConsolidateQuotes(quotes, resultModalities)
            } else {
                // Empty lists: a zip search gets the zip-specific no-stores error, while location
                // searches and the initial load both get the location variant.
                when (searchType) {
                    SearchType.ZIP -> {
                        postErrorState(PickupQuotesErrorType.NO_STORES_FOUND_ZIP)
                    }
                    SearchType.LOCATION -> {
                        postErrorState(PickupQuotesErrorType.NO_STORES_FOUND_LOCATION)
                    }
                    else -> {
                        postErrorState(PickupQuotesErrorType.NO_STORES_FOUND_LOCATION)
                    }
                }
                schedulingLiveData.setQuoteFeeErrorState()
                return
            }

        // An empty map means no quote survived the vendor filter, had a store id and matched a
        // returned store. This is recorded as a non-fatal in Crashlytics before the no-stores
        // error is posted.
        if (enrichedQuotes.isEmpty()) {
            val exception = IllegalStateException(
                "Mismatch between quotes and modality options service"
            )
            FirebaseCrashlytics.getInstance().recordException(exception)
            when (searchType) {
                SearchType.ZIP -> {
                    postErrorState(PickupQuotesErrorType.NO_STORES_FOUND_ZIP)
                }
                SearchType.LOCATION -> {
                    postErrorState(PickupQuotesErrorType.NO_STORES_FOUND_LOCATION)
                }
                else -> {
                    postErrorState(PickupQuotesErrorType.NO_STORES_FOUND_LOCATION)
                }
            }
            schedulingLiveData.setQuoteFeeErrorState()
            return
        }

        // Must run before the date lists are built, because buildQuoteOptionsDateToTimes reads
        // selected and reservationId to decide the default window.
        handleReservation(enrichedQuotes, reservations)

        val storeDetails = mutableListOf<StoreDetailsWrapper>()
        val enrichedPickupQuotes = mutableListOf<EnrichedPickupQuoteWrapper>()
        // Keeps modality order and skips stores with no matching quote. selected marks the first
        // store that is added to the displayed list.
        resultModalities.forEachIndexed { index, modality ->
            enrichedQuotes[modality.locationId]?.let { quote ->
                storeDetails.add(
                    StoreDetailsWrapper(
                        selected = storeDetails.isEmpty(),
                        modality = modality
                    )
                )
                // Kept parallel to storeDetails: the same position in both lists refers to the
                // same store.
                enrichedPickupQuotes.add(
                    EnrichedPickupQuoteWrapper(
                        modality.locationId,
                        buildQuoteOptionsDateToTimes(quote)
                    )
                )
            }
        }
        // For example, stores [A, B, C] with quotes only for A and C post stores [A(selected), C]
        // and quote wrappers [A, C].
        _pickupQuotesDataLD.postValue(PickupQuotesData.PickupQuotes(storeDetails, enrichedPickupQuotes))
    }

    private fun handleReservation(
        enrichedQuotes: Map<String, EnrichedPickupQuote>,
        reservations: List<FulfillmentConfirmation>?
    ) {
        // Only the first reservation is considered. A null or empty list leaves all selections
        // unchanged.
        val reservation = reservations?.getOrNull(0) ?: return
        // The key is division followed by store. The lookup succeeds only when that string equals
        // a quote's storeId.
        val enrichedQuote = enrichedQuotes[reservation.division + reservation.store] ?: return

        // Both the date text and the begin-time text must match exactly.
        val reservedOptionMatch: EnrichedQuoteOption? =
            enrichedQuote.options.find { option ->
                option.window.quoteOptionWindow.timeSlotDateFormat == reservation.pickupDate &&
                    option.window.quoteOptionWindow.timeSlotBeginTimeFormat == reservation.pickupBeginTime
            }

        if (reservedOptionMatch != null) {
            reservedOptionMatch.window.reservationId = reservation.reservationId
            reservedOptionMatch.window.selected = true
            // Deselect the first option unless it is the reserved one.
            if (enrichedQuote.options.firstOrNull()?.window?.reservationId == null) {
                // Deselects the first option only when that option has no reservationId.
                enrichedQuote.options.firstOrNull()?.window?.selected = false
            }
        } else {
            // With no match, the first option in merged order is selected. That is not necessarily
            // the earliest window, since sorting happens later in buildQuoteOptionsDateToTimes.
            enrichedQuote.options.firstOrNull()?.window?.selected = true
        }
    }

    /**
     * Takes a quotes response and returns the options enriched with data from quote info so that everything
     * needed for further interactions is contained within the enriched models.
     *
     * @param quotes Quotes
     *
     * @return Map<String, EnrichedPickupQuote>
     */
    private fun enrichAndConsolidateQuotes(quotes: Quotes, clModalities: List<Modality>): Map<String, EnrichedPickupQuote> {
        val enrichedQuotes = mutableMapOf<String, EnrichedPickupQuote>()

        // Quotes whose storeId is not among these location ids are dropped below.
        val filteredClStoreLocations = clModalities.map { it.locationId }

        // Checks if we are able to retrieve Ocado quotes and filters accordingly
        val filteredQuotes = if (!configurationComponent.isFeatureToggleEnabled(
                FeatureSet.FeatureToggle.FEATURE_TOGGLE_INCLUDE_OCADO_QUOTES
            )
        ) {
            // With the include toggle off, quotes whose vendor id equals OCADO_VENDOR_ID are
            // removed before merging.
            quotes.quotes.filter { it.vendor.id != OCADO_VENDOR_ID }
        } else {
            quotes.quotes
        }

        // The label lets return@quoteProcessor skip a quote with no storeId and go on to the next
        // one, like continue.
        filteredQuotes.forEach quoteProcessor@{ quote ->
            val quoteStoreId = quote.storeId ?: return@quoteProcessor
            if (filteredClStoreLocations.contains(quoteStoreId)) {
                val enrichedQuoteOptions = enrichQuoteOptions(quote)

                // Add following a quote if already there for consolidated quotes lists by vendor store
                val previousConsolidatedStore = enrichedQuotes[quoteStoreId]?.options
                // Several quotes for the same store merge into one option list. For example, quote
                // Q1 with options [a, b] and Q2 with [c] for store S give S the list [a, b, c].
                if (previousConsolidatedStore != null) {
                    previousConsolidatedStore.addAll(enrichedQuoteOptions)
                } else {
                    enrichedQuotes[quoteStoreId] = EnrichedPickupQuote(
                        quoteStoreId,
                        enrichedQuoteOptions
                    )
                }
            }
        }

        return enrichedQuotes
    }

    /**
     * Enrich and consolidate quote options.
     *
     * @param it Quote
     */
    private fun enrichQuoteOptions(it: Quote): MutableList<EnrichedQuoteOption> {
        // Options keep the order of the quote's option list.
        val enrichedQuoteOptions = mutableListOf<EnrichedQuoteOption>()
        it.options.forEach { quoteOption ->
            val quoteOptionWindow = quoteOption.window!!
            val enrichedQuoteOptionWindow = EnrichedQuoteOptionWindow(
                quoteOptionWindow
            )
            // Each option keeps its parent quote id and that quote's items, so selecting it later
            // gives updateCheckoutTotal the right items.
            val quote = EnrichedQuoteOption(
                quoteOption.id,
                it.id,
                quoteOption.capacity,
                quoteOption.cost,
                quoteOption.promo,
                quoteOption.description,
                quoteOption.code,
                quoteOption.name,
                enrichedQuoteOptionWindow,
                it.items
            )
            enrichedQuoteOptions.add(quote)
        }
        return enrichedQuoteOptions
    }

    /**
     * Builds the Quote Options Date to Times Mapping.
     *
     * @param pickupQuote EnrichedPickupQuote
     *
     */
    private fun buildQuoteOptionsDateToTimes(pickupQuote: EnrichedPickupQuote): List<DateWrapper> {
        val dateDisplayStringToTimes = mutableListOf<DateWrapper>()
        val dateCache = mutableMapOf<String, MutableList<EnrichedQuoteOption>>()

        // Sorts the shared option list in place by comparing begin-time strings, which also
        // reorders the map held by the caller.
        if (pickupQuote.options.size > 1) {
            pickupQuote.options.sortBy { it.window.quoteOptionWindow.timeSlotBeginTimeFormat }
        }

        // Selects the first window only when no reserved window is selected and no items are
        // excluded from it
        val hasReservedSelection = pickupQuote.options.any { it.window.selected && it.window.reservationId != null }
        pickupQuote.options.firstOrNull()?.apply {
            // The first window becomes the only selected one, but only when nothing is reserved
            // and its items list no exclusions. Otherwise the existing selections are kept.
            if (!hasReservedSelection && this.items.excluded.isNullOrEmpty()) {
                pickupQuote.options.forEach { it.window.selected = false }
                this.window.selected = true
            }
        }

        // Groups options by month-and-day text. The map keeps insertion order, so dates appear in
        // the order their first option appears in the sorted list.
        for (option in pickupQuote.options) {
            val dateDisplayString = option.window.quoteOptionWindow.monthAndDay
            if (dateCache[dateDisplayString] != null) {
                dateCache[dateDisplayString]!!.add(option)
            } else {
                dateCache[dateDisplayString] = mutableListOf(option)
            }
        }

        // A date counts as selected when any of its options is selected. Dates start collapsed,
        // and same-day comes from the date's first option.
        dateCache.forEach { (dateDisplayString, quoteOptions) ->
            val selectedOption = quoteOptions.find { it.window.selected }
            dateDisplayStringToTimes.add(
                DateWrapper(
                    dateDisplayString,
                    quoteOptions,
                    selectedOption != null, // selected
                    false, // expanded
                    quoteOptions.first().window.quoteOptionWindow.isSameDay
                )
            )
        }

        return dateDisplayStringToTimes
    }

    /**
     * Builds a warning message if feature is enabled.
     */
    private fun buildWarningMessage(): String? {
        // The value of the TIME_SLOT_MESSAGE bootstrap feature.
        return configurationComponent.getBootstrapFeatureValue(
            BootstrapFeatureWrapper.BootstrapFeature.TIME_SLOT_MESSAGE
        )
    }

    /**
     * Posts the given error state, falling back to the initial loading error when none is given.
     *
     * @param type PickupQuotesErrorType?
     */
    private fun postErrorState(type: PickupQuotesErrorType?) {
        // The time-slots error is set on every call, before the state is posted.
        schedulingLiveData.setTimeSlotsError()
        type?.let {
            when (it) {
                // Only SEARCH_FAILED carries the warning message; every other type is posted
                // without one.
                PickupQuotesErrorType.SEARCH_FAILED -> {
                    val warningMessage = buildWarningMessage()
                    _pickupQuotesDataLD.postValue(
                        PickupQuotesData.PickupQuotesError(
                            type = it,
                            warningMessage
                        )
                    )
                }
                else -> {
                    _pickupQuotesDataLD.postValue(
                        PickupQuotesData.PickupQuotesError(it)
                    )
                    schedulingLiveData.setQuoteFeeErrorState()
                }
            }
        } ?: _pickupQuotesDataLD.postValue(
            PickupQuotesData.PickupQuotesError(PickupQuotesErrorType.INITIAL_LOADING_FAILED)
        )
        // The fee error state is set on every call, after the state is posted.
        schedulingLiveData.setQuoteFeeErrorState()
    }

    //
    // StoreLocatorCurrentLocationClientHost implementation
    //

    override fun currentLocationFound(simpleLocation: com.taltelin.mobile.store.model.Location?) {
        // A null location is ignored, so no new state is posted.
        simpleLocation?.let {
            viewModelScope.launch {
                _pickupQuotesDataLD.postValue(PickupQuotesData.Loading)
                // Converts the store-locator location into the address-domain Location used for
                // both the store and the quote lookups.
                val location = Location(it.latitude, it.longitude)
                val modalities = getModalityOptionsByLatLng(location)
                val quotes = getPickupQuotes(
                    cartItemsList = getCartItemsFromCartHelper(),
                    location = location
                )
                // SearchType.LOCATION maps failures to SEARCH_FAILED or NO_STORES_FOUND_LOCATION.
                handleEnrichedQuotesAndOptions(quotes, getReservation(), modalities, SearchType.LOCATION)
            }
        }
    }

    override fun handleLocationSearchError(messageResourceId: Int) {
        // The message resource is not used; the failure posts SEARCH_FAILED with the configured
        // warning text.
        postErrorState(PickupQuotesErrorType.SEARCH_FAILED)
    }

    override fun currentLocationSearchCanceled(showMessage: Boolean) {
        // nothing to do for no location found
    }

    override fun currentLocationSearchInProgress(messageResourceId: Int) {
        // no action needed it's already running
    }

    /**
     * Every state posted on pickupQuotesDataLD. All states except Loading are Parcelable.
     */
    sealed class PickupQuotesData {
        object Loading : PickupQuotesData()

        @Parcelize
        data class PickupQuotesError(
            val type: PickupQuotesErrorType,
            val pickupWarningMessage: String? = null
        ) : PickupQuotesData(), Parcelable

        @Parcelize
        data class PickupQuotes(
            val stores: List<StoreDetailsWrapper>,
            val enrichedQuotes: List<EnrichedPickupQuoteWrapper>
        ) : PickupQuotesData(), Parcelable

        @Parcelize
        data class PickupQuotesStoreSelected(
            val storeId: String,
            val pickupWarningMessage: String? = null
        ) : PickupQuotesData(), Parcelable
    }

    /**
     * Chosen by handleEnrichedQuotesAndOptions, setCheckoutModality and handleLocationSearchError;
     * postErrorState treats only SEARCH_FAILED differently.
     */
    enum class PickupQuotesErrorType {
        SEARCH_FAILED,
        INITIAL_LOADING_FAILED,
        NO_STORES_FOUND_ZIP,
        NO_STORES_FOUND_LOCATION,
        FAILED_TO_UPDATE_MODALITY
    }

    /**
     * A null SearchType means the initial load of the saved checkout store.
     */
    enum class SearchType {
        ZIP,
        LOCATION
    }

    /**
     * Date groups for one store, in the same order as that store's entry in the stores list.
     */
    @Parcelize
    data class EnrichedPickupQuoteWrapper(
        val locationId: String,
        val dates: List<DateWrapper>
    ) : Parcelable

    /**
     * Only the first store added in handleEnrichedQuotesAndOptions starts with selected true.
     */
    @Parcelize
    data class StoreDetailsWrapper(
        var selected: Boolean,
        val modality: Modality
    ) : Parcelable

    /**
     * expanded and times feed the visible-count calculation in onWindowSelected, and isSameDay is
     * copied into checkout by onDateSelected.
     */
    @Parcelize
    data class DateWrapper(
        val dateDisplayString: String,
        val times: List<EnrichedQuoteOption>,
        var selected: Boolean = false,
        var expanded: Boolean = false,
        var isSameDay: Boolean = false
    ) : Parcelable

    companion object {
        /**
         * Quotes from this vendor id are removed unless the include toggle is on.
         */
        const val OCADO_VENDOR_ID = "OC001"
        /**
         * Slots shown for a collapsed date; used as the visible count in date-selected analytics.
         */
        const val INITIAL_VISIBLE_TIME_SLOT_COUNT = 5
    }
}
