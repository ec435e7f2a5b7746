package com.taltelin.mobile.coupon.di

import com.taltelin.mobile.digitalcoupons.di.CouponProviderModule
import com.taltelin.mobile.digitalcoupons.service.CouponRefreshIntentService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The coupons feature: its store and services ([CouponProviderModule]) and the injector of the
 * background coupon refresh.
 */
@Module(includes = [CouponProviderModule::class])
abstract class CouponFeatureModule {

    @ContributesAndroidInjector
    abstract fun contributeCouponRefreshIntentService(): CouponRefreshIntentService
}
