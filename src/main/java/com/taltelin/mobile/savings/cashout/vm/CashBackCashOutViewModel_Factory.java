/*
 * Builds CashBackCashOutViewModel objects from providers for the cash-out repository, a telemeter,
 * an Android Context and feature toggles. get() resolves all four providers and passes the values
 * to newInstance, which calls the view model's constructor in the same parameter order. The
 * Context passed in is whichever one its provider is bound to.
 */
package com.taltelin.mobile.savings.cashout.vm;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.savings.cashout.CashOutRepo;
import com.taltelin.mobile.toggle.Toggles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashBackCashOutViewModel_Factory implements Factory<CashBackCashOutViewModel> {
  private final Provider<CashOutRepo> cashOutRepoProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Toggles> togglesProvider;

  public CashBackCashOutViewModel_Factory(Provider<CashOutRepo> cashOutRepoProvider,
      Provider<Telemeter> telemeterProvider, Provider<Context> contextProvider,
      Provider<Toggles> togglesProvider) {
    this.cashOutRepoProvider = cashOutRepoProvider;
    this.telemeterProvider = telemeterProvider;
    this.contextProvider = contextProvider;
    this.togglesProvider = togglesProvider;
  }

  /**
   * The providers are resolved in parameter order on each call. A provider that does not cache
   * therefore gives each new view model its own repository, telemeter or toggles.
   */
  @Override
  public CashBackCashOutViewModel get() {
    return newInstance(cashOutRepoProvider.get(), telemeterProvider.get(), contextProvider.get(), togglesProvider.get());
  }

  public static CashBackCashOutViewModel_Factory create(
      Provider<CashOutRepo> cashOutRepoProvider, Provider<Telemeter> telemeterProvider,
      Provider<Context> contextProvider, Provider<Toggles> togglesProvider) {
    return new CashBackCashOutViewModel_Factory(cashOutRepoProvider, telemeterProvider, contextProvider, togglesProvider);
  }

  /**
   * Static, so a caller holding ready instances can build the view model without any providers.
   */
  public static CashBackCashOutViewModel newInstance(CashOutRepo cashOutRepo, Telemeter telemeter,
      Context context, Toggles toggles) {
    return new CashBackCashOutViewModel(cashOutRepo, telemeter, context, toggles);
  }
}
