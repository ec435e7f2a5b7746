/*
 * Sets the three injected fields of a TaltelinPayLoginFragment: the android injector declared on
 * the base fragment, then its view model factory and its banner. The constructor stores the
 * providers, and each one is asked once per injectMembers call, so the objects the fragment
 * receives depend on each provider's scoping.
 */
package com.taltelin.mobile.krogerpay.ui.login;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TaltelinPayLoginFragment_MembersInjector implements MembersInjector<TaltelinPayLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  public TaltelinPayLoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<TaltelinPayLoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new TaltelinPayLoginFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(TaltelinPayLoginFragment instance) {
    // Runs first so the base-class field is in place before the fragment's own fields. The order
    // of the three get() calls is the order in which the providers are resolved.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay accessible from this package and the
   * annotation's string must match its name.
   */
  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.ui.login.TaltelinPayLoginFragment.viewModelFactory")
  public static void injectViewModelFactory(TaltelinPayLoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Can be called on its own to set only the banner, without touching the other fields.
   */
  @InjectedFieldSignature("com.taltelin.mobile.krogerpay.ui.login.TaltelinPayLoginFragment.banner")
  public static void injectBanner(TaltelinPayLoginFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
