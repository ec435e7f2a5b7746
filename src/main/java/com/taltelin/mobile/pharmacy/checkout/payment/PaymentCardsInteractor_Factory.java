/*
 * Builds PaymentCardsInteractor objects for Dagger from five dependencies: an Executor, a
 * PostExecutionThread for the main thread, a PharmacyWalletService, a TaltelinBanner and a
 * Context. create stores the five providers once. Each get call then asks every provider for a
 * value and passes the values to newInstance, which calls the constructor directly. The factory
 * caches nothing itself, so whether two get calls share a dependency depends only on the providers
 * it was given.
 */
package com.taltelin.mobile.pharmacy.checkout.payment;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.pharmacy.service.PharmacyWalletService;
import com.taltelin.mobile.service.PostExecutionThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class PaymentCardsInteractor_Factory implements Factory<PaymentCardsInteractor> {
  private final Provider<Executor> executorProvider;

  private final Provider<PostExecutionThread> mainThreadProvider;

  private final Provider<PharmacyWalletService> pharmacyWalletServiceProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<Context> contextProvider;

  public PaymentCardsInteractor_Factory(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> mainThreadProvider,
      Provider<PharmacyWalletService> pharmacyWalletServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Context> contextProvider) {
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.pharmacyWalletServiceProvider = pharmacyWalletServiceProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentCardsInteractor get() {
    // Providers are read when get runs, not when the factory is built, so each call receives
    // whatever the providers yield at that moment.
    return newInstance(executorProvider.get(), mainThreadProvider.get(), pharmacyWalletServiceProvider.get(), taltelinBannerProvider.get(), contextProvider.get());
  }

  public static PaymentCardsInteractor_Factory create(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> mainThreadProvider,
      Provider<PharmacyWalletService> pharmacyWalletServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider, Provider<Context> contextProvider) {
    return new PaymentCardsInteractor_Factory(executorProvider, mainThreadProvider, pharmacyWalletServiceProvider, taltelinBannerProvider, contextProvider);
  }

  public static PaymentCardsInteractor newInstance(Executor executor,
      PostExecutionThread mainThread, PharmacyWalletService pharmacyWalletService,
      TaltelinBanner taltelinBanner, Context context) {
    // The argument order must match the PaymentCardsInteractor constructor. Callers that already
    // hold the dependencies can use this method without any providers.
    return new PaymentCardsInteractor(executor, mainThread, pharmacyWalletService, taltelinBanner, context);
  }
}
