/*
 * Registers an injector factory for AuthenticationActivity under its class key, so a
 * DispatchingAndroidInjector can build the nested subcomponent when that activity is injected.
 * This subcomponent installs AuthenticationFeatureModule.AuthenticationFragmentModule together
 * with AuthenticationModule, whereas the web activity's subcomponent installs only
 * AuthenticationModule.
 */
package com.taltelin.mobile.authentication.config;

import com.taltelin.mobile.authentication.ui.AuthenticationActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can generate a {@link
 * dagger.android.AndroidInjector} for the {@link AuthenticationActivity} class.
 */
@dagger.Module(
        subcomponents =
        AuthenticationFeatureModule_ContributeAuthenticationActivity
                .AuthenticationActivitySubcomponent.class
)
public abstract class AuthenticationFeatureModule_ContributeAuthenticationActivity {
    private AuthenticationFeatureModule_ContributeAuthenticationActivity() {
    }

    /**
     * A lookup by the activity's runtime class finds this Factory through its class key, and a
     * second map entry under the same key would be rejected as a duplicate.
     */
    @Binds
    @IntoMap
    @ClassKey(AuthenticationActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AuthenticationActivitySubcomponent.Factory builder);

    @ActivityScope
    @Subcomponent(modules = {
            AuthenticationFeatureModule.AuthenticationFragmentModule.class,
            AuthenticationModule.class
    }
    )
    public interface AuthenticationActivitySubcomponent extends
            AndroidInjector<AuthenticationActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthenticationActivity> {
        }
    }
}
