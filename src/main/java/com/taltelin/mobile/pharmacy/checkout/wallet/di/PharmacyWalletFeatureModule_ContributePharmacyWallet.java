/*
 * Registers an Android injector for PharmacyWallet in Dagger's multibinding map, keyed by the
 * PharmacyWallet class. When a PharmacyWallet is injected, the dispatching injector looks up that
 * key, gets the subcomponent factory bound here, and builds a PharmacyWalletSubcomponent that
 * installs PharmacyWalletFragmentModule and PharmacyWalletModule.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.di;

import com.taltelin.mobile.pharmacy.checkout.wallet.ui.PharmacyWallet;
import com.taltelin.mobile.ui.dagger.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module contributing an injector subcomponent for {@link PharmacyWallet}.
 */
@dagger.Module(subcomponents = PharmacyWalletFeatureModule_ContributePharmacyWallet.PharmacyWalletSubcomponent.class)
public abstract class PharmacyWalletFeatureModule_ContributePharmacyWallet {
  /**
   * The private constructor stops the abstract module from being instantiated.
   */
  private PharmacyWalletFeatureModule_ContributePharmacyWallet() {
  }

  @Binds
  @IntoMap
  @ClassKey(PharmacyWallet.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          PharmacyWalletSubcomponent.Factory builder);

  /**
   * ActivityScope makes scoped bindings live as long as the subcomponent created for one
   * PharmacyWallet.
   */
  @ActivityScope
  @Subcomponent(modules = {PharmacyWalletFragmentModule.class, PharmacyWalletModule.class})
  public interface PharmacyWalletSubcomponent extends AndroidInjector<PharmacyWallet> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PharmacyWallet> {
    }
  }
}
