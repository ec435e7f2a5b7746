/*
 * Dagger module wiring the customer service and app feedback screens. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent that injects that
 * screen. The view model is added to the map of ViewModel bindings keyed by class, and the
 * companion builds the API from the shared Retrofit instance.
 */
package com.taltelin.mobile.customerfeedback.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.customerfeedback.service.CustomerCommunicationApi
import com.taltelin.mobile.customerfeedback.view.AppFeedbackActivity
import com.taltelin.mobile.customerfeedback.view.AppFeedbackFragment
import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity
import com.taltelin.mobile.customerfeedback.view.CustomerServiceFragment
import com.taltelin.mobile.customerfeedback.view.CustomerServiceStoreLocatorFragment
import com.taltelin.mobile.customerfeedback.viewmodel.CustomerServiceViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import retrofit2.Retrofit

/**
 * The customer service and app feedback screens: their injectors, the customer service view model
 * (shared by the customer service activity and its fragments) and the API it sends requests with.
 */
@Module
abstract class CustomerServiceFeatureModule {

    /**
     * Never called; it only declares that CustomerServiceActivity gets its own generated injector.
     */
    @ContributesAndroidInjector
    abstract fun contributeCustomerServiceActivity(): CustomerServiceActivity

    @ContributesAndroidInjector
    abstract fun contributeCustomerServiceFragment(): CustomerServiceFragment

    @ContributesAndroidInjector
    abstract fun contributeCustomerServiceStoreLocatorFragment(): CustomerServiceStoreLocatorFragment

    @ContributesAndroidInjector
    abstract fun contributeAppFeedbackActivity(): AppFeedbackActivity

    @ContributesAndroidInjector
    abstract fun contributeAppFeedbackFragment(): AppFeedbackFragment

    /**
     * Puts CustomerServiceViewModel into the ViewModel map under its class; without it, lookups
     * for that class find no entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CustomerServiceViewModel::class)
    abstract fun bindCustomerServiceViewModel(viewModel: CustomerServiceViewModel): ViewModel

    companion object {
        /**
         * Unscoped, so each injection makes a new proxy with Retrofit.create.
         */
        @Provides
        fun provideCustomerCommunicationApi(retrofit: Retrofit): CustomerCommunicationApi =
            retrofit.create(CustomerCommunicationApi::class.java)
    }
}
