/*
 * Gathers the search feature's injectors into one module, and includes
 * HomeSearchComponentActivityModule so that installing this module also registers the search
 * screens.
 */
package com.taltelin.mobile.home.search.dagger

import com.taltelin.mobile.modality.ModalityChangedAction
import com.taltelin.mobile.scan.BarcodeResultsFragment
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.search.category.di.SearchCategoryBindModule
import com.taltelin.mobile.search.category.service.SearchCategoriesRefreshAction
import com.taltelin.mobile.search.category.ui.CategoryListActivity
import com.taltelin.mobile.search.category.ui.ProductSearchCategoriesFragment
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoSet

/**
 * Conveniently discover all injectables for the search module
 */
@Module(
    includes = [
        HomeSearchComponentActivityModule::class
    ]
)
interface SearchFeatureModule {

    @ContributesAndroidInjector
    fun contributeBarcodeResultsFragment(): BarcodeResultsFragment

    @ContributesAndroidInjector(modules = [SearchCategoryBindModule::class])
    fun contributeProductSearchCategoriesFragment(): ProductSearchCategoriesFragment

    @ContributesAndroidInjector
    fun contributeSplitWindowCaptureActivity(): SplitWindowCaptureActivity

    /**
     * The scope on the injector method scopes the generated subcomponent, so any ActivityScope
     * bindings from SearchCategoryBindModule get one instance for each injected
     * CategoryListActivity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [SearchCategoryBindModule::class])
    fun contributeCategoryListActivity(): CategoryListActivity

    /**
     * IntoSet adds this action to the multibound set of ModalityChangedAction, so whatever
     * consumes that set receives it along with every other registered action.
     */
    @Binds
    @IntoSet
    fun bindCategoriesRefreshAction(
        action: SearchCategoriesRefreshAction
    ): ModalityChangedAction
}
