package com.taltelin.mobile.bootstrap

import com.taltelin.mobile.modality.ModalityChangedAction
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import retrofit2.Retrofit

/**
 * Binds how the bootstrap features are got and refreshed.
 */
@Module
abstract class BootstrapModule {

    @Binds
    internal abstract fun bindBootstrapRefresh(repository: BootstrapServiceRepository): BootstrapRefresh

    /**
     * Joins the [ModalityChangedAction] set, so a change of store gets that store's features.
     */
    @Binds
    @IntoSet
    internal abstract fun bindBootstrapRefreshAction(action: BootstrapRefreshAction): ModalityChangedAction

    companion object {
        @Provides
        internal fun provideBootstrapApi(retrofit: Retrofit): BootstrapApi =
            retrofit.create(BootstrapApi::class.java)
    }
}
