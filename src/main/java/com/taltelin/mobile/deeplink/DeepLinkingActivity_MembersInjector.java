/*
 * Fills the two dispatcher fields of a DeepLinkingActivity after the object already exists,
 * because Android, not Dagger, constructs activities. injectMembers asks each provider for one
 * value and writes it through the static inject methods: the banner dispatcher first, then the
 * dynamic-link dispatcher. The static setters assign the fields directly, so those fields must
 * stay visible within this package and keep the names recorded in the InjectedFieldSignature
 * annotations.
 */
package com.taltelin.mobile.deeplink;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeepLinkingActivity_MembersInjector implements MembersInjector<DeepLinkingActivity> {
  private final Provider<BannerDeepLinkDispatcher> deepLinkDispatcherProvider;

  private final Provider<DynamicLinkDispatcher> dynamicLinkDispatcherProvider;

  public DeepLinkingActivity_MembersInjector(
      Provider<BannerDeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<DynamicLinkDispatcher> dynamicLinkDispatcherProvider) {
    this.deepLinkDispatcherProvider = deepLinkDispatcherProvider;
    this.dynamicLinkDispatcherProvider = dynamicLinkDispatcherProvider;
  }

  public static MembersInjector<DeepLinkingActivity> create(
      Provider<BannerDeepLinkDispatcher> deepLinkDispatcherProvider,
      Provider<DynamicLinkDispatcher> dynamicLinkDispatcherProvider) {
    return new DeepLinkingActivity_MembersInjector(deepLinkDispatcherProvider, dynamicLinkDispatcherProvider);
  }

  @Override
  public void injectMembers(DeepLinkingActivity instance) {
    injectDeepLinkDispatcher(instance, deepLinkDispatcherProvider.get());
    // Each injection queries both providers again, so injecting twice can replace the fields with
    // new objects when the providers are unscoped.
    injectDynamicLinkDispatcher(instance, dynamicLinkDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.deeplink.DeepLinkingActivity.deepLinkDispatcher")
  public static void injectDeepLinkDispatcher(DeepLinkingActivity instance,
      BannerDeepLinkDispatcher deepLinkDispatcher) {
    // Direct field write with no null check, so a null from the provider ends up stored in the
    // activity.
    instance.deepLinkDispatcher = deepLinkDispatcher;
  }

  @InjectedFieldSignature("com.taltelin.mobile.deeplink.DeepLinkingActivity.dynamicLinkDispatcher")
  public static void injectDynamicLinkDispatcher(DeepLinkingActivity instance,
      DynamicLinkDispatcher dynamicLinkDispatcher) {
    instance.dynamicLinkDispatcher = dynamicLinkDispatcher;
  }
}
