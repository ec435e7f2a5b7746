/*
 * Declares how a WalletLoginFragment is injected. A fragment-scoped subcomponent combines
 * UserServiceModule and WalletLoginModule, and its factory is added to the class-keyed injector
 * map under WalletLoginFragment. WalletLoginModule is the module whose presenter method is invoked
 * by the presenter factory in this package, so the fragment's presenter comes from this
 * subcomponent's graph.
 */
package com.taltelin.mobile.wallet.config;

import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.user.di.UserServiceModule;
import com.taltelin.mobile.wallet.ui.WalletLoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = UserFeatureModule_ContributeBaseLoginFragment.WalletLoginFragmentSubcomponent.class
)
public abstract class UserFeatureModule_ContributeBaseLoginFragment {
  private UserFeatureModule_ContributeBaseLoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WalletLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletLoginFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
      modules = {
          UserServiceModule.class,
          WalletLoginModule.class
      }
  )
  public interface WalletLoginFragmentSubcomponent extends AndroidInjector<WalletLoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletLoginFragment> {}
  }
}
