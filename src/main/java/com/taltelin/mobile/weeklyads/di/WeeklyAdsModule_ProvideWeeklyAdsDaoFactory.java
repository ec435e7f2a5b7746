/*
 * Produces the WeeklyAdsDao binding by passing a Context from the provider to provideWeeklyAdsDao
 * on a held WeeklyAdsModule. The module is fixed at construction, and the Context is resolved on
 * every get().
 */
package com.taltelin.mobile.weeklyads.di;

import android.content.Context;

import com.taltelin.mobile.weeklyads.repo.WeeklyAdsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeeklyAdsModule_ProvideWeeklyAdsDaoFactory implements Factory<WeeklyAdsDao> {
  private final WeeklyAdsModule module;

  private final Provider<Context> contextProvider;

  public WeeklyAdsModule_ProvideWeeklyAdsDaoFactory(WeeklyAdsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WeeklyAdsDao get() {
    return provideWeeklyAdsDao(module, contextProvider.get());
  }

  public static WeeklyAdsModule_ProvideWeeklyAdsDaoFactory create(WeeklyAdsModule module,
      Provider<Context> contextProvider) {
    return new WeeklyAdsModule_ProvideWeeklyAdsDaoFactory(module, contextProvider);
  }

  public static WeeklyAdsDao provideWeeklyAdsDao(WeeklyAdsModule instance, Context context) {
    // A null result from the module method stops here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideWeeklyAdsDao(context));
  }
}
