/*
 * Fills the injectable fields of an AddAltIdFragment. injectMembers first sets the Android
 * injector through the base fragment's injector, then the view model factory, then the banner.
 * Each value is fetched from its provider on that call. The static inject methods assign the
 * fields directly, so those fields must stay visible to this package.
 */
package com.taltelin.mobile.loyalty.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddAltIdFragment_MembersInjector implements MembersInjector<AddAltIdFragment> {
  /**
   * Handed to the shared AbstractFragment injector, because the field it fills is declared on the
   * base fragment class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public AddAltIdFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<AddAltIdFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new AddAltIdFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(AddAltIdFragment instance) {
    // The base-class field is set first, so injection runs from superclass to subclass.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * The signature string names the field this method writes, and it must change if that field is
   * renamed or moved.
   */
  @InjectedFieldSignature("com.taltelin.mobile.loyalty.ui.AddAltIdFragment.viewModelFactory")
  public static void injectViewModelFactory(AddAltIdFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loyalty.ui.AddAltIdFragment.banner")
  public static void injectBanner(AddAltIdFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
