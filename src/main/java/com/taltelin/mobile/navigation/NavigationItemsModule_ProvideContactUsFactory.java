/*
 * Supplies a NavItem to Dagger by delegating to a NavigationItemsModule instance that needs a
 * NewTaskLaunchStrategyFactory. get() pulls that factory from its provider and passes it, with the
 * module, to the static helper, which calls the module's provides method and refuses a null
 * result.
 */
package com.taltelin.mobile.navigation;

import com.taltelin.mobile.ui.navigation.NavItem;
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationItemsModule_ProvideContactUsFactory implements Factory<NavItem> {
  private final NavigationItemsModule module;

  private final Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider;

  public NavigationItemsModule_ProvideContactUsFactory(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    this.module = module;
    this.launcherFactoryProvider = launcherFactoryProvider;
  }

  @Override
  public NavItem get() {
    // Nothing is cached here, so each call asks the provider again and runs the module method
    // again; any reuse of one NavItem must come from how this binding is scoped.
    return provideContactUs(module, launcherFactoryProvider.get());
  }

  public static NavigationItemsModule_ProvideContactUsFactory create(NavigationItemsModule module,
      Provider<NewTaskLaunchStrategyFactory> launcherFactoryProvider) {
    return new NavigationItemsModule_ProvideContactUsFactory(module, launcherFactoryProvider);
  }

  public static NavItem provideContactUs(NavigationItemsModule instance,
      NewTaskLaunchStrategyFactory launcherFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands null to the navigation code.
    return Preconditions.checkNotNullFromProvides(instance.provideContactUs(launcherFactory));
  }
}
