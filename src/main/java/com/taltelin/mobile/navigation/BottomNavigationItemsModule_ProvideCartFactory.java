/*
 * Supplies the cart entry of the bottom navigation bar by handing a
 * ModalityVisibilityPolicyFactory to BottomNavigationItemsModule.provideCart. get() resolves the
 * policy factory provider on each call and delegates to the static provideCart, which rejects a
 * null result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomNavigationItemsModule_ProvideCartFactory implements Factory<BottomNavigation.ProtoItem> {
  private final BottomNavigationItemsModule module;

  private final Provider<ModalityVisibilityPolicyFactory> visibilityPolicyFactoryProvider;

  public BottomNavigationItemsModule_ProvideCartFactory(BottomNavigationItemsModule module,
      Provider<ModalityVisibilityPolicyFactory> visibilityPolicyFactoryProvider) {
    this.module = module;
    this.visibilityPolicyFactoryProvider = visibilityPolicyFactoryProvider;
  }

  @Override
  public BottomNavigation.ProtoItem get() {
    // The module instance is the same on every call; only the policy factory is fetched from its
    // provider each time.
    return provideCart(module, visibilityPolicyFactoryProvider.get());
  }

  public static BottomNavigationItemsModule_ProvideCartFactory create(
      BottomNavigationItemsModule module,
      Provider<ModalityVisibilityPolicyFactory> visibilityPolicyFactoryProvider) {
    return new BottomNavigationItemsModule_ProvideCartFactory(module, visibilityPolicyFactoryProvider);
  }

  public static BottomNavigation.ProtoItem provideCart(BottomNavigationItemsModule instance,
      ModalityVisibilityPolicyFactory visibilityPolicyFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers of the item never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCart(visibilityPolicyFactory));
  }
}
