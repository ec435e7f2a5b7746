/*
 * Sends subcom limit analytics for a shopping list item through DisplayAlertAnalyticsWrapper,
 * always tagged with the list details component and the cart-and-list List page.
 */
package com.taltelin.mobile.shoppinglist.action

import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import javax.inject.Inject

/**
 * @see SubComAction
 * Contains the implementation for all actions related to subcom behavior.
 */
class SubComActionExecutor @Inject constructor(
    val displayAlertAnalyticsWrapper: DisplayAlertAnalyticsWrapper
) : SubComAction {

    override fun sendSubComLimitAnalytics(
        product: ShoppingListItem,
        modalityType: ModalityType
    ) {
        // Only product and modalityType vary from call to call, so every event sent from here is
        // attributed to the list details screen.
        displayAlertAnalyticsWrapper.sendSubcomLimitAnalytics(
            ComponentName.ListDetails,
            AnalyticsPageName.CartAndList.List,
            product,
            modalityType
        )
    }
}
