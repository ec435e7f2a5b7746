/*
 * Adds AuthenticationWebActivity to the class-keyed map of injector factories. When that activity
 * is injected, its entry supplies the nested Factory, whose create call builds a subcomponent with
 * only AuthenticationModule and then injects the activity.
 */
package com.taltelin.mobile.authentication.config;

import com.taltelin.mobile.authentication.ui.AuthenticationWebActivity;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can generate a {@link
 * dagger.android.AndroidInjector} for the {@link AuthenticationWebActivity} class.
 */
@dagger.Module(
        subcomponents =
        AuthenticationFeatureModule_ContributeAuthenticationWebActivity
                .AuthenticationWebActivitySubcomponent.class
)
public abstract class AuthenticationFeatureModule_ContributeAuthenticationWebActivity {
    private AuthenticationFeatureModule_ContributeAuthenticationWebActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(AuthenticationWebActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AuthenticationWebActivitySubcomponent.Factory builder);

    /**
     * ActivityScope makes scoped bindings from AuthenticationModule single within one activity's
     * subcomponent, and each injected activity gets a new subcomponent.
     */
    @ActivityScope
    @Subcomponent(
            modules = AuthenticationModule.class
    )
    public interface AuthenticationWebActivitySubcomponent extends
            AndroidInjector<AuthenticationWebActivity> {
        /**
         * The factory's create method takes the activity itself, which then becomes available to
         * bindings inside the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthenticationWebActivity> {
        }
    }
}
