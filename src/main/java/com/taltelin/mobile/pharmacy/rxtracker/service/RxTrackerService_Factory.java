/*
 * Produces RxTrackerService objects for Dagger, each built around an RxTrackerApi read from the
 * provider at the moment get() is called. newInstance offers the same construction for a value the
 * caller already holds.
 */
package com.taltelin.mobile.pharmacy.rxtracker.service;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RxTrackerService_Factory implements Factory<RxTrackerService> {
  private final Provider<RxTrackerApi> rxTrackerApiProvider;

  public RxTrackerService_Factory(Provider<RxTrackerApi> rxTrackerApiProvider) {
    this.rxTrackerApiProvider = rxTrackerApiProvider;
  }

  @Override
  public RxTrackerService get() {
    return newInstance(rxTrackerApiProvider.get());
  }

  public static RxTrackerService_Factory create(Provider<RxTrackerApi> rxTrackerApiProvider) {
    return new RxTrackerService_Factory(rxTrackerApiProvider);
  }

  public static RxTrackerService newInstance(RxTrackerApi rxTrackerApi) {
    return new RxTrackerService(rxTrackerApi);
  }
}
