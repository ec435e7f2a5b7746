/*
 * Wires LocationServicesDialogFragment into dagger.android injection. It declares a
 * fragment-scoped subcomponent built from LocationServicesModule. It also places that
 * subcomponent's factory in the injector map under the fragment's class, where the dispatching
 * injector finds it when the fragment asks to be injected.
 */
package com.taltelin.mobile.onboarding.dagger;

import com.taltelin.mobile.onboarding.features.location.LocationServicesDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Extends the Location Services OnboardingFragment into the Android Dependency Injection Graph.
 *
 */
@dagger.Module(subcomponents = {
        OnboardingFeatureModule_ContributeLocationServicesDialogFragment.LocationServicesDialogFragmentSubcomponent.class
})
public abstract class OnboardingFeatureModule_ContributeLocationServicesDialogFragment {
    // All binding methods are abstract, so no instance is ever needed; the private constructor
    // blocks creating one.
    private OnboardingFeatureModule_ContributeLocationServicesDialogFragment() {}

    @Binds
    @IntoMap
    @ClassKey(LocationServicesDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LocationServicesDialogFragmentSubcomponent.Factory builder);

    /**
     * Link this fragment to the subcomponent using LocationServicesModule
     */
    @FragmentScope
    @Subcomponent(modules = LocationServicesModule.class)
    public interface LocationServicesDialogFragmentSubcomponent extends AndroidInjector<LocationServicesDialogFragment> {
        /**
         * Receives the fragment instance and returns a new subcomponent that injects it, so each
         * dialog gets its own scoped bindings.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationServicesDialogFragment> {
        }
    }
}
