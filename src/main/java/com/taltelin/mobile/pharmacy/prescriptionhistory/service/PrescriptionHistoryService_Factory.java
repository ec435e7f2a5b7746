/*
 * Builds PrescriptionHistoryService for Dagger. Each get() pulls a PrescriptionHistoryApi from its
 * provider and passes it to the constructor, so every call yields a new service.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrescriptionHistoryService_Factory implements Factory<PrescriptionHistoryService> {
  private final Provider<PrescriptionHistoryApi> apiProvider;

  public PrescriptionHistoryService_Factory(Provider<PrescriptionHistoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PrescriptionHistoryService get() {
    return newInstance(apiProvider.get());
  }

  public static PrescriptionHistoryService_Factory create(Provider<PrescriptionHistoryApi> apiProvider) {
    return new PrescriptionHistoryService_Factory(apiProvider);
  }

  /**
   * newInstance builds a service from an API that has already been resolved, with no provider
   * involved.
   */
  public static PrescriptionHistoryService newInstance(PrescriptionHistoryApi api) {
    return new PrescriptionHistoryService(api);
  }
}
