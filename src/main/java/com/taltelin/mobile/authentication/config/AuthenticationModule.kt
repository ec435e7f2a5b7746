/*
 * Adds AuthenticationViewModel to the multibound ViewModel map under its class key, and declares
 * both action sets so they can be injected.
 */
package com.taltelin.mobile.authentication.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.authentication.AuthenticationChangeAction
import com.taltelin.mobile.authentication.AuthenticationRedirectAction
import com.taltelin.mobile.authentication.viewmodel.AuthenticationViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import dagger.multibindings.Multibinds

@Module
internal interface AuthenticationModule {
    @Binds
    @ViewModelKey(AuthenticationViewModel::class)
    @IntoMap
    fun bindsAuthenticationViewModel(viewModel: AuthenticationViewModel): ViewModel

    @Multibinds
    fun bindAuthenticationChangeActions(): Set<AuthenticationChangeAction>

    @Multibinds
    fun bindAuthenticationRedirectAction(): Set<AuthenticationRedirectAction>
}
