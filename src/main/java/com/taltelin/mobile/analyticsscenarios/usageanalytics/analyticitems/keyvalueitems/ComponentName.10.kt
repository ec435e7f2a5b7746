package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import kotlinx.android.parcel.Parcelize

// Analytics component names, each a parcelable singleton carrying its reported value.
sealed class ComponentName(override val value: String) : KeyValue, Parcelable {

    @Parcelize
    object SimilarItemCarousel : ComponentName("similar item carousel")

    @Parcelize
    object StartMyCart : ComponentName("start my cart")

    @Parcelize
    object StartMyList : ComponentName("start my list")

    @Parcelize
    object StayInformed : ComponentName("stay informed")

    @Parcelize
    object StoreDetails : ComponentName("store details")

    @Parcelize
    object StoreModeDrawer : ComponentName("store mode drawer")

    @Parcelize
    object StoreModeHeader : ComponentName("store mode header")

    @Parcelize
    object StorelinksLastShopped : ComponentName("storelinks last shopped")

    @Parcelize
    object StorelinksPreviouslySelected : ComponentName("storelinks previously selected")

    @Parcelize
    object Stores : ComponentName("stores")

    @Parcelize
    object Substitutions : ComponentName("substitutions")

    @Parcelize
    object SuggestedForYou : ComponentName("suggested for you")

    @Parcelize
    object SuggestedRecipes : ComponentName("suggested recipes")

    @Parcelize
    object Suggestions : ComponentName("suggestions")

    /**
     * The value string is reported, not the object name, so the hyphen and lower case must stay
     * exactly as written.
     */
    @Parcelize
    object ThirdPartySellersModal : ComponentName("third-party sellers modal")

    @Parcelize
    object TipShopper : ComponentName("tip shopper")

    @Parcelize
    object TopNavigation : ComponentName("top navigation")

    @Parcelize
    object TransferCheckout : ComponentName("transfer checkout")

    @Parcelize
    object TransferSuccess : ComponentName("transfer success")

    @Parcelize
    object Tutorial : ComponentName("tutorial")

    @Parcelize
    object UnavailableItems : ComponentName("unavailable items")
}
