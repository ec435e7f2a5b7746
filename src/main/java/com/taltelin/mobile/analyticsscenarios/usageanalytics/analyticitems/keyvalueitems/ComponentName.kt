package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue

import kotlinx.android.parcel.Parcelize

/**
 * Sealed with a private constructor, so the objects below are the only values. Each object's
 * string is what gets reported, so it need not match the object's name.
 */
sealed class ComponentName private constructor(override val value: String) : KeyValue, Parcelable {

    /**
     * Every object reports under this same key; only the value tells them apart.
     */
    override val key = "componentName"

    @Parcelize
    object AddToListModal : ComponentName("add to list modal")

    @Parcelize
    object AddAllCart : ComponentName("add all cart")

    @Parcelize
    object AddAllRegulars : ComponentName("add all regulars")

    @Parcelize
    object AdScanner : ComponentName("ad scanner")

    @Parcelize
    object AllDepartmentSearch : ComponentName("all department search")

    @Parcelize
    object AppLaunch : ComponentName("app launch")

    @Parcelize
    object AppleSignIn : ComponentName("apple sign in")

    @Parcelize
    object AppReopen : ComponentName("app reopen")

    @Parcelize
    object AppShortcutLauncher : ComponentName("app shortcut launcher")

    @Parcelize
    object AppVersionAlert : ComponentName("app version alert")

    @Parcelize
    object ARCircular : ComponentName("ar circular")

    @Parcelize
    object ARCircularDashboard : ComponentName("dashboard - my rewards history")

    @Parcelize
    object ARCollection : ComponentName("ar collection")

    @Parcelize
    object AccountSummary : ComponentName("account summary")

    @Parcelize
    object AddAddress : ComponentName("add address")

    @Parcelize
    object AddItemsToOrder : ComponentName("add items to order")

    @Parcelize
    object AddPlusCard : ComponentName("add plus card")

    @Parcelize
    object Address : ComponentName("address")

    @Parcelize
    object AddressAlert : ComponentName("address alert")

    @Parcelize
    object AddressBook : ComponentName("address book")

    @Parcelize
    object AccountCommunications : ComponentName("account communications")
}
