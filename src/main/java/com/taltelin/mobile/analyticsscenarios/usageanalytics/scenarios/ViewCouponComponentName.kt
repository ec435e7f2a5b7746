/*
 * Limits the ComponentName values a coupon view can be reported with to a closed set of Parcelable
 * singletons, each passing one ComponentName to the base constructor. Because value is fixed by
 * that constructor call and not written to the parcel, unparcelling an object gives back the same
 * instance and so the same ComponentName.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable wrapper around the [ComponentName] a coupon was viewed from.
 */
sealed class ViewCouponComponentName(val value: ComponentName) : Parcelable {
    /**
     * Parcelize on an object writes no fields, and reading it back returns the singleton itself,
     * so identity and equality checks still hold after a trip through a Parcel.
     */
    @Parcelize object InternalSearch : ViewCouponComponentName(ComponentName.InternalSearch)
    @Parcelize object PredictiveSearch : ViewCouponComponentName(ComponentName.PredictiveSearch)
    @Parcelize object ScannedItems : ViewCouponComponentName(ComponentName.ScannedItems)
    @Parcelize object AllDepartmentSearch : ViewCouponComponentName(ComponentName.AllDepartmentSearch)
    @Parcelize object StartMyCart : ViewCouponComponentName(ComponentName.StartMyCart)
    @Parcelize object SaleItems : ViewCouponComponentName(ComponentName.SaleItems)
    @Parcelize object StartMyList : ViewCouponComponentName(ComponentName.StartMyList)
    @Parcelize object ShipToHome : ViewCouponComponentName(ComponentName.ShipToHome)
    @Parcelize object Home : ViewCouponComponentName(ComponentName.Home)
    @Parcelize object DigitalCoupons : ViewCouponComponentName(ComponentName.DigitalCoupons)
    @Parcelize object CouponDetails : ViewCouponComponentName(ComponentName.CouponDetails)
    @Parcelize object CouponCarousel : ViewCouponComponentName(ComponentName.CouponCarousel)
    @Parcelize object MyCoupons : ViewCouponComponentName(ComponentName.MyCoupons)
    @Parcelize object Coupons : ViewCouponComponentName(ComponentName.Coupons)
    @Parcelize object BrowseCoupons : ViewCouponComponentName(ComponentName.BrowseCoupons)
    @Parcelize object AvailableCoupons : ViewCouponComponentName(ComponentName.AvailableCoupons)
    @Parcelize object CouponToast : ViewCouponComponentName(ComponentName.CouponToast)
    @Parcelize object ProductDetails : ViewCouponComponentName(ComponentName.ProductDetails)
    @Parcelize object BrowseProducts : ViewCouponComponentName(ComponentName.BrowseProducts)
    @Parcelize object Cart : ViewCouponComponentName(ComponentName.Cart)
    @Parcelize object OrderDetails : ViewCouponComponentName(ComponentName.OrderDetails)
    @Parcelize object RecentItems : ViewCouponComponentName(ComponentName.RecentItems)
    @Parcelize object SuggestedForYou : ViewCouponComponentName(ComponentName.SuggestedForYou)
    @Parcelize object ListDetails : ViewCouponComponentName(ComponentName.ListDetails)
    @Parcelize object ListSearch : ViewCouponComponentName(ComponentName.ListSearch)
    /**
     * The object is named ReplacementItemSuggestions while the ComponentName it wraps is
     * ReplacementItemsSuggestions, so code matching on either must use the spelling of its own
     * type.
     */
    @Parcelize object ReplacementItemSuggestions :
        ViewCouponComponentName(ComponentName.ReplacementItemsSuggestions)
    @Parcelize object ARTutorial : ViewCouponComponentName(ComponentName.ARTutorial)
    @Parcelize object ARCircular : ViewCouponComponentName(ComponentName.ARCircular)
    @Parcelize object ARCollection : ViewCouponComponentName(ComponentName.ARCollection)
    @Parcelize object RecipeDetails : ViewCouponComponentName(ComponentName.RecipeDetails)
    @Parcelize object Regulars : ViewCouponComponentName(ComponentName.Regulars)
    @Parcelize object RegularsSuggestions : ViewCouponComponentName(ComponentName.RegularsSuggestions)
    /**
     * A new entry needs a matching ComponentName member and the Parcelize annotation, because
     * without it the object would not implement the abstract Parcelable methods and would not
     * compile. Any exhaustive when over this sealed type must then cover the new object.
     */
    @Parcelize object ScanCode : ViewCouponComponentName(ComponentName.ScanCode)
}
