/*
 * Makes FuelPaySummaryFragment injectable. The module declares a fragment-scoped subcomponent for
 * it and maps FuelPaySummaryFragment.class to that subcomponent's factory in the AndroidInjector
 * map.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPaySummaryFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FuelPayFragmentsModule_ContributeFuelPaySummaryFragment.FuelPaySummaryFragmentSubcomponent.class)
public abstract class FuelPayFragmentsModule_ContributeFuelPaySummaryFragment {
    private FuelPayFragmentsModule_ContributeFuelPaySummaryFragment() {}

  /**
   * Binding the same class key twice into this map fails when the graph is built, so each fragment
   * class has one such entry.
   */
  @Binds
  @IntoMap
  @ClassKey(FuelPaySummaryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          FuelPaySummaryFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface FuelPaySummaryFragmentSubcomponent extends AndroidInjector<FuelPaySummaryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FuelPaySummaryFragment> {}
  }
}
