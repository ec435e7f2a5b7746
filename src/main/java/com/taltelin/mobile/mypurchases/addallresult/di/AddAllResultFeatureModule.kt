/*
 * Contributes the add all result activity's injector, and gives that activity's subcomponent the
 * view model binding and PostOrderNavHelperModule.
 */
package com.taltelin.mobile.mypurchases.addallresult.di

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.mypurchases.addallresult.AddAllResultActivity
import com.taltelin.mobile.mypurchases.addallresult.AddAllResultViewModel
import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.util.PostOrderNavHelperModule
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The add all result screen, shown after all items of an order were moved to the cart.
 */
@Module
abstract class AddAllResultFeatureModule {

    @ActivityScope
    @ContributesAndroidInjector(modules = [AddAllResultModule::class, PostOrderNavHelperModule::class])
    internal abstract fun contributeAddAllResultActivity(): AddAllResultActivity
}

/**
 * Installed only in the activity subcomponent above, so this binding reaches only that activity's
 * view model map.
 */
@Module
internal interface AddAllResultModule {

    @Binds
    @IntoMap
    @ViewModelKey(AddAllResultViewModel::class)
    fun bindAddAllResultViewModel(viewModel: AddAllResultViewModel): ViewModel
}
