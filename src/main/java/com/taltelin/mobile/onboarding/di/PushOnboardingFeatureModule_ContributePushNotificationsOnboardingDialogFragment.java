/*
 * Wires PushNotificationsOnboardingDialogFragment into dagger.android injection. It declares a
 * fragment-scoped subcomponent built from PushOnboardingModule and binds that subcomponent's
 * factory into the injector map under the fragment's class. When the dialog requests injection,
 * the dispatching injector uses that entry to create a subcomponent and fill the dialog's fields.
 */
package com.taltelin.mobile.onboarding.di;

import com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Extends the PushNotificationsOnboardingDialogFragment into the Android Dependency Injection Graph.
 *
 */
@dagger.Module(
        subcomponents = {
                PushOnboardingFeatureModule_ContributePushNotificationsOnboardingDialogFragment
                        .PushNotificationsOnboardingDialogFragmentSubcomponent.class
        }
)
public abstract class PushOnboardingFeatureModule_ContributePushNotificationsOnboardingDialogFragment {
    // Every member is abstract or nested, so the private constructor only stops an instance from
    // being created.
    private PushOnboardingFeatureModule_ContributePushNotificationsOnboardingDialogFragment() {
    }

    // The class key must be exactly PushNotificationsOnboardingDialogFragment. Lookup is by the
    // runtime class of the fragment, so a subclass would not match this entry.
    @Binds
    @IntoMap
    @ClassKey(PushNotificationsOnboardingDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PushNotificationsOnboardingDialogFragmentSubcomponent.Factory builder
    );

    /**
     * Link this fragment to the PushOnboardingModule for the subcomponent PushOnboardingModule
     */
    @FragmentScope
    @Subcomponent(
            modules = {
                    PushOnboardingModule.class
            }
    )
    public interface PushNotificationsOnboardingDialogFragmentSubcomponent
            extends AndroidInjector<PushNotificationsOnboardingDialogFragment> {
        // Takes the dialog instance and yields its own subcomponent, so scoped objects are not
        // shared across separate dialogs.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PushNotificationsOnboardingDialogFragment> {
        }
    }
}
