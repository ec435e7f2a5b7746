package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductCarouselType
import com.taltelin.mobile.commons.domains.ProductInfoRequest
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselPageScope
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductDetailsCarouselService
import com.taltelin.mobile.productmanager.ProductConverter
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.util.extensions.unwrapBody
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads and serves the product page's recommendation carousels (items that go with the product,
 * and items like it) for the product of the [ProductInfoRequest] set by the fragment, and handles
 * the carousels' product actions and analytics. Shared by the carousel fragments of one activity;
 * each reads its own list from [productRecommendedData].
 */
class ProductDetailsCarouselViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val service: ProductDetailsCarouselService,
    private val cartHelper: CartHelper,
    private val productCarouselInteractor: ProductCarouselInteractor,
    private val shoppingListInteractor: ShoppingListInteractor
) : ViewModel() {

    /**
     * The loading state of the recommendations.
     */
    enum class STATE {
        LOADING,
        HAS_DATA,
        SERVICE_DOWN,
        NO_DATA
    }

    private val mutableStateLiveData = MutableLiveData<STATE>()
    val stateLiveData: LiveData<STATE> get() = mutableStateLiveData

    /**
     * The recommended products of each kind, with their cart and list quantities; null until the
     * first load has data.
     */
    var productRecommendedData: Map<RecommendationsType, List<CartProduct>>? = null
        private set

    private var productInfoRequest: ProductInfoRequest? = null

    fun setProductInfoRequest(request: ProductInfoRequest) {
        productInfoRequest = request
    }

    /**
     * Sets the state the carousels show; without an argument, back to loading (e.g. while the
     * screen is away or about to load again).
     */
    fun setState(state: STATE = STATE.LOADING) {
        mutableStateLiveData.value = state
    }

    /**
     * Loads both kinds of recommendations for the request's first product. All calls failing
     * gives SERVICE_DOWN; no recommended product at all gives NO_DATA.
     */
    fun fetchRecommendedProducts(): Job = viewModelScope.launch {
        val request = productInfoRequest
        val upc = request?.upcs?.firstOrNull()
        if (request == null || upc.isNullOrEmpty()) {
            mutableStateLiveData.value = STATE.NO_DATA
            return@launch
        }
        val results = RecommendationsType.values().associateWith { type -> fetch(request, upc, type) }
        if (results.values.all { it == null }) {
            mutableStateLiveData.value = STATE.SERVICE_DOWN
            return@launch
        }
        val data = results.mapValues { (_, products) -> products.orEmpty() }
        if (data.values.all { it.isEmpty() }) {
            mutableStateLiveData.value = STATE.NO_DATA
        } else {
            productRecommendedData = data
            mutableStateLiveData.value = STATE.HAS_DATA
        }
    }

    /**
     * The recommended products of [type] as cart products with their quantities; null when the
     * call failed.
     */
    private suspend fun fetch(request: ProductInfoRequest, upc: String, type: RecommendationsType): List<CartProduct>? =
        withContext(Dispatchers.IO) {
            try {
                val groups = service.getRecommendedProducts(
                    request.banner,
                    request.divisionNumber,
                    request.storeNumber,
                    upc,
                    type
                ).execute().unwrapBody() ?: return@withContext null
                val products: List<EnrichedProduct> = groups.filter { it.type == null || it.type == type }
                    .flatMap { it.items }
                    .distinctBy { it.upc }
                val cartProducts = ProductConverter.convertToCartProducts(taltelinContext, products)
                ProductConverter.getCartQuantity(cartProducts, BasketType.FULFILLABLE, cartHelper)
                ProductConverter.getListQuantity(taltelinContext, cartProducts, request.divisionNumber, request.storeNumber)
                cartProducts
            } catch (exception: IOException) {
                null
            }
        }

    /**
     * A new list is needed before adding to one when the customer has none yet.
     */
    fun shouldListBeCreated(): Boolean = shoppingListInteractor.shouldCreateNewList()

    /**
     * Adds or removes the product at [position] of the [carouselType] carousel as [itemAction] says.
     */
    fun updateProduct(
        position: Int,
        itemAction: ItemAction,
        product: CartProduct,
        qty: Int,
        carouselType: ProductCarouselType
    ): Job = viewModelScope.launch {
        productCarouselInteractor.updateProductData(
            product,
            position,
            itemAction,
            qty,
            getProductCarouselScope(carouselType)
        )
    }

    fun handleMaxQuantityReached(carouselType: ProductCarouselType) {
        productCarouselInteractor.sendMaxQuantityReachedAnalytics(getProductCarouselScope(carouselType))
    }

    fun handleViewProduct(position: Int, product: CartProduct, fromWaysToBuy: Boolean, carouselType: ProductCarouselType) {
        productCarouselInteractor.sendViewProductAnalytics(
            product,
            position,
            fromWaysToBuy,
            getProductCarouselScope(carouselType)
        )
    }

    fun getProductAnalytic(carouselType: ProductCarouselType, position: Int, product: CartProduct): ProductAnalytic =
        when (carouselType) {
            ProductCarouselType.SIMILAR_ITEMS ->
                ProductCarouselPageScope.ProductDetailsSimilarItemsScope().buildProductAnalytic(position, product)
            ProductCarouselType.COMPLEMENTS ->
                ProductCarouselPageScope.ProductDetailsRecommendedItemsScope().buildProductAnalytic(position, product)
        }

    private fun getProductCarouselScope(carouselType: ProductCarouselType): ProductCarouselPageScope =
        when (carouselType) {
            ProductCarouselType.SIMILAR_ITEMS -> ProductCarouselPageScope.ProductDetailsSimilarItemsScope()
            ProductCarouselType.COMPLEMENTS -> ProductCarouselPageScope.ProductDetailsRecommendedItemsScope()
        }
}
