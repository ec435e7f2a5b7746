/*
 * Fills the injectable fields of an AppUpdateAvailableDialogFragment from three Dagger providers.
 * A component builds this injector through create or the constructor, then calls injectMembers
 * once the fragment exists. That call asks each provider for a value. It writes the Android
 * injector and the banner through the static helpers of the base classes' injectors, then sets the
 * presenter declared on this fragment.
 */
package com.taltelin.mobile.onboarding.features.appupdate;

import com.taltelin.mobile.banner.ConfigurableBanner;
import com.taltelin.mobile.onboarding.features.push.BaseOnboardingDialogFragment_MembersInjector;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AppUpdateAvailableDialogFragment_MembersInjector implements MembersInjector<AppUpdateAvailableDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurableBanner> bannerProvider;

  private final Provider<AppUpdateAvailableOnboardingContract.Presenter> presenterProvider;

  public AppUpdateAvailableDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurableBanner> bannerProvider,
      Provider<AppUpdateAvailableOnboardingContract.Presenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppUpdateAvailableDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurableBanner> bannerProvider,
      Provider<AppUpdateAvailableOnboardingContract.Presenter> presenterProvider) {
    return new AppUpdateAvailableDialogFragment_MembersInjector(androidInjectorProvider, bannerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AppUpdateAvailableDialogFragment instance) {
    // Inherited fields are set first, through their own injectors' helpers, so fields are written
    // from the most general class down: base dialog, then onboarding base, then this fragment.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseOnboardingDialogFragment_MembersInjector.injectBanner(instance, bannerProvider.get());
    // Until this line runs, the fragment's presenter field holds whatever it had before injection.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. The annotation names the single
   * field this method writes. Because the field is assigned directly, it cannot be private to the
   * fragment.
   */
  @InjectedFieldSignature("com.taltelin.mobile.onboarding.features.appupdate.AppUpdateAvailableDialogFragment.presenter")
  public static void injectPresenter(AppUpdateAvailableDialogFragment instance,
      AppUpdateAvailableOnboardingContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
