package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import kotlinx.android.parcel.Parcelize

// Analytics component names; each variant is a parcelable singleton carrying its reported value.
sealed class ComponentName(
    override val value: String,
) : KeyValue, Parcelable {

    @Parcelize
    object Regulars : ComponentName(value = "regulars")

    @Parcelize
    object RegularsSearch : ComponentName(value = "regulars search")

    @Parcelize
    object RegularsSuggestions : ComponentName(value = "regulars suggestions")

    @Parcelize
    object ReplacementSearch : ComponentName(value = "replacement search")

    @Parcelize
    object ReplacementItemSearch : ComponentName(value = "replacement item search")

    /**
     * Only the value string is reported, so renaming an object leaves reported data unchanged,
     * while editing a string changes what analytics receives.
     */
    @Parcelize
    object ReplacementItemsSuggestions : ComponentName(value = "replacement item suggestions")

    @Parcelize
    object RequestExchange : ComponentName(value = "request exchange")

    @Parcelize
    object Reservation : ComponentName(value = "reservation")

    @Parcelize
    object ReservationAlert : ComponentName(value = "reservation alert")

    @Parcelize
    object ReservationsModal : ComponentName(value = "reservations modal")

    @Parcelize
    object ReserveTime : ComponentName(value = "reserve time")

    @Parcelize
    object ReturnedToStock : ComponentName(value = "returned to stock")

    @Parcelize
    object ReviewOrder : ComponentName(value = "review order")

    @Parcelize
    object ReviewRequest : ComponentName(value = "review request")

    @Parcelize
    object Rewards : ComponentName(value = "rewards")

    @Parcelize
    object RxCart : ComponentName(value = "rx cart")

    @Parcelize
    object RxCheckoutStep1 : ComponentName(value = "rx checkout step 1")

    @Parcelize
    object RxCheckoutStep2 : ComponentName(value = "rx checkout step 2")

    @Parcelize
    object RxCheckoutStep3 : ComponentName(value = "rx checkout step 3")

    @Parcelize
    object RxOrderConfirmation : ComponentName(value = "rx order confirmation")

    @Parcelize
    object SaleItems : ComponentName(value = "sale items")

}
