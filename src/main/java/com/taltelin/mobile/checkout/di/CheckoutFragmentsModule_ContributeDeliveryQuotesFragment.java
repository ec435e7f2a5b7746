/*
 * Registers an injector subcomponent for DeliveryQuotesFragment with dagger.android. The binding
 * adds the subcomponent's factory to a map keyed by the fragment class, and the dispatching
 * injector looks that entry up to inject each such fragment.
 */
package com.taltelin.mobile.checkout.di;

import com.taltelin.mobile.checkout.ui.schedule.deliveryquotes.DeliveryQuotesFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = CheckoutFragmentsModule_ContributeDeliveryQuotesFragment.DeliveryQuotesFragmentSubcomponent.class
)
public abstract class CheckoutFragmentsModule_ContributeDeliveryQuotesFragment {
  /**
   * The private constructor stops anyone from instantiating the module; only its abstract binding
   * is used.
   */
  private CheckoutFragmentsModule_ContributeDeliveryQuotesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DeliveryQuotesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeliveryQuotesFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings live as long as one subcomponent instance, which is created per
   * injection.
   */
  @FragmentScope
  @Subcomponent
  public interface DeliveryQuotesFragmentSubcomponent extends AndroidInjector<DeliveryQuotesFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeliveryQuotesFragment> {}
  }
}
