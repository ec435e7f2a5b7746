/*
 * Registers injection for CashOutPayPalAmountFragment. A map entry keyed by that class points to
 * the factory of a fragment-scoped subcomponent. At injection time, dagger.android finds the entry
 * by the fragment's class and uses the factory to build a subcomponent that fills in the
 * fragment's members.
 */
package com.taltelin.mobile.coupon.cashback.savings.di;

import com.taltelin.mobile.coupon.cashback.savings.view.CashOutPayPalAmountFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CashBackCashOutFeatureModule_ContributesCashOutPayPalAmountFragment.CashOutPayPalAmountFragmentSubcomponent.class
)
public abstract class CashBackCashOutFeatureModule_ContributesCashOutPayPalAmountFragment {
  private CashBackCashOutFeatureModule_ContributesCashOutPayPalAmountFragment() {}

  /**
   * Exposes the subcomponent factory under the wider AndroidInjector.Factory type so it fits the
   * class-keyed map.
   */
  @Binds
  @IntoMap
  @ClassKey(CashOutPayPalAmountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CashOutPayPalAmountFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface CashOutPayPalAmountFragmentSubcomponent extends AndroidInjector<CashOutPayPalAmountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CashOutPayPalAmountFragment> {}
  }
}
