package com.taltelin.mobile.coupon.di

import com.taltelin.mobile.coupon.tab.di.CouponSectionModule
import com.taltelin.mobile.digitalcoupons.di.CouponProviderModule
import com.taltelin.mobile.digitalcoupons.service.CouponRefreshIntentService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The coupons feature: its store and services ([CouponProviderModule]), its screens
 * ([CouponSectionModule]) and the injector of the background coupon refresh.
 */
@Module(includes = [CouponProviderModule::class, CouponSectionModule::class])
abstract class CouponFeatureModule {

    @ContributesAndroidInjector
    abstract fun contributeCouponRefreshIntentService(): CouponRefreshIntentService
}
