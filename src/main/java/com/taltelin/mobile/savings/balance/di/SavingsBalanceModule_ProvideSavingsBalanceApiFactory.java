/*
 * Produces the SavingsBalanceApi by delegating to SavingsBalanceModule.provideSavingsBalanceApi
 * with a Retrofit taken from its provider. The module instance is fixed at construction, while the
 * Retrofit is fetched again on each get().
 */
package com.taltelin.mobile.savings.balance.di;

import com.taltelin.mobile.savings.balance.api.SavingsBalanceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SavingsBalanceModule_ProvideSavingsBalanceApiFactory implements Factory<SavingsBalanceApi> {
  private final SavingsBalanceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SavingsBalanceModule_ProvideSavingsBalanceApiFactory(SavingsBalanceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SavingsBalanceApi get() {
    return provideSavingsBalanceApi(module, retrofitProvider.get());
  }

  public static SavingsBalanceModule_ProvideSavingsBalanceApiFactory create(
      SavingsBalanceModule module, Provider<Retrofit> retrofitProvider) {
    return new SavingsBalanceModule_ProvideSavingsBalanceApiFactory(module, retrofitProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module method returns null, so a null API fails here
   * rather than later in a caller.
   */
  public static SavingsBalanceApi provideSavingsBalanceApi(SavingsBalanceModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideSavingsBalanceApi(retrofit));
  }
}
