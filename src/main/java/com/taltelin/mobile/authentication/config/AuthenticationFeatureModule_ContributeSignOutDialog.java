/*
 * Adds SignOutDialog to the class-keyed map of injector factories, so injecting the dialog builds
 * a fragment-scoped subcomponent and fills its fields. Unlike the authentication screens, it
 * installs SignOutModule rather than AuthenticationModule.
 */
package com.taltelin.mobile.authentication.config;

import com.taltelin.mobile.authentication.ui.SignOutDialog;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can generate a {@link
 * dagger.android.AndroidInjector} for the {@link SignOutDialog} class.
 */
@dagger.Module(
        subcomponents =
        AuthenticationFeatureModule_ContributeSignOutDialog
                .SignOutDialogSubcomponent.class
)
public abstract class AuthenticationFeatureModule_ContributeSignOutDialog {
    /**
     * The constructor is private so the module is never instantiated, since it only declares the
     * map binding and the subcomponent.
     */
    private AuthenticationFeatureModule_ContributeSignOutDialog() {
    }

    @Binds
    @IntoMap
    @ClassKey(SignOutDialog.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SignOutDialogSubcomponent.Factory builder);

    /**
     * Each injected dialog gets its own subcomponent, so FragmentScope bindings from SignOutModule
     * are shared only within one dialog.
     */
    @FragmentScope
    @Subcomponent(
            modules = SignOutModule.class
    )
    public interface SignOutDialogSubcomponent extends AndroidInjector<SignOutDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignOutDialog> {
        }
    }
}
