/*
 * Wires ListCardFragment into class-keyed injection. Its fragment-scoped subcomponent declares no
 * modules of its own, so every dependency the fragment needs must already be bound in an enclosing
 * component. The subcomponent's factory is registered under ListCardFragment.
 */
package com.taltelin.mobile.wallet.di;

import com.taltelin.mobile.ui.dagger.FragmentScope;
import com.taltelin.mobile.wallet.ui.listcard.ListCardFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = WalletFragmentsModule_ContributeListCardFragment.ListCardFragmentSubcomponent.class
)
public abstract class WalletFragmentsModule_ContributeListCardFragment {
  private WalletFragmentsModule_ContributeListCardFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ListCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListCardFragmentSubcomponent.Factory builder);

  @FragmentScope
  @Subcomponent
  public interface ListCardFragmentSubcomponent extends AndroidInjector<ListCardFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ListCardFragment> {}
  }
}
