/*
 * Defines a closed set of analytics scopes for the two shop-all-items pages. Each object pairs a
 * component name with a home-pages page name. Both objects also implement the espot scope, so
 * reporting code can read their espot and impression components along with the page identity.
 */
package com.taltelin.mobile.favorites.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithEspots

/**
 * Because the class is sealed, a when over it is exhaustive with just the two objects below.
 */
sealed class ShopAllItemsPage(
    override val componentName: ComponentName,
    override val pageName: AnalyticsPageName
) : AnalyticsPageScope {

    object StartMyCart : ShopAllItemsPage(
        componentName = ComponentName.StartMyCart,
        pageName = AnalyticsPageName.HomePages.StartMyCart
    ), AnalyticsScopeWithEspots {
        /**
         * Both pages return the same espot and impression values, so only the constructor names
         * tell them apart.
         */
        override val espotComponent: EspotComponent.Espot = EspotComponent.Espot
        override val makeAGoodImpressionComponent: MakeAGoodImpressionComponent.Espot =
            MakeAGoodImpressionComponent.Espot
    }

    object StartMyList : ShopAllItemsPage(
        componentName = ComponentName.StartMyList,
        pageName = AnalyticsPageName.HomePages.StartMyList
    ), AnalyticsScopeWithEspots {
        override val espotComponent: EspotComponent.Espot = EspotComponent.Espot
        override val makeAGoodImpressionComponent: MakeAGoodImpressionComponent.Espot =
            MakeAGoodImpressionComponent.Espot
    }
}
