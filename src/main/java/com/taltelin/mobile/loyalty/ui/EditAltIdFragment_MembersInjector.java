/*
 * Fills the injectable fields of an EditAltIdFragment. injectMembers sets the Android injector
 * through the base fragment's injector, then the view model factory, then the banner, fetching
 * each value from its provider during that call. The static inject methods assign fields directly,
 * so those fields must stay accessible from this package.
 */
package com.taltelin.mobile.loyalty.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EditAltIdFragment_MembersInjector implements MembersInjector<EditAltIdFragment> {
  /**
   * Passed to AbstractFragment's injector, because the field it fills is declared on the base
   * fragment class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public EditAltIdFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<EditAltIdFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new EditAltIdFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(EditAltIdFragment instance) {
    // The superclass field comes first, then this fragment's own fields.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Identifies the field written here, and must follow any rename of the fragment's field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.loyalty.ui.EditAltIdFragment.viewModelFactory")
  public static void injectViewModelFactory(EditAltIdFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loyalty.ui.EditAltIdFragment.banner")
  public static void injectBanner(EditAltIdFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
