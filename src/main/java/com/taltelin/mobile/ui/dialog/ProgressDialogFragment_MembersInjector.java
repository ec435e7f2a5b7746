/*
 * Fills the injectable fields of a ProgressDialogFragment for Dagger. The Android injector is set
 * through BaseDialogFragment_MembersInjector and the banner is set directly. Each injectMembers
 * call asks both providers for a value, so whether the fragment shares objects depends on the
 * providers' scoping.
 */
package com.taltelin.mobile.ui.dialog;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProgressDialogFragment_MembersInjector implements MembersInjector<ProgressDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public ProgressDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<ProgressDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new ProgressDialogFragment_MembersInjector(androidInjectorProvider, bannerProvider);
  }

  @Override
  public void injectMembers(ProgressDialogFragment instance) {
    // The Android injector is set first. If that provider's get throws, the banner is left unset.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Static, so the banner can be set without an injector instance. It writes the field directly,
   * so the field must stay visible to this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.ui.dialog.ProgressDialogFragment.banner")
  public static void injectBanner(ProgressDialogFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
