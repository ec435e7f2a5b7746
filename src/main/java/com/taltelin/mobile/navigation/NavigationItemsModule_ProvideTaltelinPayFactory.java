/*
 * Supplies a NavItem to Dagger by forwarding to NavigationItemsModule with three dependencies: a
 * BootstrapVisibilityPolicyFactory, a NewTaskLaunchStrategyFactory and a market visibility policy
 * instance. get() resolves all three providers and hands them to the static helper, which calls
 * the module's provides method and throws if it returns null. It is the only factory here that
 * takes a ready visibility policy alongside a policy factory.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideTaltelinPayFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<BootstrapVisibilityPolicyFactory> factoryProvider;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  /**
   * This provider yields a policy instance directly, unlike the factory provider above; both go to
   * the module together.
   */
  private final Provider<InOcadoMarketVisibilityPolicy> inOcadoMarketVisibilityPolicyProvider;

  public NavigationItemsModule_ProvideTaltelinPayFactory(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider,
      Provider<InOcadoMarketVisibilityPolicy> inOcadoMarketVisibilityPolicyProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
    this.launcherFactoryProvider = launcherFactoryProvider;
    this.inOcadoMarketVisibilityPolicyProvider = inOcadoMarketVisibilityPolicyProvider;
  }

  @Override
  public NavItem get() {
    // The providers are resolved in the order visibility factory, launcher factory, market policy,
    // which matches the helper's parameters; all three are fetched again on every call, with no
    // caching.
    return provideTaltelinPay(module, factoryProvider.get(), launcherFactoryProvider.get(), inOcadoMarketVisibilityPolicyProvider.get());
  }

  public static NavigationItemsModule_ProvideTaltelinPayFactory create(NavigationItemsModule module,
      Provider<BootstrapVisibilityPolicyFactory> factoryProvider,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider,
      Provider<InOcadoMarketVisibilityPolicy> inOcadoMarketVisibilityPolicyProvider) {
    return new NavigationItemsModule_ProvideTaltelinPayFactory(module, factoryProvider, launcherFactoryProvider, inOcadoMarketVisibilityPolicyProvider);
  }

  public static NavItem provideTaltelinPay(NavigationItemsModule instance,
      BootstrapVisibilityPolicyFactory factory, NewTaskLaunchStrategyFactory launcherFactory,
      InOcadoMarketVisibilityPolicy inOcadoMarketVisibilityPolicy) {
    // checkNotNullFromProvides rejects a null item from the module with NullPointerException, so
    // get() always returns an item.
    return Preconditions.checkNotNullFromProvides(instance.provideTaltelinPay(factory, launcherFactory, inOcadoMarketVisibilityPolicy));
  }
}
