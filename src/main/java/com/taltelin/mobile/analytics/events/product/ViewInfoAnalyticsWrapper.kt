package com.taltelin.mobile.analytics.events.product

import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InfoViewed
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewInfoComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewInfoScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import javax.inject.Inject

/**
 * Sends the view-info scenarios of the product details page: the product description, the
 * nutrition facts and the expandable sections opened there.
 */
class ViewInfoAnalyticsWrapper @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * The product's description was viewed.
     *
     * @param basketId The encoded id of the customer's basket.
     */
    fun sendProductDescriptionViewInfoAnalytics(basketId: String, product: EnrichedProduct) {
        send(InfoViewed.Romance(listOf(ProductAnalyticBuilder.buildViewInfoProduct(product)), basketId))
    }

    /**
     * The product's nutrition facts were viewed.
     *
     * @param basketId The encoded id of the customer's basket.
     * @param isMultiple Whether the product shows several nutrition panels.
     */
    fun sendNutritionViewInfoAnalytics(basketId: String, product: EnrichedProduct, isMultiple: Boolean) {
        send(
            InfoViewed.Nutrition(
                listOf(ProductAnalyticBuilder.buildViewInfoProduct(product)),
                basketId,
                isMultiple
            )
        )
    }

    /**
     * An expandable section of the product details was opened.
     */
    fun sendAccordionTapAnalytics() {
        send(InfoViewed.Accordion)
    }

    private fun send(infoViewed: InfoViewed) {
        analyticsManager.sendScenarioAnalytics(
            ViewInfoScenario(
                AnalyticsPageName.Products.ItemDetails,
                ViewInfoComponentName.ProductDetails,
                infoViewed
            )
        )
    }
}
