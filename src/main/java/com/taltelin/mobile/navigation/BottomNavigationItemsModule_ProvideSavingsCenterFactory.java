/*
 * Supplies the savings center entry of the bottom navigation bar. get() delegates to the static
 * provideSavingsCenter, which calls the stored BottomNavigationItemsModule with no further inputs.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomNavigationItemsModule_ProvideSavingsCenterFactory implements Factory<BottomNavigation.ProtoItem> {
  private final BottomNavigationItemsModule module;

  public BottomNavigationItemsModule_ProvideSavingsCenterFactory(
      BottomNavigationItemsModule module) {
    this.module = module;
  }

  @Override
  public BottomNavigation.ProtoItem get() {
    return provideSavingsCenter(module);
  }

  public static BottomNavigationItemsModule_ProvideSavingsCenterFactory create(
      BottomNavigationItemsModule module) {
    return new BottomNavigationItemsModule_ProvideSavingsCenterFactory(module);
  }

  public static BottomNavigation.ProtoItem provideSavingsCenter(BottomNavigationItemsModule instance) {
    // Throws a NullPointerException when the module method yields null, so a missing item surfaces
    // at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideSavingsCenter());
  }
}
