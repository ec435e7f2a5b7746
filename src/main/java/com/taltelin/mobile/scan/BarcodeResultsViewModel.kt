package com.taltelin.mobile.scan

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearchType
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MonetizationDetails
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productmanager.ProductManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The logic of the scanned items list: adding a scanned product to the cart or list, and the
 * analytics of the scanner page (viewing a product, its options, the quantity limit).
 */
class BarcodeResultsViewModel @Inject constructor(
    private val productManager: ProductManager,
    private val cartHelper: CartHelper,
    private val telemeter: Telemeter,
    private val displayAlertAnalyticsWrapper: DisplayAlertAnalyticsWrapper,
    private val engageModalityDrawerAnalyticsWrapper: EngageModalityDrawerAnalyticsWrapper
) {

    /**
     * Adds run to their end even when the screen closes meanwhile, so a tapped add is not lost.
     */
    private val addScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** A scanned product was opened. */
    fun sendViewProductAnalytics(product: EnrichedProduct) {
        telemeter.record(
            ViewProductScenario(
                AnalyticsPageName.Search.Scanner,
                ViewProductComponent.InternalSearch(
                    ViewProductSearch(null, ViewProductSearchType.Scan),
                    FIRST_POSITION
                ),
                listOf(
                    product.viewProductAnalyticProduct(
                        false,
                        ProductMegaEvent.IsNotFromMegaEvent,
                        ProductRecipe.IsNotRecipe
                    )
                )
            )
        )
    }

    /** The ways to get the scanned product at [position] were opened. */
    fun sendViewOptionsAnalytics(product: EnrichedProduct, position: Int) {
        engageModalityDrawerAnalyticsWrapper.sendExpandModalityAnalytics(
            AnalyticsPageName.Search.Scanner,
            product,
            position,
            ComponentName.ScannedItems
        )
    }

    /** The analytic passed on to the details page of a scanned product. */
    fun buildProductAnalytic(
        index: Int,
        monetizationDetails: MonetizationDetails?,
        basketType: BasketType,
        isAutoLaunchFromScan: Boolean
    ): ProductAnalytic = ProductAnalytic.Builder()
        .withItemPosition(index)
        .withBasketType(basketType)
        .withBasketId(cartHelper.getBasketId(basketType))
        .withSearchType(SearchType.SCAN_SEARCH)
        .withMonetizationDetails(monetizationDetails)
        .withIsAutoLaunchedFromScan(isAutoLaunchFromScan)
        .build()

    /**
     * Adds the scanned [item] to the cart of [basketType] (or the list, as [itemAction] says), for
     * [modality] when the scan was made for one.
     */
    fun addProduct(
        item: CartProduct,
        position: Int,
        itemAction: ItemAction,
        basketType: BasketType,
        modality: Modality?
    ) {
        addScope.launch {
            productManager.addProduct(item, itemAction, basketType, modality = modality)
        }
    }

    /** A scanned product reached the most that can be ordered. */
    fun sendMaxQuantityReachedAnalytics() {
        displayAlertAnalyticsWrapper.sendMaxQuantityReachedAnalytics(
            ComponentName.ScannedItems,
            AnalyticsPageName.Search.Scanner
        )
    }

    private companion object {
        /** Each scan opens its product on its own: the first and only result. */
        const val FIRST_POSITION = 1
    }
}
