/*
 * Fills the injectable fields of a ViewAllTransactionsFragment from three providers. The android
 * injector is handed to the shared AbstractFragment_MembersInjector, while the view-model factory
 * and banner are written straight into the fragment's own fields. Each injectMembers call asks
 * every provider for a value at that moment.
 */
package com.taltelin.mobile.rewards.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewAllTransactionsFragment_MembersInjector implements MembersInjector<ViewAllTransactionsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public ViewAllTransactionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<ViewAllTransactionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new ViewAllTransactionsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  /**
   * The base-class android injector is set before the two fragment fields. Because get() is called
   * on each injection, a provider that does not cache returns a new factory or banner for every
   * fragment injected.
   */
  @Override
  public void injectMembers(ViewAllTransactionsFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. The annotation records the full
   * name of the field this method assigns.
   */
  @InjectedFieldSignature("com.taltelin.mobile.rewards.ui.ViewAllTransactionsFragment.viewModelFactory")
  public static void injectViewModelFactory(ViewAllTransactionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the banner directly into the fragment's field with no check, so the fragment holds
   * exactly what the caller passed.
   */
  @InjectedFieldSignature("com.taltelin.mobile.rewards.ui.ViewAllTransactionsFragment.banner")
  public static void injectBanner(ViewAllTransactionsFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
