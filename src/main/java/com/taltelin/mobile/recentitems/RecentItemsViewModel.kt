/*
 * Loads recently bought items page by page through the interactor, converts them to cart products
 * and publishes a Success state whose list holds an advertisement slot followed by one entry per
 * product. List callbacks pass adapter positions, which getProduct resolves against the last
 * published adapterItems snapshot. Position 0 is the advertisement, so it never resolves to a
 * product. Item actions either ask for a shopping list to be created first or adjust the quantity
 * locally, signal the row and then add the product in a coroutine, logging analytics by result. A
 * refresh cancels any pending load-more and resets the interactor, while a load-more is dropped
 * when another fetch is already running.
 */
package com.taltelin.mobile.recentitems

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponExpandHelper
import com.taltelin.mobile.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.recentitems.model.RecentItemsAdapterItem
import com.taltelin.mobile.recentitems.model.RecentItemsErrorMessage
import com.taltelin.mobile.recentitems.model.RecentItemsState
import com.taltelin.mobile.recentitems.network.RecentItemsInteractor
import com.taltelin.mobile.recentitems.utility.RecentItemsAnalytics
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model for the recent items fragment
 */
class RecentItemsViewModel @Inject constructor(
    private val interactor: RecentItemsInteractor,
    private val productConverter: ProductConverterCoInteractor,
    private val productManager: ProductManager,
    private val analytics: RecentItemsAnalytics,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val telemeter: Telemeter,
    private val lafSelectors: LAFSelectors,
    inStoreComponentUtils: InStoreComponentUtils
) : ViewModel(),
    ProductViewHolder.ItemActionListener,
    MostRelevantCouponActionListener,
    ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {

    /**
     * Besides feeding the screen, the current value acts as the in-progress guard read by
     * getRecentItems.
     */
    private val _state = MutableLiveData<RecentItemsState>()
    internal val state = _state as LiveData<RecentItemsState>

    /**
     * Carries the position whose quantity was just adjusted locally, set before the asynchronous
     * add finishes.
     */
    val productUpdatedEvent = SingleLiveEvent<Int>()

    /**
     * Fires an event when there is a request to go to a specific Product Detail Page given by @param
     * first: The position of the item tapped
     * second: The UPC of the item tapped
     */
    val goToPdpEvent = SingleLiveEvent<Pair<Int, String>>()
    /**
     * Posted whenever a position does not resolve to a product.
     */
    internal val showErrorEvent = SingleLiveEvent<RecentItemsErrorMessage>()
    /**
     * Carries the same quantity, position and action that handleItemAction needs, so the action
     * can be run once a list exists.
     */
    var showCreateListEvent = SingleLiveEvent<ShoppingListInteractor.ItemActionData>()

    val isInStore = inStoreComponentUtils.isInStoreActive

    /**
     * Returns the current list of checked-in products
     */
    var currentProducts: MutableList<CartProduct> = mutableListOf()
        private set

    /**
     * Snapshot matching the last Success state: index 0 is the advertisement and product i sits at
     * index i + 1.
     */
    private var adapterItems: List<RecentItemsAdapterItem> = emptyList()

    /**
     * Expansion state is keyed by UPC, so it follows the product rather than the row position.
     */
    private val productCardCouponExpandHelper = ProductCardCouponExpandHelper()

    /**
     * Holds the coroutine of the running load-more so that a refresh can cancel it.
     */
    private var loadMoreJob: Job? = null

    /**
     * Refresh replaces currentProducts with the first page, while a normal call appends the next
     * page; either way a successful page ends in a Success state.
     */
    fun getRecentItems(shouldRefresh: Boolean = false) = viewModelScope.launch {
        if (shouldRefresh) {
            // Cancelling before reset keeps a page from the old pagination from being appended to
            // the refreshed list.
            loadMoreJob?.cancel()
            loadMoreJob = null
            interactor.reset()
        }
        // When the interactor reports nothing more to fetch, the call returns without touching the
        // state.
        if (!interactor.shouldFetchFromEndpoint) {
            return@launch
        }
        // Ignore new fetch request when there is another in progress; a refresh replaces a pending load-more
        if (state.value == RecentItemsState.Refreshing ||
            (state.value == RecentItemsState.LoadMore && !shouldRefresh)) {
            return@launch
        }

        // Signal that a refresh or a load of more items is in progress
        _state.postValue(if (shouldRefresh) RecentItemsState.Refreshing else RecentItemsState.LoadMore)
        // Only load-more records its own Job, so a refresh is never cancelled by another refresh.
        if (!shouldRefresh) loadMoreJob = coroutineContext[Job]
        val itemsToCheckIn = try {
            interactor.getRecentItems()
        } catch (ex: Throwable) {
            // Rethrowing lets a cancelled load-more end quietly instead of posting Failed.
            if (ex is CancellationException) throw ex
            telemeter.e(TAG, "Error while fetching recent items", ex)
            _state.postValue(RecentItemsState.Failed())
            return@launch
        }
        // An empty page posts Empty and leaves currentProducts unchanged.
        if (itemsToCheckIn.isEmpty()) {
            _state.postValue(RecentItemsState.Empty)
            return@launch
        }
        val products = productConverter.run(itemsToCheckIn, BasketType.FULFILLABLE)
        // With 20 products shown and a 10-item page, load-more yields 30 products and 31 adapter
        // items.
        if (shouldRefresh) {
            currentProducts = products.toMutableList()
        } else {
            currentProducts.addAll(products)
        }
        updateAdapterItemsState()
    }

    /**
     * Reloads the products through the [ProductConverterCoInteractor] in order to reflect updated
     * quantities or unavailable products
     */
    fun refreshProductQuantities() = viewModelScope.launch {
        // Running the converter again over the current products picks up changed quantities and
        // availability without refetching.
        currentProducts = productConverter.run(currentProducts, BasketType.FULFILLABLE).toMutableList()
        updateAdapterItemsState()
    }

    /**
     * The snapshot is rebuilt before posting so that positions in later callbacks match the list
     * just sent.
     */
    private fun updateAdapterItemsState() {
        adapterItems = getAdapterItems()
        _state.postValue(RecentItemsState.Success(adapterItems))
    }

    /**
     * Returns a new [RecentItemsAdapterItem] list that consists of a single Advertisement item
     * that is followed by a [RecentItemsAdapterItem.Product] item for each current product
     *
     * @return [RecentItemsAdapterItem] list ready to be used with the Recent Items
     * fragment's recyclerview adapter
     */
    private fun getAdapterItems(): List<RecentItemsAdapterItem> = mutableListOf<RecentItemsAdapterItem>().apply {
        add(RecentItemsAdapterItem.Advertisement)
        currentProducts.forEach { product ->
            add(RecentItemsAdapterItem.Product(product))
        }
    }

    /**
     * Returns null both for out-of-range positions and for the advertisement slot.
     */
    fun getProduct(position: Int) = (adapterItems.getOrNull(position) as? RecentItemsAdapterItem.Product)?.product

    /*****************************************************************************
     *
     * Actions involving the user tapping on an item or interacting with the item like
     * adding it to cart or list or expand/collapsing the coupon section
     *
     ****************************************************************************/

    /**
     * OnClick callback for when a [RecentItemsAdapterItem] item is tapped
     */
    fun goToPdp(position: Int) {
        // Analytics is logged only for a resolved product, and the event carries the position with
        // the UPC.
        val product = getProduct(position)
        if (product != null) {
            analytics.pdp(product, position)
            goToPdpEvent.value = position to product.upc
        } else {
            showErrorEvent.postValue(RecentItemsErrorMessage.ProductUnavailable)
        }
    }

    /**
     * [ItemActionListener.onItemAction] implementation for when a user interacts with a item
     */
    override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction) {
        // When the action needs a list that does not exist yet, the action is handed back through
        // showCreateListEvent instead of being run.
        if (shoppingListInteractor.shouldListBeCreated(itemAction)) {
            showCreateListEvent.postValue(
                ShoppingListInteractor.ItemActionData(
                    quantity = cartQty,
                    position = position,
                    itemAction = itemAction
                )
            )
        } else {
            handleItemAction(cartQty, position, itemAction)
        }
    }

    fun handleItemAction(cartQty: Int, position: Int, itemAction: ItemAction) {
        val product = getProduct(position)
        if (product != null) {
            // The quantity is adjusted before the add completes, so the row can redraw straight
            // away through productUpdatedEvent.
            productManager.adjustQuantityOnAction(cartQty, itemAction, product)
            productUpdatedEvent.value = position
            viewModelScope.launch {
                // The result is destructured into the final action, success flag, modality and
                // quantity used by the analytics calls below.
                val (resultAction, isSuccessful, modalityType, quantity) = productManager.addProduct(
                    product = product,
                    itemAction = itemAction
                )
                // Only cart and list increments are logged, keyed on the action the manager
                // reports rather than the requested one.
                when (resultAction) {
                    ItemAction.CART_INCREMENT -> analytics.addToCart(
                        product,
                        isSuccessful,
                        modalityType,
                        quantity,
                        position
                    )
                    ItemAction.LIST_INCREMENT -> analytics.addToList(
                        product,
                        isSuccessful,
                        modalityType,
                        position
                    )
                    else -> Unit
                }
            }
        } else {
            showErrorEvent.postValue(RecentItemsErrorMessage.ProductUnavailable)
        }
    }

    /**
     * Callback for any analytics-related action related to coupons
     */
    override fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction) {
        // A position without a product is ignored here, with no error event.
        getProduct(position)?.let { product ->
            analytics.couponAnalytic(action = action, position = position, product = product)
        }
    }

    override fun onCouponExpandCollapse(position: Int) {
        val product = getProduct(position)
        if (product != null) {
            // Toggles the stored state for this UPC; isCouponExpanded reads it back when rows
            // bind.
            productCardCouponExpandHelper.handleExpandCollapse(product.upc)
        } else {
            showErrorEvent.postValue(RecentItemsErrorMessage.ProductUnavailable)
        }
    }

    fun isCouponExpanded(upc: String) = productCardCouponExpandHelper.isExpanded(upc)

    override fun onMaxQuantityReached() { }

    override fun onItemAction(position: Int, product: CartProduct, itemAction: ItemAction, qty: Int) { }

    fun getModalityType(): ModalityType? {
        return lafSelectors.activeModalityType()
    }

    fun getESpotRequest(): ESpotRequest? {
        // Without a store id no request is built and callers receive null.
        val id = lafSelectors.storeId() ?: return null
        return ESpotRequest(
            id.division,
            id.store,
            mutableListOf(""),
            ESpotSource.StartMyCart,
            ESpotTarget.PurchaseHistory
        )
    }

    companion object {
        /**
         * Tag used for the telemetry error logged when fetching fails.
         */
        private val TAG: String = RecentItemsViewModel::class.java.name
    }
}
