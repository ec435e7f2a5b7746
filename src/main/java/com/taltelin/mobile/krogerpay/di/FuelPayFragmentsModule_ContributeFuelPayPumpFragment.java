/*
 * Lets FuelPayPumpFragment be injected. A fragment-scoped subcomponent is declared for it, and its
 * factory is placed in the AndroidInjector map with FuelPayPumpFragment.class as the key.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayPumpFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FuelPayFragmentsModule_ContributeFuelPayPumpFragment.FuelPayPumpFragmentSubcomponent.class)
public abstract class FuelPayFragmentsModule_ContributeFuelPayPumpFragment {
    private FuelPayFragmentsModule_ContributeFuelPayPumpFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FuelPayPumpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          FuelPayPumpFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope objects created here are shared only within one pump fragment's subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface FuelPayPumpFragmentSubcomponent extends AndroidInjector<FuelPayPumpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FuelPayPumpFragment> {}
  }
}
