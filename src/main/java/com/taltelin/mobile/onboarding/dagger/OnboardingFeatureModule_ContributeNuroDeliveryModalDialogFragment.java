/*
 * Wires NuroDeliveryModalDialogFragment into dagger.android injection. It declares a
 * fragment-scoped subcomponent that draws on OnboardingModule and registers that subcomponent's
 * factory in the injector map under the fragment's class.
 */
package com.taltelin.mobile.onboarding.dagger;

import com.taltelin.mobile.onboarding.features.nuro.NuroDeliveryModalDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Extends the NuroDelivery Modal OnboardingFragment into the Android Dependency Injection Graph.
 *
 */
@dagger.Module(subcomponents = {
        OnboardingFeatureModule_ContributeNuroDeliveryModalDialogFragment.NuroDeliveryModalDialogFragmentSubcomponent.class
})
public abstract class OnboardingFeatureModule_ContributeNuroDeliveryModalDialogFragment {
    // Only the abstract binding and the annotations are used, so the private constructor blocks
    // instantiation.
    private OnboardingFeatureModule_ContributeNuroDeliveryModalDialogFragment() {}

    // Map entries are keyed by class. If another module binds the same fragment class into this
    // map, building the graph fails with a duplicate-key error.
    @Binds
    @IntoMap
    @ClassKey(NuroDeliveryModalDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NuroDeliveryModalDialogFragmentSubcomponent.Factory builder);

    /**
     * Link this fragment to the OnboardingModule for the subcomponent OnboardingModule
     */
    @FragmentScope
    @Subcomponent(modules = {
            OnboardingModule.class
    })
    public interface NuroDeliveryModalDialogFragmentSubcomponent extends AndroidInjector<NuroDeliveryModalDialogFragment> {
        // Creates one subcomponent per fragment instance, so bindings scoped with FragmentScope
        // live as long as that one dialog.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NuroDeliveryModalDialogFragment> {
        }
    }
}
