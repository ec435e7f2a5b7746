package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import kotlinx.android.parcel.Parcelize

// Nested parcelable objects of the component name hierarchy, one per screen or feature.
sealed class ComponentName : KeyValue, Parcelable {

    /**
     * Protected so that only the nested objects below can supply a value. Because the class is
     * sealed, the set of names is closed, and a when over ComponentName needs no else branch.
     */
    protected constructor(value: String)

    @Parcelize
    object Categories : ComponentName("categories")

    @Parcelize
    object ChangeTime : ComponentName("change time")

    @Parcelize
    object CheckoutOptions : ComponentName("checkout options")

    @Parcelize
    object CheckoutStep1 : ComponentName("checkout step 1")

    @Parcelize
    object CheckoutStep2 : ComponentName("checkout step 2")

    @Parcelize
    object CheckoutStep3 : ComponentName("checkout step 3")

    @Parcelize
    object CheckoutStep3OrderAheadFresh : ComponentName("checkout step 3 order ahead fresh")

    @Parcelize
    object ClicklistStoreLocator : ComponentName("clicklist storelocator")

    @Parcelize
    object CommentsForm : ComponentName("comments form")

    @Parcelize
    object CommunityRewards : ComponentName("community rewards")

    @Parcelize
    object ContactUs : ComponentName("contact us")

    @Parcelize
    object CouponDetails : ComponentName("coupon details")

    @Parcelize
    object CouponPromoModal : ComponentName("coupon promo modal")

    @Parcelize
    object Coupons : ComponentName("coupons")

    @Parcelize
    object CouponsFAQ : ComponentName("coupons faq")

    @Parcelize
    object CouponsOnboarding : ComponentName("coupons onboarding")

    @Parcelize
    object CouponCarousel : ComponentName("coupon carousel")

    @Parcelize
    object CouponToast : ComponentName("coupon toast")

    @Parcelize
    object CovidAlert : ComponentName("covid alert")

    @Parcelize
    object CreateAccount : ComponentName("create account")

    @Parcelize
    object CreateCard : ComponentName("create card")

}
