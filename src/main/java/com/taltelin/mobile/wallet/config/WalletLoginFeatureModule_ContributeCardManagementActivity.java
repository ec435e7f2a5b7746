/*
 * Wires CardManagementActivity into class-keyed injection. An activity-scoped subcomponent built
 * from WalletModule is created through the factory stored in the map under CardManagementActivity.
 * Objects bound with activity scope inside it live as long as that subcomponent, which is one per
 * injected activity.
 */
package com.taltelin.mobile.wallet.config;

import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.wallet.ui.CardManagementActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = WalletLoginFeatureModule_ContributeCardManagementActivity.CardManagementActivitySubcomponent.class
)
public abstract class WalletLoginFeatureModule_ContributeCardManagementActivity {
  private WalletLoginFeatureModule_ContributeCardManagementActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CardManagementActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardManagementActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = WalletModule.class
  )
  public interface CardManagementActivitySubcomponent extends AndroidInjector<CardManagementActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardManagementActivity> {}
  }
}
