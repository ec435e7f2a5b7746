/*
 * Loads a curated promotion list for the ship modality and exposes it to the UI as a
 * CuratedViewState through LiveData, and forwards carousel item actions and analytics to the
 * carousel interactor. modalityObserver turns each active-modality change into a call to
 * fetchCuratedPromoProducts. That call posts a loading state, reads the curated list id from
 * bootstrap configuration, runs a deep search and converts the hits to cart products.
 * getQuantities then fills cart and list quantities and posts the final state. Failure and empty
 * cases post a state with the same texts but no products.
 */
package com.taltelin.mobile.home.curatedpromotions.viewmodel

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselPageScope
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.home.curatedpromotions.data.CuratedViewState
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.service.DeepSearchHelper
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductConverter
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel for displaying a list of curated promotion products
 */
class CuratedPromotionViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val deepSearchHelper: DeepSearchHelper,
    private val userModalityManager: UserModalityManager,
    private val lafSelectors: LAFSelectors,
    private val configurationComponent: ConfigurationComponent,
    private val cartHelper: CartHelper,
    private val productCarouselInteractor: ProductCarouselInteractor,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val banner: TaltelinBanner,
    private val context: Context
) : ViewModel() {

    /**
     * Written only with postValue, so a value read right after posting may still be the previous
     * state.
     */
    private val curatedProductsMutableLiveData = MutableLiveData<CuratedViewState>()
    internal val curatedProductsLiveData: LiveData<CuratedViewState> get() = curatedProductsMutableLiveData

    /**
     * Observer for modality type changes, fetches curated promo products when modality changes
     */
    val modalityObserver: LiveData<Job> = Transformations.map(
        userModalityManager.activeModalityLiveData
    ) {
        // Transformations.map runs this only while modalityObserver has an active observer, so the
        // view must observe it for modality changes to trigger a fetch. The Job it yields is the
        // launched fetch.
        fetchCuratedPromoProducts()
    }

    /**
     * Refreshes cart quantities for the currently loaded curated promo products
     */
    fun refreshCartQuantities(): Job = viewModelScope.launch {
        // Works on whatever state was last applied. If that state carries no products, nothing is
        // refetched or posted.
        val products = curatedProductsLiveData.value?.products

        if (!products.isNullOrEmpty()) {
            getQuantities(products)
        }
    }

    /**
     * Fetches the products of the curated list through a deep search for the ship modality
     */
    fun fetchCuratedPromoProducts(): Job = viewModelScope.launch {
        // Posted before any check, so the UI shows progress even when the fetch ends early below.
        curatedProductsMutableLiveData.postValue(CuratedViewState(isLoading = true))

        // Always the ship modality, whichever modality is currently active.
        val modality = userModalityManager.getModalityByType(ModalityType.SHIP)

        val curatedListId = getCuratedListValue()

        // With no ship modality, or no configured list id (a missing value reads as ""), no search
        // runs and the empty state is posted.
        if (modality == null || curatedListId.isEmpty()) {
            sendErrorOrEmptyState()
            return@launch
        }

        val deepSearchRequest = buildSearchRequest(curatedListId, modality)
        val either = deepSearchHelper.performSynchronousSearch(deepSearchRequest)

        // A left value is the failed search and gets the same empty state as no results.
        if (either.isLeft()) { sendErrorOrEmptyState() }
        else {
            val results = either.right().results

            // Null results or null items fall through to handleResults, which treats them as
            // empty.
            handleResults(results?.items)
        }
    }

    /**
     * Null or empty input posts the empty state. Otherwise the products are converted and passed
     * to getQuantities, which posts them.
     */
    internal suspend fun handleResults(enrichedProducts: List<EnrichedProduct>?) {
        if (enrichedProducts.isNullOrEmpty()) { sendErrorOrEmptyState(); return }

        getQuantities(
            ProductConverter.convertToCartProductsAsync(taltelinContext, enrichedProducts)
        )
    }

    /**
     * Cart quantities are looked up only when the cart is enabled. List quantities are always
     * looked up, using the division and store from lafSelectors rather than from the ship
     * modality. The async results are not assigned, and the list passed in is what gets posted.
     */
    internal suspend fun getQuantities(cartProducts: List<CartProduct>) {
        if (userModalityManager.isCartEnabled())
            ProductConverter.getCartQuantityAsync(cartProducts, BasketType.FULFILLABLE, cartHelper)

        ProductConverter.getListQuantityAsync(
            taltelinContext,
            cartProducts,
            lafSelectors.divNumber(),
            lafSelectors.storeNumber()
        )

        sendProductsState(cartProducts)
    }

    // region State management
    private fun sendProductsState(productList: List<CartProduct>) {
        // promoCode is read from configuration again at post time, not carried over from the
        // search.
        curatedProductsMutableLiveData.postValue(
            CuratedViewState(
                isLoading = false,
                products = productList,
                headerText = getResourceString(R.string.ship_more_to_your_door),
                subHeaderText = getResourceString(R.string.stock_up_and_save),
                buttonText = getResourceString(R.string.shop_all),
                promoCode = getCuratedListValue()
            )
        )
    }

    /**
     * Same header, sub-header, button text and promo code as the success state, but no products
     * are passed.
     */
    private fun sendErrorOrEmptyState() {
        curatedProductsMutableLiveData.postValue(
            CuratedViewState(
                isLoading = false,
                headerText = getResourceString(R.string.ship_more_to_your_door),
                subHeaderText = getResourceString(R.string.stock_up_and_save),
                buttonText = getResourceString(R.string.shop_all),
                promoCode = getCuratedListValue()
            )
        )
    }
    // endregion

    // region Helper functions
    private fun getResourceString(@StringRes resourceId: Int, replacement: String = ""): String =
        context.getString(resourceId, replacement)

    /**
     * Division and store come from the ship modality. The search is marked as a curated promo
     * search, not as a coupon, and is capped at ITEM_TO_RETURN items.
     */
    private fun buildSearchRequest(promoCode: String, modality: Modality): DeepSearchRequest =
        DeepSearchRequest(
            promoCode,
            0,
            1,
            divisionNumber = modality.divisionNumber,
            storeNumber = modality.storeNumber,
            banner = banner.bannerKey,
            modality = ModalityType.SHIP.value,
            limit = ITEM_TO_RETURN,
            isPromoSearch = true,
            asCoupon = false,
            isCurated = true
        )

    /**
     * A null feature value becomes "", which fetchCuratedPromoProducts treats as no list
     * configured.
     */
    private fun getCuratedListValue() =
        configurationComponent.getBootstrapFeatureValue(
            BootstrapFeatureWrapper.BootstrapFeature.SHIP_TO_HOME_CURATED_LIST
        ).orEmpty()
    // endregion

    // region Carousel & ShoppingListInteractor:
    /**
     * Handles updating product data for a given product at position and the corresponding UI.
     */
    fun handleItemAction(position: Int, product: CartProduct, itemAction: ItemAction, qty: Int): Job =
        viewModelScope.launch {
            // Always updates under the ship modality, with a scope built from the current basket
            // id and header text.
            productCarouselInteractor.updateProductData(
                product,
                position,
                itemAction,
                qty,
                getProductCarouselScope(),
                ModalityType.SHIP
            )
        }

    /**
     * Prepares view product analytics for a given product at position
     */
    fun handleViewProduct(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        productCarouselInteractor.sendViewProductAnalytics(
            product,
            position,
            fromWaysToBuy,
            getProductCarouselScope()
        )
    }

    /**
     * Notifies analytics service that item quantity has reached max.
     */
    fun handleMaxQuantityReached() {
        productCarouselInteractor.sendMaxQuantityReachedAnalytics(getProductCarouselScope())
    }

    /**
     * Returns a ProductAnalytic object from a provided [product]
     */
    fun getProductAnalytic(position: Int, product: CartProduct) =
        getProductCarouselScope().buildProductAnalytic(position, product)

    /**
     * Uses the fulfillable basket, the same basket type getQuantities reads cart quantities from.
     */
    private fun getBasketID(): String = cartHelper.getBasketId(BasketType.FULFILLABLE)

    /**
     * Rebuilt on every call, so promotionTitle follows the latest applied header text and is ""
     * before any state has been posted.
     */
    private fun getProductCarouselScope() =
        ProductCarouselPageScope.HomePageCuratedPromotionScope(
            basketID = getBasketID(),
            promotionTitle = curatedProductsLiveData.value?.headerText.orEmpty()
        )

    /**
     * True only when the interactor reports that a new list is needed and the action is a list
     * increment. Any other action returns false.
     */
    fun shouldListBeCreated(itemAction: ItemAction) =
        shoppingListInteractor.shouldCreateNewList() && itemAction == ItemAction.LIST_INCREMENT

    // endregion

    companion object {
        /**
         * Upper bound on products the curated search may return, passed as the request limit.
         */
        private const val ITEM_TO_RETURN = 30
    }
}
