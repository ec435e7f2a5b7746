package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey

/**
 * One cash back deal in the cart, as a scenario reports it. Every entry is always set.
 */
class CashBackObject(
    @JvmField val brand: AnalyticsKey.CashBackDealBrand,
    @JvmField val category: AnalyticsKey.CashBackDealCategory,
    @JvmField val description: AnalyticsKey.CashBackDealDesc,
    @JvmField val id: AnalyticsKey.CashBackDealID,
    @JvmField val loaded: AnalyticsKey.CashBackDealLoaded,
    @JvmField val productsNeeded: AnalyticsKey.CashBackDealProductsNeeded,
    @JvmField val numberOfUses: AnalyticsKey.CashBackDealNumberOfUses,
    @JvmField val savings: AnalyticsKey.CashBackDealSavings
) : BaseAnalyticObject
