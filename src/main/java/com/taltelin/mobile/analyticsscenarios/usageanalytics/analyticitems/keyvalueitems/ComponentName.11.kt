package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import java.util.Locale
import kotlinx.android.parcel.Parcelize

/**
 * Every fixed label is lowercase words joined by single spaces, the same form Custom produces, so
 * a Custom value can match a fixed label exactly. Equality still differs: the objects are
 * singletons and Custom is a plain class, so Custom("Wallet") has value "wallet" but is not equal
 * to Wallet or to another Custom("wallet"). Locale.ROOT keeps the lowercasing the same whatever
 * the device language.
 */
sealed class ComponentName(val value: String) : KeyValue, Parcelable {

    // Singleton named components that each pass a fixed label to the base class,
    // plus the Custom variant that keeps its own value.
    @Parcelize object UndeliverableItems
        : ComponentName("undeliverable items")

    @Parcelize object WalgreensSplash
        : ComponentName("walgreens splash")

    @Parcelize object Wallet
        : ComponentName("wallet")

    @Parcelize object WeeklyAd
        : ComponentName("weekly ad")

    @Parcelize object WeeklyAdDetails
        : ComponentName("weekly ad details")

    @Parcelize object WeeklyAdSearch
        : ComponentName("weekly ad search")

    @Parcelize object WeeklyItem
        : ComponentName("weekly item")

    @Parcelize object WeeklyItems
        : ComponentName("weekly items")

    @Parcelize object WeeklyItemSuggestions
        : ComponentName("weekly item suggestions")

    @Parcelize object WeeklyItemSearch
        : ComponentName("weekly item search")

    @Parcelize object WeighItems
        : ComponentName("weigh items")

    @Parcelize object WelcomeScreen
        : ComponentName("welcome screen")

    @Parcelize object VerifyPhone
        : ComponentName("verify phone")

    @Parcelize object VerifyPhoneModal
        : ComponentName("verify phone modal")

    @Parcelize object WayfinderListDetails
        : ComponentName("wayfinder list details")

    @Parcelize object WayfinderPickYourList
        : ComponentName("wayfinder pick your list")

    @Parcelize object WayfinderSearch
        : ComponentName("wayfinder search")

    @Parcelize object WayfinderWelcome
        : ComponentName("wayfinder welcome")

    @Parcelize object YellowFlashBar
        : ComponentName("yellow flash bar")

    @Parcelize object YourPendingOrder
        : ComponentName("your pending order")

    /*
     * Everything below are special cases
     */

    // The label sent to the base class is lowercased; the original value is what gets parcelled.
    @Parcelize
    class Custom(private val customValue: String)
        : ComponentName(customValue.toLowerCase(Locale.ROOT))
}
