/*
 * Backs the detail screen for one purchase. From init until onCleared it observes the shared
 * repository's state and refresh signals. A Details state either reuses cached details or fetches
 * them, stores them as the repository's current order and posts Success, while a separate
 * receipt-image lookup drives receiptImageState. The view builds its rows with createAdapterData,
 * which also caches them so that position-based handlers (add to cart or list, product page) can
 * map adapter positions back to order items and 1-based analytic positions. One-shot UI actions go
 * out through SingleLiveEvent fields.
 */
package com.taltelin.mobile.mypurchases.details

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.R
import com.taltelin.mobile.checkin.utils.CheckInPreferences
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.components.recyclerview.listener.ProductCardGoToPdpListener
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.mypurchases.activeorders.getOrderWidgetState
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesErrorMessage
import com.taltelin.mobile.mypurchases.common.model.MyPurchasesState
import com.taltelin.mobile.mypurchases.common.model.OrderItem
import com.taltelin.mobile.mypurchases.common.model.OrderStatus
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.model.PurchaseType
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.mypurchases.details.model.MyPurchasesCalenderData
import com.taltelin.mobile.mypurchases.details.model.MyPurchasesDetailsAdapterItem
import com.taltelin.mobile.mypurchases.details.model.MyPurchasesPDPNavData
import com.taltelin.mobile.mypurchases.details.model.ShipmentPackage
import com.taltelin.mobile.mypurchases.details.model.getCostSummary
import com.taltelin.mobile.mypurchases.details.model.getRefundSummary
import com.taltelin.mobile.mypurchases.details.ordertracker.getOrderTrackerSteps
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImage
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImageID
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImageState
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.network.VendorInboxRepository
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Primary ViewModel for the mypurchases details.
 */
