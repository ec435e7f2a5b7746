/*
 * Wires FuelPayOnBoardingContentFragment into Android injection. A subcomponent scoped with
 * FragmentScope is declared for it, and its factory is bound into the class-keyed AndroidInjector
 * factory map so a lookup by the fragment's class finds it.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayOnBoardingContentFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FuelPayFragmentsModule_ContributeFuelPayOnBoardingContentFragment.FuelPayOnBoardingContentFragmentSubcomponent.class)
public abstract class FuelPayFragmentsModule_ContributeFuelPayOnBoardingContentFragment {
    private FuelPayFragmentsModule_ContributeFuelPayOnBoardingContentFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FuelPayOnBoardingContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          FuelPayOnBoardingContentFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent extends AndroidInjector for exactly this fragment type, so its factory
   * accepts only FuelPayOnBoardingContentFragment instances.
   */
  @FragmentScope
  @Subcomponent
  public interface FuelPayOnBoardingContentFragmentSubcomponent extends AndroidInjector<FuelPayOnBoardingContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FuelPayOnBoardingContentFragment> {}
  }
}
