package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import kotlinx.android.parcel.Parcelize

/**
 * Every component is a Parcelable singleton, so one can travel in a Bundle or Intent. The sealed
 * parent lets a `when` over ComponentName be exhaustive, and adding a case breaks such a `when`
 * until it is handled. The `name` string is the value reported as the key-value, so renaming it
 * changes what the reports receive.
 */
sealed class ComponentName(
    override val name: String
) : KeyValue, Parcelable {

    // region Prescription
    @Parcelize
    object PrescriptionDetails : ComponentName(
        name = "prescription details"
    )

    @Parcelize
    object PrescriptionHistory : ComponentName(
        name = "prescription history"
    )

    @Parcelize
    object PrescriptionInformation : ComponentName(
        name = "prescription information"
    )
    // endregion

    // region Pricing
    @Parcelize
    object PriceChange : ComponentName(
        name = "price change"
    )

    @Parcelize
    object PricingDialog : ComponentName(
        name = "pricing dialog"
    )
    // endregion

    // region Privacy
    @Parcelize
    object PrivacyDisclosure : ComponentName(
        name = "privacy disclosure"
    )
    // endregion

    // region Product
    @Parcelize
    object ProductCarousel : ComponentName(
        name = "product carousel"
    )

    @Parcelize
    object ProductDetails : ComponentName(
        name = "product details"
    )

    /**
     * This needs a value distinct from ProductDetails so the two can be told apart in the reports.
     */
    @Parcelize
    object ProductDetailsOrderAheadFresh : ComponentName(
        name = "product details order ahead fresh"
    )
    // endregion

    // region Profile
    @Parcelize
    object ProfileWidget : ComponentName(
        name = "profile widget"
    )
    // endregion

    // region Push
    @Parcelize
    object PushNotificationModal : ComponentName(
        name = "push notification modal"
    )
    // endregion

    // region Questions
    @Parcelize
    object QuestionsAboutMyOrder : ComponentName(
        name = "questions about my order"
    )
    // endregion

    // region Quick Links
    @Parcelize
    object QuickLinks : ComponentName(
        name = "quick links"
    )
    // endregion

    // region Rewards
    @Parcelize
    object ReapAllOfTheRewards : ComponentName(
        name = "reap all of the rewards"
    )
    // endregion

    // region Receipt
    @Parcelize
    object Receipt : ComponentName(
        name = "receipt"
    )
    // endregion

    // region Recent Items
    @Parcelize
    object RecentItems : ComponentName(
        name = "recent items"
    )
    // endregion

    // region Recipes
    @Parcelize
    object RecipeDetails : ComponentName(
        name = "recipe details"
    )

    /**
     * Recipes and RecipeDetails must keep distinct strings so list and detail usage stay separate.
     */
    @Parcelize
    object Recipes : ComponentName(
        name = "recipes"
    )
    // endregion

    // region Recommended Item Carousel
    @Parcelize
    object RecommendedItemCarousel : ComponentName(
        name = "recommended item carousel"
    )
    // endregion

    // region Red Flash Bar
    @Parcelize
    object RedFlashBar : ComponentName(
        name = "red flash bar"
    )
    // endregion

    // region Register Card
    @Parcelize
    object RegisterCard : ComponentName(
        name = "register card"
    )
    // endregion
}
