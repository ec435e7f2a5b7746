/*
 * Declares Dagger bindings for the shared UI kit screens. It generates an injector for each of
 * three fragments, declares the set of navigation drawer items, puts the navigation view model
 * into the map under its class, and maps two navigation interfaces to their concrete classes.
 */
package com.taltelin.mobile.ui.dagger

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.fragments.common.NavigationMenuActionExecutor
import com.taltelin.mobile.navigation.analytics.NavigationAnalyticsWrapper
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.navigation.NavigationMenuAction
import com.taltelin.mobile.ui.navigation.NavigationViewModel
import com.taltelin.mobile.ui.navigation.analytics.NavigationAnalytics
import com.taltelin.mobile.ui.navigation.bottom.BottomNavigationFragment
import com.taltelin.mobile.ui.navigation.drawer.NavigationDrawerFragment
import com.taltelin.mobile.ui.navigation.drawer.NavigationMenu
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import dagger.multibindings.Multibinds

/**
 * Injectors of the shared UI kit screens, the navigation screens' view model, and what they
 * refresh their menus by.
 */
@Module
abstract class UiKitModule {

    /**
     * Each ContributesAndroidInjector method makes Dagger generate a subcomponent for the returned
     * fragment; FragmentScope on it gives one instance of each scoped binding per fragment.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeProgressDialogFragment(): ProgressDialogFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeBottomNavigationFragment(): BottomNavigationFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeNavigationDrawerFragment(): NavigationDrawerFragment

    /**
     * The navigation drawer's entries, which features contribute; none is an empty drawer.
     */
    @Multibinds
    abstract fun navigationMenuItems(): Set<NavigationMenu.Item>

    /**
     * Keyed by class, so the view model factory finds this provider when asked for
     * NavigationViewModel.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NavigationViewModel::class)
    abstract fun bindNavigationViewModel(viewModel: NavigationViewModel): ViewModel

    /**
     * Injections of NavigationAnalytics receive the NavigationAnalyticsWrapper, with no adapter
     * code written.
     */
    @Binds
    abstract fun bindNavigationAnalytics(analytics: NavigationAnalyticsWrapper): NavigationAnalytics

    @Binds
    abstract fun bindNavigationMenuAction(executor: NavigationMenuActionExecutor): NavigationMenuAction
}
