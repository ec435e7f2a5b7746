/*
 * Gives the sign-out dialog's subcomponent a SignOutViewModel entry in the ViewModel map, and
 * declares the change-action set, which is empty unless another module contributes to it.
 */
package com.taltelin.mobile.authentication.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.authentication.viewmodel.SignOutViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.Multibinds

@Module
internal interface SignOutModule {
    @Binds
    @ViewModelKey(SignOutViewModel::class)
    @IntoMap
    fun bindsSignOutViewModel(viewModel: SignOutViewModel): ViewModel

    @Multibinds
    fun bindAuthenticationChangeActions(): Set<AuthenticationChangeAction>
}
