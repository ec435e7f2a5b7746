/*
 * Supplies the lists entry of the bottom navigation bar, built by
 * BottomNavigationItemsModule.provideLists from an InverseModalityVisibilityPolicyFactory. get()
 * pulls that factory from its provider on every call and passes it, with the stored module, to the
 * static provideLists. That static method also serves callers that already hold both values.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.bottom.BottomNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BottomNavigationItemsModule_ProvideListsFactory implements Factory<BottomNavigation.ProtoItem> {
  private final BottomNavigationItemsModule module;

  private final Provider<InverseModalityVisibilityPolicyFactory> inverseVisibilityFactoryProvider;

  public BottomNavigationItemsModule_ProvideListsFactory(BottomNavigationItemsModule module,
      Provider<InverseModalityVisibilityPolicyFactory> inverseVisibilityFactoryProvider) {
    this.module = module;
    this.inverseVisibilityFactoryProvider = inverseVisibilityFactoryProvider;
  }

  @Override
  public BottomNavigation.ProtoItem get() {
    return provideLists(module, inverseVisibilityFactoryProvider.get());
  }

  public static BottomNavigationItemsModule_ProvideListsFactory create(
      BottomNavigationItemsModule module,
      Provider<InverseModalityVisibilityPolicyFactory> inverseVisibilityFactoryProvider) {
    return new BottomNavigationItemsModule_ProvideListsFactory(module, inverseVisibilityFactoryProvider);
  }

  public static BottomNavigation.ProtoItem provideLists(BottomNavigationItemsModule instance,
      InverseModalityVisibilityPolicyFactory inverseVisibilityFactory) {
    // A null from the module method becomes a NullPointerException here, so any item this returns
    // is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideLists(inverseVisibilityFactory));
  }
}
