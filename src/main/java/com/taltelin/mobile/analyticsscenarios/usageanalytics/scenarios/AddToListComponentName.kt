/*
 * Lists each place an entry can be added to a shopping list from. Each subtype maps to the
 * ComponentName that AddToListScenario reports as its component. The class is Parcelable and every
 * subtype has @Parcelize, so a chosen name can travel between screens in a Bundle or Intent and be
 * reported later. Only AddFromGrid carries data: its promotionTitle is the one value written to a
 * parcel, and its value is rebuilt from that title when it is read back.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

/**
 * The components a product can be added to a shopping list from.
 */
sealed class AddToListComponentName(val value: ComponentName) : Parcelable {

    /**
     * A dynamic product grid, named after its promotion title.
     */
    @Parcelize
    data class AddFromGrid(val promotionTitle: String) :
        AddToListComponentName(ComponentName.DynamicGridTitle(promotionTitle))

    @Parcelize
    object AllDepartmentSearch : AddToListComponentName(ComponentName.AllDepartmentSearch)

    @Parcelize
    object BrowseProducts : AddToListComponentName(ComponentName.BrowseProducts)

    @Parcelize
    object CouponCarousel : AddToListComponentName(ComponentName.CouponCarousel)

    @Parcelize
    object InternalSearch : AddToListComponentName(ComponentName.InternalSearch)

    @Parcelize
    object ListSearch : AddToListComponentName(ComponentName.ListSearch)

    @Parcelize
    object PredictiveSearch : AddToListComponentName(ComponentName.PredictiveSearch)

    @Parcelize
    object RecentItems : AddToListComponentName(ComponentName.RecentItems)

    @Parcelize
    object RecommendedItemCarousel : AddToListComponentName(ComponentName.RecommendedItemCarousel)

    @Parcelize
    object SaleItems : AddToListComponentName(ComponentName.SaleItems)

    @Parcelize
    object ScannedItems : AddToListComponentName(ComponentName.ScannedItems)

    @Parcelize
    object SimilarItemCarousel : AddToListComponentName(ComponentName.SimilarItemCarousel)

    @Parcelize
    object StartMyCart : AddToListComponentName(ComponentName.StartMyCart)

    @Parcelize
    object StartMyList : AddToListComponentName(ComponentName.StartMyList)

    @Parcelize
    object AddAllCart : AddToListComponentName(ComponentName.AddAllCart)

    @Parcelize
    object ListDetails : AddToListComponentName(ComponentName.ListDetails)

    @Parcelize
    object WayfinderPickYourList : AddToListComponentName(ComponentName.WayfinderPickYourList)

    @Parcelize
    object WeeklyAd : AddToListComponentName(ComponentName.WeeklyAd)

    @Parcelize
    object WeeklyAdDetails : AddToListComponentName(ComponentName.WeeklyAdDetails)

    @Parcelize
    object WeeklyAdSearch : AddToListComponentName(ComponentName.WeeklyAdSearch)

    @Parcelize
    object ProductDetails : AddToListComponentName(ComponentName.ProductDetails)
}
