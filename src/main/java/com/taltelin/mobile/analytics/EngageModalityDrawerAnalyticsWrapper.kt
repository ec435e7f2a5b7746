package com.taltelin.mobile.analytics

import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EngageModalityDrawerScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import javax.inject.Inject

/**
 * Sends the scenarios of a product's modality drawer, the drawer that shows how the product can
 * be bought (pickup, delivery, ship) and lets the customer choose.
 */
class EngageModalityDrawerAnalyticsWrapper @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * The drawer was opened for [product].
     *
     * @param adapterPosition The 0-based position of the product in its list; negative when it is
     * in no list.
     * @param componentName The component the drawer was opened from.
     * @param categoryName The category the product was found in, when known.
     */
    @JvmOverloads
    fun sendExpandModalityAnalytics(
        pageName: AnalyticsPageName,
        product: EnrichedProduct,
        adapterPosition: Int,
        componentName: ComponentName,
        categoryName: String? = null
    ) {
        send(pageName, componentName, UsageContext.ExpandModality, product, adapterPosition, categoryName)
    }

    /**
     * The same as the call above for callers that name the position [productIndex] (search
     * results); called with named arguments only.
     */
    fun sendExpandModalityAnalytics(
        pageName: AnalyticsPageName,
        product: EnrichedProduct,
        componentName: ComponentName,
        productIndex: Int,
        categoryName: String? = null
    ) {
        send(pageName, componentName, UsageContext.ExpandModality, product, productIndex, categoryName)
    }

    /**
     * A modality was chosen in the drawer of [product], on the product details.
     *
     * @param adapterPosition The 0-based position of the product in its list; negative when it is
     * in no list.
     */
    fun sendSelectModalityAnalytics(
        pageName: AnalyticsPageName,
        product: EnrichedProduct,
        adapterPosition: Int
    ) {
        send(pageName, ComponentName.ModalityWindow, UsageContext.SelectModality, product, adapterPosition, null)
    }

    private fun send(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        usage: UsageContext,
        product: EnrichedProduct,
        adapterPosition: Int,
        categoryName: String?
    ) {
        analyticsManager.sendScenarioAnalytics(
            EngageModalityDrawerScenario(
                pageName = pageName,
                componentName = componentName,
                usage = usage,
                products = listOf(ProductAnalyticBuilder.buildEngageModalityDrawerProduct(product, categoryName)),
                itemIndex = adapterPosition.takeIf { it >= 0 }?.plus(1)
            )
        )
    }
}
