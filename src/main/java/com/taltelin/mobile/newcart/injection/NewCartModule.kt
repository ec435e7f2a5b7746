/*
 * Adds the cart screens' view models to a map of ViewModel entries keyed by class. Each method
 * binds the concrete view model, which the graph supplies, under its own class key. The CartModule
 * include brings its bindings along wherever this module is installed.
 */
package com.taltelin.mobile.newcart.injection

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.newcart.CartActivityViewModel
import com.taltelin.mobile.newcart.ui.didyouforget.DidYouForgetViewModel
import com.taltelin.mobile.newcart.ui.items.CartListViewModel
import com.taltelin.mobile.newcart.ui.tabs.CartTabViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger module for the new cart frontend.
 */
@Module(includes = [CartModule::class])
internal abstract class NewCartModule {

    /**
     * Dagger fails the build if one component gets the same map key twice, so each view model
     * class may be bound only once per component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CartActivityViewModel::class)
    internal abstract fun bindCartActivityViewModel(cartActivityViewModel: CartActivityViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CartTabViewModel::class)
    internal abstract fun bindCartTabViewModel(cartTabViewModel: CartTabViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CartListViewModel::class)
    internal abstract fun bindCartItemViewModel(cartListViewModel: CartListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DidYouForgetViewModel::class)
    internal abstract fun bindDidYouForgetViewModel(didYouForgetViewModel: DidYouForgetViewModel): ViewModel
}
