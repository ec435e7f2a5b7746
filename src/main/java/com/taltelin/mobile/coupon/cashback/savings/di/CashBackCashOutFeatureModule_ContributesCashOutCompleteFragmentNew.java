/*
 * Tells dagger.android how to inject CashOutCompleteFragmentNew. The subcomponent's factory is
 * bound into a map keyed by the fragment's class, and the injector looks it up there when the
 * fragment asks to be injected. The class is abstract with a private constructor, so it is only
 * read as module metadata.
 */
package com.taltelin.mobile.coupon.cashback.savings.di;

import com.taltelin.mobile.coupon.cashback.savings.view.CashOutCompleteFragmentNew;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = CashBackCashOutFeatureModule_ContributesCashOutCompleteFragmentNew.CashOutCompleteFragmentNewSubcomponent.class
)
public abstract class CashBackCashOutFeatureModule_ContributesCashOutCompleteFragmentNew {
  private CashBackCashOutFeatureModule_ContributesCashOutCompleteFragmentNew() {}

  @Binds
  @IntoMap
  @ClassKey(CashOutCompleteFragmentNew.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CashOutCompleteFragmentNewSubcomponent.Factory builder);

  /**
   * Bindings marked with this scope exist once per subcomponent instance.
   */
  @FragmentScope
  @Subcomponent
  public interface CashOutCompleteFragmentNewSubcomponent extends AndroidInjector<CashOutCompleteFragmentNew> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CashOutCompleteFragmentNew> {}
  }
}
