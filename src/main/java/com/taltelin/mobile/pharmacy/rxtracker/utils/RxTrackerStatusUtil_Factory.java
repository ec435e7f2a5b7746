/*
 * Supplies RxTrackerStatusUtil to Dagger from a Context and a TaltelinBanner, the same two types
 * that RxTrackerStatusViewModel_Factory also takes on its own. The constructor and create only
 * store the providers, and newInstance builds the util from values already in hand.
 */
package com.taltelin.mobile.pharmacy.rxtracker.utils;

import android.content.Context;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a new RxTrackerStatusUtil, using Context and TaltelinBanner taken from their
 * providers at that time.
 */
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RxTrackerStatusUtil_Factory implements Factory<RxTrackerStatusUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public RxTrackerStatusUtil_Factory(Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.contextProvider = contextProvider;
    this.bannerProvider = bannerProvider;
  }

  @Override
  public RxTrackerStatusUtil get() {
    return newInstance(contextProvider.get(), bannerProvider.get());
  }

  public static RxTrackerStatusUtil_Factory create(Provider<Context> contextProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new RxTrackerStatusUtil_Factory(contextProvider, bannerProvider);
  }

  // Arguments go straight to the constructor; this method adds no null check or caching of its
  // own.
  public static RxTrackerStatusUtil newInstance(Context context, TaltelinBanner banner) {
    return new RxTrackerStatusUtil(context, banner);
  }
}
