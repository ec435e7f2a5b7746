/*
 * Declares a fragment-scoped subcomponent for FuelPayEntryFragment and adds its factory to the
 * AndroidInjector map, keyed by FuelPayEntryFragment.class, so injecting that fragment resolves
 * through this entry.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayEntryFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FuelPayFragmentsModule_ContributeFuelPayEntryFragment.FuelPayEntryFragmentSubcomponent.class)
public abstract class FuelPayFragmentsModule_ContributeFuelPayEntryFragment {
    private FuelPayFragmentsModule_ContributeFuelPayEntryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FuelPayEntryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          FuelPayEntryFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface FuelPayEntryFragmentSubcomponent extends AndroidInjector<FuelPayEntryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FuelPayEntryFragment> {}
  }
}
