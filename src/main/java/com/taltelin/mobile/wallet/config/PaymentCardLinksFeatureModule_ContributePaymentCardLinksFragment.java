/*
 * Registers how a PaymentCardLinksFragment receives its dependencies: a fragment-scoped
 * subcomponent is built from PaymentCardLinksModule, and its factory is placed into a map keyed by
 * the fragment's class. A class-dispatching injector looks up that factory when the fragment asks
 * to be injected and creates one subcomponent per injected fragment.
 */
package com.taltelin.mobile.wallet.config;

import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.wallet.ui.kpfpaymentcards.PaymentCardLinksFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = PaymentCardLinksFeatureModule_ContributePaymentCardLinksFragment.PaymentCardLinksFragmentSubcomponent.class
)
public abstract class PaymentCardLinksFeatureModule_ContributePaymentCardLinksFragment {
  private PaymentCardLinksFeatureModule_ContributePaymentCardLinksFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentCardLinksFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentCardLinksFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent(
      modules = PaymentCardLinksModule.class
  )
  public interface PaymentCardLinksFragmentSubcomponent extends AndroidInjector<PaymentCardLinksFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentCardLinksFragment> {}
  }
}
