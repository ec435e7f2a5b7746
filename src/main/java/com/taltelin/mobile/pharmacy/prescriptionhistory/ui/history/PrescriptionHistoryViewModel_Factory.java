/*
 * Produces PrescriptionHistoryViewModel for Dagger from five providers: a helper, a
 * TaltelinContext, an Android Context, a PrescriptionHistoryHost and the history analytics. The
 * constructor only stores these providers. get() resolves them and forwards the values to
 * newInstance, which calls the view model constructor in the same argument order.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryAnalytics;
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionHistoryViewModel_Factory implements Factory<PrescriptionHistoryViewModel> {
  private final Provider<PrescriptionHistoryHelper> helperProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  /**
   * The Android Context is kept apart from TaltelinContext, and both are passed to the view model
   * unchanged.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PrescriptionHistoryHost> hostProvider;

  private final Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider;

  public PrescriptionHistoryViewModel_Factory(Provider<PrescriptionHistoryHelper> helperProvider,
      Provider<TaltelinContext> taltelinContextProvider, Provider<Context> contextProvider,
      Provider<PrescriptionHistoryHost> hostProvider,
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider) {
    this.helperProvider = helperProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.contextProvider = contextProvider;
    this.hostProvider = hostProvider;
    this.historyAnalyticsProvider = historyAnalyticsProvider;
  }

  @Override
  public PrescriptionHistoryViewModel get() {
    // Dependencies are fetched in constructor order: helper, taltelinContext, context, host,
    // historyAnalytics. Each get() yields a new view model. Whether the dependencies are shared
    // between view models depends on each provider's scope.
    return newInstance(helperProvider.get(), taltelinContextProvider.get(), contextProvider.get(), hostProvider.get(), historyAnalyticsProvider.get());
  }

  /**
   * create does no checks, so a null provider fails only later, when get() calls it.
   */
  public static PrescriptionHistoryViewModel_Factory create(
      Provider<PrescriptionHistoryHelper> helperProvider,
      Provider<TaltelinContext> taltelinContextProvider, Provider<Context> contextProvider,
      Provider<PrescriptionHistoryHost> hostProvider,
      Provider<PrescriptionHistoryAnalytics> historyAnalyticsProvider) {
    return new PrescriptionHistoryViewModel_Factory(helperProvider, taltelinContextProvider, contextProvider, hostProvider, historyAnalyticsProvider);
  }

  /**
   * newInstance takes values that are already resolved, so it can build a view model without
   * providers. Its parameter order must match the PrescriptionHistoryViewModel constructor.
   */
  public static PrescriptionHistoryViewModel newInstance(PrescriptionHistoryHelper helper,
      TaltelinContext taltelinContext, Context context, PrescriptionHistoryHost host,
      PrescriptionHistoryAnalytics historyAnalytics) {
    return new PrescriptionHistoryViewModel(helper, taltelinContext, context, host, historyAnalytics);
  }
}
