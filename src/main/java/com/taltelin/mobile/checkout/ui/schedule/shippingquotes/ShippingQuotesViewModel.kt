/*
 * Turns address updates from the shared SchedulingLiveData into shipping-quote screen states.
 * After initViewModel registers forever-observers, an eligible address launches a coroutine that
 * reads the fulfillable ship cart (reading again once if it is empty), clears stored vendor
 * options, requests quotes for the checkout destination location and posts ShippingQuotes,
 * ZeroState or Error. Successful quotes get one chosen option per vendor, and that choice is
 * written back to SchedulingLiveData and ClickListCheckout. Excluded items are grouped by vendor
 * and reported as either a communication error or a global fallout error, and cart quantities are
 * then matched to the quoted quantities. onCleared removes the observers that initViewModel added.
 */
package com.taltelin.mobile.checkout.ui.schedule.shippingquotes

import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.domain.ErrorQuote
import com.taltelin.mobile.checkout.domain.GlobalQuoteItem
import com.taltelin.mobile.checkout.domain.Quote
import com.taltelin.mobile.checkout.domain.QuoteAddressContract
import com.taltelin.mobile.checkout.domain.Quotes
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.domain.ShipQuoteWrapper
import com.taltelin.mobile.checkout.interactors.QuoteAndPromisingServiceManager
import com.taltelin.mobile.checkout.ui.schedule.SchedulingLiveData
import com.taltelin.mobile.checkout.ui.schedule.analytics.SchedulingAnalyticsManager
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * This view model holds all the business logic around retrieving shipping quotes for a given address
 * that the customer enters.
 */
