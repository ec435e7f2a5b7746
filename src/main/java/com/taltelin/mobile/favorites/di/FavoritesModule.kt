package com.taltelin.mobile.favorites.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.espot.di.ESpotModule
import com.taltelin.mobile.favorites.view.data.FavoritesViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * View model binding of the favorites screens (the favorites page and the home carousel).
 */
@Module(includes = [ESpotModule::class])
interface FavoritesModule {

    @Binds
    @IntoMap
    @ViewModelKey(FavoritesViewModel::class)
    fun bindFavoritesViewModel(viewModel: FavoritesViewModel): ViewModel
}
