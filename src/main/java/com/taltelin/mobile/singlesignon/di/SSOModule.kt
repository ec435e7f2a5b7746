package com.taltelin.mobile.singlesignon.di

import com.taltelin.mobile.singlesignon.ui.SSOActivity
import com.taltelin.mobile.ui.dagger.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Single sign-on, for the application component: the screen the `sso` deep link opens.
 * AccountManagerInteractor needs no binding here; it is constructor-injected from the app graph.
 */
@Module
abstract class SSOModule {

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSSOActivity(): SSOActivity
}
