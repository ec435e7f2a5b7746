/*
 * Registers ProfileCompletionViewModel in Dagger's multibound ViewModel map under its own class
 * key. Any graph that installs this module also gets the bindings of CustomerProfileModule.
 */
package com.taltelin.mobile.profilecompletion.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule
import com.taltelin.mobile.profilecompletion.ui.ProfileCompletionViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [CustomerProfileModule::class])
interface ProfileCompletionModule {
    @Binds
    @IntoMap
    @ViewModelKey(ProfileCompletionViewModel::class)
    fun bindProfileCompletionViewModel(viewModel: ProfileCompletionViewModel): ViewModel
}
