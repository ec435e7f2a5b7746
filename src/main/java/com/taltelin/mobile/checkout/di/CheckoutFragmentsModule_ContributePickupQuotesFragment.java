/*
 * Registers an injector subcomponent for PickupQuotesFragment. The @Binds method adds the
 * subcomponent factory to the dagger.android injector-factory map, keyed by the fragment class.
 * The dispatching injector uses that entry to build a subcomponent and inject the fragment's
 * fields.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CheckoutFragmentsModule_ContributePickupQuotesFragment.PickupQuotesFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributePickupQuotesFragment {
  private CheckoutFragmentsModule_ContributePickupQuotesFragment() {}

  /**
   * The map key must be the exact fragment class, because the lookup uses the runtime class being
   * injected.
   */
  @Binds
  @IntoMap
  @ClassKey(PickupQuotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PickupQuotesFragmentSubcomponent.Factory builder);

  /**
   * Each injection gets its own subcomponent, so FragmentScope bindings are not shared between
   * fragments.
   */
  @FragmentScope
  @Subcomponent
  public interface PickupQuotesFragmentSubcomponent extends AndroidInjector<PickupQuotesFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PickupQuotesFragment> {}
  }
}
