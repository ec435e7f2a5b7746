package com.taltelin.mobile.components.product_card_coupon

import com.taltelin.mobile.ProductCardCouponAction
import com.taltelin.mobile.ProductOutwardNavigator
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The product card coupon's part of the app graph: its presenter is injected through the
 * application's injector (it is created by the product view holders, not by injection), and it
 * leaves the product screens through [ProductOutwardNavigationRouter] and clips its coupons through
 * [ProductCardCouponActionExecutor].
 */
@Module
abstract class ProductCardCouponModule {

    @ContributesAndroidInjector
    abstract fun contributeProductCardCouponPresenter(): ProductCardCouponPresenter

    @Binds
    abstract fun bindProductOutwardNavigator(router: ProductOutwardNavigationRouter): ProductOutwardNavigator

    @Binds
    abstract fun bindProductCardCouponAction(executor: ProductCardCouponActionExecutor): ProductCardCouponAction
}
