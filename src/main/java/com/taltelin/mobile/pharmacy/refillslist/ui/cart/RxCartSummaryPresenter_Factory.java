/*
 * Builds RxCartSummaryPresenter objects for the Dagger graph in two steps on each get(). First it
 * constructs the presenter with a TaltelinContext taken from its provider. Then it sets the
 * presenter's analyticsManager field through RxCartSummaryPresenter_MembersInjector. The two
 * providers are stored unchanged and are queried again on every call, so this factory itself keeps
 * no presenter.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.cart;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinContext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxCartSummaryPresenter_Factory implements Factory<RxCartSummaryPresenter> {
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RxCartSummaryPresenter_Factory(Provider<TaltelinContext> taltelinContextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.taltelinContextProvider = taltelinContextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RxCartSummaryPresenter get() {
    RxCartSummaryPresenter instance = newInstance(taltelinContextProvider.get());
    // This runs only after the constructor returns, so code inside RxCartSummaryPresenter's
    // constructor sees analyticsManager still unset.
    RxCartSummaryPresenter_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  public static RxCartSummaryPresenter_Factory create(
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RxCartSummaryPresenter_Factory(taltelinContextProvider, analyticsManagerProvider);
  }

  public static RxCartSummaryPresenter newInstance(TaltelinContext taltelinContext) {
    return new RxCartSummaryPresenter(taltelinContext);
  }
}
