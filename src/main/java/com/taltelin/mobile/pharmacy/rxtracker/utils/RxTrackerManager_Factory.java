/*
 * Supplies RxTrackerManager to Dagger from an RxTrackerService. It links the service layer, which
 * RxTrackerService_Factory builds over RxTrackerApi, to the helper that RxTrackerHelper_Factory
 * wraps around this manager. Each get() reads the service provider afresh and constructs a new
 * manager.
 */
package com.taltelin.mobile.pharmacy.rxtracker.utils;

import com.taltelin.mobile.pharmacy.rxtracker.service.RxTrackerService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RxTrackerManager_Factory implements Factory<RxTrackerManager> {
  private final Provider<RxTrackerService> rxTrackerServiceProvider;

  public RxTrackerManager_Factory(Provider<RxTrackerService> rxTrackerServiceProvider) {
    this.rxTrackerServiceProvider = rxTrackerServiceProvider;
  }

  @Override
  public RxTrackerManager get() {
    return newInstance(rxTrackerServiceProvider.get());
  }

  public static RxTrackerManager_Factory create(
      Provider<RxTrackerService> rxTrackerServiceProvider) {
    return new RxTrackerManager_Factory(rxTrackerServiceProvider);
  }

  public static RxTrackerManager newInstance(RxTrackerService rxTrackerService) {
    return new RxTrackerManager(rxTrackerService);
  }
}
