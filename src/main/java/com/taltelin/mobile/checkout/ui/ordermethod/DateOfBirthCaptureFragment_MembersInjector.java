/*
 * Sets the view model factory and the banner on a DateOfBirthCaptureFragment that already exists,
 * for Dagger's field injection. injectMembers pulls one value from each stored provider and writes
 * it through the two static helpers, which assign the fragment's fields directly.
 */
package com.taltelin.mobile.checkout.ui.ordermethod;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DateOfBirthCaptureFragment_MembersInjector implements MembersInjector<DateOfBirthCaptureFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public DateOfBirthCaptureFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<DateOfBirthCaptureFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new DateOfBirthCaptureFragment_MembersInjector(viewModelFactoryProvider, bannerProvider);}

  @Override
  public void injectMembers(DateOfBirthCaptureFragment instance) {
    // The factory field is written before the banner, and the providers are asked again on each
    // call, so injecting the same fragment twice overwrites both fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * The annotation records which field this helper writes; the direct assignment needs that field
   * to be visible from this package, so making it private would break this class.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.ordermethod.DateOfBirthCaptureFragment.viewModelFactory")
  public static void injectViewModelFactory(DateOfBirthCaptureFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.ordermethod.DateOfBirthCaptureFragment.banner")
  public static void injectBanner(DateOfBirthCaptureFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
