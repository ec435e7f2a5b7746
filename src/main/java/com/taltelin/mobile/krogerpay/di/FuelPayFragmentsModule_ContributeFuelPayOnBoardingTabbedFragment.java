/*
 * Connects FuelPayOnBoardingTabbedFragment to Android injection. The module owns a FragmentScope
 * subcomponent for the fragment and contributes that subcomponent's factory to the AndroidInjector
 * map under FuelPayOnBoardingTabbedFragment.class.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayOnBoardingTabbedFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FuelPayFragmentsModule_ContributeFuelPayOnBoardingTabbedFragment.FuelPayOnBoardingTabbedFragmentSubcomponent.class)
public abstract class FuelPayFragmentsModule_ContributeFuelPayOnBoardingTabbedFragment {
    private FuelPayFragmentsModule_ContributeFuelPayOnBoardingTabbedFragment() {}

  /**
   * The class key must match the fragment's runtime class exactly. A subclass gets no entry from
   * this binding.
   */
  @Binds
  @IntoMap
  @ClassKey(FuelPayOnBoardingTabbedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          FuelPayOnBoardingTabbedFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface FuelPayOnBoardingTabbedFragmentSubcomponent extends AndroidInjector<FuelPayOnBoardingTabbedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FuelPayOnBoardingTabbedFragment> {}
  }
}
