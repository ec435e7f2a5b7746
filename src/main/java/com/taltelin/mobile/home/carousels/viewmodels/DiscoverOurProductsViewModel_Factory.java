/*
 * Builds DiscoverOurProductsViewModel instances from a Telemeter provider and a
 * UserModalityManager provider. get() resolves both providers on every call and passes the results
 * to newInstance, so each get() constructs a fresh view model. newInstance can also be called
 * directly with objects already in hand.
 */
package com.taltelin.mobile.home.carousels.viewmodels;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverOurProductsViewModel_Factory implements Factory<DiscoverOurProductsViewModel> {
  private final Provider<Telemeter> telemeterProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  /**
   * Holds providers, not values, so creating this factory triggers no lookup.
   */
  public DiscoverOurProductsViewModel_Factory(Provider<Telemeter> telemeterProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    this.telemeterProvider = telemeterProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
  }

  /**
   * Telemeter is fetched before UserModalityManager, matching the constructor's parameter order.
   */
  @Override
  public DiscoverOurProductsViewModel get() {
    return newInstance(telemeterProvider.get(), userModalityManagerProvider.get());
  }

  public static DiscoverOurProductsViewModel_Factory create(Provider<Telemeter> telemeterProvider,
      Provider<UserModalityManager> userModalityManagerProvider) {
    return new DiscoverOurProductsViewModel_Factory(telemeterProvider, userModalityManagerProvider);
  }

  public static DiscoverOurProductsViewModel newInstance(Telemeter telemeter,
      UserModalityManager userModalityManager) {
    return new DiscoverOurProductsViewModel(telemeter, userModalityManager);
  }
}
