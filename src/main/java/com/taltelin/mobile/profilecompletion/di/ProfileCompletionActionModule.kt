/*
 * Makes ProfileCompletionOutwardNavigator injectable in two steps: the companion @Provides builds
 * a new ProfileCompletionOutwardNavigationRouter, and the @Binds hands that router out wherever
 * the navigator interface is requested. Neither is scoped, so each injection receives a fresh
 * router.
 */
package com.taltelin.mobile.profilecompletion.di

import com.taltelin.mobile.profilecompletion.navigation.ProfileCompletionOutwardNavigationRouter
import com.taltelin.mobile.profilecompletion.navigator.ProfileCompletionOutwardNavigator
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
interface ProfileCompletionActionModule {
    @Binds
    fun bindProfileCompletionOutwardNavigator(
        profileCompletionOutwardNavigationRouter: ProfileCompletionOutwardNavigationRouter
    ): ProfileCompletionOutwardNavigator

    companion object {
        @Provides
        fun provideProfileCompletionOutwardNavigator() = ProfileCompletionOutwardNavigationRouter()
    }
}
