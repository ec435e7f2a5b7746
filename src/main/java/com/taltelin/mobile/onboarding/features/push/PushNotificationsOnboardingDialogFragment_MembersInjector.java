/*
 * Fills the injected fields of a PushNotificationsOnboardingDialogFragment through Dagger's
 * MembersInjector, using three providers kept by the constructor. injectMembers works up the class
 * hierarchy. It sets the Android injector through the base dialog fragment's injector, then the
 * banner through BaseOnboardingDialogFragment_MembersInjector's static injectBanner, and last its
 * own presenter. Each call to get() asks a provider for a value, so whether the fragment shares a
 * presenter with others depends on how that binding is scoped.
 */
package com.taltelin.mobile.onboarding.features.push;

import com.taltelin.mobile.banner.ConfigurableBanner;
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PushNotificationsOnboardingDialogFragment_MembersInjector implements MembersInjector<PushNotificationsOnboardingDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurableBanner> bannerProvider;

  private final Provider<PushNotificationsOnboardingContract.Presenter> mPresenterProvider;

  public PushNotificationsOnboardingDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurableBanner> bannerProvider,
      Provider<PushNotificationsOnboardingContract.Presenter> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bannerProvider = bannerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PushNotificationsOnboardingDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurableBanner> bannerProvider,
      Provider<PushNotificationsOnboardingContract.Presenter> mPresenterProvider) {
    return new PushNotificationsOnboardingDialogFragment_MembersInjector(androidInjectorProvider, bannerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PushNotificationsOnboardingDialogFragment instance) {
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Reuses the parent injector's static method so the inherited banner field is set exactly as
    // it is for the base class.
    BaseOnboardingDialogFragment_MembersInjector.injectBanner(instance, bannerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.onboarding.features.push.PushNotificationsOnboardingDialogFragment.mPresenter")
  public static void injectMPresenter(PushNotificationsOnboardingDialogFragment instance,
      PushNotificationsOnboardingContract.Presenter mPresenter) {
    // Direct field assignment, so mPresenter must not be private. The presenter is only stored
    // here; attaching the view is left to the fragment.
    instance.mPresenter = mPresenter;
  }
}