class ShippingQuotesViewModel @Inject constructor(
    private val quoteAndPromisingServiceManager: QuoteAndPromisingServiceManager,
    private val clickListCheckout: ClickListCheckout,
    private val cartHelper: CartHelper,
    private val schedulingLiveData: SchedulingLiveData,
    private val schedulingAnalyticsManager: SchedulingAnalyticsManager,
    private val taltelinBanner: TaltelinBanner
) : ViewModel() {

    companion object {
        /**
         * Substring searched for in each excluded item's code; any match marks the fallout as a
         * global communication failure in buildErrorQuotes.
         */
        private const val COMMUNICATION_FAILED = "COMMUNICATION_FAILED"
    }

    /**
     * Screen states posted to shippingQuotesDataLD; only ShippingQuotes carries data, and it is
     * Parcelable so it can be written to a Parcel.
     */
    sealed class ShippingQuotesData {
        @Parcelize
        data class ShippingQuotes(
            val shipQuotes: List<ShipQuoteWrapper>,
            val errorQuotes: List<ErrorQuote>? = null
        ) : ShippingQuotesData(), Parcelable

        object Loading : ShippingQuotesData()
        object Error : ShippingQuotesData()
        object ZeroState : ShippingQuotesData()
        object NotEligible : ShippingQuotesData()
    }

    /**
     * Kept as a field so the same instance can be removed in onCleared; observeForever is not tied
     * to a lifecycle, so without removal address updates would keep reaching this view model.
     */
    @VisibleForTesting
    internal val addressStateObserver = object : Observer<SchedulingLiveData.AddressState> {
        override fun onChanged(state: SchedulingLiveData.AddressState) {
            handleAddressState(state)
        }
    }

    /**
     * handleError reacts only to Retry; every other SchedulingError is ignored.
     */
    @VisibleForTesting
    internal val schedulingErrorObserver = object : Observer<SchedulingLiveData.SchedulingError> {
        override fun onChanged(e: SchedulingLiveData.SchedulingError) {
            handleError(e)
        }
    }

    /**
     * All writes use postValue, so values posted from coroutines or observers reach observers on
     * the main thread, and only the latest one is seen if several are posted before dispatch.
     */
    private val _shippingQuotesDataLD: MutableLiveData<ShippingQuotesData> by lazy {
        MutableLiveData<ShippingQuotesData>()
    }
    val shippingQuotesDataLD: LiveData<ShippingQuotesData>
        get() = _shippingQuotesDataLD

    /**
     * Loading is posted first so the UI shows progress until the address state takes over;
     * observeForever delivers the current address state at once if one is already set.
     */
    fun initViewModel() {
        _shippingQuotesDataLD.postValue(ShippingQuotesData.Loading)
        schedulingLiveData.addressStateLD.observeForever(addressStateObserver)
        schedulingLiveData.schedulingErrorLD.observeForever(schedulingErrorObserver)
    }

    private fun handleError(error: SchedulingLiveData.SchedulingError) {
        if (error == SchedulingLiveData.SchedulingError.Retry) {
            retry()
        }
    }

    /**
     * Reads the latest address state rather than a cached address; a retry while the address is
     * not eligible does nothing and leaves the current screen state.
     */
    fun retry() {
        val addressState = schedulingLiveData.addressStateLD.value
        if (addressState is SchedulingLiveData.AddressState.AddressEligible) {
            getCartItems(addressState.addressContract)
        }
    }

    /**
     * Maps address state to screen state: Loading and WaitForEligibility show Loading,
     * AddressIneligible and Error both show NotEligible, and any other state shows ZeroState and
     * flags a shipping option error.
     */
    private fun handleAddressState(state: SchedulingLiveData.AddressState) {
        when (state) {
            is SchedulingLiveData.AddressState.AddressEligible -> {
                getCartItems(state.addressContract)
            }
            is SchedulingLiveData.AddressState.Loading,
            is SchedulingLiveData.AddressState.WaitForEligibility -> {
                _shippingQuotesDataLD.postValue(ShippingQuotesData.Loading)
            }
            is SchedulingLiveData.AddressState.AddressIneligible -> {
                _shippingQuotesDataLD.postValue(ShippingQuotesData.NotEligible)
            }
            is SchedulingLiveData.AddressState.Error -> {
                _shippingQuotesDataLD.postValue(ShippingQuotesData.NotEligible)
            }
            else -> {
                postZeroState()
            }
        }
    }

    /**
     * Runs in viewModelScope, so the cart read and quote call are cancelled when the view model is
     * cleared; vendor options are cleared before quoting so options from an earlier address do not
     * carry into the new selection.
     */
    private fun getCartItems(checkoutAddress: AddressContract) {
        viewModelScope.launch {
            _shippingQuotesDataLD.postValue(ShippingQuotesData.Loading)
            var shippingCartItemsList = getCartItemsFromCartHelper()

            // Fetch the cart list once more if the first fetch came back empty.
            if (shippingCartItemsList.isEmpty()) {
                shippingCartItemsList = getCartItemsFromCartHelper()
            }
            schedulingLiveData.clearShippingVendorOptions()
            getShippingQuotes(checkoutAddress, shippingCartItemsList)
        }
    }

    /**
     * Reads only fulfillable basket items for the SHIP modality under the current checkout
     * modality; if the second read is also empty, the empty list still goes on to the quote
     * request.
     */
    private suspend fun getCartItemsFromCartHelper(): List<CartItem> {
        val checkoutModality = clickListCheckout.getCheckoutModality()
        return cartHelper.getCartItemList(
            checkoutModality,
            BasketType.FULFILLABLE,
            ModalityType.SHIP
        )
    }

    /**
     * A missing destination location skips the quote call, and a null service result also ends in
     * Error, so only a non-null Quotes reaches handleShippingQuotes.
     */
    private suspend fun getShippingQuotes(checkoutAddress: AddressContract, shippingCartItemsList: List<CartItem>) {
        var shipQuotes: Quotes? = null
        val location = clickListCheckout.getCheckoutModality().destination.location
        if (location == null) {
            postErrorState()
        } else {
            shipQuotes = quoteAndPromisingServiceManager.getQuotes(
                location,
                QuoteAddressContract(checkoutAddress),
                shippingCartItemsList,
                ModalityType.SHIP
            )
        }

        if (shipQuotes != null) {
            handleShippingQuotes(shipQuotes, shippingCartItemsList)
        } else {
            postErrorState()
        }
    }

    /**
     * Wraps each quote's options and settles one option per vendor. An option is marked selected
     * when its code matches the vendor's stored selected option from ClickListCheckout; otherwise
     * the first option is stored as the vendor's choice. For example, options A and B with B
     * chosen earlier gives B selected; with no earlier choice, A is stored for the vendor but
     * stays unselected in the wrapper list and selectedId is left unset.
     */
    private fun setDefaultsAndStoreItemsAndPropagateVendorDataToOptions(quotes: List<Quote>): List<ShipQuoteWrapper> {
        val shipQuoteList = ArrayList<ShipQuoteWrapper>()
        val itemUpcs = ArrayList<String>()
        quotes.forEach { quote ->
            val wrapper = ShipQuoteWrapper(quote)
            val wrapperOptions = ArrayList<ShipQuoteOptionWrapper>()
            quote.items.included.forEach { item ->
                itemUpcs.add(item.upc)
            }
            var hasSelected = false
            for (option in quote.options) {
                val vendorId = quote.vendor.id
                // One fixed vendor id gets the banner's display text as its name; every other
                // vendor keeps the name from the quote.
                val vendorName = if (quote.vendor.id == "KR001") {
                    taltelinBanner.displayText
                } else {
                    quote.vendor.name
                }
                val vendorTimeExpiration = quote.expiration

                val optionCode = option.code
                // The stored selection is looked up again for each option; when none is stored,
                // the code comparison is against null and hasAddress stays false.
                val currentOption = getSelectedQuoteOption(quote.vendor.id)
                val hasAddress = optionCode == currentOption?.option?.code
                if (hasAddress) {
                    hasSelected = true
                    wrapper.selectedId = option.id
                    val quoteOptionWrapper = ShipQuoteOptionWrapper(
                        option,
                        true,
                        false,
                        vendorId,
                        vendorName,
                        vendorTimeExpiration,
                        quote.items
                    )
                    // Records this option as the vendor's choice in SchedulingLiveData and, when
                    // no stored option has its code, in ClickListCheckout.
                    updateVendorOption(quote.vendor.id, quoteOptionWrapper)
                    wrapperOptions.add(quoteOptionWrapper)
                } else {
                    wrapperOptions.add(
                        ShipQuoteOptionWrapper(
                            option,
                            false,
                            false,
                            vendorId,
                            vendorName,
                            vendorTimeExpiration,
                            quote.items
                        )
                    )
                }
            }
            wrapper.options.addAll(wrapperOptions)

            if (!hasSelected) {
                wrapper.options.firstOrNull()?.let { firstOption ->
                    updateVendorOption(quote.vendor.id, firstOption)
                }
            }

            shipQuoteList.add(wrapper)
        }
        return shipQuoteList
    }

    /**
     * Returns the first stored option for this vendor that is flagged selected, or null when there
     * is none or nothing is stored.
     */
    private fun getSelectedQuoteOption(vendorId: String): ShipQuoteOptionWrapper? {
        return clickListCheckout.getShippingOptions()?.firstOrNull {
            vendorId == it.vendorId && it.selected
        }
    }

    /**
     * An empty quote list is posted as ZeroState; error reporting and cart reconciliation happen
     * only when at least one quote exists.
     */
    private suspend fun handleShippingQuotes(shipQuotes: Quotes?, shippingCartItemsList: List<CartItem>) {
        if (shipQuotes != null) {
            if (shipQuotes.quotes.isNotEmpty()) {
                val shipQuoteList = setDefaultsAndStoreItemsAndPropagateVendorDataToOptions(shipQuotes.quotes)
                val errorQuotesPair = buildErrorQuotes(shipQuotes, shippingCartItemsList)
                // Error quotes are attached to the screen state only on a global communication
                // failure; ordinary item fallout is reported below as a global fallout error
                // instead.
                val errorQuotes =
                    if (null != errorQuotesPair && errorQuotesPair.second) {
                        errorQuotesPair.first
                    } else {
                        null
                    }
                _shippingQuotesDataLD.postValue(
                    ShippingQuotesData.ShippingQuotes(
                        shipQuoteList,
                        errorQuotes
                    )
                )

                // The posted flag says whether the first error quote's vendor name equals the
                // banner's display text.
                if (null != errorQuotesPair && errorQuotesPair.second) {
                    val errorQuote = errorQuotesPair.first.firstOrNull()
                    schedulingLiveData.postQuoteCommunicationError(
                        errorQuote?.vendorName == taltelinBanner.displayText
                    )
                } else if (errorQuotesPair != null) {
                    // Gathers the UPCs of excluded items from all vendors into a set, so a UPC
                    // listed more than once is reported once.
                    if (errorQuotesPair.first.isNotEmpty()) {
                        val upcList = mutableSetOf<String>()
                        errorQuotesPair.first.forEach {
                            it.excludedItems.forEach { item ->
                                upcList.add(item.upc)
                            }
                        }
                        schedulingLiveData.postQuoteGlobalFalloutError(SchedulingLiveData.SchedulingError.QuoteGlobalFalloutError(upcList.toList()))
                    }
                }
                // Runs after the screen state is posted, so quotes can be shown while cart
                // quantities are being adjusted.
                updateCartQuantity(shipQuotes, shippingCartItemsList)
            } else {
                postZeroState()
            }
        } else {
            postErrorState()
        }
    }

    /**
     *  This method groups the items excluded by the quote service by vendor name, without removing the
     *  valid quotes from the responses.
     *
     * @param shipQuotes of type [Quotes]
     * @param shippingCartItemsList of type [List<CartItem>]
     * @return Pair of <[MutableList]<[ErrorQuote]>, [Boolean]>, or null when no items were excluded
     *  first: List of [ErrorQuote] objects categorized by vendor name. Each [ErrorQuote] object
     *  contains the vendor name and the list of item(s) in it that had failed the quote service
     *  second: [Boolean] indicating whether fallout occurred as a result of a global communication failure
     */
    private fun buildErrorQuotes(
        shipQuotes: Quotes,
        shippingCartItemsList: List<CartItem>
    ): Pair<MutableList<ErrorQuote>, Boolean>? {
        if (shipQuotes.excludedItems.isNullOrEmpty()) {
            // There aren't any quotes that failed and there are only successful responses
            return null
        }
        // The flag latches: once one matched excluded item's code contains COMMUNICATION_FAILED,
        // later items cannot reset it.
        var isGlobalCommunicationFail = false
        val errorQuoteList = mutableListOf<ErrorQuote>()
        val errors = mutableMapOf<String, MutableList<GlobalQuoteItem>>()
        val failedUpcs = shipQuotes.excludedItems.map { it.upc }
        // Loops over cart items rather than excluded items, so excluded UPCs that are not in the
        // cart are dropped, and grouping uses each cart item's seller name with the banner text as
        // fallback. Example: excluded items X sold by S and Y with no seller info give two
        // ErrorQuotes, one named S and one named with the banner text.
        shippingCartItemsList.forEach { product ->
            if (failedUpcs.contains(product.upc)) {
                // first cannot throw here because failedUpcs already holds this UPC; when the same
                // UPC is excluded more than once, only its first entry is used.
                shipQuotes.excludedItems.first { it.upc == product.upc }.also {
                    if (!isGlobalCommunicationFail) {
                        isGlobalCommunicationFail = it.code.contains(COMMUNICATION_FAILED)
                    }
                }.also { quoteItem ->
                    val vendorName = product.sellerInfo?.name ?: taltelinBanner.displayText
                    // Appends to the vendor's existing group, or creates the group when the lookup
                    // returns null.
                    errors[vendorName]?.add(quoteItem) ?: run {
                        errors[vendorName] = mutableListOf(quoteItem)
                    }
                }
            }
        }
        errors.forEach { (vendorName, excludedItems) ->
            errorQuoteList.add(ErrorQuote(vendorName, excludedItems))
        }

        // Can return an empty list with false when none of the excluded UPCs is in the cart.
        return Pair(first = errorQuoteList, second = isGlobalCommunicationFail)
    }

    /**
     * Writes each quoted quantity onto the matching cart item, saves only if something changed,
     * reads the items again, and compares total quantities before and after to detect fallout.
     */
    private suspend fun updateCartQuantity(
        quotes: Quotes,
        itemsInCart: List<CartItem>
    ) {
        // Keyed by UPC; if several quotes include the same UPC, the quantity from the later quote
        // wins.
        val shipItemQuantities = mutableMapOf<String, Int>()
        quotes.quotes.forEach { shippableQuote ->
            shippableQuote.items.included.forEach { item ->
                shipItemQuantities[item.upc] = item.quantity
            }
        }

        val updatedItems = cartHelper.getCartItemsByUpc(
            shipItemQuantities.keys.toList(),
            clickListCheckout.getCheckoutModality(),
            BasketType.FULFILLABLE,
            clickListCheckout.getModalityType()
        )

        updatedItems.forEach {
            shipItemQuantities[it.upc]?.let { quantity ->
                it.cartQuantity = quantity
            }
        }

        cartHelper.addOrUpdateCartItemListOnlyIfThereAreChanges(
            updatedItems,
            null,
            BasketType.FULFILLABLE,
            clickListCheckout.getCheckoutModality()
        )

        // Read again only for quoted UPCs, so cart items left out of every quote count toward the
        // before total but not the after total. Example: a cart of A×2 and B×3 where only A×2 is
        // quoted gives 5 before and 2 after, which fires the fallout event.
        val cartItemListAfterCalls = cartHelper.getCartItemsByUpc(
            shipItemQuantities.keys.toList(),
            clickListCheckout.getCheckoutModality(),
            BasketType.FULFILLABLE,
            clickListCheckout.getModalityType()
        )

        // Now see if there was any fallout between when cart was filled initially and post quotes call,
        // including adds and updates
        var beforeQuoteCall = 0
        itemsInCart.forEach {
            beforeQuoteCall += it.cartQuantity
        }

        var afterQuoteCall = 0
        cartItemListAfterCalls.forEach { item ->
            afterQuoteCall += item.cartQuantity
        }

        // Fallout detected, fire an analytics event
        if (beforeQuoteCall != afterQuoteCall) {
            schedulingAnalyticsManager.fireQuoteItemFalloutEvent(
                cartItemListAfterCalls,
                beforeQuoteCall,
                afterQuoteCall,
                cartHelper.getBasketId(BasketType.FULFILLABLE)
            )
        }
    }

    /**
     * Public so the screen can also record a vendor choice; SchedulingLiveData is always updated,
     * but ClickListCheckout is replaced with every stored vendor option only when none of its
     * options has this option code.
     */
    fun updateVendorOption(vendorId: String, option: ShipQuoteOptionWrapper) {
        schedulingLiveData.updateShippingVendorOption(vendorId, option)
        clickListCheckout.getShippingOptions().run {
            if (firstOrNull { it.option.code == option.option.code } == null) {
                clickListCheckout.setShippingOptions(schedulingLiveData.shippingVendorOptions.values.toList())
            }
        }
    }

    fun fireViewItemsAnalytic(buttonText: String, index: Int) {
        schedulingAnalyticsManager.fireViewQuoteItemsAnalytics(buttonText, index)
    }

    /**
     * Also flags a shipping option error on the shared SchedulingLiveData, so the scheduling state
     * records that no quotes came back.
     */
    private fun postZeroState() {
        _shippingQuotesDataLD.postValue(ShippingQuotesData.ZeroState)
        schedulingLiveData.setShippingOptionError()
    }

    /**
     * Like postZeroState, but posts Error; both also flag a shipping option error on the shared
     * scheduling state.
     */
    private fun postErrorState() {
        _shippingQuotesDataLD.postValue(ShippingQuotesData.Error)
        schedulingLiveData.setShippingOptionError()
    }

    /**
     * Removes both forever-observers; without this, the shared LiveData would keep references to
     * this view model after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        schedulingLiveData.addressStateLD.removeObserver(addressStateObserver)
        schedulingLiveData.schedulingErrorLD.removeObserver(schedulingErrorObserver)
    }
}
