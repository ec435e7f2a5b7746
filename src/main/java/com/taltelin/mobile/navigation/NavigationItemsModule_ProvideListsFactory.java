/*
 * Supplies a NavItem to Dagger by forwarding to NavigationItemsModule with three dependencies: a
 * ModalityVisibilityPolicyFactory, a ShoppingListLaunchStrategy and a ShoppingListBadgeStrategy.
 * get() resolves all three providers and hands them to the static helper, which calls the module's
 * provides method and rejects null. It is the only factory here that passes a badge strategy, and
 * it uses a modality-based visibility factory instead of the bootstrap one.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideListsFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<ModalityVisibilityPolicyFactory> visibilityFactoryProvider;

  private final Provider<ShoppingListLaunchStrategy> launchStrategyProvider;

  /**
   * The badge strategy provider is stored like the others and resolved on each get() call.
   */
  private final Provider<ShoppingListBadgeStrategy> badgeStrategyProvider;

  public NavigationItemsModule_ProvideListsFactory(NavigationItemsModule module,
      Provider<ModalityVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<ShoppingListLaunchStrategy> launchStrategyProvider,
      Provider<ShoppingListBadgeStrategy> badgeStrategyProvider) {
    this.module = module;
    this.visibilityFactoryProvider = visibilityFactoryProvider;
    this.launchStrategyProvider = launchStrategyProvider;
    this.badgeStrategyProvider = badgeStrategyProvider;
  }

  @Override
  public NavItem get() {
    // The providers are resolved in the order visibility factory, launch strategy, badge strategy,
    // which matches the helper's parameters; nothing is cached, so each call rebuilds the item.
    return provideLists(module, visibilityFactoryProvider.get(), launchStrategyProvider.get(), badgeStrategyProvider.get());
  }

  public static NavigationItemsModule_ProvideListsFactory create(NavigationItemsModule module,
      Provider<ModalityVisibilityPolicyFactory> visibilityFactoryProvider,
      Provider<ShoppingListLaunchStrategy> launchStrategyProvider,
      Provider<ShoppingListBadgeStrategy> badgeStrategyProvider) {
    return new NavigationItemsModule_ProvideListsFactory(module, visibilityFactoryProvider, launchStrategyProvider, badgeStrategyProvider);
  }

  public static NavItem provideLists(NavigationItemsModule instance,
      ModalityVisibilityPolicyFactory visibilityFactory, ShoppingListLaunchStrategy launchStrategy,
      ShoppingListBadgeStrategy badgeStrategy) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.provideLists(visibilityFactory, launchStrategy, badgeStrategy));
  }
}
