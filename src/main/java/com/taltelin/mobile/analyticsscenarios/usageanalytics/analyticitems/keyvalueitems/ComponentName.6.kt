package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import kotlinx.android.parcel.Parcelize

// Analytics component names; each parcelable singleton carries its name as the value.
sealed class ComponentName(
    override val value: String
) : KeyValue, Parcelable {

    /**
     * Every subclass shares this one key, so only the value tells components apart. Each value
     * must stay unique, and renaming one changes what analytics receives.
     */
    override val key: String = "com.taltelin.mobile.component.application-name"

    @Parcelize
    object PendingPurchases : ComponentName("pending purchases")

    @Parcelize
    object PendingShip : ComponentName("pending ship")

    @Parcelize
    object PendingPickup : ComponentName("pending pickup")

    @Parcelize
    object PendingDelivery : ComponentName("pending delivery")

    @Parcelize
    object PendingOnWay : ComponentName("pending on way")

    @Parcelize
    object PendingImHere : ComponentName("pending im here")

    @Parcelize
    object PendingPickupVo : ComponentName("pending pickup vo")

    @Parcelize
    object PendingDeliveryVo : ComponentName("pending delivery vo")

    @Parcelize
    object PendingOutForDelivery : ComponentName("pending out for delivery")

    @Parcelize
    object PendingOrderWidget : ComponentName("pending order widget")

    @Parcelize
    object PharmacyMenu : ComponentName("pharmacy menu")

    @Parcelize
    object PharmacyLocator : ComponentName("pharmacy locator")

    @Parcelize
    object PharmacyWidget : ComponentName("pharmacy widget")

    @Parcelize
    object PharmacyDetails : ComponentName("pharmacy details")

    @Parcelize
    object PickupLocation : ComponentName("pickup location")

    @Parcelize
    object PickupCheckIn : ComponentName("pickup check in")

    @Parcelize
    object PickupOnWay : ComponentName("pickup on way")

    @Parcelize
    object PickupCart : ComponentName("pickup cart")

    @Parcelize
    object PickupOrderComplete : ComponentName("pickup order complete")

    @Parcelize
    object PredictiveSearch : ComponentName("predictive search")

    @Parcelize
    object PlusCard : ComponentName("plus card")
}
