package com.taltelin.mobile.returns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.returns.model.ReturnReason
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.returns.model.ReturnableOrder
import com.taltelin.mobile.returns.model.ReturnsErrorMessage
import com.taltelin.mobile.returns.model.SellerData
import com.taltelin.mobile.returns.model.SellerResponseViewModel
import com.taltelin.mobile.returns.network.ReturnsApi
import com.taltelin.mobile.returns.network.model.StartReturn
import com.taltelin.mobile.returns.view.ReturnsState
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The state of one returns flow, shared by the returns activity and its screens: the order, the
 * items picked for the refund with their quantity, reason and comment, and the answer of each
 * seller once the return is submitted.
 */
class ReturnsViewModel @Inject constructor(
    private val returnsApi: ReturnsApi,
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinBanner: TaltelinBanner
) : ViewModel() {

    private val _state = MutableLiveData<ReturnsState>()
    val state: LiveData<ReturnsState> get() = _state

    private val _showErrorEvent = SingleLiveEvent<ReturnsErrorMessage>()
    val showErrorEvent: LiveData<ReturnsErrorMessage> get() = _showErrorEvent

    private lateinit var order: ReturnableOrder

    /**
     * Whether items sold by marketplace sellers may be returned in this flow; set with the order.
     */
    var canReturnMarketplaceItems: Boolean = true
        private set

    /**
     * True while the customer is picking more items from the review screen.
     */
    val isAddingItems: Boolean get() = addingItems

    private var addingItems = false

    /**
     * The item whose details screen is shown, null before an item is picked.
     */
    var selectedItem: ReturnableItem? = null
        private set

    /**
     * The items picked for the refund, grouped by seller.
     */
    val itemsToReturnBySeller: List<SellerData>
        get() = groupBySeller(order.itemsToReturn)

    /**
     * The estimated refund of the picked items: quantity to refund times unit price, summed.
     */
    val estimatedRefund: Double
        get() = order.itemsToReturn.sumOf { it.quantityToRefund * it.unitPrice }

    /**
     * Starts the flow for [order] on the selection screen; a second call with the flow running
     * (the activity created again) keeps the current screen.
     */
    fun setOrder(order: ReturnableOrder, canReturnMarketplaceItems: Boolean = true) {
        if (this::order.isInitialized && _state.value != null) {
            return
        }
        this.order = order
        this.canReturnMarketplaceItems = canReturnMarketplaceItems
        _state.value = ReturnsState.Select
    }

    @JvmName("isAddingItemsNow")
    fun isAddingItems(): Boolean = addingItems

    /**
     * Every item of the order, grouped by seller.
     */
    fun getAllItemsBySeller(): List<SellerData> = groupBySeller(order.items)

    fun onItemClicked(item: ReturnableItem) {
        selectedItem = item
        _state.value = ReturnsState.Details
    }

    /**
     * Adds the selected item to the refund with [quantity], [reason] and [note], and shows the
     * review; a quantity of 0 takes it out of the refund.
     */
    fun onItemDetailsConfirmed(quantity: Int, reason: ReturnReason, note: String) {
        val item = selectedItem ?: return
        item.quantityToRefund = quantity.coerceIn(0, item.refundableQuantity)
        item.returnReason = if (item.quantityToRefund > 0) reason else ReturnReason.NO_REASON
        item.note = if (item.quantityToRefund > 0) note else ""
        selectedItem = null
        addingItems = false
        _state.value = if (order.itemsToReturn.isEmpty()) ReturnsState.Select else ReturnsState.Review
    }

    fun onAddItemsClicked() {
        addingItems = true
        _state.value = ReturnsState.Select
    }

    fun onBackToPurchaseDetailsClicked() {
        _state.value = ReturnsState.PurchaseDetails
    }

    /**
     * Submits the picked items; the answer of each seller is shown on the result screen. A call
     * that fails altogether shows an error and stays on the review.
     */
    fun onSubmitReturnButtonClicked() {
        val request = order.toRequest(customerProfileRepository.getProfileId())
        viewModelScope.launch {
            val body = try {
                withContext(Dispatchers.IO) {
                    returnsApi.startReturn(request).takeIf { it.isSuccessful }?.body()
                }
            } catch (exception: IOException) {
                null
            }
            if (body == null) {
                _showErrorEvent.value = ReturnsErrorMessage(
                    R.string.result_header_error,
                    R.string.common_generic_error_message
                )
            } else {
                _state.value = ReturnsState.Result(toSellerResponses(body))
            }
        }
    }

    private fun toSellerResponses(body: StartReturn.ResponseBodyV2): List<SellerResponseViewModel> {
        val returns = body.data.returns
        val responses = returns.items.map { item ->
            item.getViewModel(sellerNameOf(order.items.firstOrNull { it.upc == item.gtin }))
        } + returns.errors.map { error ->
            error.getViewModel(sellerNameOf(order.items.firstOrNull { it.sellerId == error.sellerId }))
        }
        return responses.distinctBy { it.displayName to it.state }.also { sellers ->
            val isOnlySeller = sellers.map { it.displayName }.distinct().size == 1
            sellers.forEach { it.isOnlySeller = isOnlySeller }
        }
    }

    private fun groupBySeller(items: List<ReturnableItem>): List<SellerData> =
        items.groupBy { sellerNameOf(it) }.map { (name, sellerItems) -> SellerData(name, sellerItems) }

    /**
     * Marketplace items carry their seller's name; the banner sells the others.
     */
    private fun sellerNameOf(item: ReturnableItem?): String = item?.sellerName ?: taltelinBanner.displayText
}
