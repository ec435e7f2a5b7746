/*
 * Puts the active orders carousel view model and the purchase action view model into Dagger's map
 * of ViewModel bindings, keyed by class, and includes the preferred-store and purchases network
 * modules so their bindings are available in the same graph.
 */
package com.taltelin.mobile.mypurchases.activeorders.carousel.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.activeorders.carousel.ActiveOrdersCarouselViewModel
import com.taltelin.mobile.mypurchases.common.di.MyPurchasesNetworkModule
import com.taltelin.mobile.storelocator.PreferredStoreApiModule
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(
    includes = [
        PreferredStoreApiModule::class,
        MyPurchasesNetworkModule::class,
    ]
)
internal interface ActiveOrdersListModule {

    @Binds
    @IntoMap
    @ViewModelKey(ActiveOrdersCarouselViewModel::class)
    fun bindActiveOrdersCarouselViewModel(
        viewModel: ActiveOrdersCarouselViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesActionViewModel::class)
    fun bindMyPurchasesActionViewModel(
        viewModel: MyPurchasesActionViewModel
    ): ViewModel
}
