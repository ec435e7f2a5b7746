/*
 * Reports alert displays to analytics by wrapping each alert case in a DisplayAlertScenario and
 * passing it to the injected AnalyticsManager. The public methods differ only in the message text,
 * the alert type and the optional product they put into the scenario, and no state is kept between
 * calls.
 */
package com.taltelin.mobile.analytics

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.analytics.ShoppingListAnalyticBuilder
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import javax.inject.Inject

/**
 * A class that responds to alert triggers and sends scenarios of DisplayAlertScenario.
 */
class DisplayAlertAnalyticsWrapper @Inject constructor(

    /**
     * Interface to main analytics manager, which does the actual
     * triggering of analytics.
     */
    private val analyticsManager: AnalyticsManager
) {

    /**
     * Sends the item limit message with a MaxOrderQuantity alert that carries no products. It
     * shares that alert type with sendMaxOrderQuantityReachedAnalytics and is told apart only by
     * the message text.
     */
    @JvmOverloads
    fun sendMaxQuantityReachedAnalytics(
        scenarioComponentName: ComponentName,
        scenarioPageName: AnalyticsPageName
    ) {
        val maxQuantityScenario = DisplayAlertScenario(
            scenarioComponentName,
            scenarioPageName,
            DisplayAlertMessage.Message(MAX_QUANTITY_REACHED),
            AnalyticsObject.AlertType.MaxOrderQuantity()
        )

        analyticsManager.sendScenarioAnalytics(maxQuantityScenario)
    }

    /**
     * Same scenario shape as the item limit alert, but with the max order quantity message.
     */
    @JvmOverloads
    fun sendMaxOrderQuantityReachedAnalytics(
        scenarioComponentName: ComponentName,
        scenarioPageName: AnalyticsPageName
    ) {
        val maxOrderQuantityScenario = DisplayAlertScenario(
            scenarioComponentName,
            scenarioPageName,
            DisplayAlertMessage.Message(MAX_ORDER_QUANTITY_REACHED),
            AnalyticsObject.AlertType.MaxOrderQuantity()
        )

        analyticsManager.sendScenarioAnalytics(maxOrderQuantityScenario)
    }

    /**
     * The component is fixed to the add-to-list modal and the alert type to ShoppingList, so
     * callers supply only the page and the message text shown.
     */
    fun sendAlertAnalyticsForListModal(
        pageName: AnalyticsPageName,
        alertMessage: String
    ) {
        val alertScenario = DisplayAlertScenario(
            scenarioComponentName = ComponentName.AddToListModal,
            scenarioPageName = pageName,
            displayAlertMessage = DisplayAlertMessage.Message(alertMessage),
            alert = AnalyticsObject.AlertType.ShoppingList
        )

        analyticsManager.sendScenarioAnalytics(alertScenario)
    }

    fun sendSubcomLimitAnalytics(
        scenarioComponentName: ComponentName,
        scenarioPageName: AnalyticsPageName,
        shoppingListItem: ShoppingListItem,
        modalityType: ModalityType
    ) {
        // The builder may return null for an item it cannot turn into a product analytic, and in
        // that case nothing is sent.
        val analyticProduct = ShoppingListAnalyticBuilder
            .buildDisplayAlertProductAnalyticForShoppingListItem(shoppingListItem, modalityType)

        if (analyticProduct != null) {
            // The single product is wrapped in a list so the alert records which item hit the
            // limit, unlike the other max quantity alerts.
            val maxOrderQuantityScenario = DisplayAlertScenario(
                scenarioComponentName,
                scenarioPageName,
                DisplayAlertMessage.Message(SUBCOM_LIMIT_ALERT),
                AnalyticsObject.AlertType.MaxOrderQuantity(
                    listOf(analyticProduct)
                )
            )

            analyticsManager.sendScenarioAnalytics(maxOrderQuantityScenario)
        }
    }

    /**
     * Only the two public keys are reachable from other code; MAX_ORDER_QUANTITY_REACHED is used
     * only by sendMaxOrderQuantityReachedAnalytics.
     */
    companion object {
        /** Key associated with max order quantity analytic status code. */
        private const val MAX_ORDER_QUANTITY_REACHED = "max order quantity reached"

        /** Key associated with max order quantity analytic status code. */
        const val MAX_QUANTITY_REACHED = "item limit reached"

        /** Key associated with subcom product limit alert. */
        const val SUBCOM_LIMIT_ALERT = "limited item more information"
    }
}
