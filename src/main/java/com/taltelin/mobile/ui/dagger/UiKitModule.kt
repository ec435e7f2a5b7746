package com.taltelin.mobile.ui.dagger

import com.taltelin.mobile.fragments.common.NavigationMenuActionExecutor
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.navigation.NavigationMenuAction
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the shared UI kit screens, and what the navigation screens refresh their menus by.
 */
@Module
abstract class UiKitModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeProgressDialogFragment(): ProgressDialogFragment

    @Binds
    abstract fun bindNavigationMenuAction(executor: NavigationMenuActionExecutor): NavigationMenuAction
}
