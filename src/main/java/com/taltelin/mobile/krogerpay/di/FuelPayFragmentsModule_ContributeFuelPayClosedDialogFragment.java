/*
 * Registers how a FuelPayClosedDialogFragment gets injected. The module declares a fragment-scoped
 * subcomponent for that fragment and binds the subcomponent's factory into the AndroidInjector
 * factory map under the fragment's class key, where the dispatching injector looks it up.
 */
package com.taltelin.mobile.krogerpay.di;

import com.taltelin.mobile.krogerpay.fuelpay.ui.FuelPayClosedDialogFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FuelPayFragmentsModule_ContributeFuelPayClosedDialogFragment.FuelPayClosedDialogFragmentSubcomponent.class)
public abstract class FuelPayFragmentsModule_ContributeFuelPayClosedDialogFragment {
    private FuelPayFragmentsModule_ContributeFuelPayClosedDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FuelPayClosedDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          FuelPayClosedDialogFragmentSubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each injection, so FragmentScope bindings live per fragment
   * instance.
   */
  @FragmentScope
  @Subcomponent
  public interface FuelPayClosedDialogFragmentSubcomponent extends AndroidInjector<FuelPayClosedDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FuelPayClosedDialogFragment> {}
  }
}