class MyPurchasesDetailsViewModel @Inject constructor(
    private val repo: MyPurchasesRepository,
    private val interactor: MyPurchasesInteractor,
    private val analytics: MyPurchasesAnalytics,
    private val productManager: ProductManager,
    private val vendorInboxRepository: VendorInboxRepository,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val lafSelectors: LAFSelectors,
    private val checkInPreferences: CheckInPreferences,
    private val toggles: Toggles
) : ViewModel(), ProductCardGoToPdpListener, ProductViewHolder.ItemActionListener {

    /**
     * Kept across loads: loadDetails replaces it only with a non-null value, so a refresh without
     * a scope keeps the previous one. processDetails sends the details analytics only while it is
     * non-null.
     */
    private var analyticsData: MyPurchasesDetailsAnalyticScope? = null

    private val _state = MutableLiveData<MyPurchasesDetailsState>()

    val state: LiveData<MyPurchasesDetailsState> = _state

    /**
     * Starts as Unavailable so the view shows no receipt until getDetails or getReceiptData
     * changes it.
     */
    private val _receiptImageState =
        MutableLiveData<ReceiptImageState>(ReceiptImageState.Unavailable)

    val receiptImageState: LiveData<ReceiptImageState> = _receiptImageState

    val goToPdpEvent = SingleLiveEvent<MyPurchasesPDPNavData>()

    val navToVendorInbox = SingleLiveEvent<Pair<Conversation, String>>()

    val updateItemEvent = SingleLiveEvent<Int>()

    val goToShipmentEvent = SingleLiveEvent<String>()

    val showSubsInstructionsInfoEvent = SingleLiveEvent<Boolean>()

    val goToAddressDirectionsEvent = SingleLiveEvent<Address>()

    val addToCalendarEvent = SingleLiveEvent<MyPurchasesCalenderData>()

    val showVendorMessages = SingleLiveEvent<List<Conversation>>()

    val goToInvoiceEvent = SingleLiveEvent<String>()

    val showErrorEvent = SingleLiveEvent<MyPurchasesErrorMessage>()

    /**
     * Posted instead of adding when the shopping-list interactor says a list must be created
     * first. It carries the same quantity, position and action that handleAddItem takes.
     */
    var showCreateListEvent = SingleLiveEvent<ShoppingListInteractor.ItemActionData>()

    /**
     * The last list returned by createAdapterData. getItem and getAnalyticPositionOfItem index
     * into it, so adapter positions only resolve after the displayed list was built here. While it
     * is empty, every position-based handler ends in ProductUnavailable.
     */
    private var adapterData: List<MyPurchasesDetailsAdapterItem> = listOf()

    /**
     * Only Details states trigger a load; List states are ignored, so leaving the detail view does
     * not clear this ViewModel's state.
     */
    private val stateObserver = Observer<MyPurchasesState> { state ->
        when (state) {
            is MyPurchasesState.Details -> {
                loadDetails(state.summary, state.analyticsData)
            }
            is MyPurchasesState.List -> Unit
        }
    }

    private val refreshObserver = Observer<Unit> {
        refreshDetails()
    }

    /**
     * Read once at construction; every item row built later carries this value, even if the active
     * modality changes afterwards.
     */
    private val modalityType = lafSelectors.getActiveModalityType()

    /**
     * observeForever is not bound to any lifecycle, so the matching removals in onCleared are
     * required. Without them the repository would keep invoking and holding this ViewModel.
     */
    init {
        repo.currentState.observeForever(stateObserver)
        repo.refreshDetails.observeForever(refreshObserver)
    }

    override fun onCleared() {
        super.onCleared()

        repo.currentState.removeObserver(stateObserver)
        repo.refreshDetails.removeObserver(refreshObserver)
    }

    /**
     * Clearing the cached details forces getDetails to fetch again instead of reusing them. When
     * there is no current summary, nothing happens.
     */
    fun refreshDetails() {
        repo.currentOrderSummary?.details = null
        repo.currentOrderSummary?.let { getDetails(it) }
    }

    /**
     * Reposts Success with the same order object after updateProducts, so observers rebind and
     * pick up the updated product quantities. Does nothing without a current order.
     */
    fun refreshProductQuantities() {
        repo.currentOrder?.let {
            viewModelScope.launch {
                repo.updateProducts(it)
                _state.postValue(MyPurchasesDetailsState.Success(it))
            }
        }
    }

    /**
     * With cached details there is no Loading state and no network call; the details become the
     * current order and are processed directly. Otherwise getDetails fetches them.
     */
    fun loadDetails(summary: OrderSummary, analyticsData: MyPurchasesDetailsAnalyticScope?) {
        this.analyticsData = analyticsData ?: this.analyticsData
        val details = summary.details
        if (details != null) {
            repo.updateCurrentOrder(details)
            viewModelScope.launch { details.processDetails() }
        } else {
            getDetails(summary)
        }
    }

    /**
     * Loading is set first. With receipt info, details come from the receipt endpoint and the
     * image is looked up alongside. Without it, details come from getKCPDetails by order number
     * and the image stays Unavailable. Any exception is caught: IllegalArgumentException becomes
     * the InvalidModality error and everything else a generic Failed state.
     */
    private fun getDetails(summary: OrderSummary) = viewModelScope.launch {

        _state.value = MyPurchasesDetailsState.Loading

        runCatching {
            val receiptSummaryInfo = summary.receiptSummaryInfo
            if (receiptSummaryInfo != null) {
                getReceiptData(
                    receiptSummaryInfo.divisionNumber,
                    receiptSummaryInfo.storeNumber,
                    receiptSummaryInfo.terminalNumber,
                    summary.creationDate ?: "",
                    summary.orderNo,
                    summary.purchaseType
                )
            } else {
                _receiptImageState.value = ReceiptImageState.Unavailable
                interactor.getKCPDetails(summary.orderNo)
            }
        }.onSuccess {
            repo.updateCurrentOrder(it, summary)
            repo.updateProducts(it)
        }.onFailure { exception ->
            when (exception) {
                is IllegalArgumentException ->
                    _state.postValue(
                        MyPurchasesDetailsState.Failed(
                            MyPurchasesErrorMessage.InvalidModality
                        )
                    )
                else ->
                    _state.postValue(MyPurchasesDetailsState.Failed())
            }
            // Leaving here keeps processDetails from overwriting the Failed state with Success.
            return@launch
        }
        // Processes the order as the repository stores it after updateCurrentOrder and
        // updateProducts, not the raw result of the call.
        repo.currentOrder?.processDetails()
    }

    /**
     * Order matters: analytics first, then Success. Vendor messages are requested only for ship
     * orders whose status is complete.
     */
    private fun PurchaseDetails.processDetails() {
        analyticsData?.let { analytics.navigateToDetails(this, it) }
        _state.postValue(MyPurchasesDetailsState.Success(this))

        if (purchaseType.isShip() && status.isComplete()) {
            getMessages(orderNo)
        }
    }

    /**
     * An empty result posts nothing, and a failure is only logged, so the screen shows vendor
     * messages only when at least one conversation exists.
     */
    private fun getMessages(subOrderId: String) = viewModelScope.launch {
        kotlin.runCatching {
            vendorInboxRepository.getAllMessages(subOrderId)
        }.onSuccess { demandList ->
            if (demandList.isNotEmpty()) {
                showVendorMessages.postValue(demandList)
            }
        }.onFailure { error ->
            Telemetry.e(TAG, "Error while getting vendor messages: ${error.message}", error)
        }
    }

    /**
     * The image request runs in its own coroutine in viewModelScope. Returning details does not
     * wait for it, and an image failure never fails the details load. On image failure, pickup and
     * delivery orders fall back to InvoiceAvailable with the receipt identifiers, which the view
     * can pass to launchInvoiceLink; other purchase types become Unavailable.
     */
    @Throws(NetworkFailureException::class)
    private suspend fun getReceiptData(
        divisionNumber: String,
        storeNumber: String,
        terminalNumber: String,
        creationDate: String,
        orderNo: String,
        purchaseType: PurchaseType
    ): PurchaseDetails {
        viewModelScope.launch {
            _receiptImageState.value = ReceiptImageState.Loading

            runCatching {
                interactor.getReceiptImage(
                    divisionNumber,
                    storeNumber,
                    terminalNumber,
                    creationDate,
                    orderNo
                )
            }.onSuccess { receiptImage: ReceiptImage ->
                _receiptImageState.value = ReceiptImageState.Available(receiptImage)
            }.onFailure {
                if (purchaseType.isPickup() || purchaseType.isDelivery()) {
                    _receiptImageState.value = ReceiptImageState.InvoiceAvailable(
                        ReceiptImageID(
                            divisionNumber = divisionNumber,
                            storeNumber = storeNumber,
                            creationDate = creationDate,
                            terminalNumber = terminalNumber,
                            transactionId = orderNo
                        )
                    )
                } else {
                    _receiptImageState.value = ReceiptImageState.Unavailable
                }
            }
        }
        // This call runs while the image request may still be pending. Its exceptions propagate to
        // getDetails' runCatching and turn into a Failed state.
        return interactor.getReceiptDetails(
            divisionNumber,
            storeNumber,
            terminalNumber,
            creationDate,
            orderNo
        )
    }

    /**
     * The callback runs only when the repository finds a store. A null result is only logged, so
     * the caller gets no callback at all.
     */
    fun getStoreDetails(
        details: PurchaseDetails,
        onStoreRetrieved: (TaltelinStore) -> Unit
    ) = viewModelScope.launch {
        val store = repo.getStoreDetails(
            details.divisionNumber,
            details.storeNumber,
            details.banner
        )
        if (store != null) {
            onStoreRetrieved(store)
        } else {
            Log.e(
                TAG,
                "Store lookup failed for division-store " +
                    "${details.divisionNumber}-${details.storeNumber}."
            )
        }
    }

    /**
     * Returns null for out-of-range positions and for rows that carry no order item, such as
     * summaries, headers or the advertisement.
     */
    private fun getItem(position: Int) = (adapterData.getOrNull(position) as? MyPurchasesDetailsAdapterItem.HasItem)?.item

    /**
     * Returns the 1-based rank of the row among item rows only. Example: if rows 0 and 1 are
     * non-item rows and rows 2 and 3 are HasItem rows, adapter position 3 gives index 1 and
     * returns 2. Non-item rows return null. indexOf uses equality, so equal rows share the rank of
     * the first match.
     */
    private fun getAnalyticPositionOfItem(adapterPosition: Int): Int? {
        val item = adapterData.getOrNull(adapterPosition)
        if (item !is MyPurchasesDetailsAdapterItem.HasItem) return null

        val index = adapterData.filterIsInstance<MyPurchasesDetailsAdapterItem.HasItem>()
            .indexOf(item)

        return if (index > -1) index + 1 else null
    }

    /**
     * Either defers the add until a list exists, via showCreateListEvent, or adds right away.
     */
    override fun onItemAction(quantity: Int, position: Int, action: ItemAction) {
        if (shoppingListInteractor.shouldListBeCreated(action)) {
            showCreateListEvent.postValue(
                ShoppingListInteractor.ItemActionData(
                    quantity,
                    position,
                    action
                )
            )
        } else {
            handleAddItem(quantity, position, action)
        }
    }

    /**
     * Adds the item at the given adapter position to the cart or to a list.
     */
    fun handleAddItem(
        quantity: Int,
        position: Int,
        action: ItemAction,
    ) {
        // The !! operators turn a missing current order or a non-item position into an exception,
        // shown to the user as ProductUnavailable. Only synchronous failures are caught here, not
        // failures inside addItem's coroutine.
        try {
            val order = repo.currentOrder!!
            val item = getItem(position)!!
            addItem(quantity, action, position, item, order.status, order.orderNo)
        } catch (e: Exception) {
            Telemetry.e(TAG, "Error during onItemAction: ${e.message}", e)
            showError(MyPurchasesErrorMessage.ProductUnavailable)
        }
    }

    /**
     * Steps run in order: adjust the quantity for the action, signal the row position so it
     * rebinds, add the product, then report analytics with what addProduct returned. The analytic
     * position falls back to -1 when the row is not an item row.
     */
    private fun addItem(
        quantity: Int,
        action: ItemAction,
        position: Int,
        item: OrderItem,
        status: OrderStatus,
        orderID: String
    ) = viewModelScope.launch {
        productManager.adjustQuantityOnAction(
            quantity,
            action,
            item
        )
        updateItemEvent.postValue(
            position
        )
        val result = productManager.addProduct(
            item,
            action
        )
        // Destructuring depends on the component order of addProduct's result: action, quantity
        // added, modality, then modality item count.
        val (itemAction, quantityAdded, modality, modalityItemCount) = result

        analytics.addToCartOrList(
            action = itemAction,
            assortment = status.analyticsPageName,
            orderItem = item,
            quantityAdded = quantityAdded,
            modality = modality,
            position = getAnalyticPositionOfItem(position) ?: -1,
            orderNumber = orderID,
            modalityItemCount = modalityItemCount
        )
    }

    /**
     * Same guard pattern as handleAddItem: a missing order or a non-item position is logged and
     * shown as ProductUnavailable.
     */
    override fun navigateToPdp(position: Int) {
        try {
            val order = repo.currentOrder!!
            val item = getItem(position)!!
            goToPdp(item, order.status, order.orderNo, position)
        } catch (e: Exception) {
            Telemetry.e(TAG, "Error during handleItemClick: ${e.message}", e)
            showError(MyPurchasesErrorMessage.ProductUnavailable)
        }
    }

    private fun goToPdp(
        item: OrderItem,
        status: OrderStatus,
        orderID: String,
        position: Int
    ) {
        // Computed once so the analytics event and the navigation data report the same position,
        // -1 when none is found.
        val analyticPosition = getAnalyticPositionOfItem(position) ?: -1
        analytics.navigateToPdp(
            status.analyticsPageName,
            item, analyticPosition, orderID
        )
        goToPdpEvent.postValue(
            MyPurchasesPDPNavData(
                upc = item.upc,
                position = analyticPosition,
                adobeAnalytic = analytics.getProductAnalytic(
                    analyticPosition,
                    orderID
                ),
                orderId = orderID
            )
        )
    }

    /**
     * Sent only when a current order with a status page name exists.
     */
    override fun onMaxQuantityReached() {
        repo.currentOrder?.status?.analyticsPageName?.let { pageName ->
            analytics.sendMaxQuantityReachedAnalytics(pageName)
        }
    }

    fun handleShipmentClick(trackingUrl: String) {
        goToShipmentEvent.value = trackingUrl
    }

    fun handleSubsInfoClick() {
        showSubsInstructionsInfoEvent.value = true
    }

    /**
     * Ignored when no order is loaded. Analytics are sent before the address event.
     */
    fun handleAddressClick() {
        val order = repo.currentOrder
        if (order != null) {
            analytics.storeAddressClick(order.status)
            goToAddressDirectionsEvent.value = order.orderSummary.address
        }
    }

    /**
     * Requires a current order with a summary; otherwise the click does nothing. Delivery orders
     * get the delivery title resource and all other types the pickup title.
     */
    fun handleCalendarClick() {
        val order = repo.currentOrder

        if (order != null) {
            val details = order.orderSummary
            if (details != null) {
                analytics.calendarClick()

                @StringRes
                val eventTitle = if (details.purchaseType.isDelivery()) {
                    R.string.checkout_deliveryCalendarTitle
                } else {
                    R.string.checkout_pickupCalendarTitle
                }
                // Formats street, then a space and the second line only when it is present, then
                // city, state and postal code. No address gives an empty string.
                val address = details.address?.let {
                    "${it.streetAddress}${
                        it.addressLine2?.let {
                             " $it"
                            } ?: ""}" +
                        " ${it.city}, ${it.state} ${it.postalCode}"
                } ?: ""

                val startDateTime = "${details.pickupDate}-${details.pickupBeginTime}"
                // The pickup date and time joined by a hyphen must match the pattern, where kk is
                // the 1–24 hour. A parse failure or null result gives 0L, independently for the
                // start and the end.
                val beginInMillis = runCatching { SimpleDateFormat(
                    "yyyy-MM-dd-kk:mm",
                    Locale.getDefault()
                ).parse(startDateTime)?.time }.getOrNull() ?: 0L

                val endDateTime = "${details.pickupDate}-${details.pickupEndTime}"
                val endInMillis = runCatching { SimpleDateFormat(
                    "yyyy-MM-dd-kk:mm",
                    Locale.getDefault()
                ).parse(endDateTime)?.time }.getOrNull() ?: 0L

                addToCalendarEvent.value =
                    MyPurchasesCalenderData(eventTitle, address, beginInMillis, endInMillis)
            }
        }
    }

    fun handleVendorMessageClicked(conversation: Conversation) {
        analytics.navigateToVendorInbox()
        repo.currentOrder?.let {
            navToVendorInbox.value = Pair(conversation, it.orderNo)
        }
    }

    /**
     * Posts the error for the UI and logs its title and message to telemetry.
     */
    private fun showError(error: MyPurchasesErrorMessage) {
        showErrorEvent.postValue(error)
        logUserFacingError(error)
    }

    private fun logUserFacingError(error: MyPurchasesErrorMessage) {
        Telemetry.e(TAG, "User facing error: ${error.title} - ${error.message}")
    }

    /**
     * Null when no store is selected, so no request is built.
     */
    fun eSpotRequest() = lafSelectors.storeId()?.let {
        ESpotRequest(
            it.division,
            it.store,
            mutableListOf(""),
            ESpotSource.StartMyCart,
            ESpotTarget.PurchaseDetails
        )
    }

    /**
     * Only complete and canceled orders have a scope; pending orders, or no current order, give
     * null.
     */
    fun eSpotAnalyticsScope() = when (repo.currentOrder?.status) {
        OrderStatus.COMPLETE -> ESpotAnalyticsScope.MyPurchasesDetailsCompleted
        OrderStatus.CANCELED -> ESpotAnalyticsScope.MyPurchasesDetailsCancelled
        else -> null
    }

    fun sendReceiptImageAnalytics() {
        analytics.navigateToReceiptImage()
    }

    /**
     * Row order: advertisement (canceled or complete only), tracker (pending only), fulfillment
     * summary, status-specific item rows, cost summary, then refund summary only when the refund
     * subtotal is above zero. The result is stored in adapterData as a side effect, so it must be
     * the list the adapter actually shows.
     */
    fun createAdapterData(details: PurchaseDetails): List<MyPurchasesDetailsAdapterItem> {
        return mutableListOf<MyPurchasesDetailsAdapterItem>().apply {
            if (details.status in setOf(OrderStatus.CANCELED, OrderStatus.COMPLETE)) {
                add(MyPurchasesDetailsAdapterItem.Advertisement)
            }
            if (details.status.isPending()) {
                add(
                    element = MyPurchasesDetailsAdapterItem.Tracker(
                        details,
                        details.getOrderTrackerSteps(
                            details.getOrderWidgetState(
                                checkInPreferences,
                                toggles
                            ),
                            toggles
                        )
                    )
                )
            }
            add(MyPurchasesDetailsAdapterItem.FulfillmentSummaryItem(details))
            addAll(details.createAdapterDataForStatus())
            add(MyPurchasesDetailsAdapterItem.CostSummaryItem(details.getCostSummary()))
            if (details.refundSubtotalAmount > 0) {
                add(MyPurchasesDetailsAdapterItem.RefundSummaryItem(details.getRefundSummary()))
            }
        }.also { adapterData = it }
    }

    /**
     * The when has no else branch, so it is exhaustive over these three statuses and adding a
     * status requires a branch here. Ship orders are grouped by package; other orders list their
     * items flat.
     */
    private fun PurchaseDetails.createAdapterDataForStatus(): List<MyPurchasesDetailsAdapterItem> {
        return when (status) {
            OrderStatus.IN_PROGRESS ->
                if (isShip()) {
                    createPendingShipAdapterData(this)
                } else {
                    createPendingAdapterData(this)
                }
            OrderStatus.COMPLETE ->
                if (isShip()) {
                    createCompletedShipAdapterData(this)
                } else {
                    createCompletedAdapterData(this)
                }
            OrderStatus.CANCELED -> createCanceledAdapterData(this)
        }
    }

    private fun createCanceledAdapterData(details: PurchaseDetails) =
        details.items.map { MyPurchasesDetailsAdapterItem.CanceledItem(it, modalityType, details.isShip()) }

    /**
     * Each item goes into exactly one group, checked in order: out of stock, then substituted,
     * then ad position of zero or more, then regular. Rows come out as out-of-stock items, then
     * substitutions, then regular items with ad items merged in.
     */
    private fun createCompletedAdapterData(details: PurchaseDetails): List<MyPurchasesDetailsAdapterItem> {
        val outOfStockItems = mutableListOf<OrderItem>()
        val substitutedItems = mutableListOf<OrderItem>()
        val adItems = mutableListOf<OrderItem>()
        val regularItems = mutableListOf<OrderItem>()

        details.items.forEach { item ->
            when {
                item.isOutOfStock -> outOfStockItems.add(item)
                item.quantitySubstitutes > 0 -> substitutedItems.add(item)
                item.adPosition >= 0 -> adItems.add(item)
                else -> regularItems.add(item)
            }
        }

        // adPosition is treated as 1-based and used only when 1 ≤ adPosition < current regular
        // size. Example: regular [A, B, C] with adPosition 2 gives [A, ad, B, C]; adPosition 3
        // fails 3 < 3 and is appended. Each insertion grows the list, so later ad items are
        // checked against the larger size.
        adItems.forEach {
            if (it.adPosition < regularItems.size && it.adPosition >= 1) {
                regularItems.add((it.adPosition - 1), it) // subtract to make zero-based index
            } else {
                regularItems.add(it)
            }
        }

        return (outOfStockItems + substitutedItems + regularItems).map {
            // Mutates the shared item objects. A UPC missing from products gives empty fulfillment
            // lists.
            it.fulfillmentDetails = details.products[it.upc]?.fulfillmentDetails ?: emptyList()
            it.fulfillmentOptions = details.products[it.upc]?.fulfillmentOptions ?: emptyList()

            if (it.isOutOfStock) {
                MyPurchasesDetailsAdapterItem.SoldOutItem(it, modalityType)
            } else {
                MyPurchasesDetailsAdapterItem.CompletedItem(it, modalityType)
            }
        }
    }

    /**
     * Keeps itemsByPackage's mixed order of packages and items. Packages become headers that
     * receive this ViewModel; any other element type becomes InvalidItem.
     */
    private fun createCompletedShipAdapterData(details: PurchaseDetails): List<MyPurchasesDetailsAdapterItem> {
        val items = mutableListOf<MyPurchasesDetailsAdapterItem>()

        details.itemsByPackage.forEach {
            items += when (it) {
                is OrderItem -> {
                    // Copies fulfillment data by UPC onto the item in place, with empty lists when
                    // the UPC is absent.
                    it.fulfillmentDetails = details.products[it.upc]?.fulfillmentDetails ?: emptyList()
                    it.fulfillmentOptions = details.products[it.upc]?.fulfillmentOptions ?: emptyList()
                    MyPurchasesDetailsAdapterItem.CompletedItem(
                        it,
                        modalityType
                    )
                }
                is ShipmentPackage -> MyPurchasesDetailsAdapterItem.ShipmentHeader(it, this)
                else -> MyPurchasesDetailsAdapterItem.InvalidItem
            }
        }

        return items
    }

    /**
     * One pending row per item, in the original order.
     */
    private fun createPendingAdapterData(details: PurchaseDetails) =
        details.items.map { MyPurchasesDetailsAdapterItem.PendingItem(it, modalityType, details.isShip()) }

    /**
     * Same package walk as the completed ship case, but without copying fulfillment data onto
     * items.
     */
    private fun createPendingShipAdapterData(details: PurchaseDetails): List<MyPurchasesDetailsAdapterItem> {
        val items = mutableListOf<MyPurchasesDetailsAdapterItem>()

        details.itemsByPackage.forEach {
            items += when (it) {
                is OrderItem -> MyPurchasesDetailsAdapterItem.PendingItem(
                    it,
                    modalityType,
                    details.isShip()
                )
                is ShipmentPackage -> MyPurchasesDetailsAdapterItem.ShipmentHeader(it, this)
                else -> MyPurchasesDetailsAdapterItem.InvalidItem
            }
        }

        return items
    }

    /**
     * The repository builds the URL from the receipt identifiers held by an InvoiceAvailable
     * state.
     */
    fun launchInvoiceLink(receiptImageID: ReceiptImageID) {
        goToInvoiceEvent.postValue(
            repo.getReceiptInvoiceUrl(receiptImageID)
        )
    }

    companion object {
        /**
         * Log tag for Telemetry and Log calls, taken from the class's simple name.
         */
        private val TAG = MyPurchasesDetailsViewModel::class.java.simpleName
    }
}
