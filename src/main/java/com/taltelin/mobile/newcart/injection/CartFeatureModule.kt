package com.taltelin.mobile.newcart.injection

import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.productrecommendations.di.ProductRecommendationsModule
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The cart screen's part of the app component: the cart activity, with its fragments and the
 * cart's view models.
 */
@Module
abstract class CartFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [CartActivityFragmentModule::class, NewCartModule::class, ProductRecommendationsModule::class])
    abstract fun contributeCartActivity(): CartActivity
}
