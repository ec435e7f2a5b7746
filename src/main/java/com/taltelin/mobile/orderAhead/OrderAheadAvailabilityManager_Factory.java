/*
 * Dagger factory for OrderAheadAvailabilityManager, which needs four collaborators: configuration,
 * user modality manager, store repository and the order-ahead component. The instance form stores
 * one provider per collaborator and resolves all four on each get(). The static create and
 * newInstance let other code build the factory, or the manager itself, directly. Argument order in
 * newInstance matches the manager's constructor.
 */
package com.taltelin.mobile.orderAhead;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent;
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderAheadAvailabilityManager_Factory implements Factory<OrderAheadAvailabilityManager> {
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<OrderAheadComponent> componentProvider;

  /**
   * Providers are held, not resolved, so constructing the factory creates none of the
   * dependencies.
   */
  public OrderAheadAvailabilityManager_Factory(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider) {
    this.configurationComponentProvider = configurationComponentProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public OrderAheadAvailabilityManager get() {
    // All four providers are called in constructor order each time, so every get() returns a new
    // manager; whether the collaborators are shared depends on how each provider is scoped.
    return newInstance(configurationComponentProvider.get(), userModalityManagerProvider.get(), storeRepositoryProvider.get(), componentProvider.get());
  }

  public static OrderAheadAvailabilityManager_Factory create(
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<OrderAheadComponent> componentProvider) {
    return new OrderAheadAvailabilityManager_Factory(configurationComponentProvider, userModalityManagerProvider, storeRepositoryProvider, componentProvider);
  }

  public static OrderAheadAvailabilityManager newInstance(
      ConfigurationComponent configurationComponent, UserModalityManager userModalityManager,
      StoreRepository storeRepository, OrderAheadComponent component) {
    return new OrderAheadAvailabilityManager(configurationComponent, userModalityManager, storeRepository, component);
  }
}
