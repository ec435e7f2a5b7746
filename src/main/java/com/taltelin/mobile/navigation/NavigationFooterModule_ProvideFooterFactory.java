/*
 * Supplies the navigation drawer Footer by passing an Android Context to
 * NavigationFooterModule.provideFooter. get() resolves the Context provider on each call, then the
 * static provideFooter invokes the module and rejects a null footer.
 */
package com.taltelin.mobile.navigation;

import android.content.Context;

import com.taltelin.mobile.ui.navigation.drawer.Footer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationFooterModule_ProvideFooterFactory implements Factory<Footer> {
  private final NavigationFooterModule module;

  private final Provider<Context> contextProvider;

  public NavigationFooterModule_ProvideFooterFactory(NavigationFooterModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Footer get() {
    return provideFooter(module, contextProvider.get());
  }

  public static NavigationFooterModule_ProvideFooterFactory create(NavigationFooterModule module,
      Provider<Context> contextProvider) {
    return new NavigationFooterModule_ProvideFooterFactory(module, contextProvider);
  }

  public static Footer provideFooter(NavigationFooterModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // injected Footer values are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideFooter(context));
  }
}
