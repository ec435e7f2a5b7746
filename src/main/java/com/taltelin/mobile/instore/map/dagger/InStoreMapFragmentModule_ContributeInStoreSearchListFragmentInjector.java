/*
 * Registers a fragment-scoped subcomponent for InStoreSearchListFragment and puts its Factory into
 * dagger-android's class-keyed injector-factory map. Injecting that fragment then resolves to this
 * subcomponent.
 */
package com.taltelin.mobile.instore.map.dagger;

import com.taltelin.mobile.instore.map.ui.InStoreSearchListFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        InStoreMapFragmentModule_ContributeInStoreSearchListFragmentInjector.InStoreSearchListFragmentSubcomponent.class
})
public abstract class InStoreMapFragmentModule_ContributeInStoreSearchListFragmentInjector {
    private InStoreMapFragmentModule_ContributeInStoreSearchListFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(InStoreSearchListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InStoreSearchListFragmentSubcomponent.Factory builder);

    // With no modules listed, the fragment's members are satisfied from the parent graph or from
    // @Inject constructors. Bindings marked @FragmentScope live only as long as this subcomponent
    // instance.
    @FragmentScope
    @Subcomponent
    public interface InStoreSearchListFragmentSubcomponent extends
            AndroidInjector<InStoreSearchListFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<InStoreSearchListFragment> {
        }
    }
}
