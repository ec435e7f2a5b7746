package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import kotlinx.android.parcel.Parcelize

// Analytics component names; each nested parcelable object carries a single value.
sealed class ComponentName(keyName: String?) : KeyValue, Parcelable {

    @Parcelize object OrderAheadAllFreshDeals : ComponentName("order ahead all fresh deals")

    @Parcelize object OrderAheadCart : ComponentName("order ahead cart")

    @Parcelize object OrderAheadFreshStoreDetails : ComponentName("order ahead fresh store details")

    @Parcelize object OrderAheadFreshStoreLocator : ComponentName("order ahead fresh store locator")

    @Parcelize object OrderAheadMealsAndMore : ComponentName("order ahead meals and more")

    @Parcelize object OrderAheadRecentOrders : ComponentName("order ahead recent orders")

    @Parcelize object OrderCard : ComponentName("order card")

    @Parcelize object OrderComplete : ComponentName("order complete")

    @Parcelize object OrderConfirmation : ComponentName("order confirmation")

    @Parcelize object OrderCreationFailure : ComponentName("order creation failure")

    @Parcelize object OrderDetails : ComponentName("order details")

    @Parcelize object OrderDetailsToast : ComponentName("order details toast")

    @Parcelize object OrderError : ComponentName("order error")

    @Parcelize object OrderNotSubmitted : ComponentName("order not submitted")

    @Parcelize object PasswordReset : ComponentName("password reset")

    @Parcelize object PastPurchases : ComponentName("past purchases")

    @Parcelize object PayAtCheckout : ComponentName("pay at checkout")

    @Parcelize object Payment : ComponentName("payment")

    @Parcelize object PaymentRewardsCards : ComponentName("payment rewards cards")

    @Parcelize object PayInScanBagGoLane : ComponentName("pay in scan bag go lane")

    @Parcelize object PayWithPhone : ComponentName("pay with phone")

}
