package com.taltelin.mobile.modality.di

import com.taltelin.mobile.modality.ModalityProvider
import com.taltelin.mobile.modality.data.UserModalityManager
import dagger.Binds
import dagger.Module

/**
 * App-wide modality bindings: the modality service and the [ModalityProvider] of the one
 * [UserModalityManager].
 */
@Module(includes = [ModalityServiceModule::class])
interface ModalityOptionsModule {

    @Binds
    fun bindModalityProvider(userModalityManager: UserModalityManager): ModalityProvider
}
