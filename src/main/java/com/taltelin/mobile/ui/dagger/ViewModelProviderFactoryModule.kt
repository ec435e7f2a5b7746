package com.taltelin.mobile.ui.dagger

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Provides the app's [ViewModelProvider.Factory], which creates every view model that a feature
 * module binds into the map with [com.taltelin.mobile.ui.viewmodel.ViewModelKey].
 */
@Module
class ViewModelProviderFactoryModule {

    @Provides
    fun provideViewModelProviderFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): ViewModelProvider.Factory = MapViewModelProviderFactory(creators)

    /**
     * Creates a view model from the provider bound under its class, or else under one of its
     * supertypes.
     */
    private class MapViewModelProviderFactory(
        private val creators: Map<Class<out ViewModel>, Provider<ViewModel>>
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val creator = creators[modelClass]
                ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
                ?: throw IllegalArgumentException("Unknown view model class $modelClass")
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        }
    }
}
