/*
 * Handles the broadcast that the system chooser sends once the user picks a share target, as set
 * up by ShoppingListShareIntentFactory. It reads the item list from a nested bundle and the chosen
 * component from the intent, and records a ShareItemsScenario telemetry event only when both are
 * present. The extra keys in the companion are shared with the factory that builds the broadcast.
 */
package com.taltelin.mobile.shoppinglist.share

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ShareItemsScenario
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem

class ShoppingListShareBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val intentBundle = intent.getBundleExtra(EXTRA_BUNDLE)
        val items = intentBundle?.getParcelableArrayList<ShoppingListItem>(EXTRA_LIST_ITEMS)
        // The system chooser adds this extra to the callback intent; without a chosen target it is
        // null and nothing is recorded.
        val chosenComponent: ComponentName? = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
        if (items != null && chosenComponent != null) {
            // The event holds only the share type and page; it carries neither the items nor the
            // chosen component.
            Telemetry.record(ShareItemsScenario(AnalyticsObject.ShareEventType.List, AnalyticsPageName.CartAndList.List))
        }
    }

    /**
     * Skips items without a UPC and narrows each category id with toInt.
     */
    private fun convertToShareItemProducts(itemList: List<ShoppingListItem>): List<ProductValueBuilder.ShareItemsProduct> {
        val shareItemsProductList = mutableListOf<ProductValueBuilder.ShareItemsProduct>()
        itemList.forEach { shoppingListItem ->
            if (shoppingListItem.upc != null) {
                shareItemsProductList.add(ProductValueBuilder.ShareItemsProduct(
                        shoppingListItem.categoryId.toInt(),
                        shoppingListItem.categoryName,
                        shoppingListItem.name,
                        shoppingListItem.upc!!
                ))
            }
        }

        return shareItemsProductList
    }

    companion object {
        /**
         * Key for the item list stored inside the bundle under EXTRA_BUNDLE.
         */
        const val EXTRA_LIST_ITEMS: String = "EXTRA_LIST_ITEMS"
        const val EXTRA_BUNDLE: String = "EXTRA_BUNDLE"
    }
}
