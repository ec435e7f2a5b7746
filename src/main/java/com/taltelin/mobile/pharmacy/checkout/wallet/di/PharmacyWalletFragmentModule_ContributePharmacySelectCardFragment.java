/*
 * Registers an Android injector for PharmacySelectCardFragment in Dagger's multibinding map, keyed
 * by the fragment class. When the fragment is injected, the dispatching injector finds the Factory
 * bound here, creates a fragment-scoped PharmacySelectCardFragmentSubcomponent, and injects the
 * fragment through it.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.di;

import com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard.PharmacySelectCardFragment;
import com.taltelin.mobile.ui.dagger.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module contributing an injector subcomponent for {@link PharmacySelectCardFragment}.
 */
@dagger.Module(subcomponents = PharmacyWalletFragmentModule_ContributePharmacySelectCardFragment.PharmacySelectCardFragmentSubcomponent.class)
public abstract class PharmacyWalletFragmentModule_ContributePharmacySelectCardFragment {
  private PharmacyWalletFragmentModule_ContributePharmacySelectCardFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PharmacySelectCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          PharmacySelectCardFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules of its own, so every binding the fragment needs must come
   * from the component above it.
   */
  @FragmentScope
  @Subcomponent
  public interface PharmacySelectCardFragmentSubcomponent extends AndroidInjector<PharmacySelectCardFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacySelectCardFragment> {
    }
  }
}
