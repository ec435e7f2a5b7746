package com.taltelin.mobile.productcatalog.productdetails.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticsSearchInfo
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.CartItemsForSingleProduct
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.FulfillmentDetail
import com.taltelin.mobile.commons.viewmodel.ProductPriceModel
import com.taltelin.mobile.components.product_price.ProductPriceViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsAddToCartCoupon
import com.taltelin.mobile.krogerabacus.AbacusClient
import com.taltelin.mobile.krogerabacus.AbacusExperiment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.ModalityViewState
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.viewmodel.TimeSlotHelper
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.components.ProductModalityInteractor
import com.taltelin.mobile.productcatalog.productdetails.domain.PriceAdjustment
import com.taltelin.mobile.productcatalog.productdetails.model.CartValidationResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Handles functionality related to shared product modality tray logic
 *
 * @property analyticsWrapper Wrapper around Engage Analytics
 * @property timeSlotHelper Resource for fetching fulfillment fees and time slot state
 * @property cartHelper Resource for access to add to cart functionality and carts
 * @property productModalityInteractor Handles API based functionality
 * @property configurationComponent Configuration resource
 * @property userModalityManager Resource for retrieving current user modality and type
 * @property taltelinContext Resource provider
 */
public class ProductModalityViewModel @Inject constructor(
    private val timeSlotHelper: TimeSlotHelper,
    private val cartHelper: CartHelper,
    private var productModalityInteractor: ProductModalityInteractor,
    private val configurationComponent: ConfigurationComponent,
    private val analyticsWrapper: EngageModalityDrawerAnalyticsWrapper,
    public val taltelinContext: TaltelinContext,
    private val userModalityManager: UserModalityManager,
    private val abacus: AbacusClient
    ):
    ViewModel(),
    ProductModalityInteractor.ProductModalityListener {

    /**
     * Sends scenario analytics
     */
    @Inject
    public lateinit var analyticsManager: AnalyticsManager

    /**
     * @property itemId Item ID applied to cart items built by this view model
     */
    public var itemId: String? = null

    /**
     * @property cartQty Quantity of current product in cart
     */
    public val cartQty: MutableLiveData<Int> = MutableLiveData()

    /**
     * @property specialInstructions Current special instructions for the current product in the cart
     */
    public val specialInstructions: MutableLiveData<String?> = MutableLiveData()

    /**
     * SNAP_EBT_ELIGIBLE is the custom usage context text sent by logAnalyticsForEbt.
     */
    public companion object {
        /**
         *  Usage context label for SNAP EBT analytics
         */
        private const val SNAP_EBT_ELIGIBLE = "SNAP EBT Eligible"
    }

    /**
     * Handle add to cart errors in UI
     */
    public val addToCartError: MutableLiveData<Boolean> = MutableLiveData()

    /**
     *  LiveData for price adjustments per modality
     */
    public val priceAdjustments: MutableLiveData<List<PriceAdjustment>> = MutableLiveData()

    /**
     * LiveData for the modality time slot state
     */
    public val timeSlotLiveData: MutableLiveData<ModalityViewState> = MutableLiveData()

    /**
     * Handle add to cart logic
     * @param stepperAction
     * Cart stepper action
     * @param specialInstructions
     * Special instruction passed in on user input
     * @param product
     * Current Product object
     */
    public fun onProductAction(
        stepperAction: KdsStepper.StepperAction,
        cartQty: Int,
        productCartQty: Int,
        specialInstructions: String,
        product: EnrichedProduct,
        currentModality: Modality?,
        productAnalytic: ProductAnalytic?,
        selectedModalitySelection: String,
        basketType: BasketType,
        basketID: String,
        position: Int,
        searchInfo: SearchInfo?
    ) {
        // The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared. A
        // stepper press made during teardown may never reach the cart.
        viewModelScope.launch {
            when (stepperAction) {
                KdsStepper.StepperAction.INCREMENT -> {
                    // On increment, a cartQty of 1 is treated as the first add. Any other
                    // increment goes through saveItemIfNeeded with the new quantity.
                    if (cartQty == 1) {
                        // initial add to cart
                        addToCart(
                            productCartQty,
                            specialInstructions,
                            product,
                            productAnalytic,
                            currentModality,
                            selectedModalitySelection,
                            basketType,
                            basketID,
                            position,
                            searchInfo
                        )
                    } else {
                        saveItemIfNeeded(
                            cartQty,
                            productCartQty,
                            specialInstructions,
                            product,
                            productAnalytic,
                            currentModality,
                            selectedModalitySelection,
                            basketType,
                            basketID,
                            position,
                            searchInfo
                        )
                    }
                }
                KdsStepper.StepperAction.DECREMENT -> {
                    // On decrement, zero and negative quantities both remove the item. A quantity
                    // of 1 or more is saved as an update.
                    if (cartQty < 1) {
                        removeFromCart(
                            specialInstructions,
                            currentModality,
                            product,
                            productAnalytic,
                            selectedModalitySelection,
                            basketType
                        )
                    } else {
                        saveItemIfNeeded(
                            cartQty,
                            productCartQty,
                            specialInstructions,
                            product,
                            productAnalytic,
                            currentModality,
                            selectedModalitySelection,
                            basketType,
                            basketID,
                            position,
                            searchInfo
                        )
                    }
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Attempts to retrieve the selected Modality for text description,
     * Calls blocking on a background thread
     * @param taltelinContext
     * Main Application context
     * @param selectedModalitySelection
     * Text corresponding to the Modality Type selected
     */
    public fun getSelectedModality(taltelinContext: TaltelinContext, selectedModalitySelection: String): Modality? {
        // runBlocking holds the calling thread until the IO lookup finishes. Called from the main
        // thread, it stalls the UI for that long.
        return runBlocking(Dispatchers.IO) {
            // The manager is read from the passed context, not from the injected
            // userModalityManager.
            val enabledEcommModalities = taltelinContext.getComponent(UserModalityManager::class.java)
            enabledEcommModalities.getModalityByType(ModalityType.byValue(selectedModalitySelection))
        }
    }

    /**
     * Sets list of prices for cartOptions modalities
     */
    public fun refreshMockPriceAdjustments(): Job = viewModelScope.launch {
        // postValue lets this be set from any thread. Observers receive the list in the order
        // pickup, delivery, ship, and only ship carries a promoPrice (-14.95). The other two carry
        // null.
        priceAdjustments.postValue(
            arrayListOf(
                PriceAdjustment(
                    modalityType = ModalityType.PICKUP,
                    fulfillmentFee = timeSlotHelper.getFeePriceForModality(ModalityType.PICKUP),
                    promoPrice = null,
                ),
                PriceAdjustment(
                    modalityType = ModalityType.DELIVERY,
                    fulfillmentFee = timeSlotHelper.getFeePriceForModality(ModalityType.DELIVERY),
                    promoPrice = null,
                ),
                // Sets price for models for Ship
                PriceAdjustment(
                    modalityType = ModalityType.SHIP,
                    fulfillmentFee = timeSlotHelper.getFeePriceForModality(ModalityType.SHIP),
                    promoPrice = -14.95,
                )
            )
        )
    }

    /**
     * Handle success optional callback from API Call response
     * @param cartItemsForSingleProduct CartItemsForSingleProduct List<CartItem> is empty for new items
     * @param fulfillmentType currently selected fulfillment type
     * @param specialInstructionsFromView special instructions from view
     */
    override fun onCartResultSuccess(
        cartItemsForSingleProduct: CartItemsForSingleProduct,
        fulfillmentType: String,
        specialInstructionsFromView: String?
    ) {
        // The item's stored instructions are read before the quantity is posted, so both values
        // come from the same result.
        val itemSpecialInstructions = cartItemsForSingleProduct.specialInstructions
        // The quantity is taken for the requested fulfillment type only, so the same product can
        // show different counts per modality.
        cartQty.postValue(cartItemsForSingleProduct.getCartQuantity(fulfillmentType))
         // Check the input from view
        if (!specialInstructionsFromView.isNullOrBlank() && itemSpecialInstructions !=
            specialInstructionsFromView
        ) {
            // Non-blank view input wins when it differs from the stored text. For example, a
            // stored "no bag" with view text "paper bag" posts "paper bag".
            specialInstructions.postValue(specialInstructionsFromView)
        } else {
            // Null, blank or identical view input falls back to the stored instructions. A blank
            // field therefore shows the cart's text, not an empty one.
            specialInstructions.postValue(itemSpecialInstructions)
        }
    }

    /**
     * Handle failure optional callback from API Call response
     */
    override fun onCartResultFailure() {
        // The error is only ever set to true here. Clearing it is up to the observer.
        addToCartError.postValue(true)
    }

    /**
     * Removes an item from the cart with to the API
     * @param productAnalytic
     *  Object corresponding to product identifiers needed for add to cart analytics and tracks in the ViewHolder layer
     * @param specialInstructions
     * String corresponding to the String returned from the fragment
     * @param basketType
     * Enum corresponding to the current user cart
     * @param product
     * Enriched product object containing product fulfillment, specialInstructions, and upc
     * @param currentModality
     * Type representing the current modality when save/clear button is pressed
     */

    internal suspend fun removeFromCart(
        specialInstructions: String,
        currentModality: Modality?,
        product: EnrichedProduct,
        productAnalytic: ProductAnalytic?,
        selectedModalitySelection: String,
        basketType: BasketType
    ): Int {
        // The removal item is built with quantity 0, using the same fulfillment and itemId rules
        // as an add.
        val cartItem = buildCartItem(0, specialInstructions, product, selectedModalitySelection)
        // Only one item is sent to  remove from cart
        cartHelper.removeCartItemFromCart(
            cartItem,
            basketType
        )
        // The posted quantity is 0 once the remove call returns, without reading any result from
        // cartHelper.
        cartQty.postValue(0)
        return 0
    }

    /**
     * Adds an item to the cart with to the API
     *
     * @param position
     *  Integer corresponding to position in the view
     * @param productCartQty
     *  Integer corresponding to the currently selected product quantity
     * @param productAnalytic
     *  Object corresponding to product identifiers needed for add to cart analytics and tracks in the ViewHolder layer
     * @param currentModality
     *  Type representing the current modality when save/clear button is pressed
     * @param specialInstructions
     *  String corresponding to the String returned from the fragment
     * @param basketType
     *  Enum corresponding to the current user cart
     * @param basketID
     *  String corresponding to the current user cart ID
     * @param searchInfo
     *  corresponds to the search information fetched from analytics
     */
    internal suspend fun addToCart(
        productCartQty: Int,
        specialInstructions: String,
        product: EnrichedProduct,
        productAnalytic: ProductAnalytic?,
        currentModality: Modality?,
        selectedModalitySelection: String,
        basketType: BasketType,
        basketID: String,
        position: Int,
        searchInfo: SearchInfo?
    ): Int {
        val addedToCart = addItemToCart(
            productCartQty,
            specialInstructions,
            product,
            productAnalytic,
            currentModality,
            selectedModalitySelection,
            basketType,
            basketID,
            position,
            searchInfo
        )
        // Because addItemToCart returns true on completion, this branch posts 1 whenever no
        // exception is thrown.
        return if (addedToCart) {
            // The posted quantity is fixed at 1, not productCartQty.
            cartQty.postValue(1)
            1
        } else {
            0
        }
    }

    private fun buildCartItem(
        cartQuantity: Int,
        specialInstructions: String,
        product: EnrichedProduct,
        selectedModalitySelection: String
    ): CartItem {
        val cartItem = CartItem(product, selectedModalitySelection)
        cartItem.specialInstructions = specialInstructions
        cartItem.cartQuantity = cartQuantity
        cartItem.itemFulfillment = selectedModalitySelection
        // A null itemId leaves the CartItem's own itemId untouched. Only a set value overrides it.
        itemId?.let {
            cartItem.itemId = it
        }
        return cartItem
    }

    /**
     * Retrieve the selected modality information to use to target the currently selected modality's info
     *
     * @param fulfillmentDetails list of fulfillment information related to the product
     * @param modalityTypeText current text of the selector
     */
    public fun findSelectedFulfillmentDetail(
        fulfillmentDetails: List<FulfillmentDetail>,
        modalityTypeText: String
    ): FulfillmentDetail? {
        // The match is on the display name, so the selector text must equal it exactly. The first
        // match wins, and the result is null when nothing matches.
        return fulfillmentDetails.find { it.type.displayName == modalityTypeText }
    }

    /**
     * Returns an enabled ECOMM based [ModalityType] if the user has shoppable for the product, return defaultModalityType otherwise.
     * If a restrictedToModality is provided, only that modality will be validated and returned if valid.
     *
     * @param product - the EnrichedProduct object that is being used to check the fulfillment options
     * @param restrictedToModality - an optional Modality object, which if provided, restricts the user to shop for only that modality
     * @return ModalityType - returns an active ecomm modality if the user can shop for the modality, otherwise the default modality type.
     */
    public fun getAvailableModality(
        product: EnrichedProduct,
        restrictedToModality: Modality? = null
    ): ModalityType {
        // The order of this list decides preference: the first enabled modality the product
        // supports is chosen.
        val orderedEnabledEcomModalities = userModalityManager.getEnabledECommModalityTypes()
        val firstEnabledAvailableModality = orderedEnabledEcomModalities.firstOrNull { modalityType ->
            val restrictModality = restrictedToModality == null || restrictedToModality.modalityType == modalityType
            restrictModality &&
                product.fulfillmentOptions?.contains(
                    modalityType
                        .cartFulfillmentType.toString()
                ) == true
        }
        // The default type is returned even when the product does not list it among its
        // fulfillment options.
        return firstEnabledAvailableModality ?: ModalityType.defaultModalityType
    }

    /**
     * Attempts to add an item to the cart via the new CartHelper Functionality
     *
     * @param position
     *  Integer corresponding to position in the view
     * @param cartQuantity
     *  Integer corresponding to the currently selected product quantity
     * @param specialInstructions
     *  String corresponding to the String returned from the fragment
     * @param currentModality
     *  Type representing the current modality when save/clear button is pressed
     * @param selectedModalitySelection
     *  Current Modality Type as a String retrieved from the text view
     * @param basketType
     *  Enum corresponding to the current user cart
     * @param basketID
     *  String corresponding to the current user cart ID
     * @param searchInfo
     *  corresponds to the search information fetched from analytics
     */
    internal suspend fun addItemToCart(
        cartQuantity: Int,
        specialInstructions: String,
        product: EnrichedProduct,
        productAnalytic: ProductAnalytic?,
        currentModality: Modality?,
        selectedModalitySelection: String,
        basketType: BasketType,
        basketID: String,
        position: Int,
        searchInfo: SearchInfo?
    ): Boolean {
        val cartItem = buildCartItem(cartQuantity, specialInstructions, product, selectedModalitySelection)
        // This runs after buildCartItem and clears the item's own itemId only when no itemId is
        // set on this view model.
        if (itemId == null) cartItem.itemId = ""
        // Without search info, the event is marked as not coming from search.
        val addToCartSearch = searchInfo?.let { addToCartAnalyticsSearchInfo(it) } ?: AddToCartSearch.IsNotFromSearch

        // Store and division are null when there is no current modality, and they are passed on as
        // null.
        val selectedStore = currentModality?.storeNumber
        val selectedDivision = currentModality?.divisionNumber
        // Positional destructuring takes the second component as isInitialAdd and the fourth as
        // deltaQuantity. Reordering the components of the returned type would silently swap these
        // values.
        val (_, isInitialAdd, _, deltaQuantity) = cartHelper.addOrUpdateProductToCart(
            cartItem,
            selectedStore,
            selectedDivision,
            basketType,
            ModalityType.byValue(selectedModalitySelection)
        )

        // Add-to-cart analytics go out only for a positive change. A decrease or an unchanged
        // quantity sends no event. The event reports the delta, not the total: going from 3 to 5
        // reports 2.
        if (deltaQuantity > 0) {
            sendAddOrUpdateAnalytics(
                cartItem,
                isInitialAdd,
                selectedModalitySelection,
                currentModality?.modalityType,
                basketID,
                addToCartSearch,
                position,
                productAnalytic,
                deltaQuantity
            )
        }

        // If ship to home, do not set special instructions
        if (cartItem.itemFulfillment != null && cartItem.itemFulfillment != FulfillmentType.SHIP_TO_HOME.toString()) {
            // This is also skipped when itemFulfillment is null. buildCartItem sets
            // itemFulfillment from selectedModalitySelection, so the check follows the modality
            // text passed in.
            cartHelper.updateSpecialInst(cartItem.upc, specialInstructions, basketType, null)
        }
        // The method returns true whenever it finishes. A failure inside the cart calls propagates
        // as an exception rather than returning false.
        return true
    }

    /**
     * Saves the item to the cart when the quantity changed or is above zero
     *
     * @param cartQuantity
     *  Integer value corresponding to the item quantity passed from the product details fragment
     * @param productCartQty
     *  value used to indicate if the cart qty matches to request is not sent.
     * @param specialInstructions
     *  String corresponding to the String returned from the fragment
     * @param productAnalytic
     *  Object corresponding to product identifiers needed for add to cart analytics and tracks in the ViewHolder layer
     * @param selectedModalitySelection
     *  Current Modality Type as a String retrieved from the text view
     * @param basketType
     *  Enum corresponding to the current user cart
     * @param basketID
     *  String corresponding to the current user cart ID
     * @param position
     *  Integer corresponding to position in the view
     * @param searchInfo
     *  corresponds to the search information fetched from analytics
     */
    internal suspend fun saveItemIfNeeded(
        cartQuantity: Int,
        productCartQty: Int,
        specialInstructions: String,
        product: EnrichedProduct,
        productAnalytic: ProductAnalytic?,
        currentModality: Modality?,
        selectedModalitySelection: String,
        basketType: BasketType,
        basketID: String,
        position: Int,
        searchInfo: SearchInfo?
    ): Int {
        // A request is skipped only when both quantities match and are zero or below, for example
        // 0 and 0. Any positive quantity is always sent, even when it equals productCartQty.
        if (cartQuantity != productCartQty || cartQuantity > 0) {
            addItemToCart(
                cartQuantity,
                specialInstructions,
                product,
                productAnalytic,
                currentModality,
                selectedModalitySelection,
                basketType,
                basketID,
                position,
                searchInfo
            )
        }
        // The quantity is posted whether or not a request was sent, so the UI follows the caller's
        // value rather than a server result.
        cartQty.postValue(cartQuantity)
        return cartQuantity
    }

    private fun sendAddOrUpdateAnalytics(
        updateProduct: CartItem,
        initialAdd: Boolean,
        selectedModalitySelection: String,
        currentModalityType: ModalityType?,
        basketID: String,
        addToCartSearch: AddToCartSearch,
        position: Int,
        productAnalytic: ProductAnalytic?,
        deltaQuantity: Int
    ) {
        // The header modality falls back to the default type when none is given. The same fallback
        // is used for the basket ID type below, so the two fields stay consistent.
        val updateEvent = addToCartAnalyticProduct(
            updateProduct,
            initialAdd,
            ProductMegaEvent.IsNotFromMegaEvent,
            fromModality = currentModalityType ?: ModalityType.defaultModalityType,
            toModality = ModalityType.byValue(selectedModalitySelection),
            quantity = deltaQuantity,
            isRecipe = ProductRecipe.IsNotRecipe,
            selectedCategory = productAnalytic?.selectedCategory
        )
        val fulfillmentBasketIDType = toFulfillmentBasketIDType(
            fulfillmentSelectedAtHeader = currentModalityType ?: ModalityType.defaultModalityType,
            basketID = basketID
        )

        val fromFilter = AddToCartFilter.IsNotFromFilter
        val hideInfo = AddToCartPostOrder.IsNotFromPostOrder
        // Coupons are null, not an empty list, when the item has no coupon details.
        val coupons = updateProduct.couponDetails?.associatedCoupons?.map {
            it.toAnalyticsAddToCartCoupon()
        }
        // The reported position is one more than the given position, for example 0 is sent as 1.
        analyticsManager.sendScenarioAnalytics(
            AddToCartScenario(
                addToCartComponentName = AddToCartComponentName.ProductDetails,
                addToCartPageName = AnalyticsPageName.Products.ItemDetails,
                addToCartProduct = listOf(updateEvent),
                addToCartBasketIDType = fulfillmentBasketIDType,
                addToCartSearch = addToCartSearch,
                addToCartFilter = fromFilter,
                addToCartPostOrder = hideInfo,
                addToCartCoupon = coupons,
                index = position + 1
            )
        )
    }

    /**
     * Handle analytics when changing modality in product details
     */
    public fun changeModalitySelection(
        product: EnrichedProduct,
        fulfillment: String,
        productAnalytic: ProductAnalytic?,
        pageName: AnalyticsPageName,
        specialInstructionsFromView: String?
    ) {
        // Without a productAnalytic the adapter position is sent as -1.
        analyticsWrapper.sendSelectModalityAnalytics(
            pageName = pageName,
            product = product,
            adapterPosition = productAnalytic?.adapterPosition ?: -1
        )
        // Analytics are sent before the cart lookup, so they fire even if the lookup fails.
        getCartQuantityWithFulfillment(
            product,
            fulfillment,
            specialInstructionsFromView
        )
    }

    /**
     * Handles cart qty and special instructions for product details
     */
    public fun getCartQuantityWithFulfillment(
        product: EnrichedProduct,
        fulfillmentType: String,
        specialInstructionsFromView: String?
    ) {
        // This view model is the listener, so results arrive through onCartResultSuccess or
        // onCartResultFailure and are posted to cartQty and specialInstructions.
        productModalityInteractor.getCartQuantityWithFulfillment(
            upc = product.upc,
            fulfillmentType = fulfillmentType,
            productModalityListener = this,
            specialInstructionsFromView = specialInstructionsFromView
        )
    }

    /**
     * Validates to check if the user has more than the available quantity to purchase from the current store
     * @param newCartQty
     *  Integer value corresponding to the new added value to the modality page
     */
    public fun validateMinMaxCartQty(
        newCartQty: Int,
        selectedFulfillmentDetail: FulfillmentDetail?
    ): CartValidationResult {
        // With no detail or no maxOrderQty the limit falls back to 999. Only the two values max -
        // 1 and max warn: with a max of 10, quantities 9 and 10 return MAX_QTY_WARNING and 8
        // returns SUCCESS.
        val maxOrderQuantity = selectedFulfillmentDetail?.getMaxOrderQty() ?: 999
        return if (newCartQty >= maxOrderQuantity - 1 && newCartQty <= maxOrderQuantity) {
            CartValidationResult.MAX_QTY_WARNING
        } else {
            CartValidationResult.SUCCESS
        }
    }

    /**
     *  Checks whether to display a sub com message or not
     *  @param newCartQty
     *  corresponds with the new selected quantity in the cart fulfillment fragment
     *  @param selectedFulfillmentDetail
     *  corresponds to the currently selected fulfillment detail note that the max order quantity is an optional
     */
    public fun validateSubComLimitText(
        newCartQty: Int,
        selectedFulfillmentDetail: FulfillmentDetail?
    ): CartValidationResult {
        // A null detail or a null maxOrderQty counts as 999. Any other limit always warns,
        // whatever the quantity: a max of 50 warns even at 1. With 999, a quantity of 998 or 999
        // warns.
        val maxOrderQuantity = selectedFulfillmentDetail?.getMaxOrderQty() ?: 999
        // only a 999 max order quantity with the quantity below 998 passes without a warning
        return if (maxOrderQuantity == 999 && newCartQty < 998) {
            CartValidationResult.SUCCESS
        } else {
            CartValidationResult.MAX_QTY_WARNING
        }
    }

    /**
     * Updates the fulfillment state /time slot for for the cartOptions
     */

    public fun updateTimeSlotDescription(): Job = viewModelScope.launch {
        // The helper writes the time slot state into timeSlotLiveData. The job is cancelled with
        // viewModelScope.
        timeSlotHelper.handleFulfillmentResponse(timeSlotLiveData)
    }

    /**
     *  Sends analytics for the modality drawer expansion
     *  @param componentName current component name the user clicked on
     */
    public fun sendExpandDrawerAnalytics(
        product: EnrichedProduct,
        productAnalytic: ProductAnalytic?,
        pageName: AnalyticsPageName,
        componentName: ComponentName
    ) {
        // Without a productAnalytic the adapter position is sent as -1.
        analyticsWrapper.sendExpandModalityAnalytics(
            pageName = pageName,
            product = product,
            adapterPosition = productAnalytic?.adapterPosition ?: -1,
            componentName = componentName
        )
    }

    /**
     * Logic to handle whether to show SNAP EBT as well as retrieving abacus information to toggle text
     */
    public fun showSnapEBT(): Boolean {
        // Only variant B shows SNAP EBT. Every other variant hides it.
        return abacus.getVariant(
            AbacusExperiment.SNAP_EBT_ELIGIBLE,
            BootstrapFeatureWrapper.BootstrapFeature.SNAP_EBT_ELIGIBLE
        ) == Variant.B
    }

    /**
     *  @param product the current product that is being added to the cart
     *  @param modalityType contains information about which fulfillment value is assigned to the user
     *  @param isFromCartFlow flag showing whether the view is from cart flow.
     */
    public fun getPriceViewModel(
        product: EnrichedProduct,
        modalityType: ModalityType,
        isFromCartFlow: Boolean
    ): ProductPriceViewModel {
        return ProductPriceViewModel(
            ProductPriceModel(
                product = product,
                modalityType = modalityType,
                isSearch = false,
                showPricePerUnit = false
            )
        ).apply {
            // These settings are applied after construction, so they override whatever
            // ProductPriceViewModel derives from the model.
            displayPromoPriceOnly = true
            setIsFromCartFlow(isFromCartFlow)
            hidePricePerUnit()
        }
    }

    /**
     *  Logs the SNAP EBT eligible navigation analytics
     */

    public fun logAnalyticsForEbt() {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = AnalyticsPageName.Products.ItemDetails,
                componentName = ComponentName.ProductDetails,
                usageContext = UsageContext.Custom(SNAP_EBT_ELIGIBLE),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Get product default fulfillment option
     * **/
    public fun getProductFulfillmentOption(currentModality: Modality?, product: EnrichedProduct): String {
        // prefer the active modality when the current one is not active
        if (currentModality != null && !currentModality.isActiveModality) {
            // The active modality is looked up only when the current one exists and is not active.
            val activeModality = userModalityManager.getActiveModality()
            // The active modality is used only if the product lists its type value. Otherwise the
            // product's first option is used.
            if (activeModality != null && product.fulfillmentOptions.contains(activeModality.modalityType.value)) {
                return activeModality.modalityType.value
            }
        }
        // The first listed option is the fallback. An empty options list throws
        // IndexOutOfBoundsException here.
        return product.fulfillmentOptions[0]
    }
}
