package com.taltelin.analytics.values

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serialization goes through the companion object rather than a generated serializer, so the
 * stored form is whatever that companion writes, not these class fields.
 */
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(val value: String, val compLibPageName: ComposeLibPageNameParam?) : Parcelable {

    @Parcelize
    object CouponOnboardingStep1 : AppPageName(value = "app:coupon:onboarding:step1", compLibPageName = null)
    @Parcelize
    object CouponOnboardingStep2 : AppPageName(value = "app:coupon:onboarding:step2", compLibPageName = null)
    @Parcelize
    object CouponOnboardingStep3 : AppPageName(value = "app:coupon:onboarding:step3", compLibPageName = null)

    @Parcelize
    object CouponListToaCoupons : AppPageName(value = "app:coupon:list:toa:coupons", compLibPageName = null)

    @Parcelize
    object CashbackListCashback : AppPageName(value = "app:cashback:list:cashback", compLibPageName = null)
    @Parcelize
    object CashbackListMycashback : AppPageName(value = "app:cashback:list:mycashback", compLibPageName = null)
    @Parcelize
    object CashbackDetail : AppPageName(value = "app:cashback:detail", compLibPageName = null)
    @Parcelize
    object CashbackOnboardingStep1 : AppPageName(value = "app:cashback:onboarding:step1", compLibPageName = null)
    @Parcelize
    object CashbackOnboardingStep2 : AppPageName(value = "app:cashback:onboarding:step2", compLibPageName = null)
    @Parcelize
    object CashbackOnboardingStep3 : AppPageName(value = "app:cashback:onboarding:step3", compLibPageName = null)

    @Parcelize
    object CashoutAmount : AppPageName(value = "app:cashout:amount", compLibPageName = null)
    @Parcelize
    object CashoutChoose : AppPageName(value = "app:cashout:choose", compLibPageName = null)
    @Parcelize
    object CashoutConfirm : AppPageName(value = "app:cashout:confirm", compLibPageName = null)
    @Parcelize
    object CashoutSuccess : AppPageName(value = "app:cashout:success", compLibPageName = null)

    @Parcelize
    object CheckoutShipFulfillment : AppPageName(value = "app:checkout:ship:fulfillment", compLibPageName = null)
    @Parcelize
    object CheckoutPickupFulfillment : AppPageName(value = "app:checkout:pickup:fulfillment", compLibPageName = null)
    @Parcelize
    object CheckoutDeliveryFulfillment : AppPageName(value = "app:checkout:delivery:fulfillment", compLibPageName = null)
    /**
     * Colons separate the levels of a page name. A single level may contain a hyphen, as
     * locker-pickup does here.
     */
    @Parcelize
    object CheckoutPickupLockerPickup : AppPageName(value = "app:checkout:pickup:locker-pickup", compLibPageName = null)
    @Parcelize
    object CheckoutDeliveryInstacart : AppPageName(value = "app:checkout:delivery:instacart", compLibPageName = null)
}
