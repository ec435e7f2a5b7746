/*
 * Registers the injector for StoreQuickOptionsBottomSheetFragment. The module declares a
 * fragment-scoped subcomponent and binds its Factory into the class-keyed map of AndroidInjector
 * factories, so dagger-android can find it by the fragment's class.
 */
package com.taltelin.mobile.instore.dagger;

import com.taltelin.mobile.home.shopinstoremode.di.ShopInStoreModeModule;
import com.taltelin.mobile.instore.ui.view.StoreQuickOptionsBottomSheetFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                InStoreFragmentModule_ContributeInStoreQuickOptionsFragmentInjector.StoreQuickOptionsBottomSheetFragmentSubcomponent.class
        }
)
public abstract class InStoreFragmentModule_ContributeInStoreQuickOptionsFragmentInjector {
    private InStoreFragmentModule_ContributeInStoreQuickOptionsFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(StoreQuickOptionsBottomSheetFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            StoreQuickOptionsBottomSheetFragmentSubcomponent.Factory builder);

    // Takes its bindings from ShopInStoreModeModule and InStoreModule. Anything marked
    // @FragmentScope is shared only within one subcomponent instance, so each injected fragment
    // gets its own copies.
    @FragmentScope
    @Subcomponent(modules = {
            ShopInStoreModeModule.class,
            InStoreModule.class
    })
    public interface StoreQuickOptionsBottomSheetFragmentSubcomponent extends
            AndroidInjector<StoreQuickOptionsBottomSheetFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreQuickOptionsBottomSheetFragment> {
        }
    }
}
