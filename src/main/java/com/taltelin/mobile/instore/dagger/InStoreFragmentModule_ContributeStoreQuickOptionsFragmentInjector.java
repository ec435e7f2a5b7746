/*
 * Makes StoreQuickOptionsFragment injectable through dagger-android. It declares a fragment-scoped
 * subcomponent built from ShopInStoreModeModule and InStoreModule, and puts its Factory into the
 * class-keyed injector-factory map under the fragment's class.
 */
package com.taltelin.mobile.instore.dagger;

import com.taltelin.mobile.home.shopinstoremode.di.ShopInStoreModeModule;
import com.taltelin.mobile.instore.ui.view.StoreQuickOptionsFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                InStoreFragmentModule_ContributeStoreQuickOptionsFragmentInjector.StoreQuickOptionsFragmentSubcomponent.class
        }
)
public abstract class InStoreFragmentModule_ContributeStoreQuickOptionsFragmentInjector {
    private InStoreFragmentModule_ContributeStoreQuickOptionsFragmentInjector() {}

    // The map key must match the exact runtime class of the fragment being injected, because
    // lookup is by class. A subclass of StoreQuickOptionsFragment would not be found under this
    // key.
    @Binds
    @IntoMap
    @ClassKey(StoreQuickOptionsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreQuickOptionsFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = {
            ShopInStoreModeModule.class,
            InStoreModule.class
    })
    public interface StoreQuickOptionsFragmentSubcomponent extends AndroidInjector<StoreQuickOptionsFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreQuickOptionsFragment> {
        }
    }
}
