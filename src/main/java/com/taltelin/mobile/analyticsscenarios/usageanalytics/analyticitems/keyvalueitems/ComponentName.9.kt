package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import kotlinx.android.parcel.Parcelize

/**
 * These are the names of components on an event.
 */
sealed class ComponentName(override val name: String): KeyValue, Parcelable {
    @Parcelize
    object Savings : ComponentName("savings")
    @Parcelize
    object ScalePairing : ComponentName("scale pairing")
    @Parcelize
    object ScanBagGo : ComponentName("scan bag go")
    @Parcelize
    object ScanItem : ComponentName("scan item")
    @Parcelize
    object ScanBagGoCheckout : ComponentName("scan bag go checkout")
    @Parcelize
    object ScanBagGoInfo : ComponentName("scan bag go info")
    @Parcelize
    object ScanBagGoModal : ComponentName("scan bag go modal")
    @Parcelize
    object ScanCode : ComponentName("scan code")
    @Parcelize
    object ScannedItems : ComponentName("scanned items")
    @Parcelize
    object SeasonalCollections : ComponentName("seasonal collections")
    @Parcelize
    object SecurityQuestions : ComponentName("security questions")
    @Parcelize
    object SelectAPatient : ComponentName("select a patient")
    @Parcelize
    object SelectPayment : ComponentName("select payment")
    @Parcelize
    object SellerMessaging : ComponentName("seller messaging")
    @Parcelize
    object Settings : ComponentName("settings")
    @Parcelize
    object ShipCart : ComponentName("ship cart")
    @Parcelize
    object ShipToHome : ComponentName("ship to home")
    /**
     * This string and "shop departments" below are separate values.
     */
    @Parcelize
    object ShopByDepartment : ComponentName("shop by department")
    @Parcelize
    object ShopDepartments : ComponentName("shop departments")
    @Parcelize
    object ShortcutLauncher : ComponentName("shortcut launcher")
    /**
     * Unlike the multi-word names above, this value is the single word "signin", with no space.
     */
    @Parcelize
    object SignIn : ComponentName("signin")

}
