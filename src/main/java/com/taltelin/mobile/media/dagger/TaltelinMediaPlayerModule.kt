package com.taltelin.mobile.media.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.media.viewmodel.TaltelinMediaPlayerViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The [TaltelinMediaPlayerModule] provides dependencies for the [TaltelinMediaPlayerViewModel].
 */
@Module
abstract class TaltelinMediaPlayerModule {

    /**
     * Provides the ViewModel Taltelin Media Player global dependency for Dagger
     */
    @Binds
    @IntoMap
    @ViewModelKey(TaltelinMediaPlayerViewModel::class)
    internal abstract fun bindTaltelinMediaPlayerViewModel(taltelinMediaPlayerViewModel: TaltelinMediaPlayerViewModel): ViewModel
}
