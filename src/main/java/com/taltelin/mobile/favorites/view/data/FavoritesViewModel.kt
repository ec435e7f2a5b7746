package com.taltelin.mobile.favorites.view.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.data.entity.FavoritesEntity
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselPageScope
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithEspots
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCoupon
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithViewCoupon
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.espot.EspotService
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotAnalyticsWrapper
import com.taltelin.mobile.favorites.model.ShopAllItemsPage
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the customer's favorites ("start my cart"): the favorites carousel on home and
 * the full favorites page, with the page's eSpots. Items come from Room when the product Room
 * migration is on, otherwise from the item cache's content provider.
 */
@Suppress("LongParameterList", "TooManyFunctions")
class FavoritesViewModel @Inject constructor(
    private val fetcher: FavoritesFetcher,
    private val espotService: EspotService,
    private val userModalityManager: UserModalityManager,
    private val useCaseFetchFavoriteItems: UseCaseFetchFavoriteItems,
    private val productCarouselInteractor: ProductCarouselInteractor,
    private val cartHelper: CartHelper,
    private val configurationComponent: ConfigurationComponent,
    private val productCouponAnalyticActionManager: ProductCouponAnalyticActionManager,
    telemeter: Telemeter,
    private val shoppingListInteractor: ShoppingListInteractor
) : ViewModel() {

    /**
     * The page the eSpot analytics are reported for (start my cart or start my list); the full
     * favorites page sets it.
     */
    @JvmField
    var scope: AnalyticsScopeWithEspots = ShopAllItemsPage.StartMyCart

    private val espotAnalyticsWrapper = EspotAnalyticsWrapper(telemeter)

    private val favoritesMutableLiveData = MutableLiveData<List<CartProduct>>()

    /** The favorites last fetched. */
    val favoritesLiveData: LiveData<List<CartProduct>> get() = favoritesMutableLiveData

    private val espotsMutableLiveData = MutableLiveData<List<Espot>>()

    /** The eSpots shown among the favorites; none while they are hidden. */
    val espotsLiveData: LiveData<List<Espot>> get() = espotsMutableLiveData

    /** The eSpots last fetched, kept while they are hidden. */
    private var fetchedEspots: List<Espot> = emptyList()

    /**
     * Emits when the stored favorites change, so screens fetch them again. Null when the items
     * come from the content provider: screens then observe its URI instead.
     */
    val favoritesChangesLivedata: LiveData<List<FavoritesEntity>>? by lazy {
        if (isRoomEnabled()) useCaseFetchFavoriteItems.favoritesLiveData else null
    }

    /**
     * Fetches the favorites of the active modality's store and posts them. Without an active
     * modality there is no store, and nothing is posted.
     */
    fun getFavorites(): Job = viewModelScope.launch {
        val favorites = if (isRoomEnabled()) {
            useCaseFetchFavoriteItems.getFavorites()
        } else {
            val modality = userModalityManager.getActiveModality() ?: return@launch
            withContext(Dispatchers.IO) { fetcher.getFavoritesItems(modality) }
        }
        favoritesMutableLiveData.postValue(favorites)
    }

    /** Fetches the eSpots of the favorites page and shows them. */
    fun getEspots(): Job = viewModelScope.launch {
        fetchedEspots = espotService.getStartMyCartListEspots()
        espotsMutableLiveData.postValue(fetchedEspots)
    }

    /**
     * Hides the eSpots (the page is left); those in view are reported as gone.
     */
    fun hideAllEspots() {
        espotAnalyticsWrapper.detachVisibleEspots(scope.pageName)
        espotsMutableLiveData.value = emptyList()
    }

    /** Shows the eSpots fetched last again. */
    fun showAllEspots() {
        espotsMutableLiveData.value = fetchedEspots
    }

    fun espotVisible(espot: Espot) {
        espotAnalyticsWrapper.sendEspotLoadAnalytics(espot, scope.pageName, scope.makeAGoodImpressionComponent)
    }

    fun espotGone(espot: Espot) {
        espotAnalyticsWrapper.sendEspotEndAnalytics(
            espot,
            scope.pageName,
            scope.makeAGoodImpressionComponent,
            timeSpent = 0
        )
    }

    fun espotClicked(espot: Espot) {
        espotAnalyticsWrapper.sendEspotClickAnalytics(espot, scope.pageName, scope.espotComponent)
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

    /** Sends the view product analytics of a tapped product. */
    fun handleViewProduct(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        productCarouselInteractor.sendViewProductAnalytics(
            product,
            position,
            fromWaysToBuy,
            getProductCarouselScope()
        )
    }

    /** Notifies analytics that an item's quantity has reached its maximum. */
    fun handleMaxQuantityReached() {
        productCarouselInteractor.sendMaxQuantityReachedAnalytics(getProductCarouselScope())
    }

    /** The analytic passed on to the product details page of [product]. */
    fun getProductAnalytic(position: Int, product: CartProduct): ProductAnalytic =
        getProductCarouselScope().buildProductAnalytic(position, product)

    /**
     * Sends the analytics of a coupon action on a product card of the favorites page. Only pages
     * that report both viewed and loaded coupons have coupon analytics.
     */
    fun sendCouponAnalyticsScenario(
        couponPage: AnalyticsScopeWithViewCoupon,
        action: ProductCouponAnalyticAction,
        cartProduct: CartProduct,
        productAnalytic: ProductAnalytic?,
        position: Int
    ) {
        if (couponPage !is AnalyticsScopeWithLoadCoupon) return
        productCouponAnalyticActionManager.sendAnalyticEvent(
            couponPage,
            action,
            cartProduct,
            productAnalytic,
            position
        )
    }

    private fun isRoomEnabled(): Boolean =
        configurationComponent.isFeatureToggleEnabled(
            FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION
        )

    /** Built per call, so analytics use the current basket id. */
    private fun getProductCarouselScope() =
        ProductCarouselPageScope.HomeScreenStartMyCartScope(cartHelper.getBasketId(BasketType.FULFILLABLE))
}
