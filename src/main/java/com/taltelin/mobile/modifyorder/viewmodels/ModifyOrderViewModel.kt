/*
 * Runs the flow for changing an order that has already been placed: it opens a modification
 * session, loads the modifiable basket, tracks whether the customer's edits differ from the
 * starting snapshot, and then confirms and releases the changed order. Network and cart calls run
 * in coroutines and report back through private MutableLiveData fields, which the view sees
 * read-only, with one-shot dialog and navigation requests sent as events. Callers must set
 * purchaseDetails and store before any lazy property is read, because modality, orderId,
 * fulfillmentType and the rest read them once and cache the result. Release reads the current
 * modifyCart, so a cart load must have posted items first, and errors from confirm or release fill
 * unavailableUpcs and priceChangeCart, which later steps read.
 */
package com.taltelin.mobile.modifyorder.viewmodels

import android.content.Context
import android.location.Geocoder
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.addressdomain.Location
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.ModifyOrderSyncRequest
import com.taltelin.mobile.cart.domain.PriceChangeCart
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.service.CartSyncHelper
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.components.extensions.isLessThan21YearsAgo
import com.taltelin.mobile.components.extensions.launch
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.itemcache.domain.RecommendedProductsException
import com.taltelin.mobile.itemcache.service.ws.RecommendedProductWebServiceAdapter
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modifyorder.R
import com.taltelin.mobile.modifyorder.convertToModalityAddress
import com.taltelin.mobile.modifyorder.datamodel.ModifiableUntilModel
import com.taltelin.mobile.modifyorder.datamodel.ModifyCleanStateItem
import com.taltelin.mobile.modifyorder.datamodel.ModifyFalloutItemWrapper
import com.taltelin.mobile.modifyorder.datamodel.ModifyOrderEvent
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyReleaseResponseDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.ModifyRequestDTO
import com.taltelin.mobile.modifyorder.datamodel.dto.toRequestItem
import com.taltelin.mobile.modifyorder.datamodel.state.CancelModifyState
import com.taltelin.mobile.modifyorder.datamodel.state.ConfirmModifyState
import com.taltelin.mobile.modifyorder.datamodel.state.ModifyAddItemsNetworkState
import com.taltelin.mobile.modifyorder.datamodel.state.ModifyFalloutState
import com.taltelin.mobile.modifyorder.datamodel.state.ReleaseModifyState
import com.taltelin.mobile.modifyorder.datamodel.state.StartModifyState
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios
import com.taltelin.mobile.modifyorder.network.FraudError
import com.taltelin.mobile.modifyorder.network.GenericError
import com.taltelin.mobile.modifyorder.network.ItemError
import com.taltelin.mobile.modifyorder.network.ModifyAPI
import com.taltelin.mobile.modifyorder.network.ModifyConfirmInteractor
import com.taltelin.mobile.modifyorder.network.ModifyReleaseInteractor
import com.taltelin.mobile.modifyorder.network.ModifyStartErrorType
import com.taltelin.mobile.modifyorder.network.ModifyStartInteractor
import com.taltelin.mobile.modifyorder.network.ReservationError
import com.taltelin.mobile.modifyorder.network.RetryError
import com.taltelin.mobile.modifyorder.network.StoreError
import com.taltelin.mobile.modifyorder.network.UpcError
import com.taltelin.mobile.modifyorder.view.reviewadapter.ModifyOrderReviewAdapter
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.app.DetailItem
import com.taltelin.mobile.util.time.DateTimeUtil
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import com.taltelin.mobile.yellowtag.service.ws.YellowTagException
import com.taltelin.mobile.yellowtag.service.ws.YellowTagItemsWebServiceAdapter
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * Implements the review list's ActionListener, so taps in that list (quantity changes,
 * substitution toggles, special instructions, detail requests) arrive in the override methods
 * below. Each of them either posts a UI event or writes to the modifiable basket through
 * cartHelper.
 */
