/*
 * Registers Dagger Android injectors for the authentication screens: each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent for the returned type,
 * with the listed modules installed in it. The loading fragment's injector is declared through
 * AuthenticationFragmentModule, which is installed in the activity's subcomponent, so the
 * fragment's subcomponent is a child of the activity one.
 */
package com.taltelin.mobile.authentication.config

import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.authentication.ui.AuthenticationLoadingFragment
import com.taltelin.mobile.authentication.ui.AuthenticationWebActivity
import com.taltelin.mobile.authentication.ui.SignOutDialog
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal interface AuthenticationFeatureModule {
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [AuthenticationFragmentModule::class, AuthenticationModule::class]
    )
    fun contributeAuthenticationActivity(): AuthenticationActivity

    @ActivityScope
    @ContributesAndroidInjector(
        modules = [AuthenticationModule::class]
    )
    fun contributeAuthenticationWebActivity(): AuthenticationWebActivity

    /**
     * Declared at this module's top level, so the sign-out dialog's subcomponent is not nested
     * under either authentication activity.
     */
    @FragmentScope
    @ContributesAndroidInjector(
        modules = [SignOutModule::class]
    )
    fun contributeSignOutDialog(): SignOutDialog

    @Module
    interface AuthenticationFragmentModule {
        @FragmentScope
        @ContributesAndroidInjector(
            modules = [AuthenticationModule::class]
        )
        fun contributeAuthenticationSelectionFragment(): AuthenticationLoadingFragment
    }
}
