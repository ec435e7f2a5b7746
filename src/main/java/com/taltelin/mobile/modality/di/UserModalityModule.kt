package com.taltelin.mobile.modality.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.modality.viewmodel.BottomModalityViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The view models of the modality card and the modality bottom sheet.
 */
@Module
abstract class UserModalityModule {

    @Binds
    @IntoMap
    @ViewModelKey(BottomModalityViewModel::class)
    abstract fun bindBottomModalityViewModel(viewModel: BottomModalityViewModel): ViewModel
}
