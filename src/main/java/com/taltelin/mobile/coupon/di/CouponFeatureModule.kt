package com.taltelin.mobile.coupon.di

import com.taltelin.mobile.coupon.tab.di.CouponSectionModule
import com.taltelin.mobile.couponsreformation.di.PendingCouponModule
import com.taltelin.mobile.digitalcoupons.di.CouponProviderModule
import com.taltelin.mobile.digitalcoupons.service.CouponRefreshIntentService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The coupons feature: its store and services ([CouponProviderModule]), the pending coupons kept
 * in the app database ([PendingCouponModule]), its screens ([CouponSectionModule]) and the
 * injector of the background coupon refresh.
 */
@Module(includes = [CouponProviderModule::class, PendingCouponModule::class, CouponSectionModule::class])
abstract class CouponFeatureModule {

    @ContributesAndroidInjector
    abstract fun contributeCouponRefreshIntentService(): CouponRefreshIntentService
}
