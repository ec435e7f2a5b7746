/*
 * Registers the injector for InStoreMapFragment by binding the Factory of a fragment-scoped
 * subcomponent into dagger-android's class-keyed map of injector factories.
 */
package com.taltelin.mobile.instore.map.dagger;

import com.taltelin.mobile.instore.map.ui.InStoreMapFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        InStoreMapFragmentModule_ContributeInStoreMapFragmentInjector.InStoreMapFragmentSubcomponent.class
})
public abstract class InStoreMapFragmentModule_ContributeInStoreMapFragmentInjector {
    private InStoreMapFragmentModule_ContributeInStoreMapFragmentInjector() {}

    @Binds
    @IntoMap
    @ClassKey(InStoreMapFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InStoreMapFragmentSubcomponent.Factory builder);

    // The subcomponent lists no modules of its own. Every dependency of InStoreMapFragment must
    // therefore come from the parent component it is installed in or from @Inject constructors.
    @FragmentScope
    @Subcomponent
    public interface InStoreMapFragmentSubcomponent extends AndroidInjector<InStoreMapFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<InStoreMapFragment> {
        }
    }
}
