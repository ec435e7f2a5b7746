/*
 * Fills the injected fields of a BaseOnboardingDialogFragment through Dagger's MembersInjector.
 * The constructor keeps one provider per dependency, and injectMembers takes a value from each
 * provider and assigns it. The Android injector is set first through the base dialog fragment's
 * injector, then the banner. injectBanner is static so injectors for subclasses can set the
 * inherited banner field too.
 */
package com.taltelin.mobile.onboarding.features.push;

import com.taltelin.mobile.banner.ConfigurableBanner;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseOnboardingDialogFragment_MembersInjector implements MembersInjector<BaseOnboardingDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurableBanner> bannerProvider;

  public BaseOnboardingDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurableBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<BaseOnboardingDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurableBanner> bannerProvider) {
    return new BaseOnboardingDialogFragment_MembersInjector(androidInjectorProvider, bannerProvider);
  }

  @Override
  public void injectMembers(BaseOnboardingDialogFragment instance) {
    // Fields declared by the superclass are set before this class's own field, which matches the
    // order of the class hierarchy.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.onboarding.features.push.BaseOnboardingDialogFragment.banner")
  public static void injectBanner(BaseOnboardingDialogFragment instance, ConfigurableBanner banner) {
    // Assigns the field directly, so banner must stay visible to this package and must not be
    // private.
    instance.banner = banner;
  }
}
