/*
 * Fills the injectable fields of a BannerLoyaltyCardActivity. injectMembers sets the Android
 * injector through the base activity's injector, then the view model factory, then the banner,
 * fetching each value from its provider at that moment. The static inject methods write the fields
 * directly, so those fields must stay accessible from this package.
 */
package com.taltelin.mobile.loyalty.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BannerLoyaltyCardActivity_MembersInjector implements MembersInjector<BannerLoyaltyCardActivity> {
  /**
   * Goes to AbstractFragmentActivity's injector, because the field it fills lives on that base
   * class, not on the activity itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public BannerLoyaltyCardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<BannerLoyaltyCardActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new BannerLoyaltyCardActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(BannerLoyaltyCardActivity instance) {
    // The superclass field is filled before the subclass fields.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Names the exact field written below, and must be kept in step with the activity's field name.
   */
  @InjectedFieldSignature("com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity.viewModelFactory")
  public static void injectViewModelFactory(BannerLoyaltyCardActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity.banner")
  public static void injectBanner(BannerLoyaltyCardActivity instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
