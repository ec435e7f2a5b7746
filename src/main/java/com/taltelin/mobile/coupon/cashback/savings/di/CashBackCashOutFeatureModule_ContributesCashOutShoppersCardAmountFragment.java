/*
 * Maps the class CashOutShoppersCardAmountFragment to the factory of a fragment-scoped
 * subcomponent, which dagger.android uses to inject that fragment. When the fragment is injected,
 * the injector looks up its class in the map, uses the factory to build a subcomponent for it, and
 * lets the subcomponent set its members.
 */
package com.taltelin.mobile.coupon.cashback.savings.di;

import com.taltelin.mobile.coupon.cashback.savings.view.CashOutShoppersCardAmountFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CashBackCashOutFeatureModule_ContributesCashOutShoppersCardAmountFragment.CashOutShoppersCardAmountFragmentSubcomponent.class
)
public abstract class CashBackCashOutFeatureModule_ContributesCashOutShoppersCardAmountFragment {
  private CashBackCashOutFeatureModule_ContributesCashOutShoppersCardAmountFragment() {}

  /**
   * With no key match in the map, dagger.android cannot inject this fragment class.
   */
  @Binds
  @IntoMap
  @ClassKey(CashOutShoppersCardAmountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CashOutShoppersCardAmountFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface CashOutShoppersCardAmountFragmentSubcomponent extends AndroidInjector<CashOutShoppersCardAmountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CashOutShoppersCardAmountFragment> {}
  }
}
