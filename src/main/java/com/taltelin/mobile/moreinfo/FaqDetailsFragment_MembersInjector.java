/*
 * Injects an existing FaqDetailsFragment by first setting its Android injector through
 * AbstractFragment_MembersInjector and then its viewModelFactory and banner fields. Each
 * injectMembers call resolves the three providers once, in that order, and stores the results
 * directly in the fragment's fields.
 */
package com.taltelin.mobile.moreinfo;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaqDetailsFragment_MembersInjector implements MembersInjector<FaqDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Supplies the androidx ViewModelProvider.Factory that is stored in the fragment's
  // viewModelFactory field.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public FaqDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<FaqDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new FaqDetailsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(FaqDetailsFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  // The annotation names the field this method writes. The body is a direct assignment with no
  // null check, so a null factory is stored as null.
  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.FaqDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(
      FaqDetailsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.moreinfo.FaqDetailsFragment.banner")
  public static void injectBanner(FaqDetailsFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
