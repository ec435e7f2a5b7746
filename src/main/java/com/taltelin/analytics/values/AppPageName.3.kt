package com.taltelin.analytics.values

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serialization goes through the companion object named here, not a generated serializer. Every
 * page name is a colon-separated path starting with "app:". For example,
 * CollectionsSubSectionPage("Blue Cards", "Top Deals") gives
 * "app:collections:blue-cards:top-deals", and CollectionsSubSection("Blue Cards") yields the same
 * pageName as CollectionsBlueCards while still being a different object.
 */
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(val pageName: String) : Parcelable {

    ///////////////////
    // my-plus-card //
    /////////////////

    @Parcelize
    object MyPlusCard : AppPageName("app:my-plus-card")

    @Parcelize
    object MyPlusCardScanCard : AppPageName("app:my-plus-card:scan-card")

    ////////////////////
    // collections   //
    //////////////////

    @Parcelize
    object CollectionsBlueCards : AppPageName("app:collections:blue-cards")

    /**
     * Developer: Pass in the name of the subSection - the page name is built from it.
     *            The name will be lowercased and spaces replaced with "-"
     */
    @Parcelize
    data class CollectionsSubSection(
        private val subSectionName: String
    ) : AppPageName("app:collections:${subSectionName.lowercase().replace(" ", "-")}")

    /**
     * Developer: Pass in the name of the subSection and the page title - the page name is built from them.
     *            The names will be lowercased and spaces replaced with "-"
     */
    @Parcelize
    data class CollectionsSubSectionPage(
        private val subSectionName: String,
        private val pageTitle: String
    ) : AppPageName(
        "app:collections:${subSectionName.lowercase().replace(" ", "-")}:${pageTitle.lowercase().replace(" ", "-")}"
    )

    ////////////////
    // products  //
    //////////////

    @Parcelize
    object ProductsDetail : AppPageName("app:products:detail")

    /**
     * Differs from ProductsOrderAheadFresh only by the ":detail" segment, so the two report as
     * separate pages.
     */
    @Parcelize
    object ProductsDetailOrderAheadFresh : AppPageName("app:products:detail:order-ahead-fresh")
    @Parcelize
    object ProductsOrderAheadFresh : AppPageName("app:products:order-ahead-fresh")

    /**
     * This pageName is not a child path of ProductsDetailNutrition's.
     */
    @Parcelize
    object ProductsDetailNutritionOptions : AppPageName("app:products:detail:nutrition-options")
    @Parcelize
    object ProductsDetailNutrition : AppPageName("app:products:detail:nutrition")

    @Parcelize
    object ProductsDetailRomance : AppPageName("app:products:detail:romance")

    @Parcelize
    object ProductsDetailCantFindItem : AppPageName("app:products:detail:cant-find-item")

    @Parcelize
    object ProductsQualifyingCoupons : AppPageName("app:products:qualifying-coupons")

    @Parcelize
    object ProductsList : AppPageName("app:products:list")
}
