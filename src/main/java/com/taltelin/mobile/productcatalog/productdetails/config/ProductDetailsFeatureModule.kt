package com.taltelin.mobile.productcatalog.productdetails.config

import com.taltelin.mobile.aislefeedback.AisleFeedbackFragmentActivity
import com.taltelin.mobile.espot.di.ESpotToaModule
import com.taltelin.mobile.productcatalog.addproduct.config.AddProductModule
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.ui.ProductDetailsCarouselFragment
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailModalityFragment
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductImageCarouselFragment
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductReviewsFragment
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductSnapEBTDetailActivity
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductSnapEBTDetailFragment
import com.taltelin.mobile.shoppinglist.di.ShoppingListModule
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * This interface brings together all the [AndroidInjector]s needed
 * by the components inside this feature.
 */
@Module
interface ProductDetailsFeatureModule {

    /**
     * Generates an [AndroidInjector] for the [ProductDetailFragment] class.
     * Associates [ProductReviewModule] and [ESpotToaModule] to this fragment's injector.
     */
    @Suppress("UnusedPrivateMember")
    @ContributesAndroidInjector(
        modules = [(ProductReviewModule::class), (ESpotToaModule::class)]
    )
    @FragmentScope
    fun contributeProductDetailFragment(): ProductDetailFragment

    /**
     * Generates an [AndroidInjector] for the [ProductReviewsFragment].
     * Associates [ProductReviewModule] to this fragment's injector.
     */
    @Suppress("UnusedPrivateMember")
    @ContributesAndroidInjector(
        modules = [(ProductReviewModule::class)]
    )
    /**
     * Shares ProductReviewModule with ProductDetailFragment but not ESpotToaModule, so bindings
     * from ESpotToaModule cannot be injected into this fragment.
     */
    @FragmentScope
    fun contributeProductDetailBVFragment(): ProductReviewsFragment

    /**
     * Generates an [AndroidInjector] for the [ProductDetailFragmentActivity].
     */
    @Suppress("UnusedPrivateMember")
    @ContributesAndroidInjector
    @ActivityScope
    fun contributeProductDetailFragmentActivity(): ProductDetailFragmentActivity

    /**
     * Generates an [AndroidInjector] for the [ProductSnapEBTDetailActivity].
     */
    @Suppress("UnusedPrivateMember")
    @ContributesAndroidInjector
    @ActivityScope
    fun contributeProductSnapEBTDetailActivity(): ProductSnapEBTDetailActivity

    /**
     * Generates an [AndroidInjector] for the [ProductSnapEBTDetailFragment]
     *  installed in [ProductSnapEBTDetailActivity].
     */
    @Suppress("UnusedPrivateMember")
    @ContributesAndroidInjector
    @FragmentScope
    fun contributeProductSnapEBTDetailFragment(): ProductSnapEBTDetailFragment

    /**
     * Generates an [AndroidInjector] for the [ProductImageCarouselFragment].
     */
    @Suppress("UnusedPrivateMember")
    @ContributesAndroidInjector
    @FragmentScope
    fun contributeProductImageCarouselFragment(): ProductImageCarouselFragment

    /**
     * Generates an [AndroidInjector] for the [ProductDetailModalityFragment].
     */
    @Suppress("UnusedPrivateMember")
    @ContributesAndroidInjector(
        modules = [(ProductModalityModule::class), (ShoppingListModule::class)]
    )
    /**
     * Only this injector receives ProductModalityModule and ShoppingListModule. Other fragments
     * declared here cannot inject their bindings.
     */
    @FragmentScope
    fun contributeProductDetailModalityFragment(): ProductDetailModalityFragment

    /**
     * Generates an [AndroidInjector] for the [ProductDetailsCarouselFragment].
     */
    @Suppress("UnusedPrivateMember")
    @ContributesAndroidInjector(
        modules = [(ProductDetailsCarouselModule::class), (AddProductModule::class)]
    )
    /**
     * The carousel view model binding and its service come from ProductDetailsCarouselModule,
     * which is available only inside this fragment's injector.
     */
    @FragmentScope
    fun contributeProductDetailsCarouselFragment(): ProductDetailsCarouselFragment

    /**
     * Generates an [AndroidInjector] for the [AisleFeedbackFragmentActivity].
     */
    @Suppress("UnusedPrivateMember")
    @ContributesAndroidInjector
    @ActivityScope
    fun contributeAisleFeedbackFragmentActivity(): AisleFeedbackFragmentActivity
}
