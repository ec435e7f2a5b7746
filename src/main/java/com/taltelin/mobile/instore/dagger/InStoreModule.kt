/*
 * Adds the in-store view models to Dagger's multibound ViewModel map and includes the shopping
 * list, cart, coupon and product validation modules whose bindings those view models' constructors
 * can draw on. Each @Binds method has no body: Dagger maps the class named in @ViewModelKey to a
 * provider of the concrete view model.
 */
package com.taltelin.mobile.instore.dagger

import androidx.lifecycle.ViewModel

import com.taltelin.mobile.digitalcoupons.di.CouponProviderModule
import com.taltelin.mobile.instore.model.InStoreOnBoardingViewModel
import com.taltelin.mobile.instore.model.InStoreRewardsViewModel
import com.taltelin.mobile.instore.model.InStoreSbgLiteNoticeViewModel
import com.taltelin.mobile.instore.model.StoreQuickOptionsViewModel
import com.taltelin.mobile.newcart.injection.CartModule
import com.taltelin.mobile.shoppinglist.di.ShoppingListModule
import com.taltelin.mobile.shoppinglist.di.ShoppingListRepositoryModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey

import commons.dagger.ProductValidationApiModule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [
    ShoppingListRepositoryModule::class,
    CartModule::class,
    CouponProviderModule::class,
    ShoppingListModule::class,
    ProductValidationApiModule::class
])
abstract class InStoreModule {
    @Binds
    @IntoMap
    @ViewModelKey(StoreQuickOptionsViewModel::class)
    abstract fun bindInStoreQuickOptionsViewModel(viewModel: StoreQuickOptionsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InStoreRewardsViewModel::class)
    internal abstract fun bindInStoreRewardsViewModel(inStoreRewardsViewModel: InStoreRewardsViewModel): ViewModel

    /**
     * The key, not the method name, decides the map entry, and Dagger rejects two contributions
     * with the same key in one component, so each view model class may be bound only once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InStoreSbgLiteNoticeViewModel::class)
    internal abstract fun bindInStoreSbgBetaNoticeFragmentViewModel(viewModel: InStoreSbgLiteNoticeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(InStoreOnBoardingViewModel::class)
    abstract fun bindInStoreOnBoardingViewModel(viewModel: InStoreOnBoardingViewModel): ViewModel
}
