/*
 * Produces the CashOutRedemptionApi by passing a Retrofit from its provider to
 * CashOutModule.provideCashOutApi. The module instance stays the same for the factory's life, but
 * the Retrofit is fetched again on each get().
 */
package com.taltelin.mobile.savings.cashout.di;

import com.taltelin.mobile.savings.cashout.api.CashOutRedemptionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CashOutModule_ProvideCashOutApiFactory implements Factory<CashOutRedemptionApi> {
  private final CashOutModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CashOutModule_ProvideCashOutApiFactory(CashOutModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CashOutRedemptionApi get() {
    return provideCashOutApi(module, retrofitProvider.get());
  }

  public static CashOutModule_ProvideCashOutApiFactory create(CashOutModule module,
      Provider<Retrofit> retrofitProvider) {
    return new CashOutModule_ProvideCashOutApiFactory(module, retrofitProvider);
  }

  /**
   * A null result from the module method makes checkNotNullFromProvides throw, so get() returns
   * only a non-null API.
   */
  public static CashOutRedemptionApi provideCashOutApi(CashOutModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideCashOutApi(retrofit));
  }
}
