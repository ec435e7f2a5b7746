package com.taltelin.mobile.home.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.home.carousels.viewmodels.DiscoverOurProductsViewModel
import com.taltelin.mobile.home.carousels.viewmodels.WaysToSaveViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * View model bindings of the home screen's tabbed carousels ("discover our products" and "ways
 * to save").
 */
@Module
interface CarouselModule {

    @Binds
    @IntoMap
    @ViewModelKey(DiscoverOurProductsViewModel::class)
    fun bindDiscoverOurProductsViewModel(viewModel: DiscoverOurProductsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WaysToSaveViewModel::class)
    fun bindWaysToSaveViewModel(viewModel: WaysToSaveViewModel): ViewModel
}
