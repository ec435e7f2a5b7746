/*
 * Holds the fields of one cash-back deal and turns them into analytics parameters. It wraps each
 * field in its matching AnalyticsKey, builds a CashBackObject from those keys and returns that
 * object's parameters.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.CashBackObject

data class CartCashBackInfo(
    val brand: String,
    val categories: List<String>,
    val description: String,
    val id: String,
    val isLoaded: Boolean,
    val productsNeeded: Int,
    val numberOfUses: Int,
    val savings: Double
) {
    /**
     * The keys go in the order the CashBackObject constructor takes them, and the caller gets only
     * the resulting parameters, not the object.
     */
    internal fun convertToObject() = CashBackObject(
        AnalyticsKey.CashBackDealBrand(brand),
        AnalyticsKey.CashBackDealCategory(categories),
        AnalyticsKey.CashBackDealDesc(description),
        AnalyticsKey.CashBackDealID(id),
        AnalyticsKey.CashBackDealLoaded(isLoaded),
        AnalyticsKey.CashBackDealProductsNeeded(productsNeeded),
        AnalyticsKey.CashBackDealNumberOfUses(numberOfUses),
        AnalyticsKey.CashBackDealSavings(savings)
    ).parameters
}
