package com.taltelin.mobile.user.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.user.di.UserServiceModule
import com.taltelin.mobile.user.ui.ForgotPasswordActivity
import com.taltelin.mobile.user.ui.ForgotPasswordViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * Dagger module of the password reset: its activity, with the view model its screens share.
 */
@Module
interface ForgotPasswordFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            ForgotPasswordViewModelModule::class,
            UserServiceModule::class
        ]
    )
    fun contributeForgotPasswordActivity(): ForgotPasswordActivity
}

/**
 * Puts [ForgotPasswordViewModel] into the ViewModel map, so the map-backed factory can create it.
 */
@Module
abstract class ForgotPasswordViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel::class)
    abstract fun bindsForgotPasswordViewModel(viewModel: ForgotPasswordViewModel): ViewModel
}
