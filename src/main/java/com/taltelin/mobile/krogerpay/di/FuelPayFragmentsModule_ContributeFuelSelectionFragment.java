/*
 * Makes FuelPaySelectionFragment injectable. The map key and the subcomponent both use
 * FuelPaySelectionFragment, whatever the module's own name says. Its factory is bound into the
 * AndroidInjector map under that class.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPaySelectionFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FuelPayFragmentsModule_ContributeFuelSelectionFragment.FuelPaySelectionFragmentSubcomponent.class)
public abstract class FuelPayFragmentsModule_ContributeFuelSelectionFragment {
    private FuelPayFragmentsModule_ContributeFuelSelectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FuelPaySelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          FuelPaySelectionFragmentSubcomponent.Factory builder);

  /**
   * Each injected selection fragment gets its own subcomponent instance, and FragmentScope
   * bindings follow that instance.
   */
  @FragmentScope
  @Subcomponent
  public interface FuelPaySelectionFragmentSubcomponent extends AndroidInjector<FuelPaySelectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FuelPaySelectionFragment> {}
  }
}
