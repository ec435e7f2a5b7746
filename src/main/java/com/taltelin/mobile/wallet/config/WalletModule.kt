/*
 * Holds the bindings that the card management activity's subcomponent installs. The activity's
 * view model goes into the class-keyed view model map, and two fragment injectors create child
 * subcomponents for the card list and the add/edit page. Only the add/edit fragment's subcomponent
 * gets AddEditCardModule, which supplies its presenter contract.
 */
package com.taltelin.mobile.wallet.config

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.ui.dagger.FragmentScope
import com.taltelin.mobile.ui.viewmodel.ViewModelKey
import com.taltelin.mobile.wallet.ui.AddEditCardContract
import com.taltelin.mobile.wallet.ui.AddEditCardFragment
import com.taltelin.mobile.wallet.ui.AddEditCardPresenter
import com.taltelin.mobile.wallet.ui.SelectCardFragment
import com.taltelin.mobile.wallet.viewmodel.CardManagementViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * The bindings of the card management screen: its view model and the fragments it shows.
 */
@Module
abstract class WalletModule {

    @Binds
    @IntoMap
    @ViewModelKey(CardManagementViewModel::class)
    abstract fun bindCardManagementViewModel(viewModel: CardManagementViewModel): ViewModel

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeSelectCardFragment(): SelectCardFragment

    /**
     * The presenter binding is visible only inside this fragment's subcomponent, not to
     * SelectCardFragment.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [AddEditCardModule::class])
    abstract fun contributeAddEditCardFragment(): AddEditCardFragment

    @Module
    abstract class AddEditCardModule {
        /**
         * Requests for the contract are served by whatever binding the graph has for
         * AddEditCardPresenter.
         */
        @Binds
        abstract fun bindAddEditCardPresenter(presenter: AddEditCardPresenter): AddEditCardContract.Presenter
    }
}
