/*
 * Supplies CartSyncAction objects for Dagger, each built from a Context and a
 * CrashlyticsLoggerDelegate that get() resolves from their providers on every call and passes to
 * newInstance.
 */
package com.taltelin.mobile.cart.repository;

import android.content.Context;

import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartSyncAction_Factory implements Factory<CartSyncAction> {
  private final Provider<Context> contextProvider;

  /**
   * Feeds the exceptionLogger parameter of newInstance, which is the second constructor argument
   * of CartSyncAction.
   */
  private final Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider;

  public CartSyncAction_Factory(Provider<Context> contextProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public CartSyncAction get() {
    return newInstance(contextProvider.get(), exceptionLoggerProvider.get());
  }

  public static CartSyncAction_Factory create(Provider<Context> contextProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider) {
    return new CartSyncAction_Factory(contextProvider, exceptionLoggerProvider);
  }

  /**
   * Builds a CartSyncAction directly from ready objects, with no providers involved.
   */
  public static CartSyncAction newInstance(Context context,
      CrashlyticsLoggerDelegate exceptionLogger) {
    return new CartSyncAction(context, exceptionLogger);
  }
}
