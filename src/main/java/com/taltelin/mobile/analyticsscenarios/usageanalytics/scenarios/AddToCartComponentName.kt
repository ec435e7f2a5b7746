/*
 * Lists the components a product can be added to the cart from, each mapped to the ComponentName
 * reported for it. Because the class is Parcelable through @Parcelize, a value can be passed in a
 * Bundle or Intent and restored on the other side. Only AddFromGrid carries data: its promotion
 * title, from which its DynamicGridTitle name is built. Every other case is a singleton object
 * with a fixed name.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

import kotlinx.android.parcel.Parcelize

/**
 * The components a product can be added to the cart from.
 */
sealed class AddToCartComponentName(val value: ComponentName) : Parcelable {

    /**
     * A dynamic product grid, named after its promotion title.
     */
    @Parcelize
    data class AddFromGrid(val promotionTitle: String) :
        AddToCartComponentName(ComponentName.DynamicGridTitle(promotionTitle))

    /**
     * Each object from here on reports the ComponentName of the same name. A new source is added
     * as another object with its own ComponentName.
     */
    @Parcelize
    object AllDepartmentSearch : AddToCartComponentName(ComponentName.AllDepartmentSearch)

    @Parcelize
    object BrowseProducts : AddToCartComponentName(ComponentName.BrowseProducts)

    @Parcelize
    object CouponCarousel : AddToCartComponentName(ComponentName.CouponCarousel)

    @Parcelize
    object InternalSearch : AddToCartComponentName(ComponentName.InternalSearch)

    @Parcelize
    object ListSearch : AddToCartComponentName(ComponentName.ListSearch)

    @Parcelize
    object ModifyOrder : AddToCartComponentName(ComponentName.ModifyOrder)

    @Parcelize
    object PredictiveSearch : AddToCartComponentName(ComponentName.PredictiveSearch)

    /**
     * This is the same ComponentName.ProductDetails that AddSpecialInstructionsScenario reports as
     * its fixed component.
     */
    @Parcelize
    object ProductDetails : AddToCartComponentName(ComponentName.ProductDetails)

    @Parcelize
    object RecentItems : AddToCartComponentName(ComponentName.RecentItems)

    @Parcelize
    object RecommendedItemCarousel : AddToCartComponentName(ComponentName.RecommendedItemCarousel)

    @Parcelize
    object SaleItems : AddToCartComponentName(ComponentName.SaleItems)

    @Parcelize
    object ScannedItems : AddToCartComponentName(ComponentName.ScannedItems)

    @Parcelize
    object SimilarItemCarousel : AddToCartComponentName(ComponentName.SimilarItemCarousel)

    @Parcelize
    object StartMyCart : AddToCartComponentName(ComponentName.StartMyCart)

    @Parcelize
    object StartMyList : AddToCartComponentName(ComponentName.StartMyList)

    @Parcelize
    object SuggestedForYou : AddToCartComponentName(ComponentName.SuggestedForYou)
}
