/*
 * Supplies InstacartAccountManagerInteractor instances to Dagger from four providers: an Executor,
 * a PostExecutionThread, the checkout service and the current banner. The get method resolves them
 * in constructor order and passes them to newInstance. The create method only wraps the providers,
 * so no dependency is built until get runs.
 */
package com.taltelin.mobile.checkout.interactors;

import com.taltelin.mobile.checkout.CheckoutService;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.service.PostExecutionThread;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class InstacartAccountManagerInteractor_Factory implements Factory<InstacartAccountManagerInteractor> {
  private final Provider<Executor> executorProvider;

  private final Provider<PostExecutionThread> mainThreadProvider;

  private final Provider<CheckoutService> checkoutServiceProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  public InstacartAccountManagerInteractor_Factory(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> mainThreadProvider,
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.checkoutServiceProvider = checkoutServiceProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  /**
   * Providers are queried on every call and nothing is kept. The Executor and PostExecutionThread
   * are therefore shared across interactors only if their providers return the same object each
   * time.
   */
  @Override
  public InstacartAccountManagerInteractor get() {
    return newInstance(executorProvider.get(), mainThreadProvider.get(), checkoutServiceProvider.get(), taltelinBannerProvider.get());
  }

  public static InstacartAccountManagerInteractor_Factory create(Provider<Executor> executorProvider,
      Provider<PostExecutionThread> mainThreadProvider,
      Provider<CheckoutService> checkoutServiceProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new InstacartAccountManagerInteractor_Factory(executorProvider, mainThreadProvider, checkoutServiceProvider, taltelinBannerProvider);
  }

  /**
   * Constructs an interactor without providers, for callers where the four dependencies already
   * exist; the arguments reach the constructor unchanged.
   */
  public static InstacartAccountManagerInteractor newInstance(Executor executor,
      PostExecutionThread mainThread, CheckoutService checkoutService,
      TaltelinBanner taltelinBanner) {
    return new InstacartAccountManagerInteractor(executor, mainThread, checkoutService, taltelinBanner);
  }
}
