package com.taltelin.mobile.util

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * Where the nutrition insight (OptUP) screens lead: the screens they open live in other features,
 * so the screens reach them through this helper.
 */
interface OptUPNavigationHelper {

    /** Opens the customer's purchases from the nutrition insight screen [fragment]. */
    fun goToMyPurchasesFromNutritionInsight(fragment: Fragment)

    /** Opens the product browsing (shop all items) from the nutrition insight screen [fragment]. */
    fun goToShopAllItemsFromNutritionInsight(fragment: Fragment)

    /** Opens the app page or web page [url] names. */
    fun launchDeepLink(context: Context, url: String)

    /** Opens customer service from the nutrition insight screen [fragment]. */
    fun goToCustomerServiceFromNutritionInsight(fragment: Fragment)
}
