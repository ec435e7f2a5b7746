/*
 * Connects WalletActivity to class-keyed injection through an activity-scoped subcomponent whose
 * graph joins WalletModule and WalletFragmentsModule. Bindings from both modules are visible to
 * the activity and to anything the subcomponent creates. The subcomponent's factory is stored in
 * the injector map under WalletActivity.
 */
package com.taltelin.mobile.wallet.di;

import com.taltelin.mobile.ui.dagger.ActivityScope;
import com.taltelin.mobile.wallet.ui.WalletActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = WalletFeatureModule_ContributeWalletActivity.WalletActivitySubcomponent.class
)
public abstract class WalletFeatureModule_ContributeWalletActivity {
  private WalletFeatureModule_ContributeWalletActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WalletActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WalletActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = {
          WalletModule.class,
          WalletFragmentsModule.class
      }
  )
  public interface WalletActivitySubcomponent extends AndroidInjector<WalletActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WalletActivity> {}
  }
}
