/*
 * Sends the user from the shopping list to other features, building each target's launch call with
 * list-specific analytics context. Product details, login and weekly ad details just start the
 * target screen. Past purchases also records a navigation scenario through the telemeter once its
 * activity has been started. The weekly ad path turns the list's projection back into a
 * WeeklyAdItem, because the details screen takes that type.
 */
package com.taltelin.mobile.shoppinglist.navigator

import android.app.Activity
import android.content.Context
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.analytics.events.circular.WeeklyAdAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.extensions.getWeeklyAdItem
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity
import com.taltelin.mobile.user.ui.UnauthenticatedFragmentActivity
import javax.inject.Inject

/**
 * Implementation of the [ShoppingListOutwardNavigator] interface.
 */
class ShoppingListOutwardNavigationRouter @Inject constructor(
    private val telemeter: Telemeter
) : ShoppingListOutwardNavigator {

    /**
     * The UPC may be null, and the argument after it is always null; the scenario tags the view
     * with the list page, the caller's position and the list details component.
     */
    override fun startProductDetailsFlow(context: Context, upc: String?, productPosition: Int) {
        ProductDetailFragmentActivity.launchForProduct(
            context,
            upc,
            null,
            ProductViewScenario(
                pageName = AnalyticsPageName.CartAndList.List.pageName,
                productPosition = productPosition,
                component = ViewProductComponent.ListDetails.toString()
            )
        )
    }

    override fun startPastPurchasesFlow(context: Context) {
        context.startActivity(MyPurchasesActivity.buildIntent(context))
        sendPastPurchasesScenarioAnalytics()
    }

    /**
     * The sign-in screen gets the list's prompt and title strings, a SHOPPING_LIST tag, the tabs
     * activity class, and the list details component and page.
     */
    override fun startAuthenticationFlow(context: Context) {
        context.startActivity(
            UnauthenticatedFragmentActivity
                .buildUnauthenticatedFragmentActivity(
                    context,
                    R.string.shopping_list_please_login_text,
                    R.string.shoppinglists_title,
                    "SHOPPING_LIST",
                    ShoppingListTabsActivity::class.java,
                    SignInStartComponent.ListDetails,
                    AnalyticsPageName.CartAndList.List,
                )
        )
    }

    override fun startWeeklyAdItemDetailFlow(
        activity: Activity,
        shoppingListWeeklyAdProjection: ShoppingListWeeklyAdProjection
    ) {
        // getWeeklyAdItem copies the sixteen projection fields one to one; modality is passed as
        // null, and a new WeeklyAdAnalytics is made on each call.
        activity.startActivity(
            WeeklyAdItemDetailsActivity.build(
                context = activity,
                modality = null,
                weeklyAdItem = shoppingListWeeklyAdProjection.getWeeklyAdItem(),
                weeklyAdAnalytics = WeeklyAdAnalytics()
            )
        )
    }

    /**
     * Marks the move as staying inside the app, with a custom usage context naming past purchases,
     * from the list details component of the list page.
     */
    private fun sendPastPurchasesScenarioAnalytics() {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.CartAndList.List,
                componentName = ComponentName.ListDetails,
                usageContext = UsageContext.Custom("view past purchases"),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }
}
