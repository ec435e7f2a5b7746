/*
 * Supplies the shop entry of the bottom navigation bar from
 * BottomNavigationItemsModule.provideShop, which takes an InverseSbgVisibilityPolicy. get()
 * fetches the policy from its provider on each call and hands it, with the module fixed at
 * construction, to the static provideShop.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomNavigationItemsModule_ProvideShopFactory implements Factory<BottomNavigation.ProtoItem> {
  private final BottomNavigationItemsModule module;

  private final Provider<InverseSbgVisibilityPolicy> visibilityPolicyProvider;

  public BottomNavigationItemsModule_ProvideShopFactory(BottomNavigationItemsModule module,
      Provider<InverseSbgVisibilityPolicy> visibilityPolicyProvider) {
    this.module = module;
    this.visibilityPolicyProvider = visibilityPolicyProvider;
  }

  @Override
  public BottomNavigation.ProtoItem get() {
    return provideShop(module, visibilityPolicyProvider.get());
  }

  public static BottomNavigationItemsModule_ProvideShopFactory create(
      BottomNavigationItemsModule module,
      Provider<InverseSbgVisibilityPolicy> visibilityPolicyProvider) {
    return new BottomNavigationItemsModule_ProvideShopFactory(module, visibilityPolicyProvider);
  }

  public static BottomNavigation.ProtoItem provideShop(BottomNavigationItemsModule instance,
      InverseSbgVisibilityPolicy visibilityPolicy) {
    // checkNotNullFromProvides raises a NullPointerException on a null item rather than passing it
    // on to the navigation bar.
    return Preconditions.checkNotNullFromProvides(instance.provideShop(visibilityPolicy));
  }
}