class ModifyOrderViewModel @Inject constructor(
    private val recommendedProductsAPI: RecommendedProductWebServiceAdapter,
    private val saleItemsAPI: YellowTagItemsWebServiceAdapter,
    internal val startInteractor: ModifyStartInteractor,
    private val confirmInteractor: ModifyConfirmInteractor,
    private val releaseInteractor: ModifyReleaseInteractor,
    private val converter: ProductConverterCoInteractor,
    internal val cartHelper: CartHelper,
    private val productManager: ProductManager,
    internal val modifyApi: ModifyAPI,
    private val cartSvcHelper: CartSyncHelper,
    private val analytics: ModifyOrderScenarios,
    private val modalityManager: UserModalityManager,
    private val toggles: Toggles,
    private val preferenceManager: TaltelinPreferencesManager,
    private val context: Context,
    private val taltelinBanner: TaltelinBanner
) : ViewModel(), ModifyOrderReviewAdapter.ActionListener {

    /**
     * Holds the outcome of starting the session. A Success here makes startModification return
     * early unless it is forced, and fetchCartItems skips its work without a Success unless it is
     * forced.
     */
    internal val _startModifyNetworkState = MutableLiveData<StartModifyState>()
    private val _confirmNetworkState = MutableLiveData<ConfirmModifyState>()
    internal val _releaseNetworkState = MutableLiveData<ReleaseModifyState>()
    private val _falloutState = MutableLiveData<ModifyFalloutState>()
    /**
     * Starts false, and checkIfDirty recomputes it after each non-empty cart load by comparing the
     * cart with modifyCleanStateItems.
     */
    private val _isDirty = MutableLiveData(false)
    /**
     * Both add-item carousels start in Loading, so the view shows loading until
     * getRecommendedItems or getOnSaleItems posts Success or Failure.
     */
    private val _recommendedItems = MutableLiveData<ModifyAddItemsNetworkState>(ModifyAddItemsNetworkState.Loading)
    private val _onSaleItems = MutableLiveData<ModifyAddItemsNetworkState>(ModifyAddItemsNetworkState.Loading)
    private val _eventStream = SingleLiveEvent<ModifyOrderEvent>()
    /**
     * Pair of (total item quantity, formatted estimated price) computed by calculateRunningTotal.
     * It starts at zero items and a zero-dollar string until the first cart load posts a value.
     */
    private val _runningTotal = MutableLiveData(0 to "$0.00")
    /**
     * Kept sorted by UPC by fetchCartItems. beginReleaseSequence reads its current value, so
     * release fails at once if no non-empty list has been applied yet.
     */
    private val _modifyCart = MutableLiveData<List<CartItem>>(listOf())
    private val _updatedItemIndex = SingleLiveEvent<Int>()
    internal val _cancelModifyEvent = SingleLiveEvent<CancelModifyState>()
    private val _backToHomeEvent = SingleLiveEvent<Unit>()

    val startModifyState: LiveData<StartModifyState> = _startModifyNetworkState
    val confirmModifyState: LiveData<ConfirmModifyState> = _confirmNetworkState
    val releaseModifyState: LiveData<ReleaseModifyState> = _releaseNetworkState
    val falloutState: LiveData<ModifyFalloutState> = _falloutState
    val isDirty: LiveData<Boolean> = _isDirty
    val recommendedItems: LiveData<ModifyAddItemsNetworkState> = _recommendedItems
    val onSaleItems: LiveData<ModifyAddItemsNetworkState> = _onSaleItems
    val eventStream: LiveData<ModifyOrderEvent> = _eventStream
    val runningTotal: LiveData<Pair<Int, String>> = _runningTotal
    val modifyCart: LiveData<List<CartItem>> = _modifyCart
    val updatedItemIndex: LiveData<Int> = _updatedItemIndex
    val cancelModifyEvent: LiveData<CancelModifyState> = _cancelModifyEvent
    val backToHomeEvent: LiveData<Unit> = _backToHomeEvent

    /**
     * Snapshot of each item's quantity, instructions and substitution choice, keyed by UPC. If a
     * UPC occurs more than once, only the last entry is kept, because associate and associateBy
     * overwrite earlier keys.
     */
    var modifyCleanStateItems: Map<String, ModifyCleanStateItem> = mapOf()

    /**
     * Collects the UPCs that confirm or release reported as unavailable. getFalloutItems looks
     * them up in the basket and removeAndContinue empties the list. Additions are not
     * deduplicated.
     */
    @VisibleForTesting
    // this supports all the logic for item fallout
    var unavailableUpcs = mutableListOf<String>()
    /**
     * Passed to analytics as the shown message when a carousel request fails with a typed
     * exception that carries a path and a code.
     */
    private val errorDisplayString = "We're having trouble connecting Tap Refresh to try again."

    lateinit var store: TaltelinStore
    /**
     * Set by a price-change item error during release. From then on, every cart reload runs
     * flagItemsForPriceChange against it. Nothing in this class clears it.
     */
    var priceChangeCart: PriceChangeCart? = null
    /**
     * Only ever set to true, after a successful release. Nothing in this class reads it.
     */
    var shouldForceRefreshOnReturn = false
    /**
     * Records whether confirm answered AlreadyAuthorized. After a successful release it selects
     * the Review page name over the Payment page name in the order-complete analytics.
     */
    private var isAlreadyAuthorized = false
    /**
     * Set as a side effect of building modality for the first time. onCleared treats a non-null
     * value as the sign that a temporary modality exists and must be deleted.
     */
    private var modalityId: String? = null
    /**
     * Filled by setDeliveryLocation. It has to be set before modality is first read, because the
     * lazy builder passes it in once and keeps the result.
     */
    var location: Location? = null

    lateinit var purchaseDetails: PurchaseDetails
    /**
     * Built once, on first access. For delivery it uses the order's delivery address and falls
     * back to the store address when that is null; every other type uses the store address.
     * Example: a pickup order yields the store address labelled with the store's vanity name.
     */
    val modality: Modality by lazy {
        val type = ModalityType.byValue(fulfillmentType.toString())
        val address = if (type == ModalityType.DELIVERY) {
            purchaseDetails.orderSummary.deliveryAddress
                ?: store.address
        } else {
            store.address
        }

        // Uses the store's vanity name when the chosen address equals the store's. Otherwise it
        // uses the recipient's first name, or an empty string when that is null. The same
        // comparison is passed to convertToModalityAddress as its flag.
        val vanityName = if (address == store.address) {
            store.vanityName
        } else {
            address.firstName ?: ""
        }

        // The modality is tied to viewModelScope, and its id is saved through also so that
        // onCleared can delete it later.
        modalityManager.buildModifyModality(
            store,
            type,
            address.convertToModalityAddress(vanityName, address != store.address),
            location,
            viewModelScope
        ).also { modalityId = it.id }
    }

    /**
     * A delivery modality maps to the delivery analytics component, and every other modality type
     * maps to the pickup one. Reading this property forces modality to be built.
     */
    val componentName: ComponentName by lazy {
        when (modality.modalityType) {
            ModalityType.DELIVERY -> ComponentName.ModifyOrderDelivery
            else -> ComponentName.ModifyOrderPickup
        }
    }

    /**
     * Formats purchaseDetails.modifiableUntilTime once on first read. Later changes to
     * purchaseDetails are not reflected.
     */
    val modifiableUntil: ModifiableUntilModel by lazy {
        ModifiableUntilModel(DateTimeUtil.getLocalDateTimeString(purchaseDetails.modifiableUntilTime), fulfillmentType)
    }

    val orderId: String by lazy { purchaseDetails.orderNo }
    val fulfillmentType: FulfillmentType by lazy { purchaseDetails.purchaseType.toFulfillmentType() }
    val isDelivery: Boolean by lazy { fulfillmentType == FulfillmentType.HOME_DELIVERY }
    /**
     * The basket id is cached at first read, so a basket id that changes afterwards is not picked
     * up here. setupFightingFallout and setupItemFallout call cartHelper.getBasketId directly each
     * time instead.
     */
    val basketId: String by lazy { cartHelper.getBasketId(BasketType.MODIFIABLE) }

    /**
     * Geocodes the order's delivery address into location, asking for at most one result and using
     * the first match. location is left unchanged when the order has no delivery address or the
     * geocoder finds nothing. Call it before modality is first read, or the result is never used.
     */
    fun setDeliveryLocation(geocoder: Geocoder) {
        try {
            purchaseDetails.orderSummary.deliveryAddress?.let {
                val address = geocoder.getFromLocationName(
                    "${it.streetAddress} ${it.city} ${it.state} ${it.postalCode}",
                    1
                )?.firstOrNull()
                if (address != null) {
                    location = Location(address.latitude, address.longitude)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Sent with the release request and formatted into the V2 checkout handoff. A null value
     * counts as under 21 in isUnder21.
     */
    var dateOfBirth: LocalDate? = null

    /**
     * Without a date of birth the customer is treated as under 21, so proceedToPayment asks for
     * one whenever the cart holds alcohol.
     */
    private val isUnder21: Boolean
        get() = dateOfBirth?.isLessThan21YearsAgo() ?: true

    init {
        // The flag stays true while this view model lives and is switched back to false in
        // onCleared.
        preferenceManager.setBoolean("ORDER_MODIFY_MODE", true)
    }

    override fun onCleared() {
        // Delete the temporary modality built for this modification
        modalityId?.let {
            GlobalScope.launch { modalityManager.deleteTempModality(modality) }
        }
        preferenceManager.setBoolean("ORDER_MODIFY_MODE", false)
        super.onCleared()
    }

    @VisibleForTesting
    fun setCartItems(items: List<CartItem>) {
        _modifyCart.postValue(items)
    }

    /**
     * A non-empty savedBasketId resumes an existing session. The id is stored, an empty Success is
     * posted so later guards treat the session as started, the clean snapshot is rebuilt from the
     * saved items, and the cart is reloaded. An empty id starts a new session instead.
     */
    fun setupFromSavedState(cleanState: ArrayList<ModifyCleanStateItem>, savedBasketId: String) {
        if (savedBasketId.isNotEmpty()) {
            preferenceManager.setString("MODIFIABLE_BASKET_ID", savedBasketId)
            // Restore a start success without starting the modification again
            _startModifyNetworkState.postValue(StartModifyState.Success(listOf()))
            modifyCleanStateItems = cleanState.associateBy { it.upc }
            // Forced, because postValue applies the Success later on the main thread, so
            // startModifyState.value may not show it yet when the coroutine checks.
            fetchCartItems(true)
        } else {
            startModification()
        }
    }

    /**
     * Returns at once if a session already succeeded and force is false. Otherwise it passes the
     * order, store, fulfillment type and modality to the interactor and routes a Success or
     * Failure; any other state is ignored.
     */
    fun startModification(force: Boolean = false): Job =
        launch {
            if (_startModifyNetworkState.value is StartModifyState.Success && !force) return@launch

            when (val outcome = startInteractor.startModification(orderId, store.storeNumber, store.divisionNumber, fulfillmentType, force, modality)) {
                is StartModifyState.Success -> onStartModifySuccess(outcome)
                is StartModifyState.Failure -> onStartModifyError(outcome.errorType)
                else -> {}
            }
        }

    @VisibleForTesting
    fun onStartModifySuccess(outcome: StartModifyState.Success) {
        _startModifyNetworkState.postValue(outcome)

        // Forced for the same reason: the Success just posted may not be applied yet. The clean
        // snapshot then comes from the products the start call returned, not from the cart fetch.
        fetchCartItems(true)
        setCleanState(outcome.products)
    }

    @VisibleForTesting
    fun onStartModifyError(errorType: ModifyStartErrorType) {
        _startModifyNetworkState.postValue(StartModifyState.Failure(errorType))
    }

    /**
     * Without force it runs only after a successful start. It loads the basket, sorts it by UPC,
     * flags price changes, and recomputes the total and the dirty flag before posting the list. An
     * empty cart posts the total for an empty list and skips the dirty check, so isDirty keeps its
     * previous value.
     */
    fun fetchCartItems(force: Boolean = false): Job =
        viewModelScope.launch {
            if (startModifyState.value !is StartModifyState.Success && !force) return@launch

            val cartItems =
                cartHelper.getCartItemList(modality, BasketType.MODIFIABLE, modality.modalityType)
                    .sortedBy { it.upc }

            if (cartItems.isNotEmpty()) {
                flagItemsForPriceChange(cartItems)
                calculateRunningTotal(cartItems)
                checkIfDirty(cartItems)
            } else calculateRunningTotal()

            _modifyCart.postValue(cartItems)
        }

    /**
     * Marks the cart items whose UPCs are impacted by the price change cart.
     */
    @VisibleForTesting
    internal fun flagItemsForPriceChange(cartItems: List<CartItem>) {
        // Does nothing when there is no price-change cart. Otherwise every item's flag is
        // overwritten, so an item that is no longer impacted gets false.
        priceChangeCart?.let { priceChangeCart ->
            cartItems.forEach { cartItem ->
                cartItem.isPriceChanged = priceChangeCart.isImpactedUpc(
                    cartItem.upc
                )
            }
        }
    }

    /**
     * The default empty list posts whatever CartUtils reports as quantity and price for an empty
     * cart.
     */
    private fun calculateRunningTotal(cartItems: List<CartItem> = listOf()) {
        val qty = CartUtils.getCartQuantity(cartItems)
        val price = CartUtils.getCartEstimatedPrice(cartItems)
        _runningTotal.postValue(qty to price)
    }

    // Ask for the date of birth if the cart has alcohol and the customer may be under 21
    fun proceedToPayment() {
        // hasAlcoholItems suspends, so the check runs in a coroutine on the main dispatcher. A
        // cart without alcohol goes straight to checkout routing and never looks at the birth
        // date.
        viewModelScope.launch(Dispatchers.Main) {
            when {
                hasAlcoholItems() && isUnder21 -> _eventStream.postValue(ModifyOrderEvent.DOBDialog)
                else -> routeCheckoutByVersion()
            }
        }
    }

    private suspend fun hasAlcoholItems(): Boolean =
        cartHelper.hasAlcoholItems(modality, BasketType.MODIFIABLE, null)

    fun backToHome(): Unit =
        run {
            // The analytics call fires before the navigation event is posted.
            analytics.navigateHomeAnalytic("back to home screen")
            _backToHomeEvent.postValue(Unit)
        }

    /**
     * With showDialog true, it only asks the view to confirm. With false, it posts LOADING and
     * runs the cancel call synchronously on the IO dispatcher. A thrown exception or a non-2xx
     * response both end as FAILURE.
     */
    fun cancelModifications(showDialog: Boolean) {
        when (showDialog) {
            true -> _cancelModifyEvent.postValue(CancelModifyState.DIALOG)
            else -> {
                _cancelModifyEvent.postValue(CancelModifyState.LOADING)
                viewModelScope.launch(Dispatchers.IO) {
                    runCatching {
                        modifyApi.cancelModification(orderId).execute()
                    }.onFailure {
                        _cancelModifyEvent.postValue(CancelModifyState.FAILURE)
                    }.onSuccess { response ->
                        _cancelModifyEvent.postValue(
                            if (response.isSuccessful) CancelModifyState.SUCCESS else CancelModifyState.FAILURE
                        )
                    }
                }
            }
        }
    }

    override fun showAllowSubsInstructions() =
        run {
            _eventStream.postValue(ModifyOrderEvent.ShowSubsInstructions)
        }

    override fun showProductDetails(item: CartItem, adapterPos: Int) =
        run {
            _eventStream.postValue(ModifyOrderEvent.ShowOrderSummary(item, adapterPos))
        }

    /**
     * Builds a copy of each item through CartItem(it, it). When checked, each copy allows
     * substitutes with "Best Match"; otherwise it gets "Do Not Substitute". All copies are then
     * written to the basket in one update.
     */
    override fun allowAllSubsClicked(checked: Boolean, items: List<CartItem>) {
        analytics.toggleAllowAllSubs(checked)

        // Modify our list copy instead of mutating CartItem entries inline
        val uiList = items.map { CartItem(it, it).apply {
            isAllowSubstitutes = checked
            preferredSub = when (checked) {
                true -> ALLOW_SUBS_BEST_MATCH
                else -> DO_NOT_SUBSTITUTE
            }
        } }

        updateCartItems(uiList)
    }

    override fun onSpecialInstructionsAdded(item: CartItem) =
        updateItem(item)

    /**
     * Sends review-list taps through the shared quantity handler, tagged with the modify-order
     * component and the Review page.
     */
    override fun onItemAction(cartItem: CartItem, cartQty: Int, itemAction: ItemAction, position: Int) {
        onItemQuantityChange(
            cartItem,
            cartQty,
            itemAction,
            position,
            AddToCartComponentName.ModifyOrder,
            AnalyticsPageName.ModifyOrder.Review
        )
    }

    override fun showAddItems() = analytics.addItemsToOrderNavigate()

    /**
     * Writes the one changed item to the modifiable basket, using the current modality's type.
     */
    override fun updateItem(item: CartItem) {
        launch {
            cartHelper.updateCartItemList(listOf(item), null, BasketType.MODIFIABLE, modality.modalityType)
        }
    }

    override fun showPreferredSubPicker(item: CartItem, itemIndex: Int) {
        // The item index is used only for analytics; the picker event carries just the item.
        analytics.preferredSubSheetNavigate(componentName, itemIndex)
        _eventStream.postValue(ModifyOrderEvent.ShowPreferredSubPicker(item))
    }

    /**
     * Runs on the IO dispatcher. A RecommendedProductsException also reports its path and code to
     * analytics, and any failure posts Failure and is recorded in Telemetry. On success, products
     * already in the order are filtered out before posting.
     */
    fun getRecommendedItems(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                recommendedProductsAPI.getProductsWithModalityId(
                    context,
                    store.divisionNumber,
                    store.storeNumber,
                    store.bannerKey.orEmpty(),
                    arrayListOf(),
                    arrayListOf(),
                    false,
                    modality.id
                )
            }.onFailure { response ->
                if (response is RecommendedProductsException) {
                    analytics.displayError(errorDisplayString, response.path, response.code.toString(), ComponentName.SuggestedForYou)
                }

                _recommendedItems.postValue(ModifyAddItemsNetworkState.Failure)
                Telemetry.record(response)
            }.onSuccess { products ->
                _recommendedItems.postValue(ModifyAddItemsNetworkState.Success(products.filterAndConvert()))
            }
        }

    /**
     * Same pattern as getRecommendedItems, with YellowTagException as the typed failure. bannerKey
     * is passed as it is here, whereas the recommended call replaces null with an empty string.
     */
    fun getOnSaleItems(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                saleItemsAPI.getProductsWithModalityId(
                    context,
                    store.divisionNumber,
                    store.storeNumber,
                    store.bannerKey,
                    emptyList(),
                    emptyList(),
                    false,
                    modality.id
                )
            }.onFailure { response ->
                if (response is YellowTagException) {
                    analytics.displayError(errorDisplayString, response.path, response.code.toString(), ComponentName.SaleItems)
                }

                _onSaleItems.postValue(ModifyAddItemsNetworkState.Failure)
                Telemetry.record(response)
            }.onSuccess { products ->
                _onSaleItems.postValue(ModifyAddItemsNetworkState.Success(products.filterAndConvert()))
            }
        }

    // Keeps products offered for this fulfillment type that aren't already in the order
    private fun List<EnrichedProduct>.filterAndConvert(): List<CartProduct> {
        // A HashSet keeps each lookup constant-time. Example: the order holds UPCs A and B, and
        // the offers are A and C, both with a matching fulfillment type and non-null options; only
        // C is kept.
        val orderedUpcs = purchaseDetails.items.map { it.upc }.toHashSet()
        return filter { product ->
            product.fulfillmentDetails.any { f -> f.type.value == fulfillmentType.toString() } &&
                product.fulfillmentOptions != null
        }
            .filter { !orderedUpcs.contains(it.upc) }
            .map(::CartProduct)
    }

    /**
     * Generic over types that are both EnrichedProduct and ProductQuantity, so review-list cart
     * items and carousel products share one path. A null action does nothing. Otherwise the
     * quantity is adjusted first and then addProduct writes to the modifiable basket.
     */
    internal fun <T> onItemQuantityChange(
        item: T,
        cartQty: Int,
        itemAction: ItemAction?,
        position: Int,
        componentName: AddToCartComponentName,
        pageName: AnalyticsPageName
    ): Job where T : EnrichedProduct, T : ProductQuantity =
        viewModelScope.launch {
            if (itemAction == null) return@launch

            productManager.adjustQuantityOnAction(cartQty, itemAction, item, modality.modalityType)

            // Destructures the addProduct result, in order, into action, added flag, modality type
            // and quantity.
            val (resultAction, productAdded, resultModalityType, resultQuantity) = productManager.addProduct(
                item,
                itemAction,
                BasketType.MODIFIABLE,
                modality = modality
            )
            // Only a CART_INCREMENT result is reported as an add-to-order analytic, with the
            // resulting quantity. Decrements and other actions send nothing.
            when (resultAction) {
                ItemAction.CART_INCREMENT ->
                    analytics.addToModifyOrder(
                        item,
                        resultModalityType,
                        basketId,
                        orderId,
                        position,
                        productAdded,
                        componentName,
                        pageName,
                        resultQuantity
                    )
                else -> {/* noop */}
            }
        }

    @VisibleForTesting
    fun setCleanState(items: List<CartItem>) {
        // Rebuilds the snapshot from scratch, keyed by UPC.
        modifyCleanStateItems = items.associate { it.upc to ModifyCleanStateItem(it) }
    }

    /**
     * A cart whose item count differs from the snapshot is dirty outright. With equal counts, it
     * is dirty when any item differs from its snapshot. Example: snapshot {A: qty 2} and cart [A
     * qty 3] give true; cart [B] has the same size, but B has no snapshot, so its fields are
     * compared against null.
     */
    fun checkIfDirty(newList: List<CartItem>) =
        when (newList.size) {
            modifyCleanStateItems.size -> _isDirty.postValue(
                newList.any { item ->
                    isItemDirty(item, modifyCleanStateItems[item.upc])
                }
            )
            else -> _isDirty.postValue(true)
        }

    /**
     * A null special instruction on the cart item is compared as an empty string. The snapshot
     * side is compared as it is, and a missing snapshot makes each field compare against null.
     */
    private fun isItemDirty(item: CartItem, cleanItem: ModifyCleanStateItem?) =
        item.cartQuantity != cleanItem?.quantity ||
                (item.specialInstructions ?: "") != cleanItem?.specialInstructions ||
                item.isAllowSubstitutes != cleanItem?.allowSubstitutions ||
                item.preferredSub != cleanItem?.preferredSub

    private fun updateCartItems(cartItems: List<CartItem>) =
        run {
            viewModelScope.launch {
                cartHelper.updateCartItemList(cartItems, null, BasketType.MODIFIABLE, modality.modalityType)
            }
        }

    internal suspend fun convertItems(items: List<CartProduct>): List<CartProduct> =
        converter.run(items, BasketType.MODIFIABLE)

    /**
     * Orders flagged as checkout V2 are handed off through an event. All others run the V1
     * sync-and-confirm sequence in this class.
     */
    fun routeCheckoutByVersion() =
        if (purchaseDetails.isCheckoutV2) _eventStream.postValue(ModifyOrderEvent.HandoffToCheckoutV2)
        else beginV1Confirmation()

    /**
     * Posts the payment event and Loading at once, then on the IO dispatcher syncs the modified
     * basket with the order id. An exception becomes a Failure with only the message; a non-2xx
     * response adds the sanitized path and the code. On success the cart cache is updated, the
     * basket reloaded, and confirmation runs only if the basket is non-empty; an empty basket is
     * also reported as a Failure.
     */
    fun beginV1Confirmation() {
        _eventStream.postValue(ModifyOrderEvent.ShowPayment)
        _confirmNetworkState.postValue(ConfirmModifyState.Loading)

        // Resolved once before the IO work starts and reused by every failure branch.
        val errorMessage = context.getString(R.string.http_response_error)

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val syncRequest = cartSvcHelper.getCartSyncRequest(
                    MODIFY_ORDER_VIEW_MODEL,
                    BasketType.MODIFIABLE
                )

                modifyApi.syncModifiedBasket(
                    ModifyOrderSyncRequest(
                        syncRequest,
                        orderId
                    )
                ).execute()
            }.onFailure {
                _confirmNetworkState.postValue(ConfirmModifyState.Failure(errorMessage))
            }.onSuccess { response ->
                when (response.isSuccessful) {
                    false -> _confirmNetworkState.postValue(
                        ConfirmModifyState.Failure(
                            errorMessage,
                            response.getSanitizedResponsePath(taltelinBanner),
                            response.code()
                        )
                    )
                    true -> {
                        // Updates the cart cache before the basket is read back, so the reload
                        // that follows reads the cart after that update.
                        cartSvcHelper.updateCartCacheOnModifySync()

                        cartHelper
                            .getCartItemList(modality, BasketType.MODIFIABLE, null)
                            .run {
                                when {
                                    isNotEmpty() -> performOrderConfirmation(this)
                                    else -> _confirmNetworkState.postValue(
                                        ConfirmModifyState.Failure(
                                            errorMessage,
                                            response.getSanitizedResponsePath(taltelinBanner),
                                            response.code()
                                        )
                                    )
                                }
                            }
                    }
                }
            }
        }
    }

    @VisibleForTesting
    suspend fun performOrderConfirmation(cartItems: List<CartItem>) {
        // The request picks up the preferred-subs toggle state at the moment of the call.
        val requestDTO = ModifyRequestDTO.build(
            cartItems = cartItems,
            preferredSubsEnabled = toggles.get(Toggle.PreferredSubs).isEnabled
        )

        when (
            val response = confirmInteractor.confirmModification(
                orderId,
                requestDTO,
                modality,
                purchaseDetails
            )
        ) {
            is ConfirmModifyState.NewAuthorization,
            is ConfirmModifyState.AlreadyAuthorized -> {
                // Both authorization outcomes are posted unchanged. Only the flag that selects the
                // analytics page name differs between them.
                isAlreadyAuthorized = response is ConfirmModifyState.AlreadyAuthorized
                _confirmNetworkState.postValue(response)
            }
            is ConfirmModifyState.Failure -> {
                _confirmNetworkState.postValue(response)
                val errorMessage = context.getString(R.string.http_response_error)
                analytics.sendCustomerFacingErrorForConfirmModify(response, errorMessage)
            }
            is ConfirmModifyState.Fallout -> {
                // UPCs are added before the state is posted, so getFalloutItems sees them when the
                // view reacts to Fallout.
                unavailableUpcs.addAll(response.upcs)
                _confirmNetworkState.postValue(response)
            }
            else -> {}
        }
    }

    @VisibleForTesting
    var numberOfRetries = 0

    /**
     * A user-started release resets the retry count; the retry path passes false so the count
     * carries over. Loading is set with setValue, so this must run on the main thread. A missing
     * or empty cart fails at once with a GenericError and makes no network call.
     */
    fun beginReleaseSequence(
        resetRetries: Boolean = true
    ) {
        if (resetRetries) {
            numberOfRetries = 0
        }

        _releaseNetworkState.value = ReleaseModifyState.Loading

        modifyCart.value?.takeIf { it.isNotEmpty() }?.let {
            performRelease(it)
        } ?: _releaseNetworkState.setValue(ReleaseModifyState.Failure(GenericError(null, null)))
    }

    @VisibleForTesting
    fun performRelease(items: List<CartItem>): Job =
        viewModelScope.launch {
            // Each cart item becomes a request item, with the preferred-subs toggle read at call
            // time.
            val modifyListOfItems = items.map { it.toRequestItem(
                preferredSubsEnabled = toggles.get(Toggle.PreferredSubs).isEnabled
            ) }

            val response =
                releaseInteractor.releaseModification(
                    subOrderId = orderId,
                    items = modifyListOfItems,
                    purchaseType = purchaseDetails.purchaseType,
                    dateOfBirth = dateOfBirth,
                    modality = modality
                )

            // On Success the state is posted, the refresh flag is set, and order-complete
            // analytics are sent. A Failure goes to handleReleaseError, and any other state is
            // ignored.
            when (response) {
                is ReleaseModifyState.Success -> {
                    _releaseNetworkState.postValue(response)
                    shouldForceRefreshOnReturn = true
                    analytics.sendOrderCompleteAnalytic(
                        pageName = if (isAlreadyAuthorized) AnalyticsPageName.ModifyOrder.Review else AnalyticsPageName.ModifyOrder.Payment,
                        items = items,
                        basketId = basketId,
                        purchaseDetails = purchaseDetails
                    )
                }
                is ReleaseModifyState.Failure -> {
                    handleReleaseError(response)
                }
                else -> {}
            }
        }

    @VisibleForTesting
    fun handleReleaseError(response: ReleaseModifyState.Failure) {
        // The first when picks what to post, or starts a retry. The second sends customer-facing
        // analytics for the listed error types, including a RetryError that is being retried.
        // Errors outside the list are posted with no analytics.
        when (val error = response.error) {
            is ItemError -> handleItemError(response, error.detail)
            is UpcError -> handleUpcError(response, error.detail)
            is RetryError -> handleRetryError(response)
            else -> _releaseNetworkState.postValue(response)
        }

        when (response.error) {
            is ItemError,
            is UpcError,
            is FraudError,
            is StoreError,
            is RetryError,
            is GenericError,
            is ReservationError -> {
                val errorMessage = context.getString(R.string.http_response_error)
                analytics.sendCustomerFacingErrorForReleaseModify(response, errorMessage)
            }
            else -> {}
        }
    }

    @VisibleForTesting
    fun handleItemError(response: ReleaseModifyState.Failure, detail: DetailItem) {
        when {
            // For a price change, it records alert analytics, stores the price-change cart, and
            // delays posting the failure until the product refresh reports back. For a fallout
            // that carries UPCs, it adds them and posts Fallout. Anything else posts the raw
            // failure.
            detail.isForPriceChange() -> {
                analytics.sendDisplayAlertAnalytics(detail)
                priceChangeCart = PriceChangeCart(detail.cartTitle, detail.cartMessage, detail.relevantUpcs)
                refreshCartProductDetails(response)
            }
            detail.isForItemFallout() && detail.relevantUpcs != null -> {
                unavailableUpcs.addAll(detail.relevantUpcs)
                _releaseNetworkState.postValue(ReleaseModifyState.Fallout)
            }
            else -> _releaseNetworkState.postValue(response)
        }
    }

    private fun refreshCartProductDetails(request: ReleaseModifyState.Failure) {
        // Handler() binds to the calling thread's Looper. This runs from a viewModelScope
        // coroutine on the main thread, so the result callback also arrives there.
        val receiver = object : com.taltelin.mobile.service.DetachableResultsReceiver(Handler()) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // Unforced, so the reload happens only after a successful start. It re-flags
                // price-changed items using the newly stored priceChangeCart before the failure is
                // shown.
                fetchCartItems()
                _releaseNetworkState.postValue(request)
            }
        }

        viewModelScope.launch(Dispatchers.IO) {
            cartHelper.newRefreshCartProducts(modality, BasketType.MODIFIABLE, receiver)
        }
    }

    @VisibleForTesting
    fun handleUpcError(response: ReleaseModifyState.Failure, detail: DetailItem) =
        detail.relevantEntities?.takeIf { it.isNotEmpty() }?.mapNotNull { entity -> entity.upc }
            .run {
                when {
                    this == null -> _releaseNetworkState.postValue(response)
                    else -> {
                        unavailableUpcs.addAll(this)
                        _releaseNetworkState.postValue(ReleaseModifyState.Fallout)
                    }
                }
            }

    @VisibleForTesting
    fun handleRetryError(response: ReleaseModifyState.Failure) =
        if (numberOfRetries < MAX_RETRIES) {
            numberOfRetries++
            beginReleaseSequence(false)
        } else _releaseNetworkState.postValue(response)

    /**
     * Non-null only while the release state holds a Success.
     */
    val releaseResponse: ModifyReleaseResponseDTO? get() = (releaseModifyState.value as? ReleaseModifyState.Success)?.data

    /**
     * Null without a successful release. Curbside orders show the store's address, and every other
     * fulfillment type shows the delivery address from the release response.
     */
    val releaseAddress: String? get() =
        releaseResponse?.run {
            when {
                // Qualified so that it reads this view model's fulfillmentType inside the
                // response-receiver block.
                this@ModifyOrderViewModel.fulfillmentType == FulfillmentType.CURBSIDE -> store.address.singleLineAddress
                else -> deliveryAddress.singleLineAddress
            }
        }

    fun removeAndContinue() =
        viewModelScope.launch {
            // The fallout UPC list is cleared first. Then, only if the fallout state holds
            // retrieved items, Loading is shown and those items are removed from the basket. No
            // further fallout state is posted after the removal.
            unavailableUpcs.clear()
            (falloutState.value as? ModifyFalloutState.ItemsRetrieved)?.items?.let {
                _falloutState.postValue(ModifyFalloutState.Loading)

                cartHelper.removeCartItemListFromCart(
                    it.map { item -> item.cartItem },
                    BasketType.MODIFIABLE
                )
            }
        }

    /**
     * Posts Loading, then resolves the unavailable items. On success it posts them and reports
     * fallout analytics with the original order's item count and the current basket id; any other
     * result posts Error.
     */
    fun setupItemFallout() {
        _falloutState.postValue(ModifyFalloutState.Loading)
        viewModelScope.launch {
            when (val response = getFalloutItems()) {
                is ModifyFalloutState.ItemsRetrieved -> {
                    _falloutState.postValue(response)

                    analytics.fireThirdPartyFalloutEvent(
                        response.items,
                        purchaseDetails.items.size,
                        cartHelper.getBasketId(BasketType.MODIFIABLE),
                        modality.modalityType
                    )
                }
                else -> _falloutState.postValue(ModifyFalloutState.Error)
            }
        }
    }

    @VisibleForTesting
    suspend fun getFalloutItems(): ModifyFalloutState {
        // Returns Error when the modality has no store code, when no UPCs are pending, or when
        // none of them match basket items. Each match is wrapped together with its UPC.
        if (modality.divStore.isNotEmpty() && unavailableUpcs.isNotEmpty()) {
            cartHelper.getCartItemsByUpc(
                unavailableUpcs,
                modality,
                BasketType.MODIFIABLE,
                null
            ).map { ModifyFalloutItemWrapper(it, it.upc) }
                .run {
                    return if (isNotEmpty()) ModifyFalloutState.ItemsRetrieved(this)
                    else ModifyFalloutState.Error
                }
        } else return ModifyFalloutState.Error
    }

    @VisibleForTesting
    fun setFalloutState(state: ModifyFalloutState) {
        // Uses setValue, so it must be called on the main thread.
        _falloutState.value = state
    }

    /**
     * Packs the order id, the modality and the formatted birth date (null when unknown) for the V2
     * checkout handoff.
     */
    fun getModifyOrderV2Details(): NewCheckoutActivity.OrderToBeModified =
        NewCheckoutActivity.OrderToBeModified(
            orderId,
            modality,
            dateOfBirth?.let { NewCheckoutActivity.OrderToBeModified.formatter.format(it) }
        )

    companion object {
        // At most one automatic retry for each user-started release.
        const val MAX_RETRIES: Int = 1
        // Written into preferredSub by allowAllSubsClicked, depending on the checkbox state.
        private const val DO_NOT_SUBSTITUTE = "Do Not Substitute"
        private const val ALLOW_SUBS_BEST_MATCH = "Best Match"
        // The caller identifier passed to getCartSyncRequest during V1 confirmation.
        private const val MODIFY_ORDER_VIEW_MODEL = "ModifyOrderViewModel"
    }
}
