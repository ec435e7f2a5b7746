/*
 * Registers the activity-scoped subcomponent that injects InStoreMapActivity. Its Factory goes
 * into the class-keyed map of AndroidInjector factories that dagger-android consults when the
 * activity is injected.
 */
package com.taltelin.mobile.instore.map.dagger;

import com.taltelin.mobile.instore.map.ui.InStoreMapActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {
        InStoreMapFeatureModule_ContributeInStoreV3HomeActivityInjector.InStoreMapActivitySubcomponent.class
})
public abstract class InStoreMapFeatureModule_ContributeInStoreV3HomeActivityInjector {
    private InStoreMapFeatureModule_ContributeInStoreV3HomeActivityInjector() {}

    @Binds
    @IntoMap
    @ClassKey(InStoreMapActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            InStoreMapActivitySubcomponent.Factory builder);

    // Bindings come from InStoreMapModule and InStoreMapContainerFragmentModule. Objects marked
    // @ActivityScope are shared for the life of one subcomponent instance.
    @ActivityScope
    @Subcomponent(modules = {
            InStoreMapModule.class,
            InStoreMapContainerFragmentModule.class
    })
    public interface InStoreMapActivitySubcomponent extends AndroidInjector<InStoreMapActivity> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<InStoreMapActivity> {
        }
    }
}
