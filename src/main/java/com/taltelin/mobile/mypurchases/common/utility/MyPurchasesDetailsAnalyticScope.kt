package com.taltelin.mobile.mypurchases.common.utility

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsComponent
import kotlinx.android.parcel.Parcelize

/**
* Analytic scopes from which the order details can be viewed.
*/
sealed class MyPurchasesDetailsAnalyticScope(
    override val componentName: ComponentName,
    override val pageName: AnalyticsPageName,
    override val viewOrderDetailsComponent: ViewOrderDetailsComponent,
) : AnalyticsScopeWithViewOrderDetails, Parcelable {

    /**
     * The analytic scope for order history details.
     */
    @Parcelize
    object OrderHistory : MyPurchasesDetailsAnalyticScope(
        componentName = ComponentName.MyPurchases,
        pageName = AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory,
        viewOrderDetailsComponent = ViewOrderDetailsComponent.MyPurchases,
    )

    /**
     * The analytic scope for pending order widget.
     */
    @Parcelize
    object HomeWidget : MyPurchasesDetailsAnalyticScope(
        componentName = ComponentName.Home,
        pageName = AnalyticsPageName.HomePages.Home,
        viewOrderDetailsComponent = ViewOrderDetailsComponent.PendingOrderWidget,
    )
}
