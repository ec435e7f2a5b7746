/*
 * Registers MyAccountSmsPreferencesFragment with dagger.android. The subcomponent factory is bound
 * into the injector map under the fragment's class, so a dispatching injector builds this
 * subcomponent for each such fragment it injects. The fragment's dependencies are drawn from the
 * customer profile and communications provider modules and from the parent graph.
 */
package com.taltelin.mobile.myaccount.di;

import com.taltelin.mobile.communications.config.CommunicationsProviderModule;
import com.taltelin.mobile.customerprofile.service.CustomerProfileModule;
import com.taltelin.mobile.myaccount.ui.MyAccountSmsPreferencesFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module declares the @{i}Subcomponent{/i} for MyAccountSmsPreferencesFragment.
 */
@dagger.Module(
  subcomponents = MyAccountFeatureModule_MyAccountFragmentModule_ContributeSmsPreferencesFragment.MyAccountSmsPreferencesFragmentSubcomponent.class
)
public abstract class MyAccountFeatureModule_MyAccountFragmentModule_ContributeSmsPreferencesFragment {
  private MyAccountFeatureModule_MyAccountFragmentModule_ContributeSmsPreferencesFragment() {}

  /**
   * The map key must be the exact fragment class, because lookup is by the runtime class of the
   * instance being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(MyAccountSmsPreferencesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyAccountSmsPreferencesFragmentSubcomponent.Factory builder);

  /**
   * This module list differs from the initial fragment's: it has the communications provider
   * module and no view model or user service module.
   */
  @FragmentScope
  @Subcomponent(
    modules = {
      CustomerProfileModule.class,
      CommunicationsProviderModule.class
    }
  )
  public interface MyAccountSmsPreferencesFragmentSubcomponent extends AndroidInjector<MyAccountSmsPreferencesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAccountSmsPreferencesFragment> {}
  }
}
