/*
 * Supplies the weekly ad entry of the bottom navigation bar. get() delegates to the static
 * provideWeeklyAd, which asks the stored BottomNavigationItemsModule for the item without other
 * inputs.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomNavigationItemsModule_ProvideWeeklyAdFactory implements Factory<BottomNavigation.ProtoItem> {
  private final BottomNavigationItemsModule module;

  public BottomNavigationItemsModule_ProvideWeeklyAdFactory(BottomNavigationItemsModule module) {
    this.module = module;
  }

  @Override
  public BottomNavigation.ProtoItem get() {
    return provideWeeklyAd(module);
  }

  public static BottomNavigationItemsModule_ProvideWeeklyAdFactory create(
      BottomNavigationItemsModule module) {
    return new BottomNavigationItemsModule_ProvideWeeklyAdFactory(module);
  }

  public static BottomNavigation.ProtoItem provideWeeklyAd(BottomNavigationItemsModule instance) {
    // A null item from the module method becomes a NullPointerException here instead of being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideWeeklyAd());
  }
}
