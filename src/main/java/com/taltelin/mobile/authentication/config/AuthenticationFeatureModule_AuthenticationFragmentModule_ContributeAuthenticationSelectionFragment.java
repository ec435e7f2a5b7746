/*
 * Registers an injector factory for AuthenticationLoadingFragment in the class-keyed map that a
 * DispatchingAndroidInjector reads. When that fragment is injected, the entry for its class yields
 * the nested subcomponent's Factory, which builds a subcomponent from AuthenticationModule and
 * fills the fragment's fields.
 */
package com.taltelin.mobile.authentication.config;

import com.taltelin.mobile.authentication.ui.AuthenticationLoadingFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is declared, so that Dagger can generate a {@link
 * dagger.android.AndroidInjector} for the {@link AuthenticationLoadingFragment} class.
 */
@dagger.Module(
    subcomponents =
        AuthenticationFeatureModule_AuthenticationFragmentModule_ContributeAuthenticationSelectionFragment.AuthenticationLoadingFragmentSubcomponent.class
)
public abstract class AuthenticationFeatureModule_AuthenticationFragmentModule_ContributeAuthenticationSelectionFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated, since it only
   * carries binding declarations.
   */
  private AuthenticationFeatureModule_AuthenticationFragmentModule_ContributeAuthenticationSelectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AuthenticationLoadingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AuthenticationLoadingFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope makes scoped bindings shared within one fragment's subcomponent, and each
   * injected fragment gets a new subcomponent.
   */
  @FragmentScope
  @Subcomponent(
      modules = AuthenticationModule.class
  )
  public interface AuthenticationLoadingFragmentSubcomponent extends AndroidInjector<AuthenticationLoadingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthenticationLoadingFragment> {
    }
  }
}
