package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import kotlinx.android.parcel.Parcelize

// Parcelable singleton objects, one per named component, that pass a fixed name to the base class.
sealed class ComponentName(override val value: String) : KeyValue, Parcelable {
    // region: Instantiations
    @Parcelize
    object ModalityWindow : ComponentName("modality window")

    @Parcelize
    object ModifyConfirmation : ComponentName("modify confirmation")

    @Parcelize
    object ModifyOrder : ComponentName("modify order")

    @Parcelize
    object ModifyOrderDelivery : ComponentName("modify order delivery")

    @Parcelize
    object ModifyOrderPickup : ComponentName("modify order pickup")

    @Parcelize
    object MoreOrderAheadFresh : ComponentName("more order ahead fresh")

    @Parcelize
    object MyAccount : ComponentName("my account")

    @Parcelize
    object MyCard : ComponentName("my card")

    @Parcelize
    object MyCashback : ComponentName("my cashback")

    @Parcelize
    object MyCoupons : ComponentName("my coupons")

    @Parcelize
    object MyPrescriptions : ComponentName("my prescriptions")

    @Parcelize
    object MyPurchases : ComponentName("my purchases")

    @Parcelize
    object MyRecipes : ComponentName("my recipes")

    /**
     * The string, not the object name, is the reported value, so MyRX reports "my rx" and renaming
     * the object leaves it unchanged.
     */
    @Parcelize
    object MyRX : ComponentName("my rx")

    @Parcelize
    object MySaleItems : ComponentName("my sale items")

    @Parcelize
    object MyStore : ComponentName("my store")

    @Parcelize
    object Notifications : ComponentName("notifications")

    @Parcelize
    object NutritionOptions : ComponentName("nutrition options")

    /**
     * Values are written by hand, not derived from names: "optup" stays one word.
     */
    @Parcelize
    object OptupInsights : ComponentName("optup insights")

    @Parcelize
    object Onboarding : ComponentName("onboarding")

    @Parcelize
    object OnboardingStoreMode : ComponentName("onboarding store mode")

    // endregion

}
