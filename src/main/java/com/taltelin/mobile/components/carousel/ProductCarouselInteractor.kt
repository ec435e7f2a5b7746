package com.taltelin.mobile.components.carousel

import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analytics.events.transforms.getAnalyticsAddToListCoupons
import com.taltelin.mobile.analytics.events.transforms.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselPageScope
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselScopeWithAddToCart
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselScopeWithAddToList
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselScopeWithProductAnalytic
import com.taltelin.mobile.components.carousel.analytics.ProductCarouselScopeWithViewProduct
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsAddToCartCoupon
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsAddToListCoupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import javax.inject.Inject

/**
 * Connects carousel product actions to quantity updates in ProductManager and to the analytics
 * scenarios each page scope supports.
 */
class ProductCarouselInteractor @Inject constructor(
    private val productManager: ProductManager,
    private val userModalityManager: UserModalityManager,
    private val analyticsManager: AnalyticsManager,
    private val displayAlertAnalyticsWrapper: DisplayAlertAnalyticsWrapper,
    private val engageModalityDrawerAnalyticsWrapper: EngageModalityDrawerAnalyticsWrapper,
    private val cartHelper: CartHelper
) {

    /**
     * Updates product data based on the provided action and quantity.
     *
     * @param product The product to be updated. It must be an instance of EnrichedProduct and ProductQuantity.
     * @param position The position of the product in the list.
     * @param itemAction The action that is to be performed on the product.
     * @param qty The quantity of the product.
     * @param scope The analytics scope of the carousel page.
     * @param modalityType The type of the modality.
     */
    suspend fun <T> updateProductData(
        product: T,
        position: Int,
        itemAction: ItemAction,
        qty: Int,
        scope: ProductCarouselPageScope,
        modalityType: ModalityType = getCurrentModalityType()
    ) where T : EnrichedProduct, T : ProductQuantity {
        // calling product manager to update carousel product count
        updateProductQuantityOnAction(
            itemAction = itemAction,
            qty = qty,
            product = product,
            modalityType = modalityType
        )
        // Looked up after the quantity adjustment so the analytics call gets the full Modality
        // object; a null result is passed through to productManager.addProduct as is.
        val modality = getModality(modalityType)

        // sending analytics data
        addProduct(
            scope = scope,
            product = product,
            position = position,
            itemAction = itemAction,
            modality = modality
        )
    }

    /**
     * Get the basket id for fulfillable basket.
     *
     * @return The basket id.
     */
    fun getBasketIdFulfillable(): String {
        // Always asks for the fulfillable basket, whatever modality is active.
        return cartHelper.getBasketId(BasketType.FULFILLABLE)
    }

    /**
     * Sends the view product scenario analytic if this is a view product flavor, and additionally
     * sends the engage modality drawer analytic if [fromWaysToBuy] is true.
     *
     * @param product the product to possibly send the view product scenario analytic for.
     * @param position the position of the product in the carousel.
     * @param fromWaysToBuy indicates that analytics should be sent from the Ways to Buy modality.
     */
    fun sendViewProductAnalytics(
        product: EnrichedProduct,
        position: Int,
        fromWaysToBuy: Boolean,
        scope: ProductCarouselPageScope
    ) {
        // Scopes without view-product support send nothing, including the drawer analytic even
        // when fromWaysToBuy is true.
        if (scope is ProductCarouselScopeWithViewProduct) {
            sendViewProductScenarioAnalytics(scope, position, product)
            if (fromWaysToBuy) {
                sendEngageModalityDrawerAnalytics(scope, product, position)
            }
        }
    }

    /**
     * Sends max quantity reached analytics
     */
    fun sendMaxQuantityReachedAnalytics(scope: ProductCarouselPageScope) {
        // Reads component and page names from the scope; the overload below takes them directly
        // for callers without a scope.
        displayAlertAnalyticsWrapper.sendMaxQuantityReachedAnalytics(
            scope.componentName,
            scope.pageName
        )
    }

    fun sendMaxQuantityReachedAnalytics(componentName: ComponentName, pageName: AnalyticsPageName) {
        displayAlertAnalyticsWrapper.sendMaxQuantityReachedAnalytics(componentName, pageName)
    }

    // Private functions

    private fun sendViewProductScenarioAnalytics(
        scope: ProductCarouselScopeWithViewProduct,
        position: Int,
        product: EnrichedProduct
    ) =
        analyticsManager.sendScenarioAnalytics(
            getViewProductScenario(scope, position, product)
        )

    private fun getViewProductScenario(
        scope: ProductCarouselScopeWithViewProduct,
        position: Int,
        product: EnrichedProduct
    ) =
        ViewProductScenario(
            pageName = scope.viewProductPageName,
            component = scope.loadViewComponentType((position + 1)),
            viewProduct = listOf(
                product.viewProductAnalyticProduct(
                    isPromoPriced = product.isPromoPriceAvailable(getCurrentModalityType()),
                    eventName = scope.viewProductMegaEvent,
                    productRecipe = ProductRecipe.IsNotRecipe,
                    productPZN = scope.buildProductPZNTag(product = product)
                )
            )
        )

    private fun sendEngageModalityDrawerAnalytics(
        scope: ProductCarouselScopeWithViewProduct,
        product: EnrichedProduct,
        position: Int
    ) =
        engageModalityDrawerAnalyticsWrapper.sendExpandModalityAnalytics(
            pageName = scope.viewProductPageName,
            product = product,
            adapterPosition = position,
            componentName = scope.componentName
        )

    /**
     * This function adds a product to the cart or list.
     *
     * @param product The product to be updated. It must be an instance of EnrichedProduct and ProductQuantity.
     * @param position The position of the product in the list.
     * @param itemAction The action that is to be performed on the product.
     * @param modality The modality of the product.
     */
    internal suspend fun <T> addProduct(
        scope: ProductCarouselPageScope,
        product: T,
        position: Int,
        itemAction: ItemAction,
        modality: Modality?
    ) where T : EnrichedProduct, T : ProductQuantity {

        // Scopes without product analytics return before productManager.addProduct is called, so
        // for them only the quantity adjustment in updateProductData takes effect.
        if (scope !is ProductCarouselScopeWithProductAnalytic) {
            return
        }
        val productAddResult = productManager
            .addProduct(product, itemAction, modality = modality)

        // Destructuring is positional, so these names bind to the result's first four components
        // in order; reordering that type's properties would silently swap action, initial-add
        // flag, modality type and quantity here.
        val (action, initialAdd, type, quantity) = productAddResult
        // Branches on the action reported back by productManager, not the requested itemAction;
        // decrements and any other action send no analytic.
        when (action) {
            ItemAction.CART_INCREMENT -> {
                // A scope can carry product analytics without the add-to-cart or add-to-list
                // capability; in that case the increment is recorded but no scenario is sent.
                if (scope is ProductCarouselScopeWithAddToCart)
                    analyticsManager.sendScenarioAnalytics(
                        getAddToCartScenario(
                            scope = scope,
                            modalityType = type,
                            product = product,
                            initialAdd = initialAdd,
                            position = position,
                            quantityDelta = quantity,
                            basketId = scope.basketID
                        )
                    )
            }
            ItemAction.LIST_INCREMENT -> {
                if (scope is ProductCarouselScopeWithAddToList)
                    analyticsManager.sendScenarioAnalytics(
                        getAddToListScenario(
                            scope = scope,
                            modalityType = type,
                            product = product,
                            initialAdd = initialAdd,
                            position = position
                        )
                    )
            }
            else -> Unit
        }
    }

    /**
     * This function updates the quantity of a product based on the action.
     *
     * @param itemAction The action that is to be performed on the product.
     * @param qty The quantity of the product.
     * @param product The product to be updated.
     * @param modalityType The type of the modality.
     */
    private fun <T> updateProductQuantityOnAction(
        itemAction: ItemAction,
        qty: Int,
        product: T,
        modalityType: ModalityType
    ) where T : EnrichedProduct, T : ProductQuantity {
        when (itemAction) {
            // Only cart actions forward qty; list and other actions leave the amount to
            // productManager's default for that call.
            ItemAction.CART_INCREMENT, ItemAction.CART_DECREMENT -> {
                productManager.adjustQuantityOnAction(
                    cartQty = qty,
                    itemAction = itemAction,
                    product = product,
                    modalityType = modalityType
                )
            }
            else -> productManager.adjustQuantityOnAction(
                itemAction = itemAction,
                product = product,
                modalityType = modalityType
            )
        }
    }

    /**
     * This function returns an AddToListScenario.
     *
     * @param modalityType The modality of the product.
     * @param product The product to be updated. It must be an instance of EnrichedProduct.
     * @param initialAdd Indicates if it is the initial addition of the product or not.
     * @return AddToListScenario
     */
    private fun getAddToListScenario(
        scope: ProductCarouselScopeWithAddToList,
        modalityType: ModalityType,
        product: EnrichedProduct,
        initialAdd: Boolean,
        position: Int
    ): AddToListScenario {
        // Event, page and filter fields all come from the scope; only the product entry, coupons
        // and index depend on this call.
        return AddToListScenario(
            addToListEvent = scope.addToListEvent,
            addToListComponentName = scope.addToListComponentName,
            addToListPageName = scope.addToListPageName,
            addToListProduct = listOf(
                product.toAnalyticsAddToListProduct(
                    modalityType = modalityType,
                    initialAdd = initialAdd,
                    recipe = scope.addToListProductRecipe as? ProductRecipe.IsRecipe
                )
            ),
            addToListSearch = scope.addToListSearch,
            addToListFilter = scope.addToListFilter,
            addToListPostOrder = scope.addToListPostOrder,
            addToListWeeklyAd = scope.addToListWeeklyAd,
            addToListCoupon = scope.addToListBaseCoupon?.let { listOf(it.toAnalyticsAddToListCoupon()) }
                ?: getAnalyticsAddToListCoupons(product),
            index = AnalyticsObject.Index.Value(value = position + 1)
        )
    }

    /**
     * This function returns an AddToCartScenario.
     *
     * @param modalityType The modality of the product.
     * @param product The product. It must be an instance of EnrichedProduct.
     * @param initialAdd Indicates if it is the initial addition of the product or not.
     * @param quantityDelta The quantity of items added to the cart in this scenario.
     * @param basketId The basket id of the cart.
     * @return AddToCartScenario
     */
    private fun getAddToCartScenario(
        scope: ProductCarouselScopeWithAddToCart,
        modalityType: ModalityType,
        product: EnrichedProduct,
        initialAdd: Boolean,
        position: Int,
        quantityDelta: Int = 1,
        basketId: String
    ): AddToCartScenario {
        // The same modality type is reported as both current and selected, and it also keys the
        // basket ID type.
        return AddToCartScenario(
            addToCartComponentName = scope.addToCartComponentName,
            addToCartPageName = scope.addToCartPageName,
            addToCartProduct = listOf(
                product.addToCartAnalyticProduct(
                    initialAdd = initialAdd,
                    eventName = scope.addToCartProductMegaEvent,
                    currentModality = modalityType,
                    selectedModality = modalityType,
                    quantity = quantityDelta,
                    recipe = scope.addToCartProductRecipe
                )
            ),
            addToCartBasketIDType = scope.getAddToCartBasketIDType(
                basketId = basketId,
                modalityType = modalityType
            ),
            addToCartSearch = scope.addToCartSearch,
            addToCartFilter = scope.addToCartFilter,
            addToCartPostOrder = scope.addToCartPostOrder,
            addToCartCoupon = scope.addToCartBaseCoupon?.let { listOf(it.toAnalyticsAddToCartCoupon()) }
                ?: product.addToCartCouponsFromProduct(),
            index = position + 1
        )
    }

    /**
     * Public only so tests can call it; within this class it supplies the default modality for
     * updateProductData and the promo check.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getCurrentModalityType(): ModalityType {
        // Falls back to the default modality type when no modality is active, so callers always
        // get a non-null type.
        return userModalityManager.getActiveModality()?.modalityType ?: ModalityType.defaultModalityType
    }

    suspend fun getModality(
        modalityType: ModalityType
    ): Modality? {
        return userModalityManager.getModalityByType(modalityType)
    }
}
