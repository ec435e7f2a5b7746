/*
 * Turns Recent Items screen interactions into telemetry scenarios, each tagged with the order
 * history Recent Items page. Each event method builds one scenario object and hands it to
 * Telemetry.record. In pdp, addToCart and addToList, any exception is caught and logged through
 * Telemetry.e, so those three never throw to the caller. The active modality is read once at
 * construction and shared by the basket ID lookup and the pdp availability check. Coupon events
 * are handed on to the coupon action manager with a product analytic built for the fulfillable
 * basket.
 */
package com.taltelin.mobile.recentitems.utility

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analytics.events.transforms.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.events.transforms.getAnalyticsAddToListCoupons
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticPostOrder
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic

import javax.inject.Inject

/**
 * Analytics Implementation for Recent Items.
 */
class RecentItemsAnalyticsImpl @Inject constructor(
    private val cartHelper: CartHelper,
    private val modalityDrawerAnalyticsWrapper: EngageModalityDrawerAnalyticsWrapper,
    private val productCouponAnalyticActionManager: ProductCouponAnalyticActionManager,
    lafSelectors: LAFSelectors
) : RecentItemsAnalytics {

    /**
     * Read once when this instance is built, so getBasketIDType and pdp both use the modality that
     * was active at construction, not at event time.
     */
    private val modalityType = lafSelectors.getActiveModalityType()

    /**
     * Looks up the fulfillable basket ID on every call, so each add-to-cart event carries the
     * basket as it is at that moment; the nullable result goes straight into AddToCartScenario.
     */
    private fun getBasketIDType(): FulfillmentBasketIDType? {
        return toFulfillmentBasketIDType(modalityType, cartHelper.getBasketId(BasketType.FULFILLABLE))
    }

    /**
     * Not wrapped in try/catch, so any exception from building or recording the scenario reaches
     * the caller.
     */
    override fun recentItemsPageLoaded() {
        Telemetry.record(
            InitAppScenario(
                AnalyticsPageName.OrderHistory.RecentItems
            )
        )
    }
    /**
     * The position goes into ViewProductComponent as given, with no offset, while addToCart and
     * addToList add one to theirs.
     */
    override fun pdp(item: EnrichedProduct, position: Int) {
        try {
            Telemetry.record(
                ViewProductScenario(
                    AnalyticsPageName.OrderHistory.RecentItems,
                    ViewProductComponent.RecentItems(position),
                    listOf(
                        item.viewProductAnalyticProduct(
                            false,
                            ProductMegaEvent.IsNotFromMegaEvent,
                            ProductRecipe.IsNotRecipe
                        )
                    )
                )
            )
            // Expand the modality drawer analytics when the item can't be fulfilled by the active modality
            val isAvailableForModality =
                item.fulfillmentOptions?.contains(modalityType.value) ?: false
            // A null fulfillmentOptions list counts as unavailable, so a product with no options,
            // or with options that omit the active modality's value, also sends the expand-drawer
            // event.
            if (isAvailableForModality.not()) {
                modalityDrawerAnalyticsWrapper.sendExpandModalityAnalytics(
                    AnalyticsPageName.OrderHistory.RecentItems,
                    item,
                    position,
                    ComponentName.RecentItems
                )
            }
        } catch (e: Exception) {
            // Both events share this one try block, so if recording the view-product scenario
            // throws, the drawer event is skipped as well.
            Telemetry.e(TAG, "Error during PDP launch analytics", e)
        }
    }

    override fun addToCart(
        updatedProduct: EnrichedProduct,
        initialAdd: Boolean,
        modality: ModalityType,
        quantity: Int,
        position: Int
    ) {
        // The position is sent as position plus one, so an item at position 0 is reported as 1.
        // The modality argument shapes the product entry, while the basket ID type comes from the
        // modality stored at construction.
        try {
            Telemetry.record(
                AddToCartScenario(
                    AddToCartComponentName.RecentItems,
                    AnalyticsPageName.OrderHistory.RecentItems,
                    listOf(
                        updatedProduct.addToCartAnalyticPostOrder(
                            initialAdd,
                            modality,
                            quantity
                        )
                    ),
                    getBasketIDType(),
                    AddToCartSearch.IsNotFromSearch,
                    AddToCartFilter.IsNotFromFilter,
                    AddToCartPostOrder.IsNotFromPostOrder,
                    updatedProduct.addToCartCouponsFromProduct(),
                    position.plus(1)
                )
            )
        } catch (e: Exception) {
            Telemetry.e(TAG, "Error during Add Item To Cart analytics - ", e)
        }
    }
    /**
     * Uses the modality argument, not the stored one, when building the product entry, and pulls
     * the item's coupons for the event. The index is position plus one, so position 2 is sent as
     * 3.
     */
    override fun addToList(
        item: EnrichedProduct,
        initialAdd: Boolean,
        modality: ModalityType,
        position: Int
    ) {
        try {
            Telemetry.record(
                AddToListScenario(
                    AddToListEvent.AddToList,
                    AddToListComponentName.RecentItems,
                    AnalyticsPageName.OrderHistory.RecentItems,
                    listOf(
                        item.toAnalyticsAddToListProduct(
                            initialAdd,
                            modality
                        )
                    ),
                    AddToListSearch.IsNotFromSearch,
                    AddToListFilter.IsNotFromFilter,
                    AddToListPostOrder.IsNotFromPostOrder,
                    AddToListWeeklyAd.IsNotFromWeeklyAd,
                    getAnalyticsAddToListCoupons(item),
                    AnalyticsObject.Index.Value(position.plus(1))
                )
            )
        } catch (e: Exception) {
            Telemetry.e(TAG, "Error during Add Item to List analytics", e)
        }
    }
    /**
     * Not wrapped in try/catch, unlike the other event methods. The raw position, with no offset,
     * goes both into the ProductAnalytic and to the manager.
     */
    override fun couponAnalytic(action: ProductCouponAnalyticAction, position: Int, product: EnrichedProduct) {
        val productAnalytic = productAnalytic(position = position)
        productCouponAnalyticActionManager.sendAnalyticEvent(
            CouponPage.RecentItemsPage,
            action,
            product,
            productAnalytic,
            position
        )
    }

    /**
     * Builds a new ProductAnalytic on each call, always marked with the fulfillable basket type.
     */
    private fun productAnalytic(position: Int): ProductAnalytic {
        return ProductAnalytic.Builder()
            .withItemPosition(position)
            .withBasketType(BasketType.FULFILLABLE)
            .build()
    }

    companion object {
        /**
         * The fully qualified class name, used as the log tag for the error entries above.
         */
        private val TAG = RecentItemsAnalyticsImpl::class.java.name
    }
}
