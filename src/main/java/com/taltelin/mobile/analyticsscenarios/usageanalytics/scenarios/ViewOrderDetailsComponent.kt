/*
 * Defines a closed set of singleton values, each bound to one fixed ComponentName constant that
 * callers read through value. Because the set is Parcelable, a chosen entry can travel in a
 * Parcel, such as Intent extras or a Bundle.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import kotlinx.android.parcel.Parcelize

/**
 * Being sealed, only the objects listed here can subclass it, so a when over it can be exhaustive
 * without an else branch; value is set once at construction.
 */
sealed class ViewOrderDetailsComponent(val value: ComponentName) : Parcelable {

    /**
     * Parcelize on an object writes no fields, and unparcelling returns the same singleton, so
     * identity checks still hold after a round trip.
     */
    @Parcelize
    object PendingOrderWidget : ViewOrderDetailsComponent(ComponentName.PendingOrderWidget)

    @Parcelize
    object PendingPurchases : ViewOrderDetailsComponent(ComponentName.PendingPurchases)

    @Parcelize
    object PendingPickup : ViewOrderDetailsComponent(ComponentName.PendingPickup)

    @Parcelize
    object PendingPickupVo : ViewOrderDetailsComponent(ComponentName.PendingPickupVo)

    @Parcelize
    object PendingImHere : ViewOrderDetailsComponent(ComponentName.PendingImHere)

    @Parcelize
    object PendingDelivery : ViewOrderDetailsComponent(ComponentName.PendingDelivery)

    @Parcelize
    object PendingDeliveryVo : ViewOrderDetailsComponent(ComponentName.PendingDeliveryVo)

    @Parcelize
    object PendingOutForDelivery : ViewOrderDetailsComponent(ComponentName.PendingOutForDelivery)

    @Parcelize
    object PendingShip : ViewOrderDetailsComponent(ComponentName.PendingShip)

    @Parcelize
    object PendingOnWay : ViewOrderDetailsComponent(ComponentName.PendingOnWay)

    @Parcelize
    object PastPurchases : ViewOrderDetailsComponent(ComponentName.PastPurchases)

    @Parcelize
    object CancelledPurchases : ViewOrderDetailsComponent(ComponentName.CancelledPurchases)

    @Parcelize
    object Home : ViewOrderDetailsComponent(ComponentName.Home)

    @Parcelize
    object OrderCard : ViewOrderDetailsComponent(ComponentName.OrderCard)

    @Parcelize
    object OrderDetailsToast : ViewOrderDetailsComponent(ComponentName.OrderDetailsToast)

    @Parcelize
    object ExchangeDetails : ViewOrderDetailsComponent(ComponentName.ExchangeDetails)

    @Parcelize
    object MyPurchases : ViewOrderDetailsComponent(ComponentName.MyPurchases)

    /**
     * Each object passes the ComponentName constant of the same name, so a new entry needs that
     * constant to exist first.
     */
    @Parcelize
    object Substitutions : ViewOrderDetailsComponent(ComponentName.Substitutions)
}
