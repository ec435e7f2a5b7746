/*
 * Supplies the home entry of the bottom navigation bar by calling provideHome on the stored
 * BottomNavigationItemsModule; it takes no other dependencies, so get() simply delegates to the
 * static provideHome.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomNavigationItemsModule_ProvideHomeFactory implements Factory<BottomNavigation.ProtoItem> {
  private final BottomNavigationItemsModule module;

  public BottomNavigationItemsModule_ProvideHomeFactory(BottomNavigationItemsModule module) {
    this.module = module;
  }

  @Override
  public BottomNavigation.ProtoItem get() {
    return provideHome(module);
  }

  public static BottomNavigationItemsModule_ProvideHomeFactory create(
      BottomNavigationItemsModule module) {
    return new BottomNavigationItemsModule_ProvideHomeFactory(module);
  }

  public static BottomNavigation.ProtoItem provideHome(BottomNavigationItemsModule instance) {
    // A null return from the module method fails here with a NullPointerException instead of
    // reaching the navigation bar.
    return Preconditions.checkNotNullFromProvides(instance.provideHome());
  }
}
