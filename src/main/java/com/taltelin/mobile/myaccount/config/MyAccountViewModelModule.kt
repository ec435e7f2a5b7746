package com.taltelin.mobile.myaccount.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.myaccount.ui.MyAccountViewModel
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Dagger view model module that declares [MyAccountViewModel], shared by the my account activity
 * and its fragments.
 */
@Module
abstract class MyAccountViewModelModule {

    /**
     * Stores the view model in the class-keyed map that view model factories look it up from.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MyAccountViewModel::class)
    abstract fun bindsMyAccountViewModel(viewModel: MyAccountViewModel): ViewModel
}
