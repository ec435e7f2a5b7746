/*
 * Creates PharmacySelectCardViewModel objects for Dagger from a Context and a
 * PharmacyWalletHelper. create stores the two providers. Each get call reads both providers and
 * passes the values to newInstance, which calls the constructor.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard;

import android.content.Context;

import com.taltelin.mobile.pharmacy.checkout.wallet.util.PharmacyWalletHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PharmacySelectCardViewModel_Factory implements Factory<PharmacySelectCardViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PharmacyWalletHelper> pharmacyWalletHelperProvider;

  public PharmacySelectCardViewModel_Factory(Provider<Context> contextProvider,
      Provider<PharmacyWalletHelper> pharmacyWalletHelperProvider) {
    this.contextProvider = contextProvider;
    this.pharmacyWalletHelperProvider = pharmacyWalletHelperProvider;
  }

  @Override
  public PharmacySelectCardViewModel get() {
    // Both dependencies are read from their providers on each get call. No view model is cached by
    // this factory.
    return newInstance(contextProvider.get(), pharmacyWalletHelperProvider.get());
  }

  public static PharmacySelectCardViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PharmacyWalletHelper> pharmacyWalletHelperProvider) {
    return new PharmacySelectCardViewModel_Factory(contextProvider, pharmacyWalletHelperProvider);
  }

  public static PharmacySelectCardViewModel newInstance(Context context,
      PharmacyWalletHelper pharmacyWalletHelper) {
    // The argument order must match the PharmacySelectCardViewModel constructor, with the context
    // first and then the helper.
    return new PharmacySelectCardViewModel(context, pharmacyWalletHelper);
  }
}
