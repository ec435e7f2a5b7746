/*
 * Wires AppUpdateAvailableDialogFragment into dagger.android injection. The module declares a
 * subcomponent built from AppUpdateOnboardingModule. The abstract binding puts that subcomponent's
 * factory into the injector map keyed by the fragment class, which lets the dispatching injector
 * find the right factory when the dialog injects itself.
 */
package com.taltelin.mobile.onboarding.di;

import com.taltelin.mobile.onboarding.features.appupdate.AppUpdateAvailableDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Extends the app update available dialog fragment into the Android Dependency Injection Graph.
 *
 */
@dagger.Module(
        subcomponents = {
                PushOnboardingFeatureModule_ContributeAppUpdateAvailableDialogFragment
                        .AppUpdateAvailableDialogFragmentSubcomponent.class
        }
)
public abstract class PushOnboardingFeatureModule_ContributeAppUpdateAvailableDialogFragment {
    // No instance is required because every member is abstract or an interface.
    private PushOnboardingFeatureModule_ContributeAppUpdateAvailableDialogFragment() {
    }

    // The parameter is the subcomponent's own factory, widened to the wildcard factory type that
    // the class-keyed map holds.
    @Binds
    @IntoMap
    @ClassKey(AppUpdateAvailableDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AppUpdateAvailableDialogFragmentSubcomponent.Factory builder
    );

    /**
     * Link this fragment to the AppUpdateOnboardingModule for the subcomponent AppUpdateOnboardingModule
     */
    @FragmentScope
    @Subcomponent(
            modules = {
                    AppUpdateOnboardingModule.class
            }
    )
    public interface AppUpdateAvailableDialogFragmentSubcomponent
            extends AndroidInjector<AppUpdateAvailableDialogFragment> {
        // Each call creates a fresh subcomponent for the given dialog. Scoped bindings from
        // AppUpdateOnboardingModule are therefore shared within one dialog and rebuilt for the
        // next.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AppUpdateAvailableDialogFragment> {
        }
    }
}
