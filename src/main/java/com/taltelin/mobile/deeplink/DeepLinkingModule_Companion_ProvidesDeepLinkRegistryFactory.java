/*
 * Supplies the DeepLinkRegistry binding. get() pulls a TaltelinBanner from its provider and passes
 * it to the providesDeepLinkRegistry method on DeepLinkingModule's companion object. The result
 * goes through Preconditions.checkNotNullFromProvides, so a null registry throws at this point
 * instead of reaching the code that injects it.
 */
package com.taltelin.mobile.deeplink;

import com.taltelin.deeplink.DeepLinkRegistry;
import com.taltelin.mobile.context.TaltelinBanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkingModule_Companion_ProvidesDeepLinkRegistryFactory implements Factory<DeepLinkRegistry> {
  private final Provider<TaltelinBanner> bannerProvider;

  public DeepLinkingModule_Companion_ProvidesDeepLinkRegistryFactory(
      Provider<TaltelinBanner> bannerProvider) {
    this.bannerProvider = bannerProvider;
  }

  @Override
  public DeepLinkRegistry get() {
    // A new banner is requested and a new registry is built on every call; nothing is memoized.
    return providesDeepLinkRegistry(bannerProvider.get());
  }

  public static DeepLinkingModule_Companion_ProvidesDeepLinkRegistryFactory create(
      Provider<TaltelinBanner> bannerProvider) {
    return new DeepLinkingModule_Companion_ProvidesDeepLinkRegistryFactory(bannerProvider);
  }

  public static DeepLinkRegistry providesDeepLinkRegistry(TaltelinBanner banner) {
    return Preconditions.checkNotNullFromProvides(DeepLinkingModule.Companion.providesDeepLinkRegistry(banner));
  }
}
