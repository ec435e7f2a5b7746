package com.taltelin.mobile.newcart

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject

/**
 * Sends the analytics of the cart screen. Each cart tab is a page of its own, named after the
 * fulfillment type it shows.
 */
class CartAnalyticManager @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    /**
     * The page of the cart tab of [modalityType]. In-store shopping has no cart of its own and
     * counts as the pickup cart, the app's default cart.
     */
    fun cartPageName(modalityType: ModalityType?): AnalyticsPageName =
        when (modalityType) {
            ModalityType.DELIVERY -> AnalyticsPageName.CartAndList.DeliveryCart
            ModalityType.SHIP -> AnalyticsPageName.CartAndList.ShipCart
            else -> AnalyticsPageName.CartAndList.PickupCart
        }

    /**
     * Reports that the shopper went to the cart from [component] of [pageName] (the order
     * complete page, the unavailable items, ...).
     */
    fun sendCartOpenedFrom(component: ViewCartComponent, pageName: AnalyticsPageName) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            StartNavigateScenario(
                pageName = pageName,
                componentName = component.value,
                usageContext = UsageContext.StartNavigate,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /** Reports that the cart tab of [modalityType] was shown. */
    fun sendCartPageViewed(modalityType: ModalityType?) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            InitAppScenario(cartPageName(modalityType))
        }
    }
}
