/*
 * Contributes one activity-scoped injector for MyPurchasesActivity, whose subcomponent installs
 * MyPurchasesModule. That module and its included modules put the four My Purchases view models
 * into the activity's view model map. It also contributes the fragments' injectors as children of
 * the activity subcomponent, so the fragments can use all of those bindings.
 */
package com.taltelin.mobile.mypurchases.common.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.espot.di.ESpotToaModule
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.mypurchases.MyPurchasesStateViewModel
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.actions.view.MyPurchasesActionButtonFragment
import com.taltelin.mobile.mypurchases.common.view.MyPurchasesOrdersFragment
import com.taltelin.mobile.mypurchases.details.MyPurchasesDetailsViewModel
import com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment
import com.taltelin.mobile.mypurchases.list.MyPurchasesListViewModel
import com.taltelin.mobile.mypurchases.list.view.MyPurchasesListFragment
import com.taltelin.mobile.storelocator.PreferredStoreApiModule
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.util.PostOrderNavHelperModule
import com.taltelin.mobile.vendorinbox.di.VendorInboxModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * My Purchases, for the application component: the activity, with its screens and view models.
 */
@Module
abstract class MyPurchasesFeatureModule {

    /**
     * Every binding of MyPurchasesModule lives in this subcomponent, which is created for each
     * injected activity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [MyPurchasesModule::class])
    abstract fun contributeMyPurchasesActivity(): MyPurchasesActivity
}

/**
 * The view models of My Purchases, shared by its screens, and the screens' injectors.
 */
@Module(
    includes = [
        MyPurchasesNetworkModule::class,
        PreferredStoreApiModule::class,
        PostOrderNavHelperModule::class,
        ESpotToaModule::class,
        VendorInboxModule::class
    ]
)
interface MyPurchasesModule {

    /**
     * Each key must be unique within the view model map, or Dagger fails the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesStateViewModel::class)
    fun bindMyPurchasesStateViewModel(viewModel: MyPurchasesStateViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesActionViewModel::class)
    fun bindMyPurchasesActionViewModel(viewModel: MyPurchasesActionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesListViewModel::class)
    fun bindMyPurchasesListViewModel(viewModel: MyPurchasesListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyPurchasesDetailsViewModel::class)
    fun bindMyPurchasesDetailsViewModel(viewModel: MyPurchasesDetailsViewModel): ViewModel

    /**
     * Fragment injectors declared here become subcomponents of the activity's, so these fragments
     * can receive the activity-level bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector
    fun contributeMyPurchasesOrdersFragment(): MyPurchasesOrdersFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeMyPurchasesListFragment(): MyPurchasesListFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeMyPurchasesDetailsFragment(): MyPurchasesDetailsFragment

    @FragmentScope
    @ContributesAndroidInjector
    fun contributeMyPurchasesActionButtonFragment(): MyPurchasesActionButtonFragment
}
