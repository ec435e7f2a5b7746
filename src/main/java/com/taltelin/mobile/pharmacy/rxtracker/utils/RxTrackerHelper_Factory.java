/*
 * Supplies RxTrackerHelper to Dagger from an RxTrackerManager, which RxTrackerManager_Factory can
 * in turn build from RxTrackerService. get() reads the manager provider on each call and returns a
 * new helper through newInstance.
 */
package com.taltelin.mobile.pharmacy.rxtracker.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RxTrackerHelper_Factory implements Factory<RxTrackerHelper> {
  private final Provider<RxTrackerManager> rxManagerProvider;

  public RxTrackerHelper_Factory(Provider<RxTrackerManager> rxManagerProvider) {
    this.rxManagerProvider = rxManagerProvider;
  }

  @Override
  public RxTrackerHelper get() {
    return newInstance(rxManagerProvider.get());
  }

  public static RxTrackerHelper_Factory create(Provider<RxTrackerManager> rxManagerProvider) {
    return new RxTrackerHelper_Factory(rxManagerProvider);
  }

  public static RxTrackerHelper newInstance(RxTrackerManager rxManager) {
    return new RxTrackerHelper(rxManager);
  }
}
