package com.taltelin.mobile.saleitems.view.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.data.entity.YellowTagEntity
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselPageScope
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the sale items ("yellow tags") of the active store: the carousel on home and the
 * full sale items list. Items come from Room when the product Room migration is on, otherwise
 * from the content provider.
 */
class SaleItemsViewModel @Inject constructor(
    private val saleItemsFetcher: SaleItemsFetcher,
    private val userModalityManager: UserModalityManager,
    private val configurationComponent: ConfigurationComponent,
    private val useCaseFetchSaleItems: UseCaseFetchSaleItems,
    private val productCarouselInteractor: ProductCarouselInteractor,
    private val cartHelper: CartHelper,
    private val shoppingListInteractor: ShoppingListInteractor
) : ViewModel() {

    private val saleItemsMutableLiveData = MutableLiveData<List<CartProduct>>()

    /**
     * The sale items last fetched, in rank order.
     */
    val saleItemsLiveData: LiveData<List<CartProduct>> get() = saleItemsMutableLiveData

    /**
     * Emits when the stored sale items change, so screens fetch them again. Null when the items
     * come from the content provider: screens then observe its URI instead.
     */
    val saleItemsChangesLiveData: LiveData<List<YellowTagEntity>>? by lazy {
        if (isRoomEnabled()) useCaseFetchSaleItems.saleItemsLiveData else null
    }

    /**
     * Fetches the sale items of the active modality's store and posts them. Without an active
     * modality there is no store, and nothing is posted.
     */
    fun getSaleItems(): Job = viewModelScope.launch {
        val saleItems = if (isRoomEnabled()) {
            useCaseFetchSaleItems.getSaleItems()
        } else {
            val modality = userModalityManager.getActiveModality() ?: return@launch
            withContext(Dispatchers.IO) { saleItemsFetcher.getSaleItems(modality) }
        }
        saleItemsMutableLiveData.postValue(saleItems)
    }

    /**
     * A new list is created only for a list increment, and only when the interactor reports that
     * one is needed.
     */
    fun shouldListBeCreated(itemAction: ItemAction): Boolean =
        shoppingListInteractor.shouldListBeCreated(itemAction)

    /**
     * Updates the cart or list quantity of the product at [position] and sends its analytics.
     */
    fun handleItemAction(position: Int, product: CartProduct, itemAction: ItemAction, qty: Int): Job =
        viewModelScope.launch {
            productCarouselInteractor.updateProductData(
                product,
                position,
                itemAction,
                qty,
                getProductCarouselScope()
            )
        }

    /**
     * Sends the view product analytics of a tapped product.
     */
    fun handleProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        productCarouselInteractor.sendViewProductAnalytics(
            product,
            position,
            fromWaysToBuy,
            getProductCarouselScope()
        )
    }

    /**
     * Notifies analytics that an item's quantity has reached its maximum.
     */
    fun handleMaxQuantityReached() {
        productCarouselInteractor.sendMaxQuantityReachedAnalytics(getProductCarouselScope())
    }

    /**
     * The analytic passed on to the product details page of [product].
     */
    fun getProductAnalytic(product: CartProduct, position: Int): ProductAnalytic =
        getProductCarouselScope().buildProductAnalytic(position, product)

    private fun isRoomEnabled(): Boolean =
        configurationComponent.isFeatureToggleEnabled(
            FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION
        )

    /**
     * Built per call, so analytics use the current basket id.
     */
    private fun getProductCarouselScope() =
        ProductCarouselPageScope.HomeScreenSaleItemsScope(cartHelper.getBasketId(BasketType.FULFILLABLE))
}
