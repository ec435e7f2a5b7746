/*
 * Lets dagger-android inject InStorePreviousSearchQueryListFragment. It declares a fragment-scoped
 * subcomponent and binds that subcomponent's Factory into the class-keyed map of AndroidInjector
 * factories under the fragment's class.
 */
package com.taltelin.mobile.instore.map.dagger;

import com.taltelin.mobile.instore.map.ui.InStorePreviousSearchQueryListFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        InStoreMapFragmentModule_ContributeInStorePreviousSearchQueryListFragmentInjector.InStorePreviousSearchQueryListFragmentSubcomponent.class
})
public abstract class InStoreMapFragmentModule_ContributeInStorePreviousSearchQueryListFragmentInjector {
    private InStoreMapFragmentModule_ContributeInStorePreviousSearchQueryListFragmentInjector() {}

    // Uses @Binds rather than a provider method, so no module instance is needed. The map entry
    // simply aliases the subcomponent Factory that Dagger builds for the declared subcomponent.
    @Binds
    @IntoMap
    @ClassKey(InStorePreviousSearchQueryListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InStorePreviousSearchQueryListFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent
    public interface InStorePreviousSearchQueryListFragmentSubcomponent extends
            AndroidInjector<InStorePreviousSearchQueryListFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<InStorePreviousSearchQueryListFragment> {
        }
    }
}
