/*
 * Adds the factory of a subcomponent that injects InStoreMapCardFragment to the class-keyed map of
 * AndroidInjector factories. dagger-android looks the factory up by class when that fragment asks
 * to be injected.
 */
package com.taltelin.mobile.instore.dagger;

import com.taltelin.mobile.home.shopinstoremode.di.ShopInStoreModeModule;
import com.taltelin.mobile.instore.map.ui.InStoreMapCardFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
        subcomponents = {
                InStoreFragmentModule_ContributeInStoreMapCardFragmentInjector.InStoreMapCardFragmentSubcomponent.class
        }
)
public abstract class InStoreFragmentModule_ContributeInStoreMapCardFragmentInjector {
    private InStoreFragmentModule_ContributeInStoreMapCardFragmentInjector() {}

    // Binds the subcomponent's Factory into the class-keyed multibinding map. A second entry with
    // the same class key anywhere in the graph would make the graph fail to build.
    @Binds
    @IntoMap
    @ClassKey(InStoreMapCardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InStoreMapCardFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = {
            ShopInStoreModeModule.class,
            InStoreModule.class
    })
    public interface InStoreMapCardFragmentSubcomponent extends
            AndroidInjector<InStoreMapCardFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InStoreMapCardFragment> {
        }
    }
}
