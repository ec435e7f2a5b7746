/*
 * Declares injectors for the carousel and banner fragments hosted inside the home screen
 * fragments. Each method generates a fragment-scoped subcomponent with only its listed feature
 * modules, plus whatever the parent fragment's subcomponent provides. Several fragments install
 * `CartModule` or `HomeActivityModule` independently, so each gets its own cart and view model
 * bindings.
 */
package com.taltelin.mobile.home.dagger

import com.taltelin.mobile.coupon.home.view.HomeCouponCarouselFragment
import com.taltelin.mobile.digitalcoupons.ui.di.CouponCarouselModule
import com.taltelin.mobile.favorites.di.FavoritesModule
import com.taltelin.mobile.favorites.view.ui.FavoritesCarouselFragment
import com.taltelin.mobile.home.carousels.DiscoverOurProductsFragment
import com.taltelin.mobile.home.carousels.WaysToSaveFragment
import com.taltelin.mobile.home.carousels.weeklyads.WeeklyAdsCarouselFragment
import com.taltelin.mobile.home.curatedpromotions.di.CuratedPromotionsModule
import com.taltelin.mobile.home.curatedpromotions.view.CuratedPromotionFragment
import com.taltelin.mobile.home.departments.ui.ShopAllDepartmentFragment
import com.taltelin.mobile.home.espot.ESpotHomeBannerFragment
import com.taltelin.mobile.newcart.injection.CartModule
import com.taltelin.mobile.saleitems.di.SaleItemsModule
import com.taltelin.mobile.saleitems.view.ui.SaleItemsCarouselFragment
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.weeklyads.config.WeeklyAdCircularsModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module for fragments injected by Dagger on the Home screen
 */
@Module
interface HomeScreenModule {
    /**
     * This fragment and the next share `CarouselModule`, but each injector builds its own
     * subcomponent from it.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [CarouselModule::class])
    fun contributeDiscoverProductsFragmentInjector(): DiscoverOurProductsFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [CarouselModule::class])
    fun contributeWaysToSaveFragmentInjector(): WaysToSaveFragment

    /**
     * `CartModule` appears in three injectors here, so each of those carousels gets separately
     * scoped cart bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [CuratedPromotionsModule::class, CartModule::class])
    fun contributeCuratedPromotionsFragmentInjector(): CuratedPromotionFragment

    @FragmentScope
    @ContributesAndroidInjector(
        modules = [
            SaleItemsModule::class,
            CartModule::class
        ]
    )
    fun contributeSaleItemsCarouselFragmentInjector(): SaleItemsCarouselFragment

    /**
     * `HomeActivityModule` is added so this carousel can obtain view models from a map, alongside
     * its favorites and cart bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [FavoritesModule::class, CartModule::class, HomeActivityModule::class])
    fun contributeFavoritesCarouselFragmentInjector(): FavoritesCarouselFragment

    /**
     * This fragment needs only the view model map, so it installs `HomeActivityModule` alone.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [HomeActivityModule::class])
    fun contributeShopAllDepartmentsFragment(): ShopAllDepartmentFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [WeeklyAdCircularsModule::class])
    fun contributeWeeklyAdsCarouselFragmentInjector(): WeeklyAdsCarouselFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [CouponCarouselModule::class])
    fun contributeCouponCarouselFragmentInjector(): HomeCouponCarouselFragment

    /**
     * Installing `HomeActivityModule` also brings in `ESpotModule` through its `includes`, which
     * supplies the banner's eSpot bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [HomeActivityModule::class])
    fun contributeHomeEspotFragment(): ESpotHomeBannerFragment
}
