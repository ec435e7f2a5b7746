/*
 * Wires SelectCardFragment into class-keyed injection through a fragment-scoped subcomponent that
 * lists no modules. All of the fragment's dependencies must therefore come from the enclosing
 * component's bindings. The factory is registered in the map under SelectCardFragment.
 */
package com.taltelin.mobile.wallet.di;

import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.wallet.ui.selectcard.SelectCardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = WalletFragmentsModule_ContributeSelectCardFragment.SelectCardFragmentSubcomponent.class
)
public abstract class WalletFragmentsModule_ContributeSelectCardFragment {
  private WalletFragmentsModule_ContributeSelectCardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectCardFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface SelectCardFragmentSubcomponent extends AndroidInjector<SelectCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectCardFragment> {}
  }
}
