/*
 * Supplies Dagger with the NavItem from NavigationItemsModule.providePaymentRewardsCards. That
 * item is built from a BootstrapVisibilityPolicyFactory and a NewTaskLaunchStrategyFactory, each
 * from its own provider. create() stores the module and both providers. Each get() resolves the
 * providers and delegates to the static providePaymentRewardsCards, which refuses a null item.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvidePaymentRewardsCardsFactory
    implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  private final Provider<NewTaskLaunchStrategyFactory>
      launcherFactoryProvider;

  public NavigationItemsModule_ProvidePaymentRewardsCardsFactory(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // The visibility factory is fetched first and the launcher factory second, matching the module
    // method's parameter order. The item is rebuilt on every call because this class caches
    // nothing.
    return providePaymentRewardsCards(module, factoryProvider.get(), launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvidePaymentRewardsCardsFactory create(
      NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvidePaymentRewardsCardsFactory(module, factoryProvider, launcherFactoryProvider);
  }

  public static NavItem providePaymentRewardsCards(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory factory,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentRewardsCards(factory, launcherFactory));
  }
}
