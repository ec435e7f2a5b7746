/*
 * Builds a RecentItemsInteractor. get() resolves the RecentItemsApi from its provider on each call
 * and passes it to newInstance, which calls the constructor, so every get() yields a new
 * interactor.
 */
package com.taltelin.mobile.recentitems.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentItemsInteractor_Factory implements Factory<RecentItemsInteractor> {
  private final Provider<RecentItemsApi> apiProvider;

  public RecentItemsInteractor_Factory(Provider<RecentItemsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RecentItemsInteractor get() {
    return newInstance(apiProvider.get());
  }

  public static RecentItemsInteractor_Factory create(Provider<RecentItemsApi> apiProvider) {
    return new RecentItemsInteractor_Factory(apiProvider);
  }

  public static RecentItemsInteractor newInstance(RecentItemsApi api) {
    return new RecentItemsInteractor(api);
  }
}
